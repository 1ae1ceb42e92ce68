/*
 * Fills a RecyclerView row with a Facebook native ad. bindItem takes the ad from the shared
 * per-key cache, from the item's manager when the item is loaded, or from a listener while a
 * spinner shows. Each path posts renderAd to the container, which fills the text, icon and media
 * views and replaces the AdChoices view.
 */
package com.norsavia.android.ui.holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsavia.android.R;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.b;
import com.facebook.ads.i;

import java.util.HashMap;

import unnamed.AdItem;
import unnamed.StringUtils;
import unnamed.AdLogger;

public class FacebookAdHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.progress)
    View progressBar;
    @BindView(R.id.native_ad_container)
    LinearLayout nativeAdContainer;
    @BindView(R.id.ad_choices_container)
    LinearLayout adChoiceContainer;

    @BindView(R.id.native_icon_view)
    ImageView nativeAdIcon;
    @BindView(R.id.native_title_view)
    TextView nativeAdTitle;
    @BindView(R.id.native_subtitle_view)
    TextView nativeAdSubtitle;
    @BindView(R.id.native_body_view)
    TextView nativeAdBody;
    @BindView(R.id.native_media_view)
    MediaView nativeAdMedia;
    @BindView(R.id.native_social_context_view)
    TextView nativeAdSocialContext;
    @BindView(R.id.native_call_to_action_view)
    TextView nativeAdCallToAction;
    /**
     * Holds the AdChoices view added by the last renderAd so the next render can remove it before
     * adding a new one.
     */
    private AdChoicesView adChoicesView;

    /**
     * Map shared with the caller, keyed by the int e() returned at bind time; holders given the
     * same map reuse one NativeAd per key instead of taking a new one.
     */
    final HashMap<Integer, Object> adCache;
    final Context context;

    public FacebookAdHolder(View itemView, HashMap<Integer, Object> adHolder) {
        super(itemView);
        this.adCache = adHolder;
        this.context = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    public void bindItem(final AdItem item) {
        final i adViewCreator = item.getAdsManager();
        // With no manager the holder returns early and keeps whatever views and visibility it had
        // before.
        if (adViewCreator == null) {
            return;
        }
        final int adPosition = e();
        // Ads are cached per position so that rebinding reuses the same ad.
        Object tag = adCache.get(adPosition);
        if (tag != null) {
            NativeAd nativeAd = (NativeAd) tag;
            // View.post queues the render on the main thread's message queue instead of running it
            // inside the bind call.
            nativeAdContainer.post(() -> renderAd(nativeAd, context));
        } else if (item.isLoaded()) {
            NativeAd nativeAd = adViewCreator.a();
            adCache.put(adPosition, nativeAd);
            nativeAdContainer.post(() -> renderAd(nativeAd, context));
        } else {
            showLoading();
            adViewCreator.a(new i.a() {
                @Override
                public void a() {
                    adViewCreator.a((i.a) null);
                    NativeAd nativeAd = adViewCreator.a();
                    adCache.put(adPosition, nativeAd);
                    nativeAdContainer.post(() -> {
                        // If e() now returns a different value than at bind time, the ad is still
                        // cached under the old key but is not drawn into this holder.
                        if (e() == adPosition) {
                            renderAd(nativeAd, context);
                        }
                    });
                }

                @Override
                public void a(b error) {
                    // On error only a log line is written; the spinner stays visible and the cache
                    // gets no entry for the key.
                    AdLogger.e(error.a() + ": " + error.b());
                }
            });
        }
    }

    /**
     * INVISIBLE keeps the containers' layout space, so the row does not change size when renderAd
     * shows them.
     */
    private void showLoading() {
        nativeAdContainer.setVisibility(View.INVISIBLE);
        adChoiceContainer.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    private void renderAd(NativeAd ad, Context context) {
        nativeAdContainer.setVisibility(View.VISIBLE);
        adChoiceContainer.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

        // Set the Text.
        nativeAdSocialContext.setText(ad.m());
        nativeAdCallToAction.setText(ad.l());
        nativeAdTitle.setText(ad.i());
        nativeAdSubtitle.setText(ad.j());
        nativeAdBody.setText(ad.k());
        // Empty title, body and social-context strings collapse their views with GONE; the
        // subtitle and call-to-action views stay visible even when empty.
        nativeAdTitle.setVisibility(StringUtils.isEmpty(ad.i()) ? View.GONE : View.VISIBLE);
        nativeAdBody.setVisibility(StringUtils.isEmpty(ad.k()) ? View.GONE : View.VISIBLE);
        nativeAdSocialContext.setVisibility(StringUtils.isEmpty(ad.m()) ? View.GONE : View.VISIBLE);

        // Display the ad icon.
        NativeAd.a adIcon = ad.f();
        NativeAd.a(adIcon, nativeAdIcon);

        // Show the ad media without autoplay.
        nativeAdMedia.setAutoplay(false);
        nativeAdMedia.setNativeAd(ad);

        // Add the AdChoices icon
        if (adChoicesView != null) {
            adChoiceContainer.removeView(adChoicesView);
        }
        adChoicesView = new AdChoicesView(context, ad, true);
        adChoiceContainer.addView(adChoicesView, 0);

        // Register the container with the ad.
        ad.a(nativeAdContainer);
    }
}
