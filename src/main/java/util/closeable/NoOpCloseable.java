package util.closeable;

import java.io.Closeable;

/**
 * Has no state, so the shared INSTANCE can be used wherever a Closeable is required but nothing
 * needs releasing.
 */
public final class NoOpCloseable implements Closeable {

  /** The single instance of {@code NoOpCloseable}. */
  public static final NoOpCloseable INSTANCE = new NoOpCloseable();

  @Override
  public final void close() {
    // Nothing to release.
  }
}
