/*
 * Converts notification objects to and from JSON objects using Gson's streaming reader and writer.
 * The constructor passes its nine values unchanged to the superclass. The nested adapter's read
 * builds an AutoValue_NotificationFromPush from the keys it recognises, and write emits every
 * field under its JSON key. Both methods share delegate adapters for Integer, String, Boolean and
 * Properties, which are taken from the Gson instance given at construction and cached in volatile
 * fields. As a result, one String adapter instance serves all string fields on every later call.
 */
package com.norsavia.android.data.models;

import androidx.annotation.Nullable;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

abstract class $AutoValue_NotificationFromPush extends $$AutoValue_NotificationFromPush {

  public $AutoValue_NotificationFromPush(
      final int id,
      final String text,
      final String type,
      final boolean seen,
      final @Nullable String createdAt,
      final @Nullable String thumb,
      final @Nullable String thumbSquare,
      final String appText,
      final Properties properties) {
    super(id, text, type, seen, createdAt, thumb, thumbSquare, appText, properties);
  }

  /**
   * The snake_case JSON keys created_at, thumb_square and app_text map to createdAt, thumbSquare
   * and appText; every other key matches its property name.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<NotificationFromPush> {

    private final com.google.gson.Gson gson;
    /**
     * Each adapter field starts null and is filled on first use. Because the fields are volatile,
     * a stored adapter is visible to other threads. If two threads race, each may fetch and store
     * one, and either one is kept.
     */
    private volatile TypeAdapter<Integer> int__adapter;
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<Boolean> boolean__adapter;
    private volatile TypeAdapter<Properties> properties_adapter;


    public GsonTypeAdapter(final com.google.gson.Gson gson) {
      this.gson = gson;
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "NotificationFromPush" + ")";
    }

