package app.model2;

/**
 * Immutable holder of four strings, stored as passed without validation or defaults.
 */
public final class ServerGroup {
    public final String label;
    public final String key;
    public final String value;
    public final String extra;

    public ServerGroup(String label, String key, String value, String extra) {
        this.label = label;
        this.key = key;
        this.value = value;
        this.extra = extra;
    }
}
