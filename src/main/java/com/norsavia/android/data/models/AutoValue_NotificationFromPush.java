/*
 * Writes a notification received from a push into an Android Parcel and rebuilds it through
 * CREATOR. Both sides must keep one field order. Nullable strings (createdAt, thumb, thumbSquare)
 * carry a leading int flag, 0 for present and 1 for null, and the boolean seen travels as an int.
 * The other strings and the nested properties go through directly.
 */
package com.norsavia.android.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_NotificationFromPush extends $AutoValue_NotificationFromPush {

  public static final Parcelable.Creator<AutoValue_NotificationFromPush> CREATOR =
      new Parcelable.Creator<AutoValue_NotificationFromPush>() {
        @Override
        public AutoValue_NotificationFromPush createFromParcel(Parcel in) {
          // Decodes in writeToParcel's order. seen becomes true only when the stored int is
          // exactly 1; each of the three nullable strings reads its flag first and calls
          // readString only on 0.
          return new AutoValue_NotificationFromPush(
              in.readInt(),
              in.readString(),
              in.readString(),
              in.readInt() == 1,
              in.readInt() == 0 ? in.readString() : null,
              in.readInt() == 0 ? in.readString() : null,
              in.readInt() == 0 ? in.readString() : null,
              in.readString(),
              (Properties) in.readParcelable(NotificationFromPush.class.getClassLoader())
          );
        }

        @Override
        public AutoValue_NotificationFromPush[] newArray(int size) {
          return new AutoValue_NotificationFromPush[size];
        }
      };

  public AutoValue_NotificationFromPush(
      int id,
      String text,
      String type,
      boolean seen,
      @Nullable String createdAt,
      @Nullable String thumb,
      @Nullable String thumbSquare,
      String appText,
      Properties properties) {
    super(id, text, type, seen, createdAt, thumb, thumbSquare, appText, properties);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id());
    dest.writeString(text());
    dest.writeString(type());
    // A boolean is stored as 1 or 0 so the reader can compare against 1.
    dest.writeInt(seen() ? 1 : 0);
    // Here createdAt is a nullable string, not a double, so it needs the same presence flag as
    // thumb and thumbSquare.
    if(createdAt() == null){
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(createdAt());
    }
    if(thumb() == null){
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(thumb());
    }
    if(thumbSquare() == null){
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(thumbSquare());
    }
    // appText has no flag, so the reader takes it directly after the thumbSquare entry.
    dest.writeString(appText());
    dest.writeParcelable(properties(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
