package drm;

import java.io.IOException;

/** Stand-in (library internal with no app caller): A DRM session failure with its playback error code (6001: DRM scheme unsupported). */
public final class SessionConfig extends IOException {
    public final int errorCode;

    public SessionConfig(Throwable cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }
}
