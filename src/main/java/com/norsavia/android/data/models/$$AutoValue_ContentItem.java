/*
 * Converts ContentItem values to and from JSON objects through Gson, and passes the eight fields
 * unchanged up the constructor chain to $$$AutoValue_ContentItem. GsonTypeAdapter.read loops over
 * the object's keys and dispatches each known key to a delegate adapter. Each delegate is looked
 * up in the shared Gson once and cached in a volatile field. The loop ends in an
 * AutoValue_ContentItem, while write emits all eight keys in a fixed order through the same
 * delegates. Keys here are camelCase, and anything missing or null stays 0 or null.
 */
package com.norsavia.android.data.models;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $$AutoValue_ContentItem extends $$$AutoValue_ContentItem {

    public $$AutoValue_ContentItem(
            final @Nullable Post submission,
            final int leftToLoad,
            final @Nullable String text,
            final @Nullable String poster,
            final @Nullable List<VideoAttachment> attachments,
            final @Nullable Attachment attachment,
            final String type,
            final int position
    ) {
        super(submission, leftToLoad, text, poster, attachments, attachment, type, position);
    }

    /**
     * Each delegate field starts null and is filled on first use by whichever of read or write
     * needs it first. Later calls on this adapter reuse it.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<ContentItem> {

        private final Gson gson;
        private volatile TypeAdapter<Post> post_adapter;
        private volatile TypeAdapter<Integer> int__adapter;
        /**
         * One String delegate serves type, text and poster alike.
         */
        private volatile TypeAdapter<String> string_adapter;
        private volatile TypeAdapter<List<VideoAttachment>> list__videoAttachment_adapter;
        private volatile TypeAdapter<Attachment> attachment_adapter;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "ContentItem" + ")";
        }

        @Override
        @SuppressWarnings("unchecked")
        public ContentItem read(final JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and returns a null ContentItem.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Defaults kept for absent or null keys: null for references, 0 for leftToLoad and
            // position.
            Post submission = null;
            String text = null;
            String poster = null;
            List<VideoAttachment> attachments = null;
            Attachment attachment = null;
            String type = null;
            int leftToLoad = 0;
            int position = 0;
            while (jsonReader.hasNext()) {
                final String nextName;
                nextName = jsonReader.nextName();
                // Null values are consumed and ignored, so the Integer reads below never unbox
                // null into leftToLoad or position.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Example: {"type":"a","position":3,"extra":{}} gives type "a" and position 3. The
                // whole extra object is skipped, and leftToLoad stays 0 while the other references
                // stay null.
                switch (nextName) {
                    case "type":
                        if (this.string_adapter == null) {
                            this.string_adapter = this.gson.getAdapter(String.class);
                        }
                        type = this.string_adapter.read(jsonReader);
                        break;
                    case "leftToLoad":
                        if (this.int__adapter == null) {
                            this.int__adapter = this.gson.getAdapter(Integer.class);
                        }
                        leftToLoad = this.int__adapter.read(jsonReader);
                        break;
                    case "position":
                        if (this.int__adapter == null) {
                            this.int__adapter = this.gson.getAdapter(Integer.class);
                        }
                        position = this.int__adapter.read(jsonReader);
                        break;
                    case "submission":
                        if (this.post_adapter == null) {
                            this.post_adapter = this.gson.getAdapter(Post.class);
                        }
                        submission = this.post_adapter.read(jsonReader);
                        break;
                    case "text":
                        if (this.string_adapter == null) {
                            this.string_adapter = this.gson.getAdapter(String.class);
                        }
                        text = this.string_adapter.read(jsonReader);
                        break;
                    case "poster":
                        if (this.string_adapter == null) {
                            this.string_adapter = this.gson.getAdapter(String.class);
                        }
                        poster = this.string_adapter.read(jsonReader);
                        break;
                    case "attachments":
                        if (this.list__videoAttachment_adapter == null) {
                            // The parameterized token makes Gson read each array element as a
                            // VideoAttachment. It returns a wildcard-typed adapter, hence the
                            // unchecked cast.
                            this.list__videoAttachment_adapter = (TypeAdapter<List<VideoAttachment>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, VideoAttachment.class));
                        }
                        attachments = this.list__videoAttachment_adapter.read(jsonReader);
                        break;
                    case "attachment":
                        if (this.attachment_adapter == null) {
                            this.attachment_adapter = this.gson.getAdapter(Attachment.class);
                        }
                        attachment = this.attachment_adapter.read(jsonReader);
                        break;
                    default:
                        // Unknown keys are skipped with their entire value, so extra fields are
                        // tolerated.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // Argument order follows the constructor: submission, leftToLoad, text, poster,
            // attachments, attachment, type, position. This differs from the order of the locals
            // above.
            return new AutoValue_ContentItem(submission, leftToLoad, text, poster, attachments, attachment, type, position);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(final JsonWriter jsonWriter, final ContentItem object) throws IOException {
            // A null ContentItem is written as JSON null, matching the null case in read.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // All eight keys are always written, in the order submission, leftToLoad, text,
            // poster, attachments, attachment, type, position. Nullable values become an explicit
            // JSON null rather than an omitted key.
            jsonWriter.beginObject();
            jsonWriter.name("submission");
            if (object.submission() == null) {
                jsonWriter.nullValue();
            } else {
                if (this.post_adapter == null) {
                    this.post_adapter = this.gson.getAdapter(Post.class);
                }
                this.post_adapter.write(jsonWriter, object.submission());
            }
            jsonWriter.name("leftToLoad");
            if (this.int__adapter == null) {
                this.int__adapter = this.gson.getAdapter(Integer.class);
            }
            this.int__adapter.write(jsonWriter, object.leftToLoad());
            jsonWriter.name("text");
            if (object.text() == null) {
                jsonWriter.nullValue();
            } else {
                if (this.string_adapter == null) {
                    this.string_adapter = this.gson.getAdapter(String.class);
                }
                this.string_adapter.write(jsonWriter, object.text());
            }
            jsonWriter.name("poster");
            if (object.poster() == null) {
                jsonWriter.nullValue();
            } else {
                if (this.string_adapter == null) {
                    this.string_adapter = this.gson.getAdapter(String.class);
                }
                this.string_adapter.write(jsonWriter, object.poster());
            }
            jsonWriter.name("attachments");
            if (object.attachments() == null) {
                jsonWriter.nullValue();
            } else {
                if (this.list__videoAttachment_adapter == null) {
                    this.list__videoAttachment_adapter = (TypeAdapter<List<VideoAttachment>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, VideoAttachment.class));
                }
                this.list__videoAttachment_adapter.write(jsonWriter, object.attachments());
            }
            jsonWriter.name("attachment");
            if (object.attachment() == null) {
                jsonWriter.nullValue();
            } else {
                if (this.attachment_adapter == null) {
                    this.attachment_adapter = this.gson.getAdapter(Attachment.class);
                }
                this.attachment_adapter.write(jsonWriter, object.attachment());
            }
            jsonWriter.name("type");
            // type is null-checked like the @Nullable fields because read can leave it null.
            if (object.type() == null) {
                jsonWriter.nullValue();
            } else {
                if (this.string_adapter == null) {
                    this.string_adapter = this.gson.getAdapter(String.class);
                }
                this.string_adapter.write(jsonWriter, object.type());
            }
            jsonWriter.name("position");
            // position and leftToLoad are primitives, so they are always written as numbers, 0
            // when unset.
            if (this.int__adapter == null) {
                this.int__adapter = this.gson.getAdapter(Integer.class);
            }
            this.int__adapter.write(jsonWriter, object.position());
            jsonWriter.endObject();
        }

    }

}
