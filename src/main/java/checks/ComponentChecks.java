package checks;

/** The null check of the in-app messaging component's bindings (Dagger's Preconditions.checkNotNull), as b8.b0_2.h. */
public final class ComponentChecks {
    private ComponentChecks() {
    }

    public static void checkNotNull(Object value, String message) {
        b8.b0_2.h(value, message);
    }
}
