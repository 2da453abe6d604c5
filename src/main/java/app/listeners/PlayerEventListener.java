package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.lanrivex.see.Server_MO.Activity.VideoPlayerActivity;

import java.util.List;

import j6.b_2;
import k7.y_2;
import o7.a0_2;
import a7.c_2;
import q5.a2_2;
import q5.b2_2;
import q5.c2_2;
import q5.e1_2;
import q5.g1_2;
import q5.p_2;
import q5.q_2;
import q5.u2_2;
import q5.x1_2;
import q5.z1_2;

/**
 * Only v has a body. Every other callback here is empty, so those events have no effect on the
 * activity.
 */
public final class PlayerEventListener implements b2_2 {
    public final VideoPlayerActivity activity;

    public PlayerEventListener(VideoPlayerActivity vpa) {
        activity = vpa;
    }

    @Override
    public final void A(a0_2 trackInfo) {
    }

    @Override
    public final void B(boolean z) {
    }

    @Override
    public final void D(int i, int i2) {
    }

    @Override
    public final void E(int i, c2_2 positionInfo, c2_2 positionInfo2) {
    }

    @Override
    public final void G() {
    }

    @Override
    public final void I(a2_2 mediaItemInfo) {
    }

    @Override
    public final void M(u2_2 timelineInfo) {
    }

    @Override
    public final void O(q_2 playerError) {
    }

    @Override
    public final void P(boolean z) {
    }

    @Override
    public final void a(z1_2 mediaItemSource) {
    }

    @Override
    public final void b(int i) {
    }

    @Override
    public final void c(int i) {
    }

    @Override
    public final void d(g1_2 settingsState) {
    }

    @Override
    public final void e() {
    }

    @Override
    public final void g(c_2 cueInfo) {
    }

    @Override
    public final void h(int i) {
    }

    @Override
    public final void j(y_2 videoSizeInfo) {
    }

    @Override
    public final void k(boolean z) {
    }

    @Override
    public final void m() {
    }

    @Override
    public final void n(p_2 metadataInfo) {
    }

    @Override
    public final void o(boolean z) {
    }

    @Override
    public final void p(List list) {
    }

    @Override
    public final void q(int i, boolean z) {
    }

    @Override
    public final void r(int i, boolean z) {
    }

    @Override
    public final void s(x1_2 playbackParameters) {
    }

    @Override
    public final void u(e1_2 configState, int i) {
    }

    @Override
    public final void w(q_2 playerError) {
    }

    @Override
    public final void y(b_2 configParcelable) {
    }

    /**
     * State 2 shows the progress bar and hides the center controls. State 1 shows an error toast.
     * State 3 and every other value do the same thing: hide the progress bar and show the
     * controls.
     */
    @Override
    public final void v(int state) {
        VideoPlayerActivity vpa = activity;
        if (state == 3) {
            // 8 is View.GONE.
            vpa.progressBar.setVisibility(8);
            vpa.player.setPlayWhenReady(true);
            vpa.centerControls.setVisibility(View.VISIBLE);
        } else if (state == 2) {
            vpa.progressBar.setVisibility(View.VISIBLE);
            // This is the only branch that touches the keep-screen-on flag. The other branches
            // leave it as it is.
            vpa.playerView.setKeepScreenOn(true);
            vpa.centerControls.setVisibility(View.GONE);
        } else if (state == 1) {
            vpa.progressBar.setVisibility(8);
            vpa.player.setPlayWhenReady(true);
            vpa.centerControls.setVisibility(View.VISIBLE);
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(vpa, "لقد حدث خطأ المرجو إعادة محاولة مرة أخرى", Toast.LENGTH_SHORT).show();
        } else {
            vpa.progressBar.setVisibility(8);
            vpa.player.setPlayWhenReady(true);
            vpa.centerControls.setVisibility(View.VISIBLE);
        }
    }

}
