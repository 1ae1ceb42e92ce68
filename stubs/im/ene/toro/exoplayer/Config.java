/* Stand-in for Toro 3's ExoPlayer extension (im.ene.toro.exoplayer), which no registry serves: only
 * the members the app calls. How the players of an ExoCreator get their media. */
package im.ene.toro.exoplayer;

import androidx.annotation.NonNull;

public final class Config {

  final MediaSourceBuilder mediaSourceBuilder;

  Config(@NonNull MediaSourceBuilder mediaSourceBuilder) {
    this.mediaSourceBuilder = mediaSourceBuilder;
  }

  /** A builder that starts from this config. */
  public Builder newBuilder() {
    return new Builder(mediaSourceBuilder);
  }

  public static final class Builder {

    private MediaSourceBuilder mediaSourceBuilder;

    Builder(MediaSourceBuilder mediaSourceBuilder) {
      this.mediaSourceBuilder = mediaSourceBuilder;
    }

    public Builder setMediaSourceBuilder(@NonNull MediaSourceBuilder mediaSourceBuilder) {
      this.mediaSourceBuilder = mediaSourceBuilder;
      return this;
    }

    public Config build() {
      return new Config(mediaSourceBuilder);
    }
  }
}
