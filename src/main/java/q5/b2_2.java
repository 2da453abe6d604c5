package q5;

import java.util.List;

/**
 * ExoPlayer's Player.Listener under its short name, with the callbacks PlayerEventListener
 * declares. The real listener calls onPlaybackStateChanged, which is handed to v(int); the other
 * callbacks are not forwarded (PlayerEventListener leaves them empty).
 */
public interface b2_2 extends com.google.android.exoplayer2.Player.Listener {
    @Override
    default void onPlaybackStateChanged(int playbackState) {
        v(playbackState);
    }

    void A(o7.a0_2 tracks);

    void B(boolean value);

    void D(int width, int height);

    void E(int reason, c2_2 oldPosition, c2_2 newPosition);

    void G();

    void I(a2_2 mediaMetadata);

    void M(u2_2 timeline);

    void O(q_2 error);

    void P(boolean value);

    void a(z1_2 commands);

    void b(int value);

    void c(int value);

    void d(g1_2 deviceInfo);

    void e();

    void g(a7.c_2 cues);

    void h(int value);

    void j(k7.y_2 videoSize);

    void k(boolean value);

    void m();

    void n(p_2 metadata);

    void o(boolean value);

    void p(List cues);

    void q(int value, boolean flag);

    void r(int value, boolean flag);

    void s(x1_2 playbackParameters);

    void u(e1_2 mediaItem, int reason);

    void v(int playbackState);

    void w(q_2 error);

    void y(j6.b_2 audioAttributes);
}
