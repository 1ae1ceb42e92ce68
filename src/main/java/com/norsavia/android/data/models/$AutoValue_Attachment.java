/*
 * Holds an attachment's URL, width, height and shareable URL, and converts it to and from a JSON
 * object through the nested Gson TypeAdapter. The constructor only passes its four values to the
 * superclass. read walks the object's keys into local defaults and then builds an
 * AutoValue_Attachment. write emits the same four keys in a fixed order, so its output read back
 * gives the same values. Both methods share two lazily looked-up adapters, one for String and one
 * for Integer.
 */
package com.norsavia.android.data.models;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Attachment extends $$AutoValue_Attachment {

  public $AutoValue_Attachment(
      @Nullable final String attachmentUrl,
      final int attachmentWidth,
      final int attachmentHeight,
      @Nullable final String shareableUrl) {
    super(
        attachmentUrl, 
        attachmentWidth,
        attachmentHeight,
        shareableUrl);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Attachment> {
    private final Gson gson;
    /**
     * Each cached adapter starts null and is filled from gson the first time a field of that type
     * is read or written. volatile makes a stored adapter visible to other threads, and a race
     * between threads only repeats the lookup.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Integer> intAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }
    @Override
    public String toString() {
      return "TypeAdapter(" + "Attachment" + ")";
    }
    @Override
    public Attachment read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object yields a null Attachment rather than an error.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      @Nullable String attachmentUrl = null;
      // Keys that are absent keep these defaults: a missing width or height reads as 0, and a
      // missing URL reads as null.
      int attachmentWidth = 0;
      int attachmentHeight = 0;
      @Nullable String shareableUrl = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null-valued key is consumed and skipped, so its field keeps its default; this also
        // keeps the Integer unboxing below from meeting a null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys are matched exactly and case-sensitively, and the shareable URL uses the snake_case
        // key shareable_url while the others use camelCase, as in write. For example,
        // {"attachmentWidth":640,"shareable_url":null,"extra":1} gives width 640, height 0 and
        // both URLs null, and extra is skipped.
        switch (_name) {
          case "attachmentUrl": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            attachmentUrl = stringAdapter.read(jsonReader);
            break;
          }
          case "attachmentWidth": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
            }
            attachmentWidth = intAdapter.read(jsonReader);
            break;
          }
          case "attachmentHeight": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
            }
            attachmentHeight = intAdapter.read(jsonReader);
            break;
          }
          case "shareable_url": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            shareableUrl = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            // An unknown key is skipped together with its whole value, nested objects or arrays
            // included.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Attachment(
          attachmentUrl,
          attachmentWidth,
          attachmentHeight,
          shareableUrl);
    }
    @Override
    public void write(JsonWriter jsonWriter, Attachment object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Every key is written, with JSON null for a null URL, so the output always has all four
      // keys.
      jsonWriter.name("attachmentUrl");
      if (object.attachmentUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.attachmentUrl());
      }
      jsonWriter.name("attachmentWidth");
      TypeAdapter<Integer> intAdapter = this.intAdapter;
      if (intAdapter == null) {
        this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
      }
      intAdapter.write(jsonWriter, object.attachmentWidth());
      jsonWriter.name("attachmentHeight");
      intAdapter = this.intAdapter;
      if (intAdapter == null) {
        this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
      }
      intAdapter.write(jsonWriter, object.attachmentHeight());
      jsonWriter.name("shareable_url");
      if (object.shareableUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.shareableUrl());
      }
      jsonWriter.endObject();
    }
  }
}
