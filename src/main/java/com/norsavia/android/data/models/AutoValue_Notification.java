/*
 * Writes a notification into an Android Parcel and rebuilds it through CREATOR, field by field in
 * one fixed order that both sides must keep. No field here carries a null flag: the strings go
 * straight through writeString, createdAt as a double, and properties as a nested Parcelable.
 */
package com.norsavia.android.data.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Notification extends $AutoValue_Notification {

  public static final Parcelable.Creator<AutoValue_Notification> CREATOR =
      new Parcelable.Creator<AutoValue_Notification>() {
        @Override
        public AutoValue_Notification createFromParcel(Parcel in) {
          // Reads in writeToParcel's order: id, text, type, seen, createdAt, appText, properties.
          // Reordering either side alone would shift every following value.
          return new AutoValue_Notification(
              in.readInt(),
              in.readString(),
              in.readString(),
              in.readInt(),
              in.readDouble(),
              in.readString(),
              (Properties) in.readParcelable(Notification.class.getClassLoader())
          );
        }

        @Override
        public AutoValue_Notification[] newArray(int size) {
          return new AutoValue_Notification[size];
        }
      };

  public AutoValue_Notification(
      int id,
      String text,
      String type,
      int seen,
      double createdAt,
      String appText,
      Properties properties) {
    super(id, text, type, seen, createdAt, appText, properties);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id());
    dest.writeString(text());
    dest.writeString(type());
    // seen is stored as an int, not a boolean, and round-trips unchanged.
    dest.writeInt(seen());
    dest.writeDouble(createdAt());
    dest.writeString(appText());
    // properties is read back with the Notification class loader so the nested Parcelable class
    // can be found.
    dest.writeParcelable(properties(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
