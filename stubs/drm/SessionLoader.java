package drm;

/** Stand-in (library internal with no app caller): An acquired DRM session. */
public interface SessionLoader {
    /** The error the session is in, or null. */
    SessionConfig getError();
}
