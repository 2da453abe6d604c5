package drm;

import android.os.Looper;

import com.google.android.exoplayer2.Format;

import player.LooperListener;

/** Stand-in (library internal with no app caller): Hands out DRM sessions for formats (DrmSessionManager shape). */
public interface DrmSession {
    void onLooperReady(Looper looper, LooperListener player);

    int getSessionFlag(Format format);

    CodecDefaults getDefaultSelector(DrmRequest request, Format format);

    SessionLoader createSessionLoader(DrmRequest request, Format format);
}
