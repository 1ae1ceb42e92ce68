/*
 * Connects WebViewActivity's toolbar, error view, progress container and web view fields to views
 * found under a given root, and clears them again. The constructor looks each view up by id and
 * throws if a required view is missing. unbind clears the stored target first, so a second call
 * throws IllegalStateException.
 */
package com.norsavia.android.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.ErrorView;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ErrorView.class);
    // progressContainer is bound as a plain View with no type check, unlike the other three
    // fields.
    target.progressContainer = Utils.findRequiredView(source, R.id.progress_spinner, "field 'progressContainer'");
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.errorView = null;
    target.progressContainer = null;
    target.webView = null;
  }
}
