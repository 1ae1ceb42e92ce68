/*
 * Turns a Post into Parcel data and back for Android. The constructor passes all twenty-two fields
 * to the superclass. writeToParcel writes them in one fixed order, and CREATOR reads them back in
 * that same order. Nothing records the layout, so a field added, removed or moved must be changed
 * on both sides at once. Nullable strings go behind a one-int marker and booleans go as ints.
 * Nested models and lists use the Parcel's own Parcelable and list writers.
 */
package com.norsavia.android.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_Post extends $AutoValue_Post {

    /**
     * The parameter order is the order createFromParcel reads values in. Each value goes to the
     * superclass unchecked.
     */
    AutoValue_Post(
            final List<Post> submissions,
            final int score,
            final String title,
            final String excerpt,
            final long views,
            final String thumbnail,
            final List<ContentItem> content,
            final Source source,
            final String contentType,
            final long createdAtGmt,
            final int commentCount,
            final boolean openList,
            final CoverImage coverImage,
            final int submissionCount,
            final boolean ongoing,
            final boolean acceptingSubmissions,
            final Post openListParent,
            final SharableUrls sharableUrls,
            final User author,
            final int id,
            final int position,
            final boolean isNew) {
        super(
                submissions,
                score,
                title,
                excerpt,
                views,
                thumbnail,
                content,
                source,
                contentType,
                createdAtGmt,
                commentCount,
                openList,
                coverImage,
                submissionCount,
                ongoing,
                acceptingSubmissions,
                openListParent,
                sharableUrls,
                author,
                id,
                position,
                isNew);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {

        // writeList records each element with its type, so readArrayList can rebuild the items
        // using Post's class loader.
        dest.writeList(submissions());
        dest.writeInt(score());

        // Null marker: 1 means null and no string follows, 0 means a string follows. For example,
        // title "Hi" writes 0 then "Hi", and a null title writes only 1. The reader tests for == 0
        // before calling readString.
        if (title() == null) {
            dest.writeInt(1);
            } else {
            dest.writeInt(0);
            dest.writeString(title());
        }

        if (excerpt() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(excerpt());
        }

        // views is a long and is read back with readLong. Reading it with readInt would shift
        // every later field.
        dest.writeLong(views());

        if (thumbnail() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(thumbnail());
        }

        dest.writeList(content());
        // Nested Parcelables such as source are written with their class, so readParcelable can
        // find the right CREATOR through the given class loader.
        dest.writeParcelable(source(), flags);

        if (contentType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(contentType());
        }

        dest.writeLong(createdAtGmt());
        dest.writeInt(commentCount());
        // Booleans are stored as 1 or 0. The reader treats only 1 as true, so any other int reads
        // back as false.
        dest.writeInt(openList() ? 1 : 0);
        dest.writeParcelable(coverImage(), flags);
        dest.writeInt(submissionCount());
        dest.writeInt(ongoing() ? 1 : 0);
        dest.writeInt(acceptingSubmissions() ? 1 : 0);
        // openListParent is itself a Post, so a parent post's whole parcel nests inside this one.
        dest.writeParcelable(openListParent(), flags);
        dest.writeParcelable(sharableUrls(), flags);
        dest.writeParcelable(author(), flags);
        dest.writeInt(id());
        dest.writeInt(position());
        // isNew is the last value written, so it must match the last readInt in createFromParcel.
        dest.writeInt(isNew() ? 1 : 0);
    }

    /**
     * Returns 0 because no file descriptors are flagged in the parcel.
     */
    @Override public int describeContents() {
        return 0;
    }

    /**
     * The Parcel framework reads this static CREATOR field to rebuild instances.
     */
    public static final Parcelable.Creator<AutoValue_Post> CREATOR = new Parcelable.Creator<AutoValue_Post>() {

        @Override
        public AutoValue_Post createFromParcel(final Parcel in) {
            // Java evaluates arguments left to right, so the reads run in parameter order and
            // mirror writeToParcel. Each ternary reads the marker first and reads a string only
            // when the marker is 0.
            return new AutoValue_Post(
                    in.readArrayList(Post.class.getClassLoader()),
                    in.readInt(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readLong(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readArrayList(ContentItem.class.getClassLoader()),
                    (Source) in.readParcelable(Source.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readLong(),
                    in.readInt(),
                    in.readInt() == 1,
                    (CoverImage) in.readParcelable(CoverImage.class.getClassLoader()),
                    in.readInt(),
                    in.readInt() == 1,
                    in.readInt() == 1,
                    (Post) in.readParcelable(Post.class.getClassLoader()),
                    (SharableUrls) in.readParcelable(SharableUrls.class.getClassLoader()),
                    (User) in.readParcelable(User.class.getClassLoader()),
                    in.readInt(),
                    in.readInt(),
                    in.readInt() == 1);
        }

        @Override
        public AutoValue_Post[] newArray(final int size) {
            // The new array is empty, and every element starts as null.
            return new AutoValue_Post[size];
        }
    };
}
