package drm;

/** An acquired DRM session. */
public interface SessionLoader {
    /** The error the session is in, or null. */
    SessionConfig getError();
}
