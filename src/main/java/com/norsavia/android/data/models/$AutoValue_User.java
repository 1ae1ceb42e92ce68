/*
 * Converts User values to and from JSON objects through Gson, and passes constructor arguments
 * unchanged to $$AutoValue_User. GsonTypeAdapter.read walks the object's keys once and keeps each
 * recognised value in a local. It skips unknown keys and JSON nulls, then builds an AutoValue_User
 * from all twelve locals. write emits the same keys in a fixed order. The adapter keeps one
 * delegate per value type (Boolean, String, Integer, User.Statistics) in fields shared by both
 * directions, so whichever call first needs a type fetches it from the Gson instance and later
 * calls reuse it.
 */
package com.norsavia.android.data.models;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Besides forwarding construction, this class holds the nested Gson adapter that reads and writes
 * User.
 */
abstract class $AutoValue_User extends $$AutoValue_User {
  /**
   * Parameter order must match both the super call and the AutoValue_User construction in read,
   * because every value is passed by position; swapping two String parameters would silently swap
   * those fields.
   */
  public $AutoValue_User(
      boolean staff,
      @Nullable String facebook,
      @Nullable String twitter,
      @Nullable String login,
      @Nullable String email,
      int id,
      @Nullable String description,
      @Nullable String homepage,
      @Nullable User.Statistics statistics,
      boolean newsletterStatus,
      @Nullable String avatarUrl,
      @Nullable String displayName) {
    super(
        staff,
        facebook,
        twitter,
        login,
        email,
        id,
        description,
        homepage,
        statistics,
        newsletterStatus,
        avatarUrl,
        displayName);
  }

  /**
   * The Gson instance is used only to look up delegate adapters, and no delegate is fetched until
   * a field of its type is first read or written.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<User> {
    private final Gson gson;
    /**
     * Cached delegates are volatile so a delegate stored by one thread is visible to others. Each
     * use copies the field into a local, checks it once and, if it is null, fetches and stores
     * one. Two threads racing on first use may both fetch, and the later store replaces the
     * earlier.
     */
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Integer> intAdapter;
    private volatile TypeAdapter<User.Statistics> statisticsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public String toString() {
      // Yields the fixed text TypeAdapter(User), which identifies this adapter when it is printed.
      return "TypeAdapter(" + "User" + ")";
    }

