package o7;

/** ExoPlayer's Tracks under its short name; here only the parameter type of a Player.Listener callback that PlayerEventListener leaves empty (q5.b2_2). */
public class a0_2 {
}
