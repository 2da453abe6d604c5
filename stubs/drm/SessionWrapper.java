package drm;

/** Stand-in (library internal with no app caller): A DRM session that is only ever in the error state it was made with. */
public final class SessionWrapper implements SessionLoader {
    public final SessionConfig error;

    public SessionWrapper(SessionConfig error) {
        this.error = error;
    }

    @Override
    public SessionConfig getError() {
        return error;
    }
}
