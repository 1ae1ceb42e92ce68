/*
 * Holds a notification's id, text, type, seen value, creation time, app text and Properties value,
 * and converts it to and from a JSON object through the nested Gson TypeAdapter. read scans the
 * object's keys into local defaults and builds an AutoValue_Notification at the end. write emits
 * all seven keys in a fixed order. The Integer, String, Double and Properties adapters are looked
 * up from the given Gson on first use and cached in volatile fields that both methods share.
 * createdAt uses the JSON key created_at and appText uses app_text.
 */
package com.norsavia.android.data.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Notification extends $$AutoValue_Notification {

  public $AutoValue_Notification(
      final int id,
      final String text,
      final String type,
      final int seen,
      final double createdAt,
      final String appText,
      final Properties properties) {
    super(
        id,
        text,
        type, 
        seen, 
        createdAt, 
        appText, 
        properties);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Notification> {
    private final Gson gson;
    /**
     * Each adapter field starts null and is filled the first time its type is needed. volatile
     * makes the stored adapter visible to other threads, and a race only repeats the lookup.
     */
    private volatile TypeAdapter<Integer> intAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Double> doubleAdapter;
    /**
     * The adapter that gson returns for the Properties class decides how that value is mapped, so
     * its JSON shape is not fixed here.
     */
    private volatile TypeAdapter<Properties> propertiesAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }
    @Override
    public String toString() {
      return "TypeAdapter(" + "Notification" + ")";
    }
    @Override
    public Notification read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Keys that are missing or null keep these defaults: 0 for id and seen, 0.0 for createdAt,
      // and null for the rest. For example, {"id":7,"seen":1,"created_at":1.5} gives id 7, seen 1,
      // createdAt 1.5, and null strings and properties.
      int id = 0;
      String text = null;
      String type = null;
      int seen = 0;
      double createdAt = 0;
      String appText = null;
      Properties properties = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping JSON nulls here keeps the int and double fields from being unboxed from null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys must match exactly, so a camelCase createdAt or appText in the input is not
        // recognized and falls to the default branch.
        switch (_name) {
          case "id": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
            }
            id = intAdapter.read(jsonReader);
            break;
          }
          case "text": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            text = stringAdapter.read(jsonReader);
            break;
          }
          case "type": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            type = stringAdapter.read(jsonReader);
            break;
          }
          case "seen": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
            }
            seen = intAdapter.read(jsonReader);
            break;
          }
          case "created_at": {
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              this.doubleAdapter = doubleAdapter = gson.getAdapter(Double.class);
            }
            // Reading through the Double adapter lets an integral JSON number such as 1500 arrive
            // here as 1500.0.
            createdAt = doubleAdapter.read(jsonReader);
            break;
          }
          case "app_text": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            appText = stringAdapter.read(jsonReader);
            break;
          }
          case "properties": {
            TypeAdapter<Properties> propertiesAdapter = this.propertiesAdapter;
            if (propertiesAdapter == null) {
              this.propertiesAdapter = propertiesAdapter = gson.getAdapter(Properties.class);
            }
            properties = propertiesAdapter.read(jsonReader);
            break;
          }
          default: {
            // An unknown key is skipped along with any nested value.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Notification(
          id,
          text,
          type,
          seen,
          createdAt,
          appText,
          properties);
    }
    @Override
    public void write(JsonWriter jsonWriter, Notification object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // The int and double fields are written with no null check, since primitive values cannot be
      // null.
      TypeAdapter<Integer> intAdapter = this.intAdapter;
      if (intAdapter == null) {
        this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
      }
      intAdapter.write(jsonWriter, object.id());
      jsonWriter.name("text");
      // A null string or a null properties value becomes JSON null, which read skips, so it comes
      // back as null.
      if (object.text() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.text());
      }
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
      jsonWriter.name("seen");
      // The Integer adapter is read from its field again here, although writing id above has
      // already set it.
      intAdapter = this.intAdapter;
      if (intAdapter == null) {
        this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
      }
      intAdapter.write(jsonWriter, object.seen());
      jsonWriter.name("created_at");
      TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
      if (doubleAdapter == null) {
        this.doubleAdapter = doubleAdapter = gson.getAdapter(Double.class);
      }
      doubleAdapter.write(jsonWriter, object.createdAt());
      jsonWriter.name("app_text");
      if (object.appText() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.appText());
      }
      jsonWriter.name("properties");
      if (object.properties() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Properties> propertiesAdapter = this.propertiesAdapter;
        if (propertiesAdapter == null) {
          this.propertiesAdapter = propertiesAdapter = gson.getAdapter(Properties.class);
        }
        propertiesAdapter.write(jsonWriter, object.properties());
      }
      jsonWriter.endObject();
    }
  }
}
