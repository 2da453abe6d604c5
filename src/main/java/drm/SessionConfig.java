package drm;

import java.io.IOException;

/** A DRM session failure with its playback error code (6001: DRM scheme unsupported). */
public final class SessionConfig extends IOException {
    public final int errorCode;

    public SessionConfig(Throwable cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }
}
