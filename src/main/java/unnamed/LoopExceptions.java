/*
 * Static factory that creates a FileSystemLoopException naming the file at which a directory cycle
 * was detected.
 */
package unnamed;

import java.nio.file.FileSystemLoopException;

public abstract class LoopExceptions {
  public static FileSystemLoopException newLoopException(String file) {
    return new FileSystemLoopException(file);
  }
}
