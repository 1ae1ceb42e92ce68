/*
 * Converts Source objects, which hold an optional link and author, to and from JSON objects with
 * Gson. The constructor passes both values unchanged to the superclass, and the nested adapter
 * reads and writes the keys link and author through one lazily cached String adapter.
 */
package com.norsavia.android.data.models;

import androidx.annotation.Nullable;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

abstract class $AutoValue_Source extends $$AutoValue_Source {

  public $AutoValue_Source(
      @Nullable final String link,
      @Nullable final String author) {
    super(link, author);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Source> {

    private final com.google.gson.Gson gson;
    /**
     * Shared by both fields; it is taken from Gson on first use and stored, and volatile makes it
     * visible to other threads.
     */
    private volatile TypeAdapter<String> string_adapter;


    public GsonTypeAdapter(final com.google.gson.Gson gson) {
      this.gson = gson;
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "Source" + ")";
    }

    @Override
    @SuppressWarnings("unchecked")
    public Source read(final com.google.gson.stream.JsonReader jsonReader) throws IOException {
      // A JSON null for the whole object returns null after consuming the token.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String link = null;
      String author = null;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A null value is consumed and the field stays null, the same as when the key is absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "link":
            final TypeAdapter<String> string_adapter = this.string_adapter;
            final TypeAdapter<String> string_adapter__get = (string_adapter != null)
                ? string_adapter
                : (this.string_adapter = gson.getAdapter(String.class));
            link = string_adapter__get.read(jsonReader);
            continue;
          case "author":
            final TypeAdapter<String> string_adapter1 = this.string_adapter;
            final TypeAdapter<String> string_adapter1__get = (string_adapter1 != null)
                ? string_adapter1
                : (this.string_adapter = gson.getAdapter(String.class));
            author = string_adapter1__get.read(jsonReader);
            continue;
          // Other keys are skipped whole; for example, {"author":"x","extra":[1,2]} gives author
          // "x" and link null.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // Arguments follow the constructor order: link, then author.
      return new AutoValue_Source(
          link, 
          author 
      );
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(final com.google.gson.stream.JsonWriter jsonWriter, final Source object) throws IOException {
      // A null Source is written as a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("link");
      // A null field writes its name and then nullValue; JsonWriter omits the pair unless
      // serializeNulls is on.
      if (object.link() == null) {
        jsonWriter.nullValue();
      } else {
        final TypeAdapter<String> string__adapter = this.string_adapter;
        final TypeAdapter<String> string__adapter__get = (string__adapter != null)
            ? string__adapter
            : (this.string_adapter = gson.getAdapter(String.class));
        string__adapter__get.write(jsonWriter, object.link());
      }
      jsonWriter.name("author");
      if (object.author() == null) {
        jsonWriter.nullValue();
      } else {
        final TypeAdapter<String> string__adapter1 = this.string_adapter;
        final TypeAdapter<String> string__adapter1__get = (string__adapter1 != null)
            ? string__adapter1
            : (this.string_adapter = gson.getAdapter(String.class));
        string__adapter1__get.write(jsonWriter, object.author());
      }
      // Output keys always come in the order link, author, matching the names read accepts.
      jsonWriter.endObject();
    }
  }

}
