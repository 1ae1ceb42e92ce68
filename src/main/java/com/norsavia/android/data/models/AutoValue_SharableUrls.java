/*
 * Writes a pair of nullable share URLs into an Android Parcel and rebuilds it through CREATOR.
 * Each string is preceded by an int flag, 0 when a value follows and 1 for null, and both sides
 * handle android before defaultUrl.
 */
package com.norsavia.android.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_SharableUrls extends $AutoValue_SharableUrls {

  public static final Parcelable.Creator<AutoValue_SharableUrls> CREATOR =
      new Parcelable.Creator<AutoValue_SharableUrls>() {
        @Override
        public AutoValue_SharableUrls createFromParcel(Parcel in) {
          // Each flag is checked before readString is called, so a null field consumes only its
          // flag. For example, android null and defaultUrl "x" read as 1, then 0, then "x".
          return new AutoValue_SharableUrls(
              in.readInt() == 0 ? in.readString() : null,
              in.readInt() == 0 ? in.readString() : null
          );
        }

        @Override
        public AutoValue_SharableUrls[] newArray(int size) {
          return new AutoValue_SharableUrls[size];
        }
      };

  public AutoValue_SharableUrls(
      @Nullable String android,
      @Nullable String defaultUrl) {
    super(android, defaultUrl);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The flag is written first so the reader can tell a missing string from one that follows.
    if(android() == null){
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(android());
    }
    if(defaultUrl() == null){
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(defaultUrl());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
