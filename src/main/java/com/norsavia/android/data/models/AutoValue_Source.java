/*
 * Writes a source, with its nullable link and author, into an Android Parcel and rebuilds it
 * through CREATOR. Each string is preceded by an int flag, 0 for present and 1 for null, and the
 * order is link, then author.
 */
package com.norsavia.android.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_Source extends $AutoValue_Source {

  public static final Parcelable.Creator<AutoValue_Source> CREATOR =
      new Parcelable.Creator<AutoValue_Source>() {
        @Override
        public AutoValue_Source createFromParcel(Parcel in) {
          // Flag then value, for link first and author second. A flag of 1 skips the readString
          // and passes null.
          return new AutoValue_Source(
              in.readInt() == 0 ? in.readString() : null,
              in.readInt() == 0 ? in.readString() : null
          );
        }

        @Override
        public AutoValue_Source[] newArray(int size) {
          return new AutoValue_Source[size];
        }
      };

  public AutoValue_Source(
      @Nullable String link,
      @Nullable String author) {
    super(link, author);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A null link writes only flag 1, so the next int read is the author flag.
    if(link() == null){
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(link());
    }
    if(author() == null){
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(author());
    }
  }

  /**
   * No file descriptors are written, so this returns 0.
   */
  @Override
  public int describeContents() {
    return 0;
  }
}
