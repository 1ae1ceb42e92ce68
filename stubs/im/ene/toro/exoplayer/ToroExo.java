/* Stand-in for Toro 3's ExoPlayer extension (im.ene.toro.exoplayer), which no registry serves: only
 * the members the app calls. One per application: its default Config and ExoCreator. */
package im.ene.toro.exoplayer;

import android.content.Context;

import androidx.annotation.NonNull;

public final class ToroExo {

  private static ToroExo instance;

  private final Context context;
  private final Config defaultConfig = new Config(MediaSourceBuilder.DEFAULT);
  private ExoCreator defaultCreator;

  private ToroExo(Context context) {
    this.context = context;
  }

  public static synchronized ToroExo with(@NonNull Context context) {
    if (instance == null) instance = new ToroExo(context.getApplicationContext());
    return instance;
  }

  public Config getDefaultConfig() {
    return defaultConfig;
  }

  public ExoCreator getDefaultCreator() {
    if (defaultCreator == null) defaultCreator = new ExoCreator(context, defaultConfig);
    return defaultCreator;
  }

  /** Releases the players kept for reuse. */
  public void cleanUp() {
    if (defaultCreator != null) defaultCreator.cleanUp();
  }
}
