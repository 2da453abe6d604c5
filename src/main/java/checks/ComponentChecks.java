package checks;

/**
 * The null check of the in-app messaging component's bindings (Dagger's Preconditions.checkNotNull),
 * as b8.CheckHelper.checkNotNull.
 */
public final class ComponentChecks {
    private ComponentChecks() {
    }

    public static void checkNotNull(Object value, String message) {
        b8.CheckHelper.checkNotNull(value, message);
    }
}
