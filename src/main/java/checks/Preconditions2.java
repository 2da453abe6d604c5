package checks;

/**
 * Null and argument checks shared by the network, player and config code (the Kotlin-style
 * intrinsics the callers name). A failed null check throws NullPointerException naming the
 * value; a failed argument or state check throws IllegalArgumentException or
 * IllegalStateException.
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
}
