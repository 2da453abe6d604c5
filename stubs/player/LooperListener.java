package player;

/** Stand-in (library internal with no app caller): Identifies the player a playback thread belongs to. */
public interface LooperListener {
}
