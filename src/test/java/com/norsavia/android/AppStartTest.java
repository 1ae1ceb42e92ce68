/*
 * Starts MainActivity from the launch intent the package manager resolves for the app, and waits
 * until a known feed title shows. It then prints the visible texts and draws the window into a
 * 480x800 PNG. The static helpers waitFor and visibleTexts are also used by the other test
 * classes.
 */
package com.norsavia.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norsavia.android.ui.home.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start as Android does it: the application from the manifest, then the launcher intent,
 * against the backend stand-in. Prints the texts the screen shows and writes target/start.png.
 * The README's start command runs this class alone.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends BackendTest {


  /** Runs the main looper until the condition holds (network answers arrive on other threads). */
  public static boolean waitFor(BooleanSupplier condition) {
    // Each round idles the main looper and sleeps 50 ms of real time, so answers from network
    // threads can post to it. It stops after 100 rounds, about five seconds.
    for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
    // A last idle runs whatever the final answer posted. On a timeout the method returns false
    // rather than throwing, so callers must assert the result.
    shadowOf(Looper.getMainLooper()).idle();
    return condition.getAsBoolean();
  }

  /**
   * Depth first. A view that is not VISIBLE is skipped along with everything under it, and
   * TextViews with empty text add nothing.
   */
  public static List<String> visibleTexts(View view) {
    List<String> texts = new ArrayList<>();
    if (view.getVisibility() != View.VISIBLE) {
      return texts;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        texts.addAll(visibleTexts(group.getChildAt(i)));
      }
    }
    return texts;
  }

  @Test
  public void launcherShowsTheHomeFeed() throws Exception {
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().visible().get();
    View root = activity.getWindow().getDecorView();
    assertTrue(waitFor(() -> visibleTexts(root).contains("How the night trains came back")));

    List<String> texts = visibleTexts(root);
    System.out.println("Visible texts: " + texts);
    // The view is measured and laid out at exactly the bitmap's size, so draw fills the whole
    // 480x800 bitmap.
    root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 480, 800);
    Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // The path is relative to the working directory, and the result of mkdirs is not checked.
    new File("target").mkdirs();
    try (FileOutputStream out = new FileOutputStream("target/start.png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
