/*
 * Immutable, parcelable entry of a content list. Its type string names its kind and decides which
 * optional fields it carries: attachment, video attachments, text, poster, submission, leftToLoad
 * and position. The short create overloads fill in the fields a kind needs and pass null or 0 for
 * the rest to the eight-argument create. Type holds the string constants and TypeInt the int
 * codes, and getTypeByInt and getTypeInt convert between them. getRelevantVideo picks one video
 * attachment by preferred format.
 */
package com.norsavia.android.data.models;

import android.os.Parcelable;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.norsavia.android.utils.Lists;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

@AutoValue
public abstract class ContentItem implements Parcelable {

    @Nullable
    public abstract Attachment attachment();
    @Nullable
    public abstract List<VideoAttachment> attachments();
    /**
     * leftToLoad and position are primitives, and they are 0 in every create overload that does
     * not take them.
     */
    public abstract int leftToLoad();
    @Nullable
    public abstract String text();
    @Nullable
    public abstract String poster();
    @Nullable
    public abstract Post submission();
    public abstract String type();
    public abstract int position();

    public abstract ContentItem withSubmission(Post submission);

    /**
     * Maps an int code to its Type string. Each of the eighteen TypeInt constants has exactly one
     * case, and any other int, such as 99, throws IllegalArgumentException.
     */
    public static String getTypeByInt(@ContentItem.TypeInt int type) {
        switch (type) {
            case TypeInt.RECOMMENDED_POST: return Type.RECOMMENDED_POST;
            case TypeInt.OPEN_LIST_CONTROLS: return Type.OPEN_LIST_CONTROLS;
            case TypeInt.OPEN_LIST_ADD: return Type.OPEN_LIST_ADD;
            case TypeInt.OPEN_LIST_TEXT: return Type.OPEN_LIST_TEXT;
            case TypeInt.OPEN_LIST_LOAD_MORE: return Type.OPEN_LIST_LOAD_MORE;
            case TypeInt.AD: return Type.AD;
            case TypeInt.ERROR: return Type.ERROR;
            case TypeInt.EMBED: return Type.EMBED;
            case TypeInt.FOOTER: return Type.FOOTER;
            case TypeInt.FULL_HEADER: return Type.FULL_HEADER;
            case TypeInt.HEADING: return Type.HEADING;
            case TypeInt.IMAGE: return Type.IMAGE;
            case TypeInt.PARAGRAPH: return Type.PARAGRAPH;
            case TypeInt.PROGRESS: return Type.PROGRESS;
            case TypeInt.USER_HEADER: return Type.USER_HEADER;
            case TypeInt.VIDEO: return Type.VIDEO;
            case TypeInt.VIDEO_NATIVE: return Type.VIDEO_NATIVE;
            case TypeInt.TITLE: return Type.TITLE;
            default: throw new IllegalArgumentException("Add new type");

        }
    }

    /**
     * Inverse of getTypeByInt, so getTypeInt(getTypeByInt(x)) == x for each TypeInt code. An
     * unknown string throws IllegalArgumentException, and a null string throws
     * NullPointerException because a Java string switch dereferences its argument.
     */
    @TypeInt
    public static int getTypeInt(String type) {
        switch (type) {
            case Type.RECOMMENDED_POST: return TypeInt.RECOMMENDED_POST;
            case Type.OPEN_LIST_CONTROLS: return TypeInt.OPEN_LIST_CONTROLS;
            case Type.OPEN_LIST_ADD: return TypeInt.OPEN_LIST_ADD;
            case Type.OPEN_LIST_TEXT: return TypeInt.OPEN_LIST_TEXT;
            case Type.OPEN_LIST_LOAD_MORE: return TypeInt.OPEN_LIST_LOAD_MORE;
            case Type.AD: return TypeInt.AD;
            case Type.ERROR: return TypeInt.ERROR;
            case Type.EMBED: return TypeInt.EMBED;
            case Type.FOOTER: return TypeInt.FOOTER;
            case Type.FULL_HEADER: return TypeInt.FULL_HEADER;
            case Type.HEADING: return TypeInt.HEADING;
            case Type.IMAGE: return TypeInt.IMAGE;
            case Type.PARAGRAPH: return TypeInt.PARAGRAPH;
            case Type.PROGRESS: return TypeInt.PROGRESS;
            case Type.USER_HEADER: return TypeInt.USER_HEADER;
            case Type.VIDEO: return TypeInt.VIDEO;
            case Type.VIDEO_NATIVE: return TypeInt.VIDEO_NATIVE;
            case Type.TITLE: return TypeInt.TITLE;
            default: throw new IllegalArgumentException("Add new type");

        }
    }

    /**
     * The overloads below all delegate to the eight-argument create. For example,
     * create(Type.PROGRESS) yields an item with every optional field null and leftToLoad and
     * position set to 0.
     */
    public static ContentItem create(@NonNull String type) {
        return create(type, null, null, null, null, 0, null, 0);
    }

    public static ContentItem create(@NonNull String type,
                                     int leftToLoad) {
        return create(type, null, null, null, null, leftToLoad, null, 0);
    }

    public static ContentItem create(@NonNull String type,
                                     @NonNull Post submission) {
        return create(type, null, null, null, null, 0, submission, 0);
    }

