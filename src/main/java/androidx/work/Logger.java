package androidx.work;

import android.util.Log;

/**
 * WorkManager's Logger: {@link #get()} the shared logger; a = debug, b = info, c = error with
 * a throwable; tags carry the "WM-" prefix.
 */
public class Logger {
    private static final int MAX_TAG_LENGTH = 23;
    private static final String TAG_PREFIX = "WM-";
    private static volatile Logger instance;

    private final int minimumLevel;

    public Logger(int minimumLevel) {
        this.minimumLevel = minimumLevel;
    }

    public static Logger get() {
        Logger logger = instance;
        if (logger == null) {
            synchronized (Logger.class) {
                logger = instance;
                if (logger == null) {
                    logger = new Logger(Log.DEBUG);
                    instance = logger;
                }
            }
        }
        return logger;
    }

    public static void setLogger(Logger logger) {
        instance = logger;
    }

    /** "WM-" + tag, cut to the 23 characters a log tag may have. */
    public static String tagWithPrefix(String tag) {
        StringBuilder sb = new StringBuilder(MAX_TAG_LENGTH);
        sb.append(TAG_PREFIX);
        int room = MAX_TAG_LENGTH - TAG_PREFIX.length();
        sb.append(tag.length() >= room ? tag.substring(0, room) : tag);
        return sb.toString();
    }

    /** Debug. */
    public void a(String tag, String message) {
        if (minimumLevel <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }

    /** Info. */
    public void b(String tag, String message) {
        if (minimumLevel <= Log.INFO) {
            Log.i(tag, message);
        }
    }

    /** Error with a throwable. */
    public void c(String tag, String message, Throwable throwable) {
        if (minimumLevel <= Log.ERROR) {
            Log.e(tag, message, throwable);
        }
    }
}
