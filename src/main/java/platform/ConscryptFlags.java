package platform;

import org.conscrypt.Conscrypt;

/** Whether Conscrypt can be used as the TLS provider here. */
public final class ConscryptFlags {
    public static final ConscryptFlags INSTANCE = new ConscryptFlags();

    private ConscryptFlags() {
    }

    public boolean isSupported() {
        try {
            return Conscrypt.isAvailable();
        } catch (Throwable t) {
            return false;
        }
    }
}
