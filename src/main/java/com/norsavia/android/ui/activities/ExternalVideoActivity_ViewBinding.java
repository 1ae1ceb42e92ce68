/*
 * Looks up ExternalVideoActivity's web view and progress bar by id under the source view and
 * assigns them to its fields; unbind nulls both fields and the stored target, so a second unbind
 * throws.
 */
package com.norsavia.android.ui.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.android.R;

public class ExternalVideoActivity_ViewBinding implements Unbinder {
    private ExternalVideoActivity target;

    public ExternalVideoActivity_ViewBinding(ExternalVideoActivity target, View source) {
        this.target = target;

        // Either lookup throws if its id is absent or the view has another type.
        target.webView = Utils.findRequiredViewAsType(source, R.id.activity_external_video_web_view, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.activity_external_video_progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ExternalVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.progressBar = null;
    }
}
