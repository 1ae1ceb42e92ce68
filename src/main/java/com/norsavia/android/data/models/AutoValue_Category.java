/*
 * Converts Category values to and from JSON objects with the keys "id" and "name", using Gson's
 * streaming reader and writer. The nested adapter reads keys in any order, skips unknown keys and
 * explicit nulls, and then passes both fields to the superclass constructor. Read and write share
 * two sub-adapters, for Integer and String, which are fetched from the owning Gson on first use
 * and then kept.
 */
package com.norsavia.android.data.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_Category extends $AutoValue_Category {

  public AutoValue_Category(int id, String name) {
    super(id, name);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Category> {
    private final Gson gson;
    /**
     * Volatile lazy caches. If two threads hit first use at the same time, each may call
     * gson.getAdapter, which only repeats the lookup.
     */
    private volatile TypeAdapter<Integer> intAdapter;
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "Category" + ")";
    }

    @Override
    public Category read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the whole object is consumed and yields a null Category, not an
      // instance.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Defaults for keys that are absent or null: {"name":"x"} gives id 0 and name "x"; {} gives
      // id 0 and name null.
      int id = 0;
      String name = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is consumed and skipped. Passing it to the Integer adapter would return
        // null, and unboxing that into the int id would throw a NullPointerException.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id":
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              intAdapter = gson.getAdapter(Integer.class);
              this.intAdapter = intAdapter;
            }
            id = intAdapter.read(jsonReader);
            break;
          case "name":
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            name = stringAdapter.read(jsonReader);
            break;
          // Unknown keys are skipped along with their whole value, including nested objects or
          // arrays, so extra server fields do not break parsing.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_Category(id, name);
    }

    @Override
    public void write(JsonWriter jsonWriter, Category object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      TypeAdapter<Integer> intAdapter = this.intAdapter;
      if (intAdapter == null) {
        intAdapter = gson.getAdapter(Integer.class);
        this.intAdapter = intAdapter;
      }
      intAdapter.write(jsonWriter, object.id());
      jsonWriter.name("name");
      // Only name can be null here. It is still written, as "name": null, so the output always has
      // both keys.
      if (object.name() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.name());
      }
      jsonWriter.endObject();
    }
  }
}
