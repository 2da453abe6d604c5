package androidx.appcompat.widget;

import android.view.View;

import com.lanrivex.see.Server_PO.Activity.Info_Activity_PO;

import app.episode.ActionClickListener;
import app.scrape.ResponseRouter;

/**
 * A Runnable of the app that R8 merged under this name; kind 2 runs on the PO Info screen once
 * its playlists are known: E is the ResponseRouter whose owner is the screen, C the playlists
 * answer (cached when the episodes open), D the playlist id and seasons the playlist count. The
 * episodes button then opens Episeod_Activity_PO through ActionClickListener 0.
 */
public final class w0_2 implements Runnable {
    public final Object E;
    public final Object C;
    public final Object D;
    public final int seasons;
    public final int kind;

    public w0_2(Object router, Object response, Object playlistId, int seasons, int kind) {
        this.E = router;
        this.C = response;
        this.D = playlistId;
        this.seasons = seasons;
        this.kind = kind;
    }

    @Override
    public void run() {
        Info_Activity_PO activity = (Info_Activity_PO) ((ResponseRouter) E).owner;
        activity.progressBar.setVisibility(View.GONE);
        activity.episodesButton.setVisibility(View.VISIBLE);
        activity.episodesButton.setOnClickListener(new ActionClickListener(this, 0));
    }
}
