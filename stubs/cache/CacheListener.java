package cache;

import java.security.MessageDigest;

/** Stand-in (library internal with no app caller): Adds an option's value to a cache-key digest (Glide's Option.CacheKeyUpdater shape). */
public interface CacheListener {
    void updateDigest(byte[] keyBytes, Object value, MessageDigest digest);
}
