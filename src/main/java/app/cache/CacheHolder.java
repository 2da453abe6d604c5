/*
 * Bundles the given callback with a new, empty map of entries, so each holder starts with a map of
 * its own.
 */
package app.cache;

import android.content.Context;

import callback.CacheCallback;

import java.util.HashMap;

public final class CacheHolder {
    public final CacheCallback callback;
    public final HashMap entries;

    public CacheHolder(Context context, CacheCallback callback) {
        entries = new HashMap<>();
        this.callback = callback;
    }
}
