/*
 * Shows a content item's video, either inline in a WebView or as a poster image with a play
 * button, chosen by the video's type string. bind keeps the item for onVideoClick, which hands its
 * video to the interaction listener. Items without a video leave both the views and the stored
 * item unchanged.
 */
package com.norsavia.android.ui.holders.post;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norsavia.android.R;
import com.norsavia.android.data.models.ContentItem;
import com.norsavia.android.ui.adapters.PostAdapter;
import com.norsavia.android.utils.Strings;
import com.bumptech.glide.Glide;

public class VideoHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.post_video) ImageView videoStill;
    @BindView(R.id.post_web_view) WebView webView;
    @BindView(R.id.post_video_play) ImageView videoPlayButton;
    public final Fragment fragment;
    public final PostAdapter.PostInteractionListener listener;
    public ContentItem contentItem;

    public VideoHolder(View itemView, Fragment fragment, PostAdapter.PostInteractionListener listener) {
        super(itemView);
        this.fragment = fragment;
        this.listener = listener;
        ButterKnife.bind(this, itemView);
    }

    @SuppressWarnings("SetJavaScriptEnabled")
    @SuppressLint("SetJavaScriptEnabled")
    public void bind(ContentItem contentItem) {
        // Returns before storing the item, so contentItem keeps its previous value, or null, when
        // there is no video.
        if (contentItem.getRelevantVideo() == null) return;
        this.contentItem = contentItem;

        // Any type other than the three cases below leaves every view as it was.
        switch (contentItem.getRelevantVideo().type()) {
            case "external":
                videoStill.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);

                WebSettings webSettings = webView.getSettings();
                // JavaScript is turned on for the external page, and a default WebChromeClient is
                // attached to handle the page's browser-level callbacks.
                webSettings.setJavaScriptEnabled(true);
                webView.setWebChromeClient(new WebChromeClient());

                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Returning false makes this WebView load followed links itself instead of
                        // handing them to another app.
                        return false;
                    }
                });
                webView.loadUrl(contentItem.getRelevantVideo().url());
                // The inline page takes the place of the still and the play button, so both are
                // hidden.
                videoPlayButton.setVisibility(View.GONE);
                break;

            case "video/webm":
            case "video/mp4":
                // A blank poster leaves videoStill empty.
                if (!Strings.isBlank(contentItem.poster())) {
                    Glide.with(fragment.getContext())
                            .load(contentItem.poster())
                            .into(videoStill);
                } else {
                    // Clearing first cancels any earlier Glide load into this view, so a poster
                    // from a previous item cannot arrive afterwards.
                    Glide.with(fragment.getContext()).clear(videoStill);
                    videoStill.setImageDrawable(null);
                }

                // Video files are not played here. The still and the play button stay visible, and
                // a tap on the cover calls onVideoClick.
                webView.setVisibility(View.GONE);
                videoStill.setVisibility(View.VISIBLE);
                videoPlayButton.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick(R.id.post_video_play_cover)
    public void onVideoClick() {
        listener.openRelevantVideo(contentItem.getRelevantVideo());
    }
}
