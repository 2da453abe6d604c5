package playerview;

/** Stand-in (Kotlin's parameter null check as the YouTube player library calls it; not served). */
public final class Preconditions2 {
    private Preconditions2() {
    }

    /** Throws NullPointerException naming the parameter when value is null. */
    public static void checkParam(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }
}
