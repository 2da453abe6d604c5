package app.trackselection;

import app.media.MediaTrackGroup;
import java.util.ArrayList;
import java.util.List;

// Stand-in: the R8-renamed library internals that app.dialog.ClickDispatcher's library cases (0 to 5,
// merged in by R8; no call in the app selects them) read; only those cases use it.
/** An override of one track group to the listed track indices. */
public final class TrackSelectionOverride {
    public final MediaTrackGroup group;
    public final List<Integer> trackIndices;

    public TrackSelectionOverride(MediaTrackGroup group, List<Integer> trackIndices) {
        this.group = group;
        this.trackIndices = new ArrayList<>(trackIndices);
    }
}
