package app.trackview;

import app.media.MediaTrackGroup;

// Stand-in: the R8-renamed library internals that app.dialog.ClickDispatcher's library cases (0 to 5,
// merged in by R8; no call in the app selects them) read; only those cases use it.
/** The tag of one track row: its group and the track's index in it. */
public final class TrackSelectionTag {
    public final GroupInfo groupInfo;
    public final int trackIndex;

    public TrackSelectionTag(GroupInfo groupInfo, int trackIndex) {
        this.groupInfo = groupInfo;
        this.trackIndex = trackIndex;
    }

    public static final class GroupInfo {
        public final MediaTrackGroup group;
        public final boolean supportsMultiple;

        public GroupInfo(MediaTrackGroup group, boolean supportsMultiple) {
            this.group = group;
            this.supportsMultiple = supportsMultiple;
        }
    }
}
