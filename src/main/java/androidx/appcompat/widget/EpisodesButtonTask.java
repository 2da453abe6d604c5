package androidx.appcompat.widget;

import android.view.View;

import com.lanrivex.see.Server_PO.Activity.Info_Activity_PO;

import app.episode.ActionClickListener;
import app.scrape.ResponseRouter;

/**
 * A Runnable of the app that R8 placed in this package; kind 2 runs on the PO Info screen once
 * its playlists are known: handler is the ResponseRouter whose owner is the screen, response the
 * playlists answer (cached when the episodes open), playlistId the playlist id and seasons the
 * playlist count. The episodes button then opens Episeod_Activity_PO through ActionClickListener
 * 0. Kind 8 (SA) is never run: the SA Info screen's ResponseHandler makes one as the answer that
 * ActionClickListener 8 caches.
 */
public final class EpisodesButtonTask implements Runnable {
    public final Object handler;
    public final Object response;
    public final Object playlistId;
    public final int seasons;
    public final int kind;

    public EpisodesButtonTask(Object router, Object response, Object playlistId, int seasons, int kind) {
        this.handler = router;
        this.response = response;
        this.playlistId = playlistId;
        this.seasons = seasons;
        this.kind = kind;
    }

    @Override
    public void run() {
        Info_Activity_PO activity = (Info_Activity_PO) ((ResponseRouter) handler).owner;
        activity.progressBar.setVisibility(View.GONE);
        activity.episodesButton.setVisibility(View.VISIBLE);
        activity.episodesButton.setOnClickListener(new ActionClickListener(this, 0));
    }
}
