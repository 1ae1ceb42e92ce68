/*
 * Glide disk cache writer that holds one data object together with its encoder and options, and
 * encodes that data into whatever file the cache supplies.
 */
package unnamed;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

/** Writes the provided data to a disk cache file with the encoder. */
public class DiskCacheEntryWriter implements DiskCache.Writer {
  public final Encoder encoder;
  public final Options options;
  public final Object data;

  /**
   * The parameter order is encoder, data, options, which differs from the order in which the
   * fields are declared.
   */
  public DiskCacheEntryWriter(Encoder encoder, Object data, Options options) {
    this.encoder = encoder;
    this.data = data;
    this.options = options;
  }

  @Override
  public boolean write(File file) {
    // The cache receives the encoder's own success flag unchanged.
    return encoder.encode(data, file, options);
  }
}
