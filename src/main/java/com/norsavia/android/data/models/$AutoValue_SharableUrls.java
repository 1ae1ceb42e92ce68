/*
 * Converts SharableUrls objects, which hold two optional strings, to and from JSON objects with
 * Gson. The constructor passes both values unchanged to the superclass, and the nested adapter
 * reads and writes the keys android and default through one lazily cached String adapter.
 */
package com.norsavia.android.data.models;

import androidx.annotation.Nullable;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

abstract class $AutoValue_SharableUrls extends $$AutoValue_SharableUrls {

  public $AutoValue_SharableUrls(
      @Nullable final String android,
      @Nullable final String defaultUrl) {
    super(android, defaultUrl);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SharableUrls> {

    private final com.google.gson.Gson gson;
    /**
     * Shared by both fields; it is fetched from Gson on first use and stored for later calls, and
     * volatile makes it visible to other threads.
     */
    private volatile TypeAdapter<String> string_adapter;


    public GsonTypeAdapter(final com.google.gson.Gson gson) {
      this.gson = gson;
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "SharableUrls" + ")";
    }

    @Override
    @SuppressWarnings("unchecked")
    public SharableUrls read(final com.google.gson.stream.JsonReader jsonReader) throws IOException {
      // A JSON null for the whole value returns null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String android = null;
      String defaultUrl = null;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A null value is consumed and skipped, leaving the field null as if the key were missing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "android":
            final TypeAdapter<String> string_adapter = this.string_adapter;
            final TypeAdapter<String> string_adapter__get = (string_adapter != null)
                ? string_adapter
                : (this.string_adapter = gson.getAdapter(String.class));
            android = string_adapter__get.read(jsonReader);
            continue;
          // The JSON key default fills defaultUrl, since default is a Java keyword and cannot
          // serve as a property name.
          case "default":
            final TypeAdapter<String> string_adapter1 = this.string_adapter;
            final TypeAdapter<String> string_adapter1__get = (string_adapter1 != null)
                ? string_adapter1
                : (this.string_adapter = gson.getAdapter(String.class));
            defaultUrl = string_adapter1__get.read(jsonReader);
            continue;
          // Unknown keys are skipped, so {"android":"a","ios":"b"} gives android "a" and
          // defaultUrl null.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_SharableUrls(
          android, 
          defaultUrl 
      );
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(final com.google.gson.stream.JsonWriter jsonWriter, final SharableUrls object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("android");
      // A null field writes its name and then nullValue; JsonWriter drops the pair when
      // serializeNulls is off.
      if (object.android() == null) {
        jsonWriter.nullValue();
      } else {
        final TypeAdapter<String> string__adapter = this.string_adapter;
        final TypeAdapter<String> string__adapter__get = (string__adapter != null)
            ? string__adapter
            : (this.string_adapter = gson.getAdapter(String.class));
        string__adapter__get.write(jsonWriter, object.android());
      }
      // defaultUrl is written back under default, matching what read accepts, so a write followed
      // by a read restores both values.
      jsonWriter.name("default");
      if (object.defaultUrl() == null) {
        jsonWriter.nullValue();
      } else {
        final TypeAdapter<String> string__adapter1 = this.string_adapter;
        final TypeAdapter<String> string__adapter1__get = (string__adapter1 != null)
            ? string__adapter1
            : (this.string_adapter = gson.getAdapter(String.class));
        string__adapter1__get.write(jsonWriter, object.defaultUrl());
      }
      jsonWriter.endObject();
    }
  }

}
