/*
 * Writes notification properties into an Android Parcel and rebuilds them through CREATOR. Two
 * Posts, two Comments and two ints go out and come back in one fixed order. The nullable Post and
 * Comment fields have no explicit flag, since Parcel's writeParcelable and readParcelable encode a
 * null object themselves.
 */
package com.norsavia.android.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_Properties extends $AutoValue_Properties {

  public static final Parcelable.Creator<AutoValue_Properties> CREATOR =
      new Parcelable.Creator<AutoValue_Properties>() {
        @Override
        public AutoValue_Properties createFromParcel(Parcel in) {
          // Reads in writeToParcel's order: post, submission, position, comment, parentComment,
          // postId. Each nested object uses the Properties class loader to find its class.
          return new AutoValue_Properties(
              (Post) in.readParcelable(Properties.class.getClassLoader()),
              (Post) in.readParcelable(Properties.class.getClassLoader()),
              in.readInt(),
              (Comment) in.readParcelable(Properties.class.getClassLoader()),
              (Comment) in.readParcelable(Properties.class.getClassLoader()),
              in.readInt()
          );
        }

        @Override
        public AutoValue_Properties[] newArray(int size) {
          return new AutoValue_Properties[size];
        }
      };

  public AutoValue_Properties(
      @Nullable Post post,
      @Nullable Post submission,
      int position,
      @Nullable Comment comment,
      @Nullable Comment parentComment,
      int postId) {
    super(post, submission, position, comment, parentComment, postId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A null post or submission goes through writeParcelable as is and comes back as null from
    // readParcelable.
    dest.writeParcelable(post(), flags);
    dest.writeParcelable(submission(), flags);
    // position sits between the two Posts and the two Comments, so it must stay third on both
    // sides.
    dest.writeInt(position());
    dest.writeParcelable(comment(), flags);
    dest.writeParcelable(parentComment(), flags);
    dest.writeInt(postId());
  }

  /**
   * 0 tells Android the parcel holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }
}
