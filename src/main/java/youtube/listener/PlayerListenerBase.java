/*
 * Gives player listeners empty default callbacks for the current second, state, playback quality
 * and video id, so a subclass overrides only the events it reacts to.
 */
package youtube.listener;

import youtube.player.PlayerMode;
import youtube.player.QualityLevel;
import youtube.player.VideoPlayer;

/** A player listener whose callbacks all do nothing until overridden. */
public abstract class PlayerListenerBase {
    public void onCurrentSecond(VideoPlayer player, float second) {
    }

    public void onStateChange(VideoPlayer player, PlayerMode state) {
    }

    public void onPlaybackQualityChange(VideoPlayer player, QualityLevel quality) {
    }

    public void onVideoId(VideoPlayer player, String videoId) {
    }
}
