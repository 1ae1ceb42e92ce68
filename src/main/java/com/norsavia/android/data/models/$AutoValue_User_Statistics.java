/*
 * Converts User.Statistics values, four nullable Long counters, to and from JSON through Gson. A
 * single Long delegate, fetched on first use, is shared by read and write. read accepts keys in
 * any order, skips nulls and unknown keys, and builds an AutoValue_User_Statistics. write emits
 * all four keys in a fixed order and writes null for absent counters.
 */
package com.norsavia.android.data.models;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_User_Statistics extends $$AutoValue_User_Statistics {
  /**
   * The counters are boxed Longs, so a missing key gives null rather than 0, and callers can tell
   * an absent count from a zero count.
   */
  public $AutoValue_User_Statistics(
      @Nullable Long totalViews,
      @Nullable Long totalUpvotes,
      @Nullable Long totalPosts,
      @Nullable Long popularPosts) {
    super(totalViews, totalUpvotes, totalPosts, popularPosts);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<User.Statistics> {
    private final Gson gson;
    /**
     * The delegate is fetched from gson on first use and then reused by read and write. It is
     * volatile so a stored delegate is visible across threads.
     */
    private volatile TypeAdapter<Long> longAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "User.Statistics" + ")";
    }

    @Override
    public User.Statistics read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null Statistics rather than one with all-null counters.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Long totalViews = null;
      Long totalUpvotes = null;
      Long totalPosts = null;
      Long popularPosts = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null under any key is consumed and skipped, leaving that counter null, which is
        // the same result as a missing key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "total_views":
            {
              TypeAdapter<Long> longAdapter = this.longAdapter;
              if (longAdapter == null) {
                this.longAdapter = longAdapter = gson.getAdapter(Long.class);
              }
              totalViews = longAdapter.read(jsonReader);
              continue;
            }
          // The JSON key total_score fills totalUpvotes. Likewise total_regular_format_posts fills
          // totalPosts and total_featured_posts fills popularPosts. JSON names and accessor names
          // differ, so these keys must stay in step with write.
          case "total_score":
            {
              TypeAdapter<Long> longAdapter = this.longAdapter;
              if (longAdapter == null) {
                this.longAdapter = longAdapter = gson.getAdapter(Long.class);
              }
              totalUpvotes = longAdapter.read(jsonReader);
              continue;
            }
          case "total_regular_format_posts":
            {
              TypeAdapter<Long> longAdapter = this.longAdapter;
              if (longAdapter == null) {
                this.longAdapter = longAdapter = gson.getAdapter(Long.class);
              }
              totalPosts = longAdapter.read(jsonReader);
              continue;
            }
          case "total_featured_posts":
            {
              TypeAdapter<Long> longAdapter = this.longAdapter;
              if (longAdapter == null) {
                this.longAdapter = longAdapter = gson.getAdapter(Long.class);
              }
              popularPosts = longAdapter.read(jsonReader);
              continue;
            }
          default:
            // Any other key has its value skipped, nested content included, keeping the reader
            // aligned on the next key.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // Arguments follow the constructor order totalViews, totalUpvotes, totalPosts, popularPosts.
      return new AutoValue_User_Statistics(totalViews, totalUpvotes, totalPosts, popularPosts);
    }

    @Override
    public void write(JsonWriter jsonWriter, User.Statistics object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Each counter is written under the same key read accepts. For example, totalViews 12 with
      // the other counters null writes {"total_views":12,"total_score":null,...} when nulls are
      // serialized. That output reads back as 12 and three nulls.
      jsonWriter.name("total_views");
      if (object.totalViews() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> longAdapter = this.longAdapter;
        if (longAdapter == null) {
          this.longAdapter = longAdapter = gson.getAdapter(Long.class);
        }
        longAdapter.write(jsonWriter, object.totalViews());
      }
      jsonWriter.name("total_score");
      if (object.totalUpvotes() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> longAdapter = this.longAdapter;
        if (longAdapter == null) {
          this.longAdapter = longAdapter = gson.getAdapter(Long.class);
        }
        longAdapter.write(jsonWriter, object.totalUpvotes());
      }
      jsonWriter.name("total_regular_format_posts");
      if (object.totalPosts() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> longAdapter = this.longAdapter;
        if (longAdapter == null) {
          this.longAdapter = longAdapter = gson.getAdapter(Long.class);
        }
        longAdapter.write(jsonWriter, object.totalPosts());
      }
      jsonWriter.name("total_featured_posts");
      if (object.popularPosts() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> longAdapter = this.longAdapter;
        if (longAdapter == null) {
          this.longAdapter = longAdapter = gson.getAdapter(Long.class);
        }
        longAdapter.write(jsonWriter, object.popularPosts());
      }
      jsonWriter.endObject();
    }
  }
}
