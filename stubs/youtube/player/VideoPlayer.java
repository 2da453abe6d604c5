package youtube.player;

/** Stand-in (library internal with no app caller): The video player a state tracker follows. */
public interface VideoPlayer {
}
