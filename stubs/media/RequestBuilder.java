// Stand-in for ExoPlayer 2's MediaItem.DrmConfiguration.Builder.
package media;

import android.net.Uri;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.UUID;

/**
 * The fields are public here, with no setters or build(), unlike DrmConfiguration.Builder.
 */
public final class RequestBuilder {
    public final UUID scheme;
    public Uri licenseUri;
    public ImmutableMap licenseRequestHeaders = ImmutableMap.of();
    public boolean multiSession;
    public boolean forceDefaultLicenseUri;
    public boolean playClearContentWithoutKey;
    public ImmutableList forcedSessionTrackTypes = ImmutableList.of();
    public byte[] keySetId;

    public RequestBuilder(UUID scheme) {
        this.scheme = scheme;
    }
}
