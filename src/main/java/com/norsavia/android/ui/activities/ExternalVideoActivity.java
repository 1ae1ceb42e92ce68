package com.norsavia.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsavia.android.R;

/**
 * Plays an external (embedded) video: its page is loaded in a WebView, with a spinner until the
 * page has finished loading.
 */
public class ExternalVideoActivity extends AppCompatActivity {
    private static final String URL_EXTRA = "externalVideoActivityUrlExtra";

    @BindView(R.id.activity_external_video_web_view)
    WebView webView;

    @BindView(R.id.activity_external_video_progress_bar)
    ProgressBar progressBar;

    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, ExternalVideoActivity.class);
        intent.putExtra(URL_EXTRA, url);
        context.startActivity(intent);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_external_video);
        ButterKnife.bind(this);

        // Embedded players need JavaScript, and the chrome client lets them go full screen.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(getIntent().getStringExtra(URL_EXTRA));
    }

    @Override public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override public void onPause() {
        // Pausing the WebView stops the video when the screen is left.
        webView.onPause();
        super.onPause();
    }

    @Override public void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
