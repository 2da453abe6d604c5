package youtube.player;

/** What the player reports about itself: UNKNOWN, or one of its error kinds. */
public enum PlayerMode {
    UNKNOWN, INVALID_PARAMETER_IN_REQUEST, HTML_5_PLAYER, VIDEO_NOT_FOUND, VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER
}