    @Override
    public User read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null becomes a null User rather than an object with default fields.
      // nextNull consumes the token so the reader is positioned past the value.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Keys that are missing or null leave these defaults: false for both booleans, 0 for id, and
      // null for the objects. For example, {"id":7,"email":null} yields id 7, email null and staff
      // false.
      boolean staff = false;
      String facebook = null;
      String twitter = null;
      String login = null;
      String email = null;
      int id = 0;
      String description = null;
      String homepage = null;
      User.Statistics statistics = null;
      boolean newsletterStatus = false;
      String avatarUrl = null;
      String displayName = null;
      // Keys may come in any order. A key that repeats is read each time, and its last value wins.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null under any key is consumed and skipped, so the default stays in place. This
        // also keeps a null Boolean or Integer from being unboxed into staff, newsletterStatus or
        // id, which would throw.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // The first six keys are matched by case labels and the other six by equals checks in the
        // default branch. Both routes behave the same, and only a key matching none of them
        // reaches skipValue.
        switch (_name) {
          // The JSON key is_staff fills staff, and the Boolean result is unboxed into the
          // primitive local.
          case "is_staff":
            {
              TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
              if (booleanAdapter == null) {
                this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
              }
              staff = booleanAdapter.read(jsonReader);
              continue;
            }
          // facebook_link and twitter_link map to facebook and twitter, so these JSON keys differ
          // from the accessor names and must stay in step with write.
          case "facebook_link":
            {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              facebook = stringAdapter.read(jsonReader);
              continue;
            }
          case "twitter_link":
            {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              twitter = stringAdapter.read(jsonReader);
              continue;
            }
          case "newsletter_status":
            {
              TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
              if (booleanAdapter == null) {
                this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
              }
              newsletterStatus = booleanAdapter.read(jsonReader);
              continue;
            }
          case "avatar_url":
            {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              avatarUrl = stringAdapter.read(jsonReader);
              continue;
            }
            case "display_name":
            {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              displayName = stringAdapter.read(jsonReader);
              continue;
            }
          default:
            if ("login".equals(_name)) {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              login = stringAdapter.read(jsonReader);
              continue;
            }
            if ("email".equals(_name)) {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              email = stringAdapter.read(jsonReader);
              continue;
            }
            if ("id".equals(_name)) {
              TypeAdapter<Integer> intAdapter = this.intAdapter;
              if (intAdapter == null) {
                this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
              }
              // The Integer result is unboxed. A JSON number outside int range fails inside the
              // Integer delegate instead of wrapping.
              id = intAdapter.read(jsonReader);
              continue;
            }
            if ("description".equals(_name)) {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              description = stringAdapter.read(jsonReader);
              continue;
            }
            if ("homepage".equals(_name)) {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              homepage = stringAdapter.read(jsonReader);
              continue;
            }
            // The nested statistics object is handed to whatever adapter Gson supplies for
            // User.Statistics, and that adapter may itself return null.
            if ("statistics".equals(_name)) {
              TypeAdapter<User.Statistics> statisticsAdapter = this.statisticsAdapter;
              if (statisticsAdapter == null) {
                this.statisticsAdapter = statisticsAdapter = gson.getAdapter(User.Statistics.class);
              }
              statistics = statisticsAdapter.read(jsonReader);
              continue;
            }
            // An unknown key has its whole value skipped, nested objects and arrays included, so
            // the next nextName lands on a key.
            jsonReader.skipValue();
        }
      }
      // This consumes the closing brace. It must follow the loop so the caller's reader is left
      // just after this object.
      jsonReader.endObject();
      // Arguments are positional and follow the constructor's parameter order.
      return new AutoValue_User(
          staff,
          facebook,
          twitter,
          login,
          email,
          id,
          description,
          homepage,
          statistics,
          newsletterStatus,
          avatarUrl,
          displayName);
    }

    @Override
    public void write(JsonWriter jsonWriter, User object) throws IOException {
      // A null User is written as a JSON null value, which read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every key is emitted on each call, in the order is_staff, facebook_link, twitter_link,
      // login, email, id, description, homepage, statistics, newsletter_status, avatar_url,
      // display_name. read accepts any order, so a written object reads back with equal field
      // values.
      jsonWriter.beginObject();
      // The primitive fields staff, id and newsletterStatus are boxed and written without a null
      // check.
      jsonWriter.name("is_staff");
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
      }
      booleanAdapter.write(jsonWriter, object.staff());
      jsonWriter.name("facebook_link");
      // A null field is written as an explicit JSON null. Whether its key survives depends on the
      // JsonWriter's serializeNulls setting, because a writer with that setting off drops the
      // pending name along with the null.
      if (object.facebook() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.facebook());
      }
      jsonWriter.name("twitter_link");
      if (object.twitter() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.twitter());
      }
      jsonWriter.name("login");
      if (object.login() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.login());
      }
      jsonWriter.name("email");
      if (object.email() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.email());
      }
      jsonWriter.name("id");
      TypeAdapter<Integer> intAdapter = this.intAdapter;
      if (intAdapter == null) {
        this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
      }
      intAdapter.write(jsonWriter, object.id());
      jsonWriter.name("description");
      if (object.description() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.description());
      }
      jsonWriter.name("homepage");
      if (object.homepage() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.homepage());
      }
      jsonWriter.name("statistics");
      if (object.statistics() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<User.Statistics> statisticsAdapter = this.statisticsAdapter;
        if (statisticsAdapter == null) {
          this.statisticsAdapter = statisticsAdapter = gson.getAdapter(User.Statistics.class);
        }
        statisticsAdapter.write(jsonWriter, object.statistics());
      }
      jsonWriter.name("newsletter_status");
      // A second local name is needed because booleanAdapter is already declared in this method.
      // It rereads the shared field, which the is_staff step has already filled, so this check
      // normally finds it set.
      TypeAdapter<Boolean> booleanAdapter1 = this.booleanAdapter;
      if (booleanAdapter1 == null) {
        this.booleanAdapter = booleanAdapter1 = gson.getAdapter(Boolean.class);
      }
      booleanAdapter1.write(jsonWriter, object.newsletterStatus());
      jsonWriter.name("avatar_url");
      if (object.avatarUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.avatarUrl());
      }
      jsonWriter.name("display_name");
      if (object.displayName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.displayName());
      }
      // Closes the object, pairing with beginObject above; omitting it would leave the writer
      // inside an unfinished object.
      jsonWriter.endObject();
    }
  }
}
