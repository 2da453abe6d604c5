/*
 * Writes measurement messages to the Android log under the tag "FA", each channel at its own fixed
 * priority (debug, warning, error). A message goes out alone, with one value after a colon, or
 * with two values joined by a comma.
 */
package app.analytics;

import android.util.Log;

/** The measurement runtime's log, one channel per level. */
public final class MeasurementLogger {
    public final Channel debugLog = new Channel(Log.DEBUG);
    public final Channel warningLog = new Channel(Log.WARN);
    public final Channel errorLog = new Channel(Log.ERROR);

    /** One log level. */
    public static final class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void logWithValue(Object value, String message) {
            Log.println(priority, "FA", message + ": " + value);
        }

        /**
         * The first argument is printed right after the colon, before the second, though the
         * message sits between them in the parameter list.
         */
        public void logWithValues(Object first, String message, Object second) {
            Log.println(priority, "FA", message + ": " + first + ", " + second);
        }
    }
}
