/*
 * Binds the fragment_newsletter layout, a ScrollView root with two text views under ids
 * newsletter_no and newsletter_yes. It inflates the layout, looks up both children by id and
 * throws a NullPointerException that names whichever id is missing first.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.TextView;

public final class FragmentNewsletterBinding implements ViewBinding {
  @NonNull
  public final ScrollView root;

  @NonNull
  public final TextView newsletterNo;

  @NonNull
  public final TextView newsletterYes;

  /**
   * Fields are final and set only here; bind is the only place shown that checks them for null
   * first.
   */
  public FragmentNewsletterBinding(@NonNull ScrollView root, @NonNull TextView newsletterNo,
      @NonNull TextView newsletterYes) {
    this.root = root;
    this.newsletterNo = newsletterNo;
    this.newsletterYes = newsletterYes;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentNewsletterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsletterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching happens by hand below, which needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_newsletter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsletterBinding bind(@NonNull View rootView) {
    int id;
    // newsletter_no is checked first, so if both views are missing the error names newsletter_no.
    missingId: {
      id = R.id.newsletter_no;
      TextView newsletterNo = ViewBindings.findChildViewById(rootView, id);
      if (newsletterNo == null) {
        break missingId;
      }

      id = R.id.newsletter_yes;
      TextView newsletterYes = ViewBindings.findChildViewById(rootView, id);
      if (newsletterYes == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed.
      return new FragmentNewsletterBinding((ScrollView) rootView, newsletterNo, newsletterYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id is turned into its resource name, and the NullPointerException carries that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