    public static ContentItem create(@NonNull String type,
                                     @NonNull Post submission,
                                     int position) {
        return create(type, null, null, null, null, 0, submission, position);
    }

    public static ContentItem create(@NonNull String type,
                                     @NonNull String text) {
        return create(type, null, null, null, text, 0, null, 0);
    }

    public static ContentItem create(@NonNull String type,
                                     @Nullable String poster,
                                     @NonNull Post submission) {
        return create(type, null, null, null, poster, 0, submission, 0);
    }

    /**
     * Every other overload ends here, so a new field must be added to this signature and to each
     * delegating call.
     */
    public static ContentItem create(@NonNull String type,
                                     @Nullable Attachment attachment,
                                     @Nullable List<VideoAttachment> attachments,
                                     @Nullable String poster,
                                     @Nullable String text,
                                     int leftToLoad,
                                     @Nullable Post submission,
                                     int position) {
        return new AutoValue_ContentItem(
                submission,
                leftToLoad,
                text,
                poster,
                attachments,
                attachment,
                type,
                position);
    }

    public static TypeAdapter<ContentItem> typeAdapter(Gson gson) {
        return new $$AutoValue_ContentItem.GsonTypeAdapter(gson);
    }

    /**
     * Returns the first attachment whose type equals the argument, or null if none does.
     * attachments() must be non-null here; getRelevantVideo checks for this before calling.
     */
    @Nullable
    private VideoAttachment getVideoType(String type) {
        for (VideoAttachment videoAttachment : attachments()) {
            if (videoAttachment.type() != null && videoAttachment.type().equals(type)) {
                return videoAttachment;
            }
        }
        return null;
    }

    /**
     * Picks one video by format priority: video/webm, then video/mp4, then external. If the list
     * holds both an mp4 and a webm attachment, the webm one wins whatever the list order. Returns
     * null when Lists.isEmpty reports no attachments. Throws RuntimeException when attachments
     * exist but none has one of those three types.
     */
    public VideoAttachment getRelevantVideo() {
        if (Lists.isEmpty(attachments())) {
            return null;
        }
        VideoAttachment attachment = getVideoType("video/webm");
        if (attachment != null) {
            return attachment;
        }
        attachment = getVideoType("video/mp4");
        if (attachment != null) {
            return attachment;
        }
        attachment = getVideoType("external");
        if (attachment != null) {
            return attachment;
        } else {
            throw new RuntimeException("unknown video type");
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({ Type.PARAGRAPH, Type.IMAGE, Type.HEADING, Type.VIDEO, Type.EMBED,
            Type.VIDEO_NATIVE, Type.USER_HEADER, Type.OPEN_LIST_CONTROLS, Type.OPEN_LIST_TEXT,
            Type.FULL_HEADER, Type.FOOTER, Type.PROGRESS, Type.OPEN_LIST_ADD, Type.OPEN_LIST_LOAD_MORE,
            Type.AD, Type.ERROR, Type.RECOMMENDED_POST, Type.TITLE})
    public @interface Type {
        String PARAGRAPH = "paragraph";
        String IMAGE = "image";
        String HEADING = "heading";
        String VIDEO = "video";
        String EMBED = "embed";
        String VIDEO_NATIVE = "video_native";
        String USER_HEADER = "user_header";
        String OPEN_LIST_CONTROLS = "open_list_controls";
        String OPEN_LIST_TEXT = "open_list_text";
        String FULL_HEADER = "full_header";
        String FOOTER = "footer";
        String PROGRESS = "progress";
        String AD = "ad";
        String ERROR = "error";
        String TITLE = "title";
        String RECOMMENDED_POST = "recommended_post";
        String OPEN_LIST_ADD = "open_list_add";
        String OPEN_LIST_LOAD_MORE = "open_list_load_more";
    }

    /**
     * Int codes, one per Type constant, all distinct and covering 0 through 17. A new kind needs a
     * constant here, one in Type, entries in both annotation lists, and a case in both switch
     * methods.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ TypeInt.PARAGRAPH, TypeInt.IMAGE, TypeInt.HEADING, TypeInt.VIDEO, TypeInt.EMBED,
            TypeInt.VIDEO_NATIVE, TypeInt.USER_HEADER, TypeInt.OPEN_LIST_CONTROLS, TypeInt.OPEN_LIST_TEXT,
            TypeInt.FULL_HEADER, TypeInt.FOOTER, TypeInt.PROGRESS, TypeInt.OPEN_LIST_ADD, TypeInt.OPEN_LIST_LOAD_MORE,
            TypeInt.AD, TypeInt.ERROR, TypeInt.RECOMMENDED_POST, TypeInt.TITLE})
    public @interface TypeInt {
        int PARAGRAPH = 0;
        int IMAGE = 1;
        int HEADING = 2;
        int VIDEO = 3;
        int EMBED = 4;
        int VIDEO_NATIVE = 5;
        int USER_HEADER = 7;
        int FULL_HEADER = 6;
        int OPEN_LIST_CONTROLS = 10;
        int OPEN_LIST_TEXT = 17;
        int AD = 13;
        int PROGRESS = 9;
        int FOOTER = 8;
        int ERROR = 14;
        int RECOMMENDED_POST = 15;
        int TITLE = 16;
        int OPEN_LIST_ADD = 12;
        int OPEN_LIST_LOAD_MORE = 11;
    }
}
