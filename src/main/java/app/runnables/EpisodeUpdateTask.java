/*
 * Runs one of three steps on the episode activity, chosen by kind. Kind 0 does the same finishing
 * work as EpisodeListRefresher's kind 0: it sets the empty view by list size, binds the adapter
 * once and refreshes it afterwards, and hides the progress views. Kind 1 only hides the progress
 * bar. Any other kind posts ActivityUiTask kind 6 to the UI thread, then starts a TaskRunnable of
 * kind 7 on a single-thread executor and gives it a main-looper Handler so results can be posted
 * back.
 */
package app.runnables;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.lanrivex.see.Server_SM.Activity.Episeod_Activity_SM;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.adapter.EpisodeAdapter;
import app.extractor2.TaskRunnable;
import app.player.ActivityUiTask;

public final class EpisodeUpdateTask
        implements Runnable {

    public final int kind;
    public final Episeod_Activity_SM activity;

    public EpisodeUpdateTask(Episeod_Activity_SM activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int n = this.kind;
        Episeod_Activity_SM activity = this.activity;
        switch (n) {
            case 1:
                activity.progressBar.setVisibility(View.GONE);
                break;

            default:
                // runOnUiThread runs the task at once when called on the UI thread and otherwise
                // queues it, so it may run before or after the background task starts.
                activity.runOnUiThread(new ActivityUiTask(this, 6));
                int mode = Episeod_Activity_SM.pageMode;

                ExecutorService servies = Executors.newSingleThreadExecutor();
                Handler handler = new Handler(Looper.getMainLooper());
                servies.execute(new TaskRunnable(activity, 7, handler));
                servies.shutdown();
                break;

            case 0:
                if (activity.episodes.isEmpty()) {
                    activity.emptyView.setVisibility(View.VISIBLE);
                } else {
                    activity.emptyView.setVisibility(View.GONE);
                }
                activity.progressBar.setVisibility(View.GONE);
                // The adapter and layout manager are bound once; later runs only call
                // notifyDataSetChanged() on the adapter.
                if (activity.adapter == null) {
                    activity.adapter = new EpisodeAdapter(activity, activity.episodes, 6);
                    activity.recyclerView.setLayoutManager(activity.layoutManager);
                    activity.recyclerView.setAdapter(activity.adapter);
                    activity.recyclerView.setHasFixedSize(true);
                } else {
                    activity.adapter.notifyDataSetChanged();
                }
                activity.progressLayout.setVisibility(View.GONE);
                break;
        }
    }
}
