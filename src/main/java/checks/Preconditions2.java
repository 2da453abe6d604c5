package checks;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.callback.DonePairListener;

/**
 * Null and argument checks shared by the network, player and config code (the Kotlin-style
 * intrinsics the callers name). A failed null check throws NullPointerException naming the
 * value; a failed argument or state check throws IllegalArgumentException or
 * IllegalStateException. R8 also placed the Vudeo host reader here (fetchVudeo, also called
 * check and resolve).
 */
public final class Preconditions2 {
    private Preconditions2() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void requireParam(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkValueNotNull(Object value, String expression) {
        checkNotNullValue(value, expression);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        checkNotNullValue(value, expression);
    }

    public static void checkNotNull(Object value, String name) {
        checkNotNullValue(value, name);
    }

    public static void checkNotNull2(Object value, String name) {
        checkNotNullValue(value, name);
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** Returns prefix followed by the value's text, as the log lines use it. */
    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    /** The int nearest to value (Integer.MIN_VALUE / MAX_VALUE when out of range). */
    public static int saturatedCast(long value) {
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }

    /**
     * Reads a Vudeo embed page: the first address in its player's sources (or file) becomes
     * listener.onPair(pageUrl, videoUrl); a page without one, or a failed request, gives onDone().
     */
    public static void fetchVudeo(final String url, final DonePairListener listener) {
        net.jalvovia.HttpRequest request = new net.jalvovia.HttpRequest(url);
        request.userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";
        new app.http.HttpClient(request).execute(new i3.StringRequestListener() {
            @Override
            public void onResponse(String html) {
                Matcher matcher = Pattern.compile("sources\\s*:\\s*\\[\\s*[\"']([^\"']+)[\"']").matcher(html);
                if (!matcher.find()) {
                    matcher = Pattern.compile("file\\s*:\\s*[\"']([^\"']+)[\"']").matcher(html);
                    if (!matcher.find()) {
                        listener.onDone();
                        return;
                    }
                }
                listener.onPair(url, matcher.group(1));
            }

            @Override
            public void onError(h3.ANError error) {
                listener.onDone();
            }
        });
    }

    /** fetchVudeo under the name some callers use. */
    public static void check(String url, DonePairListener listener) {
        fetchVudeo(url, listener);
    }

    /** fetchVudeo under the name some callers use. */
    public static void resolve(String url, DonePairListener listener) {
        fetchVudeo(url, listener);
    }
}
