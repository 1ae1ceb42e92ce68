/*
 * Converts Comment values to and from JSON objects through Gson, and passes the nine fields
 * unchanged up the constructor chain to $$$AutoValue_Comment. GsonTypeAdapter.read walks the keys
 * of one object and reads each known key with a delegate adapter. It fetches that delegate from
 * the shared Gson on first use and caches it in a field, then builds an AutoValue_Comment from the
 * values. write emits all nine keys in a fixed order using the same cached delegates. A key that
 * is missing or holds JSON null leaves its field at 0 or null.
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

abstract class $$AutoValue_Comment extends $$$AutoValue_Comment {

    /**
     * The nine arguments go to the superclass in the same order they arrive.
     */
    public $$AutoValue_Comment(
            final int id,
            final int score,
            final @Nullable List<Comment> children,
            final @Nullable User author,
            final long date,
            final @Nullable String content,
            final @Nullable Integer parentId,
            final int postId,
            final int authorId
    ) {
        super(id, score, children, author, date, content, parentId, postId, authorId);
    }

    /**
     * Holds one Gson and a delegate per field type, each filled on first use. The fields are
     * volatile so a delegate stored by one thread is seen by others; if two threads race, each
     * looks one up from the same Gson.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<Comment> {

        private final Gson gson;
        /**
         * int__adapter and integer_adapter are both fetched for Integer.class. The first serves
         * the primitive fields id, score, author_id and post_id, the second the nullable
         * parent_id.
         */
        private volatile TypeAdapter<Integer> int__adapter;
        private volatile TypeAdapter<List<Comment>> list__comment_adapter;
        private volatile TypeAdapter<User> user_adapter;
        private volatile TypeAdapter<Long> long__adapter;
        private volatile TypeAdapter<String> string_adapter;
        private volatile TypeAdapter<Integer> integer_adapter;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "Comment" + ")";
        }

        @Override
        @SuppressWarnings("unchecked")
        public Comment read(final JsonReader jsonReader) throws IOException {
            // A JSON null in place of the whole object is consumed and yields a null Comment
            // rather than an exception.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // These starting values are what the result gets for any key that is absent or null: 0
            // for the numbers and null for the references.
            int id = 0;
            int score = 0;
            List<Comment> children = null;
            User author = null;
            long date = 0;
            String content = null;
            Integer parentId = null;
            int authorId = 0;
            int postId = 0;
            while (jsonReader.hasNext()) {
                final String nextName;
                nextName = jsonReader.nextName();
                // A null value for any key is consumed and skipped, so the field keeps its
                // default. This also means the Integer results below are only unboxed into id,
                // score, authorId and postId when a real value was present.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Keys match exactly and case-sensitively, with parent_id, author_id and post_id
                // in snake_case. Example: {"id":5,"parent_id":null,"x":1} gives id 5. parentId
                // stays null through the null skip, x is skipped by the default branch, and every
                // other field keeps its default.
                switch (nextName) {
                    case "id":
                        if (this.int__adapter == null) {
                            this.int__adapter = this.gson.getAdapter(Integer.class);
                        }
                        id = this.int__adapter.read(jsonReader);
                        break;
                    case "score":
                        if (this.int__adapter == null) {
                            this.int__adapter = this.gson.getAdapter(Integer.class);
                        }
                        score = this.int__adapter.read(jsonReader);
                        break;
                    case "children":
                        if (this.list__comment_adapter == null) {
                            // getParameterized returns a wildcard TypeToken, so the adapter comes
                            // back untyped and is cast here, which is why read carries
                            // @SuppressWarnings. The token tells Gson to read each element as a
                            // Comment.
                            this.list__comment_adapter = (TypeAdapter<List<Comment>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, Comment.class));
                        }
                        children = this.list__comment_adapter.read(jsonReader);
                        break;
                    case "author":
                        if (this.user_adapter == null) {
                            this.user_adapter = this.gson.getAdapter(User.class);
                        }
                        author = this.user_adapter.read(jsonReader);
                        break;
                    case "date":
                        if (this.long__adapter == null) {
                            this.long__adapter = this.gson.getAdapter(Long.class);
                        }
                        date = this.long__adapter.read(jsonReader);
                        break;
                    case "content":
                        if (this.string_adapter == null) {
                            this.string_adapter = this.gson.getAdapter(String.class);
                        }
                        content = this.string_adapter.read(jsonReader);
                        break;
                    case "parent_id":
                        if (this.integer_adapter == null) {
                            this.integer_adapter = this.gson.getAdapter(Integer.class);
                        }
                        parentId = this.integer_adapter.read(jsonReader);
                        break;
                    case "author_id":
                        if (this.int__adapter == null) {
                            this.int__adapter = this.gson.getAdapter(Integer.class);
                        }
                        authorId = this.int__adapter.read(jsonReader);
                        break;
                    case "post_id":
                        if (this.int__adapter == null) {
                            this.int__adapter = this.gson.getAdapter(Integer.class);
                        }
                        postId = this.int__adapter.read(jsonReader);
                        break;
                    default:
                        // skipValue drops the whole value of an unknown key, nested objects and
                        // arrays included, so extra fields do not stop parsing.
                        jsonReader.skipValue();
                        break;
                }
            }
            // Consumes the closing brace, leaving the reader positioned after this object for
            // whatever encloses it.
            jsonReader.endObject();
            // The constructor takes postId before authorId, although the locals above are declared
            // the other way round.
            return new AutoValue_Comment(id, score, children, author, date, content, parentId, postId, authorId);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(final JsonWriter jsonWriter, final Comment object) throws IOException {
            // A null Comment is written as JSON null, matching the null branch at the top of read.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Every key is always written, in the order id, score, children, author, date,
            // content, parent_id, post_id, author_id. Primitive fields are boxed and written
            // directly; nullable ones emit an explicit null instead of being left out.
            jsonWriter.beginObject();
            jsonWriter.name("id");
            if (this.int__adapter == null) {
                this.int__adapter = this.gson.getAdapter(Integer.class);
            }
            this.int__adapter.write(jsonWriter, object.id());
            jsonWriter.name("score");
            if (this.int__adapter == null) {
                this.int__adapter = this.gson.getAdapter(Integer.class);
            }
            this.int__adapter.write(jsonWriter, object.score());
            jsonWriter.name("children");
            // Each nullable field is checked before its delegate is called, so the delegate never
            // receives null. read turns the emitted null back into null, so these fields
            // round-trip.
            if (object.children() == null) {
                jsonWriter.nullValue();
            } else {
                if (this.list__comment_adapter == null) {
                    this.list__comment_adapter = (TypeAdapter<List<Comment>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, Comment.class));
                }
                this.list__comment_adapter.write(jsonWriter, object.children());
            }
            jsonWriter.name("author");
            if (object.author() == null) {
                jsonWriter.nullValue();
            } else {
                if (this.user_adapter == null) {
                    this.user_adapter = this.gson.getAdapter(User.class);
                }
                this.user_adapter.write(jsonWriter, object.author());
            }
            jsonWriter.name("date");
            if (this.long__adapter == null) {
                this.long__adapter = this.gson.getAdapter(Long.class);
            }
            // date is a primitive long, so it is always written as a number, 0 when it was never
            // set.
            this.long__adapter.write(jsonWriter, object.date());
            jsonWriter.name("content");
            if (object.content() == null) {
                jsonWriter.nullValue();
            } else {
                if (this.string_adapter == null) {
                    this.string_adapter = this.gson.getAdapter(String.class);
                }
                this.string_adapter.write(jsonWriter, object.content());
            }
            jsonWriter.name("parent_id");
            if (object.parentId() == null) {
                jsonWriter.nullValue();
            } else {
                if (this.integer_adapter == null) {
                    this.integer_adapter = this.gson.getAdapter(Integer.class);
                }
                this.integer_adapter.write(jsonWriter, object.parentId());
            }
            jsonWriter.name("post_id");
            if (this.int__adapter == null) {
                this.int__adapter = this.gson.getAdapter(Integer.class);
            }
            this.int__adapter.write(jsonWriter, object.postId());
            jsonWriter.name("author_id");
            if (this.int__adapter == null) {
                this.int__adapter = this.gson.getAdapter(Integer.class);
            }
            this.int__adapter.write(jsonWriter, object.authorId());
            jsonWriter.endObject();
        }

    }

}
