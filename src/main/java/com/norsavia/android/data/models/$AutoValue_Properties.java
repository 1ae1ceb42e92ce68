/*
 * Converts Properties objects to and from JSON objects for Gson. The constructor passes its six
 * values unchanged to the superclass. The nested adapter's read collects known keys into locals
 * and builds an AutoValue_Properties, and write emits every field back under its JSON key. Both
 * methods share three lazily cached delegate adapters, one per value type, so post and submission
 * use one Post adapter and comment and parentComment use one Comment adapter.
 */
package com.norsavia.android.data.models;

import androidx.annotation.Nullable;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

abstract class $AutoValue_Properties extends $$AutoValue_Properties {

  /**
   * position and postId are primitives, so read supplies 0 for them when absent, while the four
   * object values may be null.
   */
  public $AutoValue_Properties(
      final @Nullable Post post,
      final @Nullable Post submission,
      final int position,
      final @Nullable Comment comment,
      final @Nullable Comment parentComment,
      final int postId) {
    super(post, submission, position, comment, parentComment, postId);
  }

  /**
   * The JSON keys comment_parent and post_id map to parentComment and postId; the other keys match
   * their property names.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Properties> {

    private final com.google.gson.Gson gson;
    /**
     * Filled from the Gson instance on first use and kept for later calls; volatile makes the
     * stored adapter visible to other threads.
     */
    private volatile TypeAdapter<Post> post_adapter;
    private volatile TypeAdapter<Integer> int__adapter;
    private volatile TypeAdapter<Comment> comment_adapter;


    public GsonTypeAdapter(final com.google.gson.Gson gson) {
      this.gson = gson;
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "Properties" + ")";
    }

    @Override
    @SuppressWarnings("unchecked")
    public Properties read(final com.google.gson.stream.JsonReader jsonReader) throws IOException {
      // A top-level JSON null returns null after consuming the token.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Post post = null;
      Post submission = null;
      // For example, {"post_id":12} yields postId 12, position 0 and all four object fields null.
      int position = 0;
      Comment comment = null;
      Comment parentComment = null;
      int postId = 0;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A null value is consumed and leaves the default in place. This also keeps the Integer
        // adapter from handing null to the primitive position or postId.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "post":
            final TypeAdapter<Post> post_adapter = this.post_adapter;
            final TypeAdapter<Post> post_adapter__get = (post_adapter != null)
                ? post_adapter
                : (this.post_adapter = gson.getAdapter(Post.class));
            // The Post adapter reads the whole nested object, leaving the reader at the next name.
            post = post_adapter__get.read(jsonReader);
            continue;
          case "submission":
            final TypeAdapter<Post> post_adapter1 = this.post_adapter;
            final TypeAdapter<Post> post_adapter1__get = (post_adapter1 != null)
                ? post_adapter1
                : (this.post_adapter = gson.getAdapter(Post.class));
            submission = post_adapter1__get.read(jsonReader);
            continue;
          case "position":
            final TypeAdapter<Integer> int__adapter = this.int__adapter;
            final TypeAdapter<Integer> int__adapter__get = (int__adapter != null)
                ? int__adapter
                : (this.int__adapter = gson.getAdapter(Integer.class));
            position = int__adapter__get.read(jsonReader);
            continue;
          case "comment":
            final TypeAdapter<Comment> comment_adapter = this.comment_adapter;
            final TypeAdapter<Comment> comment_adapter__get = (comment_adapter != null)
                ? comment_adapter
                : (this.comment_adapter = gson.getAdapter(Comment.class));
            comment = comment_adapter__get.read(jsonReader);
            continue;
          case "comment_parent":
            final TypeAdapter<Comment> comment_adapter1 = this.comment_adapter;
            final TypeAdapter<Comment> comment_adapter1__get = (comment_adapter1 != null)
                ? comment_adapter1
                : (this.comment_adapter = gson.getAdapter(Comment.class));
            parentComment = comment_adapter1__get.read(jsonReader);
            continue;
          case "post_id":
            final TypeAdapter<Integer> int__adapter1 = this.int__adapter;
            final TypeAdapter<Integer> int__adapter1__get = (int__adapter1 != null)
                ? int__adapter1
                : (this.int__adapter = gson.getAdapter(Integer.class));
            postId = int__adapter1__get.read(jsonReader);
            continue;
          // Any other key has its value skipped whole, so extra JSON fields are ignored instead of
          // failing the read.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // Arguments follow the constructor order: post, submission, position, comment,
      // parentComment, postId. If a key is repeated, its last value is the one passed here.
      return new AutoValue_Properties(
          post, 
          submission, 
          position, 
          comment, 
          parentComment, 
          postId 
      );
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(final com.google.gson.stream.JsonWriter jsonWriter, final Properties object) throws IOException {
      // A null Properties is written as JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("post");
      // A null object field writes its name and then nullValue. With serializeNulls off,
      // JsonWriter omits the pair; otherwise the key appears with null.
      if (object.post() == null) {
        jsonWriter.nullValue();
      } else {
        final TypeAdapter<Post> post_adapter__get = this.post_adapter;
        final TypeAdapter<Post> post_adapter__get1 = (post_adapter__get != null)
            ? post_adapter__get
            : (this.post_adapter = gson.getAdapter(Post.class));
        post_adapter__get1.write(jsonWriter, object.post());
      }
      jsonWriter.name("submission");
      if (object.submission() == null) {
        jsonWriter.nullValue();
      } else {
        final TypeAdapter<Post> post_adapter__get2 = this.post_adapter;
        final TypeAdapter<Post> post_adapter__get3 = (post_adapter__get2 != null)
            ? post_adapter__get2
            : (this.post_adapter = gson.getAdapter(Post.class));
        post_adapter__get3.write(jsonWriter, object.submission());
      }
      jsonWriter.name("position");
      // position is always written, boxed through the Integer adapter, so 0 appears as
      // "position":0 even when the JSON that was read had no such key.
      final TypeAdapter<Integer> int___adapter = this.int__adapter;
      final TypeAdapter<Integer> int___adapter__get = (int___adapter != null)
          ? int___adapter
          : (this.int__adapter = gson.getAdapter(Integer.class));
      int___adapter__get.write(jsonWriter, object.position());
      jsonWriter.name("comment");
      if (object.comment() == null) {
        jsonWriter.nullValue();
      } else {
        final TypeAdapter<Comment> comment_adapter__get = this.comment_adapter;
        final TypeAdapter<Comment> comment_adapter__get1 = (comment_adapter__get != null)
            ? comment_adapter__get
            : (this.comment_adapter = gson.getAdapter(Comment.class));
        comment_adapter__get1.write(jsonWriter, object.comment());
      }
      jsonWriter.name("comment_parent");
      if (object.parentComment() == null) {
        jsonWriter.nullValue();
      } else {
        final TypeAdapter<Comment> comment_adapter__get2 = this.comment_adapter;
        final TypeAdapter<Comment> comment_adapter__get3 = (comment_adapter__get2 != null)
            ? comment_adapter__get2
            : (this.comment_adapter = gson.getAdapter(Comment.class));
        comment_adapter__get3.write(jsonWriter, object.parentComment());
      }
      // Like position, postId is always written; its output key post_id matches the key read
      // accepts.
      jsonWriter.name("post_id");
      final TypeAdapter<Integer> int___adapter1 = this.int__adapter;
      final TypeAdapter<Integer> int___adapter1__get = (int___adapter1 != null)
          ? int___adapter1
          : (this.int__adapter = gson.getAdapter(Integer.class));
      int___adapter1__get.write(jsonWriter, object.postId());
      jsonWriter.endObject();
    }
  }

}
