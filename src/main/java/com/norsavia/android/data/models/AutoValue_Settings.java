/*
 * Holds five notification flags and turns them to and from JSON through a TypeAdapter. write puts
 * out one object with the five "n_"-prefixed keys. read takes an object's keys in any order, fills
 * local flags, and builds an AutoValue_Settings at the end. A missing key, an explicit JSON null
 * or an unknown key leaves its flag at false.
 */
package com.norsavia.android.data.models;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import unnamed.Gson;
import unnamed.TypeAdapter;

final class AutoValue_Settings extends $AutoValue_Settings {

    AutoValue_Settings(
            final boolean commentReply,
            final boolean openListAuthor,
            final boolean openListContributor,
            final boolean postAuthor,
            final boolean postComment) {
        super(
                commentReply,
                openListAuthor,
                openListContributor,
                postAuthor,
                postComment);
    }

    /**
     * The Gson instance is used once, at construction, to get the Boolean adapter. That adapter
     * then serves every field.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<Settings> {
        private final TypeAdapter<Boolean> booleanAdapter;

        public GsonTypeAdapter(final Gson gson) {
            booleanAdapter = gson.getAdapter(Boolean.class);
        }

        /**
         * A null Settings is written as JSON null, not as an empty object. read turns that null
         * back into a null Settings.
         */
        @Override public void write(final JsonWriter jsonWriter, final Settings object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // The key names here must match the case labels in read. If they differ, the flag is
            // lost in a round trip and reads back as false.
            jsonWriter.beginObject();
            jsonWriter.name("n_comment_reply");
            booleanAdapter.write(jsonWriter, object.commentReply());
            jsonWriter.name("n_open_list_author");
            booleanAdapter.write(jsonWriter, object.openListAuthor());
            jsonWriter.name("n_open_list_contributor");
            booleanAdapter.write(jsonWriter, object.openListContributor());
            jsonWriter.name("n_post_author");
            booleanAdapter.write(jsonWriter, object.postAuthor());
            jsonWriter.name("n_post_comment");
            booleanAdapter.write(jsonWriter, object.postComment());
            jsonWriter.endObject();
        }

        /**
         * Example: {"n_post_author": true, "extra": 5, "n_comment_reply": null} gives postAuthor
         * true. The extra value is skipped, the null is ignored, and every other flag stays false.
         */
        @Override public Settings read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // All flags start at false, so a key absent from the JSON yields false.
            boolean comment_reply = false;
            boolean open_list_author = false;
            boolean open_list_contributor = false;
            boolean post_author = false;
            boolean post_comment = false;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // A null value is consumed and skipped, so the flag keeps its false default
                // instead of unboxing a null Boolean.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "n_comment_reply": {
                        comment_reply = booleanAdapter.read(jsonReader);
                        break;
                    }
                    case "n_open_list_author": {
                        open_list_author = booleanAdapter.read(jsonReader);
                        break;
                    }
                    case "n_open_list_contributor": {
                        open_list_contributor = booleanAdapter.read(jsonReader);
                        break;
                    }
                    case "n_post_author": {
                        post_author = booleanAdapter.read(jsonReader);
                        break;
                    }
                    case "n_post_comment": {
                        post_comment = booleanAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // An unknown key has its whole value skipped, nested objects and arrays
                        // included, so the reader stays lined up on the next name.
                        jsonReader.skipValue();
                    }
                }
            }
            // The loop runs until hasNext is false, so every member has been consumed before
            // endObject closes the object.
            jsonReader.endObject();
            return new AutoValue_Settings(
                    comment_reply,
                    open_list_author,
                    open_list_contributor,
                    post_author,
                    post_comment);
        }
    }
}
