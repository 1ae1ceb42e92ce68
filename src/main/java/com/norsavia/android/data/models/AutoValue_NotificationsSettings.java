/*
 * Converts NotificationsSettings to and from JSON objects with two keys, "email" and "android",
 * each holding a nested Settings object. The nested Gson adapter reads keys in any order, skips
 * unknown keys and explicit nulls, and passes both values to the constructor. On write it emits
 * both keys in a fixed order, using JSON null for an absent one. A single Settings sub-adapter,
 * fetched lazily from the owning Gson, serves both keys in read and write.
 */
package com.norsavia.android.data.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_NotificationsSettings extends $AutoValue_NotificationsSettings {

  public AutoValue_NotificationsSettings(
      Settings email,
      Settings android) {
    super(email, android);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<NotificationsSettings> {
    private final Gson gson;
    /**
     * One cache is enough because both fields have the same Settings type. It is volatile, so a
     * concurrent first use at most repeats the getAdapter lookup.
     */
    private volatile TypeAdapter<Settings> settingsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "NotificationsSettings" + ")";
    }

    @Override
    public NotificationsSettings read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and returns a null object, not one with two null fields.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // A key that is missing or null leaves its field null, so {"email":{...}} gives android
      // null.
      Settings email = null;
      Settings android = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is consumed here instead of being handed to the Settings adapter, so
        // the field simply keeps its null default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "email":
            TypeAdapter<Settings> settingsAdapter = this.settingsAdapter;
            if (settingsAdapter == null) {
              settingsAdapter = gson.getAdapter(Settings.class);
              this.settingsAdapter = settingsAdapter;
            }
            email = settingsAdapter.read(jsonReader);
            break;
          case "android":
            // This reads the same cache as the email case under another local name, because all
            // switch cases share one scope.
            TypeAdapter<Settings> settingsAdapter_ = this.settingsAdapter;
            if (settingsAdapter_ == null) {
              settingsAdapter_ = gson.getAdapter(Settings.class);
              this.settingsAdapter = settingsAdapter_;
            }
            android = settingsAdapter_.read(jsonReader);
            break;
          default:
            // Keys other than email and android are skipped whole.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_NotificationsSettings(email, android);
    }

    @Override
    public void write(JsonWriter jsonWriter, NotificationsSettings object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("email");
      // A null email is written as "email": null, so both keys always appear in the output.
      if (object.email() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Settings> settingsAdapter = this.settingsAdapter;
        if (settingsAdapter == null) {
          settingsAdapter = gson.getAdapter(Settings.class);
          this.settingsAdapter = settingsAdapter;
        }
        settingsAdapter.write(jsonWriter, object.email());
      }
      jsonWriter.name("android");
      // The android key gets the same null handling, reusing the shared Settings adapter.
      if (object.android() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Settings> settingsAdapter = this.settingsAdapter;
        if (settingsAdapter == null) {
          settingsAdapter = gson.getAdapter(Settings.class);
          this.settingsAdapter = settingsAdapter;
        }
        settingsAdapter.write(jsonWriter, object.android());
      }
      jsonWriter.endObject();
    }
  }
}
