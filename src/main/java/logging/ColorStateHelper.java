/*
 * Writes messages to Logcat under the tag FIAM.Headless. debug and info log only when that tag is
 * loggable at their level, while warn always logs.
 */
package logging;

import android.util.Log;

/** The in-app messaging debug log. */
public final class ColorStateHelper {
    private ColorStateHelper() {
    }

    public static void debug(String message) {
        if (Log.isLoggable("FIAM.Headless", Log.DEBUG)) {
            Log.d("FIAM.Headless", message);
        }
    }

    public static void info(String message) {
        if (Log.isLoggable("FIAM.Headless", Log.INFO)) {
            Log.i("FIAM.Headless", message);
        }
    }

    public static void warn(String message) {
        Log.w("FIAM.Headless", message);
    }
}
