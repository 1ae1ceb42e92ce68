/*
 * Login button for an external provider. Its constructors inflate the layout, bind the text and
 * icon views, and read the provider type and label from XML attributes. When inflation finishes,
 * it applies the type's icon and background and sets the label unless the label is blank. GOOGLE
 * gets its own assets, and every other type gets the FACEBOOK ones.
 */
package com.norsavia.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsavia.android.R;
import com.norsavia.android.utils.Strings;

public class ExternalLoginButton extends RelativeLayout {

    public enum ExternalLoginButtonType {
        FACEBOOK, GOOGLE;

        /**
         * A cached copy of values() that turns the attribute integer into a type.
         */
        public static final ExternalLoginButtonType[] values = ExternalLoginButtonType.values();
    }

    @BindView(R.id.external_login_text) TextView buttonText;
    @BindView(R.id.external_login_icon) ImageView icon;

    private ExternalLoginButtonType type;
    private String text;

    public ExternalLoginButton(Context context) {
        super(context);
        initView();
    }

    public ExternalLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        readAttributes(context, attrs);
    }

    public ExternalLoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        readAttributes(context, attrs);
    }

    /**
     * Runs after XML inflation, when both the bound views and the attribute values are in place.
     */
    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        setType(type);
        setText(text);
    }

    private void setText(String text) {
        // A blank label leaves the text from the inflated layout unchanged.
        if (!Strings.isBlank(text)) {
            buttonText.setText(text);
        }
    }

    private void setType(ExternalLoginButtonType type) {
        // FACEBOOK and default share one branch, so any other value falls back to the Facebook
        // assets.
        switch (type) {
            case GOOGLE:
                icon.setImageResource(R.drawable.logo_google);
                setBackgroundResource(R.drawable.external_button_google);
                break;
            case FACEBOOK:
            default:
                icon.setImageResource(R.drawable.logo_facebook);
                setBackgroundResource(R.drawable.external_button_facebook);
                break;
        }
    }

    private void initView() {
        inflate(getContext(), R.layout.external_login_button, this);
        ButterKnife.bind(this);
        // Draws this view in a software layer instead of using hardware acceleration.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.ExternalLoginButton, 0, 0);
            try {
                // Attribute index 1 holds the type, where 0 is FACEBOOK, 1 is GOOGLE, and a
                // missing value reads as 0. Index 0 holds the label, which getString returns as
                // null when it is absent.
                type = ExternalLoginButtonType.values[a.getInt(1, 0)];
                text = a.getString(0);
            } finally {
                a.recycle();
            }
        }
    }

}
