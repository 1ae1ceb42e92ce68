/*
 * Binds the web view layout, which has a WebView, an error view, a progress bar and a toolbar
 * inside a RelativeLayout root. inflate creates the tree and always passes it to bind. bind
 * resolves the four children in a fixed order and builds the object only when all of them are
 * present; otherwise it throws, naming the first missing ID.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.ErrorView;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Despite its name, this field is the WebView itself, not a layout that wraps one.
   */
  @NonNull
  public final WebView webViewContainer;

  @NonNull
  public final ErrorView webViewError;

  @NonNull
  public final ProgressBar webViewProgress;

  @NonNull
  public final Toolbar webViewToolbar;

  public ActivityWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView webViewContainer, @NonNull ErrorView webViewError,
      @NonNull ProgressBar webViewProgress, @NonNull Toolbar webViewToolbar) {
    this.rootView = rootView;
    this.webViewContainer = webViewContainer;
    this.webViewError = webViewError;
    this.webViewProgress = webViewProgress;
    this.webViewToolbar = webViewToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, the inflater uses parent only for layout params. The
    // explicit addView below attaches the root, and it requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is container, error, progress, then toolbar. If both the progress bar and
    // the error view are missing, the error view is reported.
    missingId: {
      id = R.id.web_view_container;
      WebView webViewContainer = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      id = R.id.web_view_error;
      ErrorView webViewError = (ErrorView) ViewBindings.findChildViewById(rootView, id);
      if (webViewError == null) {
        break missingId;
      }

      id = R.id.web_view_progress;
      ProgressBar webViewProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (webViewProgress == null) {
        break missingId;
      }

      id = R.id.web_view_toolbar;
      Toolbar webViewToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (webViewToolbar == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with a ClassCastException after all
      // four children have been found.
      return new ActivityWebViewBinding((RelativeLayout) rootView, webViewContainer, webViewError,
          webViewProgress, webViewToolbar);
    }
    // A missing toolbar, for example, gives "Missing required view with ID:
    // com.norsavia.android:id/web_view_toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
