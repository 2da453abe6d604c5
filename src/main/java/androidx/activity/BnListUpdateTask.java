package androidx.activity;

import android.view.View;

import com.lanrivex.see.Server_BN.Activity.Episeod_Activity_BN;
import com.lanrivex.see.Server_BN.Activity.Server_Activity_BN;

import java.util.ArrayList;

import app.media.sources.DelayedTask;

/**
 * Shows a BN screen's list, or its empty view, on the UI thread (R8 merged these runnables into
 * one class); kind picks the job:
 * <ul>
 * <li>26: the BN episode list was parsed: show it (the empty view when it is empty), creating
 * the adapter on the first run (target: Episeod_Activity_BN);</li>
 * <li>27: no server link could be built: stop the progress and show the empty view (target:
 * Server_Activity_BN);</li>
 * <li>28: the server request failed: the same on the Server_Activity_BN behind the DelayedTask
 * (target).</li>
 * </ul>
 */
public final class BnListUpdateTask implements Runnable {
    public final Object target;
    public final int kind;

    public BnListUpdateTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 26: {
                Episeod_Activity_BN activity = (Episeod_Activity_BN) target;
                ArrayList items = activity.episodes;
                activity.emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                if (activity.adapter == null) {
                    activity.adapter = new app.adapter.EpisodeAdapter(activity, items, 0);
                    activity.recyclerView.setAdapter(activity.adapter);
                } else {
                    activity.adapter.notifyDataSetChanged();
                }
                activity.recyclerView.setVisibility(View.VISIBLE);
                activity.recyclerView.setLayoutManager(activity.layoutManager);
                activity.recyclerView.setHasFixedSize(true);
                activity.progressBar.setVisibility(View.GONE);
                return;
            }
            case 27:
                showNoServers((Server_Activity_BN) target);
                return;
            default:
                // 28
                showNoServers((Server_Activity_BN) ((DelayedTask) target).target);
        }
    }

    private static void showNoServers(Server_Activity_BN activity) {
        activity.progressBar.setVisibility(View.GONE);
        activity.emptyView.setVisibility(activity.items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
