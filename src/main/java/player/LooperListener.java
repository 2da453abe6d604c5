package player;

/** Identifies the player a playback thread belongs to. */
public interface LooperListener {
}
