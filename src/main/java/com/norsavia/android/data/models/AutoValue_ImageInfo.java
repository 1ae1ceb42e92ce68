/*
 * Converts ImageInfo to and from JSON objects with the keys url, width, height and variants. The
 * variants key holds a list of further ImageInfo objects, so the structure can nest. The nested
 * Gson adapter reads keys in any order, skips unknown keys and explicit nulls, and builds the
 * value through the constructor. Write always emits all four keys in a fixed order, with JSON null
 * for a missing url or variants. Read and write share sub-adapters for Integer, String and the
 * parameterized List<ImageInfo>, each fetched from the owning Gson on first use and kept in a
 * volatile field.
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

final class AutoValue_ImageInfo extends $AutoValue_ImageInfo {

  public AutoValue_ImageInfo(
      @Nullable String url,
      int width,
      int height,
      @Nullable List<ImageInfo> variants) {
    super(url, width, height, variants);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ImageInfo> {
    private final Gson gson;
    private volatile TypeAdapter<Integer> intAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Kept separately because the list type carries its element type, which Gson needs in order to
     * build ImageInfo elements rather than generic maps.
     */
    private volatile TypeAdapter<List<ImageInfo>> listImageInfoAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "ImageInfo" + ")";
    }

    @Override
    public ImageInfo read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and returns a null ImageInfo.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Defaults for keys that are absent or null: {"url":"a","width":640} yields width 640,
      // height 0 and variants null.
      String url = null;
      int width = 0;
      int height = 0;
      List<ImageInfo> variants = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping explicit nulls keeps width and height at 0. Reading null through the Integer
        // adapter and unboxing it into an int would throw.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "url":
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            url = stringAdapter.read(jsonReader);
            break;
          case "width":
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              intAdapter = gson.getAdapter(Integer.class);
              this.intAdapter = intAdapter;
            }
            width = intAdapter.read(jsonReader);
            break;
          case "height":
            // Height shares the same intAdapter cache as width. It needs a different local name
            // only because all switch cases share one scope, where intAdapter is already declared.
            TypeAdapter<Integer> intAdapter_ = this.intAdapter;
            if (intAdapter_ == null) {
              intAdapter_ = gson.getAdapter(Integer.class);
              this.intAdapter = intAdapter_;
            }
            height = intAdapter_.read(jsonReader);
            break;
          case "variants":
            TypeAdapter<List<ImageInfo>> listImageInfoAdapter = this.listImageInfoAdapter;
            if (listImageInfoAdapter == null) {
              // getParameterized returns a wildcard TypeToken, so getAdapter returns
              // TypeAdapter<?>, and the unchecked cast restores the list type.
              listImageInfoAdapter = (TypeAdapter<List<ImageInfo>>) gson.getAdapter(
                  TypeToken.getParameterized(List.class, ImageInfo.class));
              this.listImageInfoAdapter = listImageInfoAdapter;
            }
            variants = listImageInfoAdapter.read(jsonReader);
            break;
          default:
            // An unknown key's value is skipped whole, nested structures included.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_ImageInfo(url, width, height, variants);
    }

    @Override
    public void write(JsonWriter jsonWriter, ImageInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("url");
      // A null url is written as "url": null rather than left out, so every output object has all
      // four keys.
      if (object.url() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.url());
      }
      jsonWriter.name("width");
      TypeAdapter<Integer> intAdapter = this.intAdapter;
      if (intAdapter == null) {
        intAdapter = gson.getAdapter(Integer.class);
        this.intAdapter = intAdapter;
      }
      // Width and height are always written as numbers, 0 included, since they are primitives and
      // cannot be null.
      intAdapter.write(jsonWriter, object.width());
      jsonWriter.name("height");
      TypeAdapter<Integer> intAdapter_ = this.intAdapter;
      if (intAdapter_ == null) {
        intAdapter_ = gson.getAdapter(Integer.class);
        this.intAdapter = intAdapter_;
      }
      intAdapter_.write(jsonWriter, object.height());
      jsonWriter.name("variants");
      // A null variants list becomes JSON null. Otherwise the list adapter writes an array,
      // encoding each element as a nested ImageInfo object.
      if (object.variants() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<ImageInfo>> listImageInfoAdapter = this.listImageInfoAdapter;
        if (listImageInfoAdapter == null) {
          listImageInfoAdapter = (TypeAdapter<List<ImageInfo>>) gson.getAdapter(
              TypeToken.getParameterized(List.class, ImageInfo.class));
          this.listImageInfoAdapter = listImageInfoAdapter;
        }
        listImageInfoAdapter.write(jsonWriter, object.variants());
      }
      jsonWriter.endObject();
    }
  }
}
