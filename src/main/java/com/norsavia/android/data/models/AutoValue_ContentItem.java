/*
 * Writes a content item into an Android Parcel and rebuilds it through CREATOR. The eight fields
 * go out and come back in one fixed order, so writeToParcel and createFromParcel have to change
 * together. The nullable strings text and poster carry a 0/1 presence flag before their value. The
 * Post and Attachment objects, and the attachments list, rely on Parcel's own encoding.
 */
package com.norsavia.android.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;

final class AutoValue_ContentItem extends $AutoValue_ContentItem {

  public static final Parcelable.Creator<AutoValue_ContentItem> CREATOR =
      new Parcelable.Creator<AutoValue_ContentItem>() {
        @Override
        public AutoValue_ContentItem createFromParcel(Parcel in) {
          // The order here must match writeToParcel: submission, leftToLoad, text flag and value,
          // poster flag and value, attachments, attachment, type, position.
          return new AutoValue_ContentItem(
              (Post) in.readParcelable(ContentItem.class.getClassLoader()),
              in.readInt(),
              in.readInt() == 0 ? in.readString() : null,
              in.readInt() == 0 ? in.readString() : null,
              in.readArrayList(ContentItem.class.getClassLoader()),
              (Attachment) in.readParcelable(ContentItem.class.getClassLoader()),
              in.readString(),
              in.readInt()
          );
        }

        @Override
        public AutoValue_ContentItem[] newArray(int size) {
          return new AutoValue_ContentItem[size];
        }
      };

  public AutoValue_ContentItem(
      @Nullable Post submission,
      int leftToLoad,
      @Nullable String text,
      @Nullable String poster,
      @Nullable List<VideoAttachment> attachments,
      @Nullable Attachment attachment,
      String type,
      int position) {
    super(submission, leftToLoad, text, poster, attachments, attachment, type, position);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(submission(), flags);
    dest.writeInt(leftToLoad());
    // Flag 1 alone stands for null. Flag 0 means the string follows; the reader checks the flag
    // before it calls readString.
    if(text() == null){
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(text());
    }
    if(poster() == null){
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(poster());
    }
    // The attachments list is written as a generic list and read back with readArrayList, using
    // the ContentItem class loader to rebuild its elements.
    dest.writeList(attachments());
    dest.writeParcelable(attachment(), flags);
    // type and position carry no flag, so the reader takes them directly as the last two values.
    dest.writeString(type());
    dest.writeInt(position());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
