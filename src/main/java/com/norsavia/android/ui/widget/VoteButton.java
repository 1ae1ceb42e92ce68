/*
 * An image button for an up or down vote shows an icon, and in the normal style a background, that
 * reflect whether the vote is active. Type and style come from XML attributes, updateIcons
 * resolves the four icon resources for the style, and setActive loads the chosen icon through
 * Glide and reapplies fixed padding. Construction reads attributes before resolving icons, since
 * the icon choice depends on style.
 */
package com.norsavia.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.norsavia.android.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

public class VoteButton extends ImageView {
    public VoteButtonType type = VoteButtonType.UPVOTE;
    public VoteButtonStyle style = VoteButtonStyle.NORMAL;
    public boolean active = false;

    /**
     * Drawable ids resolved by updateIcons: NORMAL and COMMENTS share the feed icons, GALLERY uses
     * the gallery set.
     */
    public int activeUpIcon;
    public int activeDownIcon;
    public int inactiveUpIcon;
    public int inactiveDownIcon;
    public final int padding;

    public enum VoteButtonType {
        UPVOTE, DOWNVOTE;

        /**
         * Cached copy of values() indexed by the attribute integer.
         */
        public static final VoteButtonType[] TYPES = values();

        public static VoteButtonType[] all() {
            return new VoteButtonType[] { UPVOTE, DOWNVOTE };
        }
    }

    public enum VoteButtonStyle {
        NORMAL, GALLERY, COMMENTS;

        public static final VoteButtonStyle[] STYLES = values();

        public static VoteButtonStyle[] all() {
            return new VoteButtonStyle[] { NORMAL, GALLERY, COMMENTS };
        }
    }


    public VoteButton(Context context) {
        super(context);
        updateIcons();
        // Read after updateIcons; only setActive uses it.
        padding = getResources().getDimensionPixelSize(R.dimen.vote_button_padding);
    }

    public VoteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        updateIcons();
        padding = getResources().getDimensionPixelSize(R.dimen.vote_button_padding);
    }

    public VoteButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        updateIcons();
        padding = getResources().getDimensionPixelSize(R.dimen.vote_button_padding);
    }


    public final void updateIcons() {
        activeUpIcon = style == VoteButtonStyle.NORMAL || style ==VoteButtonStyle.COMMENTS
                ? R.drawable.feed_controls_upvote_active : R.drawable.gallery_upvote_active;
        activeDownIcon = style == VoteButtonStyle.NORMAL || style ==VoteButtonStyle.COMMENTS
                ? R.drawable.feed_controls_downvote_active : R.drawable.gallery_downvote_active;
        inactiveUpIcon = style == VoteButtonStyle.NORMAL || style ==VoteButtonStyle.COMMENTS
                ? R.drawable.feed_controls_upvote_inactive : R.drawable.gallery_upvote;
        inactiveDownIcon = style == VoteButtonStyle.NORMAL || style ==VoteButtonStyle.COMMENTS
                ? R.drawable.feed_controls_downvote_inactive : R.drawable.gallery_downvote;

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }


    public final void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VoteButton, 0, 0);

            try {
                // Attribute index 1 holds the type and index 0 the style; missing values read as
                // 0, giving UPVOTE and NORMAL.
                type = VoteButtonType.TYPES[a.getInt(1, 0)];
                style = VoteButtonStyle.STYLES[a.getInt(0, 0)];
            } finally {
                a.recycle();
            }
        }
    }


    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;

        // Example: a DOWNVOTE button in GALLERY style set active shows gallery_downvote_active,
        // and inactive shows gallery_downvote.
        int activeIcon = type == VoteButtonType.UPVOTE ? activeUpIcon : activeDownIcon;
        int inactiveIcon = type == VoteButtonType.UPVOTE ? inactiveUpIcon : inactiveDownIcon;

        // SIZE_ORIGINAL keeps the resource at its own size instead of scaling it to the view.
        Glide
                .with(getContext())
                .load(active ? activeIcon : inactiveIcon)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(this);

        // Only NORMAL buttons get a coloured background when active and a white one otherwise;
        // GALLERY and COMMENTS keep theirs.
        if (style == VoteButtonStyle.NORMAL) {
            final int activeBg = type == VoteButtonType.UPVOTE ? R.drawable.button_upvote : R.drawable.button_downvote;
            final int inactiveBg = R.drawable.button_white;
            setBackgroundResource(active ? activeBg : inactiveBg);
        }

        // Setting a background resource replaces the padding with the drawable's own, so the fixed
        // padding is restored afterwards, and it is applied in every style for a consistent size.
        setPadding(padding, padding, padding, padding);
    }

}
