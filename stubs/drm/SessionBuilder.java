package drm;

/** Stand-in (library internal with no app caller): Thrown where the requested DRM scheme is not supported. */
public final class SessionBuilder extends Exception {
    public SessionBuilder() {
        super("Unsupported DRM scheme");
    }
}
