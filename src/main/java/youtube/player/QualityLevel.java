package youtube.player;

/** The player's playback state as the tracker reads it by position (2 ENDED, 3 PLAYING, 4 PAUSED). */
public enum QualityLevel {
    UNKNOWN, UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, VIDEO_CUED
}
