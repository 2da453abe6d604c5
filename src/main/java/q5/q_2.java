package q5;

/** ExoPlayer's PlaybackException under its short name; here only the parameter type of a Player.Listener callback that PlayerEventListener leaves empty (q5.b2_2). */
public class q_2 {
}
