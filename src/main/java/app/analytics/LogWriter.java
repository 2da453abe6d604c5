package app.analytics;

import android.util.Log;

/** Writes analytics log lines: the message followed by up to three values. */
public class LogWriter {
    /** The verbose channel. */
    public final TaggedLogger verboseLog = new TaggedLogger(this, android.util.Log.VERBOSE, false, false);

    public void write(int level, boolean sampled, boolean verbose, String message, Object first, Object second, Object third) {
        StringBuilder line = new StringBuilder(message == null ? "" : message);
        for (Object value : new Object[]{first, second, third}) {
            if (value != null) {
                line.append(line.length() > 0 ? ", " : "").append(value);
            }
        }
        Log.println(Math.max(Log.VERBOSE, Math.min(level, Log.ASSERT)), "FA", line.toString());
    }
}
