package app.analytics;

/** Checks that an analytics component exists before it is used. */
public final class ToolbarMenuHolder {
    private ToolbarMenuHolder() {
    }

    public static void ensureInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
