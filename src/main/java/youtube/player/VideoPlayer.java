package youtube.player;

/** The video player a state tracker follows. */
public interface VideoPlayer {
}
