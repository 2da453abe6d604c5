/*
 * Records the latest player callback values in public fields for later reads. Each callback first
 * passes the player to Preconditions2.requireParam, then overwrites its own field.
 */
package app.player3;

import checks.Preconditions2;

import youtube.listener.PlayerListenerBase;
import youtube.player.PlayerMode;
import youtube.player.QualityLevel;
import youtube.player.VideoPlayer;

public final class PlayerStateTracker extends PlayerListenerBase {

    public float currentSecond;
    public boolean ended;
    public boolean playing;
	public PlayerMode quality;
	public String videoId;

    @Override
    public final void onCurrentSecond(VideoPlayer youTubePlayer, float second) {
        Preconditions2.requireParam(youTubePlayer, "youTubePlayer");
        currentSecond = second;
    }

    @Override
    public final void onStateChange(VideoPlayer youTubePlayer, PlayerMode state) {
        Preconditions2.requireParam(youTubePlayer, "youTubePlayer");
        // Only HTML_5_PLAYER is stored. Any other state leaves quality at its previous value,
        // which stays null until that state first arrives.
        if (state == PlayerMode.HTML_5_PLAYER) {
            quality = state;
        }
    }

    @Override
    public final void onPlaybackQualityChange(VideoPlayer youTubePlayer, QualityLevel playbackQuality) {
        Preconditions2.requireParam(youTubePlayer, "youTubePlayer");
        // Matches on ordinal positions, so reordering QualityLevel constants changes which values
        // set ended. Ordinals other than 2, 3 and 4 leave ended unchanged, and a null argument
        // throws NullPointerException here.
        switch (playbackQuality.ordinal()) {
            case 2:
                ended = false;
                break;
            case 3:
                ended = true;
                break;
            case 4:
                ended = false;
                break;
        }
    }

    @Override
    public final void onVideoId(VideoPlayer youTubePlayer, String videoId) {
        Preconditions2.requireParam(youTubePlayer, "youTubePlayer");
        this.videoId = videoId;
    }
}
