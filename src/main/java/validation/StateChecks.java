package validation;

/** Checks an R8-unboxed enum value (WorkInfo.State kept as an int, 0 meaning null). */
public final class StateChecks {
    private StateChecks() {
    }

    public static void requireValid(int state, String name) {
        if (state == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
