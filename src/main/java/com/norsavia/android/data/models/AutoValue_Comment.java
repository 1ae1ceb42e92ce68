/*
 * Writes a comment into an Android Parcel and rebuilds it, so comments can be passed between
 * components. writeToParcel and CREATOR.createFromParcel must touch the fields in the same order
 * and with the same types; a change to one side needs the matching change on the other. A nullable
 * string or Integer is preceded by an int flag: 0 means a value follows, 1 means null and nothing
 * follows.
 */
package com.norsavia.android.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;

final class AutoValue_Comment extends $AutoValue_Comment {

  public static final Parcelable.Creator<AutoValue_Comment> CREATOR =
      new Parcelable.Creator<AutoValue_Comment>() {
        @Override
        public AutoValue_Comment createFromParcel(Parcel in) {
          // Arguments are read in writeToParcel's order. For example, a content flag of 1 skips
          // readString and passes null, and the next int read is then the parentId flag.
          return new AutoValue_Comment(
              in.readInt(),
              in.readInt(),
              in.readArrayList(Comment.class.getClassLoader()),
              (User) in.readParcelable(Comment.class.getClassLoader()),
              in.readLong(),
              in.readInt() == 0 ? in.readString() : null,
              in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
              in.readInt(),
              in.readInt()
          );
        }

        @Override
        public AutoValue_Comment[] newArray(int size) {
          return new AutoValue_Comment[size];
        }
      };

  public AutoValue_Comment(
      int id,
      int score,
      @Nullable List<Comment> comments,
      @Nullable User author,
      long date,
      @Nullable String content,
      @Nullable Integer parentId,
      int post_id,
      int author_id) {
    super(id, score, comments, author, date, content, parentId, post_id, author_id);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id());
    dest.writeInt(score());
    // The children() list goes in the third slot and is read back with readArrayList as the
    // comments argument. The Comment class loader lets nested comments be rebuilt.
    dest.writeList(children());
    dest.writeParcelable(author(), flags);
    dest.writeLong(date());
    if(content() == null){
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(content());
    }

    // A null parentId writes only flag 1. Otherwise flag 0 is followed by the unboxed int.
    if(parentId() == null){
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(parentId());
    }
    dest.writeInt(postId());
    dest.writeInt(authorId());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
