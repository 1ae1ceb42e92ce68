/*
 * Holds an image URL with its width and height, and converts it to and from a JSON object with the
 * keys url, width and height through the nested Gson TypeAdapter. read fills local defaults from
 * whichever keys appear and then builds an AutoValue_CoverImage. write always emits all three keys
 * in that order. Both methods share String and Integer adapters that are looked up lazily from the
 * given Gson.
 */
package com.norsavia.android.data.models;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CoverImage extends $$AutoValue_CoverImage {

  public $AutoValue_CoverImage(
      @Nullable final String url,
      final int width,
      final int height) {
    super(
        url, 
        width,
        height);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CoverImage> {
    private final Gson gson;
    /**
     * Each adapter is looked up from gson on first use and then kept. volatile makes the stored
     * adapter visible to other threads, and a concurrent first use merely repeats the lookup.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Integer> intAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }
    @Override
    public String toString() {
      return "TypeAdapter(" + "CoverImage" + ")";
    }
    @Override
    public CoverImage read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      @Nullable String url = null;
      // A missing or null width or height stays 0. For example, {"url":"a","height":null} gives
      // url a, width 0 and height 0.
      int width = 0;
      int height = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and skipped before the switch, so unboxing the Integer result
        // never sees null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "url": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            url = stringAdapter.read(jsonReader);
            break;
          }
          case "width": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
            }
            width = intAdapter.read(jsonReader);
            break;
          }
          case "height": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
            }
            height = intAdapter.read(jsonReader);
            break;
          }
          default: {
            // An unrecognized key is skipped along with its value, nested values included.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CoverImage(
          url,
          width,
          height);
    }
    @Override
    public void write(JsonWriter jsonWriter, CoverImage object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("url");
      // A null url is written as JSON null, which read then skips, so the value comes back as
      // null.
      if (object.url() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.url());
      }
      jsonWriter.name("width");
      TypeAdapter<Integer> intAdapter = this.intAdapter;
      if (intAdapter == null) {
        this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
      }
      intAdapter.write(jsonWriter, object.width());
      jsonWriter.name("height");
      intAdapter = this.intAdapter;
      if (intAdapter == null) {
        this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
      }
      intAdapter.write(jsonWriter, object.height());
      jsonWriter.endObject();
    }
  }
}
