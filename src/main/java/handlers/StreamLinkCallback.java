package handlers;

import com.lanrivex.see.Server_CM.Activity.Server_Activity_CM;

/** The CM server screen's stream-link callback: VideoLinkCallback under the name its callers use. */
public final class StreamLinkCallback extends VideoLinkCallback {
    public StreamLinkCallback(Server_Activity_CM activity, String serverTag, int sourceIndex) {
        super(activity, serverTag, sourceIndex);
    }
}
