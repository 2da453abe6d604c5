/*
 * Base listener for YouTube player events. Each hook only checks that the player argument is
 * non-null by passing it, with its name, to Preconditions2.checkNotNull. Subclasses override just
 * the events they need.
 */
package youtube.listener;

import androidx.annotation.NonNull;

import app.task.PlaybackQuality;
import app.task.PlayerState;
import app.task.YouTubePlayer;

import checks.Preconditions2;

public abstract class AbstractYouTubePlayerListener {

    public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerState state) {
        Preconditions2.checkNotNull(youTubePlayer, "youTubePlayer");
    }

    public void onPlaybackQualityChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlaybackQuality playbackQuality) {
        Preconditions2.checkNotNull(youTubePlayer, "youTubePlayer");
    }

    /**
     * second is passed on unchecked, so any float value is accepted here.
     */
    public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float second) {
        Preconditions2.checkNotNull(youTubePlayer, "youTubePlayer");
    }

    public void onReady(@NonNull YouTubePlayer youTubePlayer) {
        Preconditions2.checkNotNull(youTubePlayer, "youTubePlayer");
    }

    public void onVideoId(@NonNull YouTubePlayer youTubePlayer, @NonNull String videoId) {
        Preconditions2.checkNotNull(youTubePlayer, "youTubePlayer");
    }

}
