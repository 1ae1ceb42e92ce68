/*
 * Static factory that builds a MediaCodec.CryptoInfo.Pattern from a count of encrypted blocks and
 * a count of skipped blocks.
 */
package unnamed;

import android.media.MediaCodec;

public abstract class CryptoPatterns {
  public static MediaCodec.CryptoInfo.Pattern newCryptoPattern(int blocksToEncrypt, int blocksToSkip) {
    return new MediaCodec.CryptoInfo.Pattern(blocksToEncrypt, blocksToSkip);
  }
}
