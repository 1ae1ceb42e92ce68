/*
 * Converts GalleryItem values to and from JSON objects through Gson, and passes the four fields
 * unchanged up the constructor chain to $$$AutoValue_GalleryItem. GsonTypeAdapter.read walks the
 * object's keys and reads url, description, submission and shareUrl, fetching each delegate
 * adapter from the shared Gson on first use and caching it. It then builds an
 * AutoValue_GalleryItem, and write emits the same four keys in a fixed order. All four fields are
 * nullable, so an absent or null key simply leaves its field null.
 */
package com.norsavia.android.data.models;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $$AutoValue_GalleryItem extends $$$AutoValue_GalleryItem {

    /**
     * The four arguments go to the superclass unchanged and in the same order.
     */
    public $$AutoValue_GalleryItem(
            final @Nullable String url,
            final @Nullable String description,
            final @Nullable Post submission,
            final @Nullable String shareUrl
    ) {
        super(url, description, submission, shareUrl);
    }

    /**
     * The two delegate fields start null and are filled lazily by either read or write. They are
     * volatile so a delegate stored by one thread is seen by others.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<GalleryItem> {

        private final Gson gson;
        /**
         * One String delegate serves url, description and shareUrl.
         */
        private volatile TypeAdapter<String> string_adapter;
        private volatile TypeAdapter<Post> post_adapter;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "GalleryItem" + ")";
        }

        @Override
        public GalleryItem read(final JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and returns a null GalleryItem.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // All four fields default to null and keep that value unless a non-null entry for
            // their key appears.
            String url = null;
            String description = null;
            Post submission = null;
            String shareUrl = null;
            while (jsonReader.hasNext()) {
                final String nextName;
                nextName = jsonReader.nextName();
                // A null value is consumed and skipped, which has the same effect as the key being
                // absent.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Keys match exactly, and shareUrl is camelCase. Example:
                // {"url":"u","shareUrl":null,"extra":[1,2]} gives url "u". shareUrl stays null
                // through the null skip, the extra array is skipped whole, and description and
                // submission stay null.
                switch (nextName) {
                    case "url":
                        if (this.string_adapter == null) {
                            this.string_adapter = this.gson.getAdapter(String.class);
                        }
                        url = this.string_adapter.read(jsonReader);
                        break;
                    case "description":
                        if (this.string_adapter == null) {
                            this.string_adapter = this.gson.getAdapter(String.class);
                        }
                        description = this.string_adapter.read(jsonReader);
                        break;
                    case "submission":
                        if (this.post_adapter == null) {
                            this.post_adapter = this.gson.getAdapter(Post.class);
                        }
                        submission = this.post_adapter.read(jsonReader);
                        break;
                    case "shareUrl":
                        if (this.string_adapter == null) {
                            this.string_adapter = this.gson.getAdapter(String.class);
                        }
                        shareUrl = this.string_adapter.read(jsonReader);
                        break;
                    default:
                        // Skips the full value of an unrecognised key, nested content included, so
                        // extra fields do not stop parsing.
                        jsonReader.skipValue();
                        break;
                }
            }
            // Consumes the closing brace so the reader is positioned after this object.
            jsonReader.endObject();
            return new AutoValue_GalleryItem(url, description, submission, shareUrl);
        }

        @Override
        public void write(final JsonWriter jsonWriter, final GalleryItem object) throws IOException {
            // A null GalleryItem is written as JSON null, matching the null case in read.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // All four keys are always written, in the order url, description, submission,
            // shareUrl. Null fields become explicit JSON nulls, which read turns back into null,
            // so the fields round-trip.
            jsonWriter.beginObject();
            jsonWriter.name("url");
            if (object.url() == null) {
                jsonWriter.nullValue();
            } else {
                if (this.string_adapter == null) {
                    this.string_adapter = this.gson.getAdapter(String.class);
                }
                this.string_adapter.write(jsonWriter, object.url());
            }
            jsonWriter.name("description");
            if (object.description() == null) {
                jsonWriter.nullValue();
            } else {
                if (this.string_adapter == null) {
                    this.string_adapter = this.gson.getAdapter(String.class);
                }
                this.string_adapter.write(jsonWriter, object.description());
            }
            jsonWriter.name("submission");
            if (object.submission() == null) {
                jsonWriter.nullValue();
            } else {
                if (this.post_adapter == null) {
                    this.post_adapter = this.gson.getAdapter(Post.class);
                }
                this.post_adapter.write(jsonWriter, object.submission());
            }
            jsonWriter.name("shareUrl");
            if (object.shareUrl() == null) {
                jsonWriter.nullValue();
            } else {
                if (this.string_adapter == null) {
                    this.string_adapter = this.gson.getAdapter(String.class);
                }
                this.string_adapter.write(jsonWriter, object.shareUrl());
            }
            jsonWriter.endObject();
        }

    }

}
