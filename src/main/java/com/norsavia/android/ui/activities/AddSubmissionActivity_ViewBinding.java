/*
 * Binds AddSubmissionActivity's toolbar, image, description field and description-length text from
 * a root view, and routes clicks on the submit button to onClickSubmit. unbind clears those fields
 * and the click listener, and can succeed only once per binding.
 */
package com.norsavia.android.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.TextView;

public class AddSubmissionActivity_ViewBinding implements Unbinder {

    private AddSubmissionActivity target;
    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View submitButton;

    public AddSubmissionActivity_ViewBinding(AddSubmissionActivity target, View view) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.selectedImage = Utils.findRequiredViewAsType(view, R.id.add_submission_image, "field 'selectedImage'", ImageView.class);
        target.description = Utils.findRequiredViewAsType(view, R.id.add_submission_description, "field 'description'", EditText.class);
        target.descriptionLength = Utils.findRequiredViewAsType(view, R.id.add_submission_description_length, "field 'descriptionLength'", TextView.class);

        view = Utils.findRequiredView(view, R.id.add_submission_button_submit, "method 'onClickSubmit'");
        submitButton = view;
        // The debouncing listener ignores repeated clicks in quick succession, so a fast double
        // tap calls onClickSubmit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        AddSubmissionActivity target = this.target;
        // A second unbind call throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.selectedImage = null;
        target.description = null;
        target.descriptionLength = null;

        submitButton.setOnClickListener(null);
        submitButton = null;
    }
}
