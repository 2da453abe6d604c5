/*
 * Holds only a log tag for storage-not-low tracking, built once when the class is initialised.
 */
package net.ixleza;

import androidx.work.Logger;

import checks.Preconditions2;

public abstract class StorageNotLowTracker {
    public static final String TAG;

    static {
        String tag = Logger.tagWithPrefix("StorageNotLowTracker");
        Preconditions2.checkValueNotNull(tag, "tagWithPrefix(\"StorageNotLowTracker\")");
        TAG = tag;
    }
}
