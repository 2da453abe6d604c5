// Stand-in for ExoPlayer 2's DrmInitData as a Format carries it.
package drm;

public class PayloadParcelable {
}
