/*
 * Binds FacebookAdHolder's annotated view fields by looking each one up by resource id under the
 * given root view, and unbind drops those references again. It is built once per holder before use
 * and can be unbound only once.
 */
package com.norsavia.android.ui.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.android.R;
import com.facebook.ads.MediaView;

public class FacebookAdHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private FacebookAdHolder target;

    public FacebookAdHolder_ViewBinding(FacebookAdHolder target, View source) {
        this.target = target;

        // progressBar is a plain View field, so the untyped lookup is used; the required lookups
        // throw with the quoted field name in the message when the id is absent.
        target.progressBar = Utils.findRequiredView(source, R.id.progress, "field 'progressBar'");
        // The typed lookup also checks that the found view is a LinearLayout, failing if the
        // layout declares another class.
        target.nativeAdContainer = Utils.findRequiredViewAsType(source, R.id.native_ad_container, "field 'nativeAdContainer'", LinearLayout.class);
        target.adChoiceContainer = Utils.findRequiredViewAsType(source, R.id.ad_choices_container, "field 'adChoiceContainer'", LinearLayout.class);
        target.nativeAdIcon = Utils.findRequiredViewAsType(source, R.id.native_icon_view, "field 'nativeAdIcon'", ImageView.class);
        target.nativeAdTitle = Utils.findRequiredViewAsType(source, R.id.native_title_view, "field 'nativeAdTitle'", TextView.class);
        target.nativeAdSubtitle = Utils.findRequiredViewAsType(source, R.id.native_subtitle_view, "field 'nativeAdSubtitle'", TextView.class);
        target.nativeAdBody = Utils.findRequiredViewAsType(source, R.id.native_body_view, "field 'nativeAdBody'", TextView.class);
        target.nativeAdMedia = Utils.findRequiredViewAsType(source, R.id.native_media_view, "field 'nativeAdMedia'", MediaView.class);
        target.nativeAdSocialContext = Utils.findRequiredViewAsType(source, R.id.native_social_context_view, "field 'nativeAdSocialContext'", TextView.class);
        target.nativeAdCallToAction = Utils.findRequiredViewAsType(source, R.id.native_call_to_action_view, "field 'nativeAdCallToAction'", TextView.class);
    }

    @Override
    public void unbind() {
        FacebookAdHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is detached before its fields are cleared; only the ten bound fields are
        // nulled, so the holder no longer references those views.
        this.target = null;

        target.progressBar = null;
        target.nativeAdContainer = null;
        target.adChoiceContainer = null;
        target.nativeAdIcon = null;
        target.nativeAdTitle = null;
        target.nativeAdSubtitle = null;
        target.nativeAdBody = null;
        target.nativeAdMedia = null;
        target.nativeAdSocialContext = null;
        target.nativeAdCallToAction = null;
    }
}
