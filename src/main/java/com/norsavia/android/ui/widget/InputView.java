/*
 * A compound form field inflated from the input layout holds a text field, an icon and a subtitle,
 * styled as an email, password or plain text entry. Constructors inflate and bind the child views,
 * then read the type from XML attributes. onFinishInflate applies that type through setType, which
 * sets the hint, icon and keyboard type, while toggleError swaps the icon for its red variant.
 * Showing the subtitle adds bottom padding so it has room.
 */
package com.norsavia.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsavia.android.R;
import com.norsavia.android.utils.ScreenHelper;

public class InputView extends RelativeLayout {
    @BindView(R.id.input_field)
    EditText inputField;

    @BindView(R.id.input_image)
    ImageView inputImage;

    @BindView(R.id.input_subtitle)
    android.widget.TextView inputSubtitle;


    /**
     * values caches the constants in declaration order so the attribute integer indexes them
     * directly: 0 is EMAIL, 1 PASSWORD, 2 TEXT.
     */
    public enum Type { EMAIL, PASSWORD, TEXT;
        public static final Type[] values = values();

        public static Type[] all() {
            return new Type[] { EMAIL, PASSWORD, TEXT };
        }
    }

    public Type type = Type.TEXT;
    /**
     * Initialised after the superclass constructor, so resources are available; used as the left
     * and right padding in every padding call here.
     */
    public final int sidePadding = (int) getResources().getDimension(R.dimen.side_padding_xlarge);
    public final int subtitlePadding;


    public InputView(Context context) {
        super(context);
        // Three density-independent pixels of bottom room, applied only while the subtitle is
        // visible.
        subtitlePadding = (int) ScreenHelper.dpToPx(context, 3);
        setupView();
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        subtitlePadding = (int) ScreenHelper.dpToPx(context, 3);
        setupView();
        readAttributes(context, attrs);
    }

    public InputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        subtitlePadding = (int) ScreenHelper.dpToPx(context, 3);
        setupView();
        readAttributes(context, attrs);
    }


    public final void setupView() {
        // Inflation must come before binding, since ButterKnife looks the children up by id inside
        // this layout.
        inflate(getContext(), R.layout.input, this);
        ButterKnife.bind(this);
        setPadding(sidePadding, 0, sidePadding, 0);
    }


    public final void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InputView, 0, 0);

            try {
                // An absent attribute reads as 0, selecting EMAIL.
                type = Type.values[a.getInt(0, 0)];
            } finally {
                a.recycle();
            }
        }
    }


    public String getText() {
        return inputField.getText().toString();
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Applies the type read from attributes once this view's own XML inflation finishes.
        setType(type);
    }


    public void setHint(String hint) {
        inputField.setHint(hint);
    }

    public void setSubtitleVisibility(int visibility) {
        inputSubtitle.setVisibility(visibility);

        if (visibility == View.VISIBLE) {
            setPadding(sidePadding, 0, sidePadding, subtitlePadding);
        } else {
            setPadding(sidePadding, 0, sidePadding, 0);
        }
    }


    public void setType(Type type) {
        this.type = type;
        int imageId;
        int inputType;

        switch (type) {
            case EMAIL:
                inputField.setHint(R.string.login_email);
                imageId = R.drawable.email_icon;
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                break;
            case PASSWORD:
                inputField.setHint(R.string.login_password);
                imageId = R.drawable.password_icon;
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                break;
            // TEXT lands here; it leaves any existing hint unchanged and capitalises each word.
            default:
                imageId = R.drawable.name_icon;
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS;
        }

        inputImage.setImageResource(imageId);
        inputField.setInputType(inputType);
        // A password input type switches the field to a monospace font; resetting to the default
        // keeps all three types in the same face.
        inputField.setTypeface(Typeface.DEFAULT);
    }


    /**
     * Chooses the icon pair from the stored type, so the result follows the last setType; false
     * restores the normal icon.
     */
    public void toggleError(boolean show) {
        int imageId;

        switch (type) {
            case EMAIL:
                imageId = show ? R.drawable.email_icon_red : R.drawable.email_icon;
                break;
            case PASSWORD:
                imageId = show ? R.drawable.password_icon_red : R.drawable.password_icon;
                break;
            default:
                imageId =  show ? R.drawable.name_icon_red : R.drawable.name_icon;
        }

        inputImage.setImageResource(imageId);
    }

}
