package app.media;

// Stand-in: the R8-renamed library internals that app.dialog.ClickDispatcher's library cases (0 to 5,
// merged in by R8; no call in the app selects them) read; only those cases use it.
/** A group of tracks (ExoPlayer's TrackGroup role); used as a map key. */
public final class MediaTrackGroup {
}
