/*
 * Converts VoteScore, two ints score and id, to and from JSON objects through Gson, using one
 * Integer delegate fetched on first use and shared by both directions. read leaves a missing or
 * null key at 0 and skips unknown keys. write always emits score then id.
 */
package com.norsavia.android.data.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_VoteScore extends $$AutoValue_VoteScore {
  public $AutoValue_VoteScore(int score, int id) {
    super(score, id);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<VoteScore> {
    private final Gson gson;
    private volatile TypeAdapter<Integer> intAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "VoteScore" + ")";
    }

    @Override
    public VoteScore read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Both ints default to 0. For example, {"score":3} gives score 3 and id 0, so a zero id
      // cannot be told apart from a missing one.
      int score = 0;
      int id = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // The null is skipped here because unboxing a null Integer into an int local would throw.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "score":
            {
              TypeAdapter<Integer> intAdapter = this.intAdapter;
              if (intAdapter == null) {
                this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
              }
              // The Integer result is unboxed. A number outside int range fails inside the
              // delegate.
              score = intAdapter.read(jsonReader);
              continue;
            }
          case "id":
            {
              TypeAdapter<Integer> intAdapter = this.intAdapter;
              if (intAdapter == null) {
                this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
              }
              id = intAdapter.read(jsonReader);
              continue;
            }
          default:
            // Unknown keys have their values skipped so the loop continues at the next key.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_VoteScore(score, id);
    }

    @Override
    public void write(JsonWriter jsonWriter, VoteScore object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("score");
      TypeAdapter<Integer> intAdapter = this.intAdapter;
      if (intAdapter == null) {
        this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
      }
      intAdapter.write(jsonWriter, object.score());
      jsonWriter.name("id");
      // A second local name is needed because intAdapter is already declared. It rereads the
      // shared field, which the score step has already filled.
      TypeAdapter<Integer> intAdapter1 = this.intAdapter;
      if (intAdapter1 == null) {
        this.intAdapter = intAdapter1 = gson.getAdapter(Integer.class);
      }
      intAdapter1.write(jsonWriter, object.id());
      jsonWriter.endObject();
    }
  }
}