    @Override
    @SuppressWarnings("unchecked")
    public NotificationFromPush read(final com.google.gson.stream.JsonReader jsonReader) throws IOException {
      // A JSON null in place of the whole object yields a null result, and the token is consumed
      // so the reader stays correctly positioned.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // These defaults stand for keys that are absent or null: id 0, seen false and null for the
      // rest. For example, {"id":5} gives id 5, seen false and every string null.
      int id = 0;
      String text = null;
      String type = null;
      boolean seen = false;
      String createdAt = null;
      String thumb = null;
      String thumbSquare = null;
      String appText = null;
      Properties properties = null;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A null value is consumed and skipped before the switch, so the field keeps its default.
        // This also keeps the Integer and Boolean adapters from returning null into the primitive
        // id and seen.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a key appears twice, the later value overwrites the earlier one.
        switch (_name) {
          case "id":
            final TypeAdapter<Integer> int__adapter = this.int__adapter;
            final TypeAdapter<Integer> int__adapter__get = (int__adapter != null)
                ? int__adapter
                : (this.int__adapter = gson.getAdapter(Integer.class));
            id = int__adapter__get.read(jsonReader);
            continue;
          case "text":
            final TypeAdapter<String> string_adapter = this.string_adapter;
            final TypeAdapter<String> string_adapter__get = (string_adapter != null)
                ? string_adapter
                : (this.string_adapter = gson.getAdapter(String.class));
            text = string_adapter__get.read(jsonReader);
            continue;
          case "type":
            final TypeAdapter<String> string_adapter1 = this.string_adapter;
            final TypeAdapter<String> string_adapter1__get = (string_adapter1 != null)
                ? string_adapter1
                : (this.string_adapter = gson.getAdapter(String.class));
            type = string_adapter1__get.read(jsonReader);
            continue;
          case "seen":
            final TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
            final TypeAdapter<Boolean> boolean__adapter__get = (boolean__adapter != null)
                ? boolean__adapter
                : (this.boolean__adapter = gson.getAdapter(Boolean.class));
            seen = boolean__adapter__get.read(jsonReader);
            continue;
          case "created_at":
            final TypeAdapter<String> string_adapter2 = this.string_adapter;
            final TypeAdapter<String> string_adapter2__get = (string_adapter2 != null)
                ? string_adapter2
                : (this.string_adapter = gson.getAdapter(String.class));
            createdAt = string_adapter2__get.read(jsonReader);
            continue;
          case "thumb":
            final TypeAdapter<String> string_adapter3 = this.string_adapter;
            final TypeAdapter<String> string_adapter3__get = (string_adapter3 != null)
                ? string_adapter3
                : (this.string_adapter = gson.getAdapter(String.class));
            thumb = string_adapter3__get.read(jsonReader);
            continue;
          case "thumb_square":
            final TypeAdapter<String> string_adapter4 = this.string_adapter;
            final TypeAdapter<String> string_adapter4__get = (string_adapter4 != null)
                ? string_adapter4
                : (this.string_adapter = gson.getAdapter(String.class));
            thumbSquare = string_adapter4__get.read(jsonReader);
            continue;
          case "app_text":
            final TypeAdapter<String> string_adapter5 = this.string_adapter;
            final TypeAdapter<String> string_adapter5__get = (string_adapter5 != null)
                ? string_adapter5
                : (this.string_adapter = gson.getAdapter(String.class));
            appText = string_adapter5__get.read(jsonReader);
            continue;
          case "properties":
            final TypeAdapter<Properties> properties_adapter = this.properties_adapter;
            final TypeAdapter<Properties> properties_adapter__get = (properties_adapter != null)
                ? properties_adapter
                : (this.properties_adapter = gson.getAdapter(Properties.class));
            properties = properties_adapter__get.read(jsonReader);
            continue;
          // For an unknown key, the whole value is skipped, including nested objects or arrays, so
          // the loop stays aligned on the next name.
          default:
            jsonReader.skipValue();
        }
      }
      // endObject requires the closing brace, which is reached only after hasNext reports no more
      // names.
      jsonReader.endObject();
      // The argument order must match the constructor's parameter order: id, text, type, seen,
      // createdAt, thumb, thumbSquare, appText, properties.
      return new AutoValue_NotificationFromPush(
          id, 
          text, 
          type, 
          seen, 
          createdAt, 
          thumb, 
          thumbSquare, 
          appText, 
          properties 
      );
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(final com.google.gson.stream.JsonWriter jsonWriter, final NotificationFromPush object) throws IOException {
      // A null object is written as a JSON null value, not as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // id and seen are primitives, so they are always written, boxed through the cached Integer
      // and Boolean adapters.
      jsonWriter.name("id");
      final TypeAdapter<Integer> int___adapter = this.int__adapter;
      final TypeAdapter<Integer> int___adapter__get = (int___adapter != null)
          ? int___adapter
          : (this.int__adapter = gson.getAdapter(Integer.class));
      int___adapter__get.write(jsonWriter, object.id());
      jsonWriter.name("text");
      // Each reference field still writes its name and then nullValue when it is null. JsonWriter
      // drops both name and value when its serializeNulls setting is off, so the key is left out;
      // otherwise a null thumb yields "thumb":null.
      if (object.text() == null) {
        jsonWriter.nullValue();
      } else {
        final TypeAdapter<String> string__adapter = this.string_adapter;
        final TypeAdapter<String> string__adapter__get = (string__adapter != null)
            ? string__adapter
            : (this.string_adapter = gson.getAdapter(String.class));
        string__adapter__get.write(jsonWriter, object.text());
      }
      jsonWriter.name("type");
      if (object.type() == null) {
        jsonWriter.nullValue();
      } else {
        final TypeAdapter<String> string__adapter1 = this.string_adapter;
        final TypeAdapter<String> string__adapter1__get = (string__adapter1 != null)
            ? string__adapter1
            : (this.string_adapter = gson.getAdapter(String.class));
        string__adapter1__get.write(jsonWriter, object.type());
      }
      jsonWriter.name("seen");
      final TypeAdapter<Boolean> boolean___adapter = this.boolean__adapter;
      final TypeAdapter<Boolean> boolean___adapter__get = (boolean___adapter != null)
          ? boolean___adapter
          : (this.boolean__adapter = gson.getAdapter(Boolean.class));
      boolean___adapter__get.write(jsonWriter, object.seen());
      jsonWriter.name("created_at");
      if (object.createdAt() == null) {
        jsonWriter.nullValue();
      } else {
        final TypeAdapter<String> string__adapter2 = this.string_adapter;
        final TypeAdapter<String> string__adapter2__get = (string__adapter2 != null)
            ? string__adapter2
            : (this.string_adapter = gson.getAdapter(String.class));
        string__adapter2__get.write(jsonWriter, object.createdAt());
      }
      jsonWriter.name("thumb");
      if (object.thumb() == null) {
        jsonWriter.nullValue();
      } else {
        final TypeAdapter<String> string__adapter3 = this.string_adapter;
        final TypeAdapter<String> string__adapter3__get = (string__adapter3 != null)
            ? string__adapter3
            : (this.string_adapter = gson.getAdapter(String.class));
        string__adapter3__get.write(jsonWriter, object.thumb());
      }
      jsonWriter.name("thumb_square");
      if (object.thumbSquare() == null) {
        jsonWriter.nullValue();
      } else {
        final TypeAdapter<String> string__adapter4 = this.string_adapter;
        final TypeAdapter<String> string__adapter4__get = (string__adapter4 != null)
            ? string__adapter4
            : (this.string_adapter = gson.getAdapter(String.class));
        string__adapter4__get.write(jsonWriter, object.thumbSquare());
      }
      jsonWriter.name("app_text");
      if (object.appText() == null) {
        jsonWriter.nullValue();
      } else {
        final TypeAdapter<String> string__adapter5 = this.string_adapter;
        final TypeAdapter<String> string__adapter5__get = (string__adapter5 != null)
            ? string__adapter5
            : (this.string_adapter = gson.getAdapter(String.class));
        string__adapter5__get.write(jsonWriter, object.appText());
      }
      // Properties is written by whatever adapter Gson supplies for that type, which emits the
      // nested object.
      jsonWriter.name("properties");
      if (object.properties() == null) {
        jsonWriter.nullValue();
      } else {
        final TypeAdapter<Properties> properties_adapter__get = this.properties_adapter;
        final TypeAdapter<Properties> properties_adapter__get1 = (properties_adapter__get != null)
            ? properties_adapter__get
            : (this.properties_adapter = gson.getAdapter(Properties.class));
        properties_adapter__get1.write(jsonWriter, object.properties());
      }
      // Keys are always emitted in this fixed order, whatever order read accepted them in.
      jsonWriter.endObject();
    }
  }

}
