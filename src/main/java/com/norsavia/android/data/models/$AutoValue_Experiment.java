/*
 * Holds an experiment id and a variation id, both nullable strings, and converts them to and from
 * a JSON object through the nested Gson TypeAdapter. The Java field variationId travels under the
 * JSON key variation_id in both directions, while id keeps its name. A single String adapter,
 * fetched lazily, serves both fields in read and write.
 */
package com.norsavia.android.data.models;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Experiment extends $$AutoValue_Experiment {

  public $AutoValue_Experiment(
      @Nullable final String id,
      @Nullable final String variationId) {
    super(
        id, 
        variationId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Experiment> {
    private final Gson gson;
    /**
     * Fetched from gson on first use and then reused; volatile makes the stored adapter visible
     * across threads, and a race only repeats the lookup.
     */
    private volatile TypeAdapter<String> stringAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }
    @Override
    public String toString() {
      return "TypeAdapter(" + "Experiment" + ")";
    }
    @Override
    public Experiment read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null Experiment.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      @Nullable String id = null;
      @Nullable String variationId = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key with a null value is skipped and leaves the field null, just as if the key were
        // missing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // For example, {"id":"e1","variationId":"b"} yields id e1 and a null variationId. Only
        // variation_id is recognized, so the camelCase key is skipped as unknown.
        switch (_name) {
          case "id": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            id = stringAdapter.read(jsonReader);
            break;
          }
          case "variation_id": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            variationId = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Experiment(
          id,
          variationId);
    }
    @Override
    public void write(JsonWriter jsonWriter, Experiment object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // Both keys are always written, with JSON null for a null value.
      if (object.id() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.id());
      }
      jsonWriter.name("variation_id");
      if (object.variationId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.variationId());
      }
      jsonWriter.endObject();
    }
  }
}
