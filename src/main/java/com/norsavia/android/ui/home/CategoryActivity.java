/*
 * Opens a screen for one category. Callers launch it through startActivity, which packs the id and
 * title into intent extras. onCreate reads them back and hosts a HomeFragment built from them
 * under a fixed tag, or closes the screen when no id arrived.
 */
package com.norsavia.android.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norsavia.android.R;
import com.norsavia.android.ui.fragments.home.HomeFragment;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class CategoryActivity extends Hilt_CategoryActivity {

    /**
     * Extra keys shared by startActivity and onCreate; both sides must use these constants or the
     * values will not be found.
     */
    public static final String TITLE_KEY = "categoryTitleString";
    public static final String ID_KEY = "categoryIdString";

    public static void startActivity(final Activity activity, final int categoryId, final String categoryTitle) {
        Intent intent = new Intent(activity, CategoryActivity.class);
        intent.putExtra(TITLE_KEY, categoryTitle);
        intent.putExtra(ID_KEY, categoryId);

        activity.startActivity(intent);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        // -1 marks a missing id, so a category whose real id is -1 would be treated as absent and
        // the screen would close.
        int id = getIntent().getIntExtra(ID_KEY, -1);
        String title = getIntent().getStringExtra(TITLE_KEY);

        if (id != -1) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("category_screen");

            // Only add the fragment once; it survives configuration changes
            if (fragment == null) {
                // commitNow runs the transaction before onCreate returns, so the fragment is
                // already attached when the screen first draws.
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.container, HomeFragment.newInstance(id, title), "category_screen")
                        .commitNow();
            }
        } else {
            finish();
        }
    }
}
