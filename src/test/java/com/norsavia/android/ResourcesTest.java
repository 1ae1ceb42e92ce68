/*
 * Checks the app's resources in two ways. Every layout file in src/main/res/layout must inflate
 * under the app theme. A table of integer ids must each resolve to the resource type and entry it
 * is paired with.
 */
package com.norsavia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.io.File;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class ResourcesTest {

  private final Context app = RuntimeEnvironment.getApplication();

  @Test
  public void everyLayoutInflatesWithTheAppTheme() throws Exception {
    // Layouts are inflated under AppTheme so that attributes they take from the theme resolve as
    // they do in the app.
    Context context = new ContextThemeWrapper(app, R.style.AppTheme);
    int inflated = 0;
    // Reflects over the generated R.layout fields; each one is a static int, hence getInt(null).
    for (Field f : R.layout.class.getFields()) {
      int id = f.getInt(null);
      // R.layout also holds the libraries' layouts: only the app's own are checked
      if (!new File("src/main/res/layout", f.getName() + ".xml").exists()) {
        continue;
      }
      try {
        // Passing a FrameLayout parent with attachToRoot set to true gives root tags their layout
        // params, and lets merge layouts inflate, since they need a parent.
        LayoutInflater.from(context).inflate(id, new FrameLayout(context), true);
      } catch (RuntimeException e) {
        // The layout's name is attached to the failure, so the broken file is named in the report.
        throw new AssertionError("layout " + f.getName(), e);
      }
      inflated++;
    }
    // Requiring more than ten inflations keeps a file check that skips everything from passing
    // quietly.
    assertTrue("inflated " + inflated, inflated > 10);
  }

  @Test
  public void numericIdsInTheCodeResolveToTheirResources() {
    // The integer ids written in the code must still land on these resources after a rebuild. Each
    // id is checked as "type/entry", so the id paired with "layout/notification_item" must resolve
    // to type layout and entry notification_item. LinkedHashMap keeps the listed order for the
    // checks.
    Map<Integer, String> ids = new LinkedHashMap<>();
    ids.put(2131034139, "color/notification_user_name");
    ids.put(2131034201, "color/default_user_background");
    ids.put(2131034562, "color/feed_divider");
    ids.put(2131099918, "dimen/post_cover_height");
    ids.put(2131099929, "dimen/feed_divider_height");
    ids.put(2131165275, "drawable/bg_notification_avatar");
    ids.put(2131165277, "drawable/bg_notification_seen");
    ids.put(2131165278, "drawable/bg_notification_unseen");
    ids.put(2131231132, "id/main_list");
    ids.put(2131231177, "id/signup_email");
    ids.put(2131231178, "id/signup_input_holder");
    ids.put(2131231179, "id/signup_name");
    ids.put(2131231180, "id/signup_password");
    ids.put(2131231181, "id/signup_submit");
    ids.put(2131231182, "id/signup_terms");
    ids.put(2131231266, "id/welcome_toolbar");
    ids.put(2131361824, "layout/notification_item");
    ids.put(2131361831, "layout/activity_user_activity");
    ids.put(2131361871, "layout/fragment_comments");
    ids.put(2131361872, "layout/fragment_feed");
    ids.put(2131361880, "layout/fragment_profile");
    ids.put(2131361951, "layout/progressbar");
    ids.put(2131623968, "string/user_activity_empty_title");
    ids.put(2131623969, "string/user_activity_empty_details");
    ids.put(2131623971, "string/user_activity_title");
    ids.put(2131624016, "string/comments_empty_title");
    ids.put(2131624017, "string/comments_empty_details");
    ids.put(2131624084, "string/gcm_defaultSenderId");
    ids.put(2131624180, "string/login_success");
    ids.put(2131624182, "string/error_signup");
    ids.put(2131624236, "string/profile_posts_empty_title");
    ids.put(2131624237, "string/profile_posts_empty_details");
    ids.put(2131624238, "string/profile_submissions_empty_title");
    ids.put(2131624239, "string/profile_submissions_empty_details");
    ids.put(2131624240, "string/profile_upvotes_empty_title");
    ids.put(2131624241, "string/profile_upvotes_empty_details");
    Resources res = app.getResources();
    for (Map.Entry<Integer, String> e : ids.entrySet()) {
      // getResourceTypeName throws Resources.NotFoundException for an id that names no resource,
      // which fails the test as an error.
      assertEquals(e.getValue(), res.getResourceTypeName(e.getKey()) + "/" + res.getResourceEntryName(e.getKey()));
    }
  }
}
