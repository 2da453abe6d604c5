package httputil;

import java.util.concurrent.TimeUnit;

/**
 * Turns a timeout into whole milliseconds for an HTTP client setting, the way OkHttp checks its
 * durations: negative or too large values are refused, and a non-zero value under 1 ms is refused
 * rather than rounded to 0 (0 means no timeout).
 */
public final class TimeoutPolicy {
    private TimeoutPolicy() {
    }

    public static int toMillis(long duration, TimeUnit unit) {
        if (duration < 0) {
            throw new IllegalArgumentException("timeout < 0");
        }
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }
        long millis = unit.toMillis(duration);
        if (millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("timeout too large.");
        }
        if (millis == 0 && duration > 0) {
            throw new IllegalArgumentException("timeout too small.");
        }
        return (int) millis;
    }
}
