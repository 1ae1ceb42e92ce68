/*
 * Converts VideoAttachment, a type string and an optional url, to and from JSON objects through
 * Gson, using one String delegate fetched on first use. read fills both fields from the keys type
 * and url, skipping nulls and other keys. write emits both keys in that order.
 */
package com.norsavia.android.data.models;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_VideoAttachment extends $$AutoValue_VideoAttachment {
  /**
   * read passes null for type when the JSON lacks that key or holds null there, and write
   * null-checks type as well as url.
   */
  public $AutoValue_VideoAttachment(String type, @Nullable String url) {
    super(type, url);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<VideoAttachment> {
    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "VideoAttachment" + ")";
    }

    @Override
    public VideoAttachment read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null becomes a null VideoAttachment.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String type = null;
      String url = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped, leaving that field null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "type":
            {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              type = stringAdapter.read(jsonReader);
              continue;
            }
          case "url":
            {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              url = stringAdapter.read(jsonReader);
              continue;
            }
          default:
            // Other keys are skipped whole. For example, {"type":"a","url":"b","size":5} reads
            // type a and url b and ignores size.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_VideoAttachment(type, url);
    }

    @Override
    public void write(JsonWriter jsonWriter, VideoAttachment object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Both keys are always written, type first. A null field becomes a JSON null, so it reads
      // back as null.
      jsonWriter.name("type");
      if (object.type() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.type());
      }
      jsonWriter.name("url");
      if (object.url() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.url());
      }
      jsonWriter.endObject();
    }
  }
}
