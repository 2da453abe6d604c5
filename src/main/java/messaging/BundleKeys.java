package messaging;

/** Keys and codes of the messaging bundles. */
public final class BundleKeys {
    public static final int DEFAULT_CODE = 0;

    private BundleKeys() {
    }
}
