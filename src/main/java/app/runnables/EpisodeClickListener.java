/*
 * Handles clicks on the episode screen. Kind 0 closes the activity, and any other kind acts as a
 * retry that checks connectivity and then starts loading episodes. When connected, it hides the
 * list behind the progress layout and picks a path from the activity's link and source type. A
 * link containing "watch" becomes a single entry shown at once through EpisodeListRefresher.
 * Source type "0" starts an EpisodeTask on a one-off background thread, and series links go to
 * loadSeries. When offline, it only shows the offline layout with its icon and message.
 */
package app.runnables;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_SM.Activity.Episeod_Activity_SM;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.episodes.EpisodeItem;

public final class EpisodeClickListener
  implements View.OnClickListener
{
  public final int kind;
  public final Episeod_Activity_SM activity;

  public EpisodeClickListener(Episeod_Activity_SM activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    int kind = this.kind;
    Episeod_Activity_SM activity = this.activity;
    switch (kind) {
    default:
      // getActiveNetworkInfo returns null when no network is active, so isConnected stays false
      // and the offline branch runs.
      ConnectivityManager connectivitymanager = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo networkInfo = connectivitymanager.getActiveNetworkInfo();
      boolean isConnected = false;
      if (networkInfo != null) {
        isConnected = networkInfo.isConnected();
      }
      if (isConnected) {
        activity.recyclerView.setVisibility(View.GONE);
        activity.progressLayout.setVisibility(View.VISIBLE);

        // The order of these tests matters: a link containing both "watch" and "serie" is treated
        // as a single item, and source type "0" wins over a series link.
        if ((activity.link != null) && (activity.link.contains("watch"))) {
          activity.episodes.add(new EpisodeItem("الفيلم", activity.link, activity.imageUrl, activity.itemName, activity.link, activity.extraInfo, activity.itemName));
          activity.runOnUiThread(new EpisodeListRefresher(this, 0));
        } else if ((activity.sourceType != null) && (activity.sourceType.equals("0"))) {
          activity.runOnUiThread(new EpisodeListRefresher(this, 1));
          // The executor runs one task, and shutdown lets that task finish while refusing new
          // ones, so the thread ends after the load.
          ExecutorService execut = Executors.newSingleThreadExecutor();
          Handler hand = new Handler(Looper.getMainLooper());
          execut.execute(new EpisodeTask(activity, 0));
          execut.shutdown();
        } else if ((activity.link != null) && (activity.link.contains("serie") || activity.link.contains("series"))) {
          activity.loadSeries();
        } else {
          // Neither a film nor a series: nothing loads, so show the list or its empty text.
          Episeod_Activity_SM.showEpisodeList(activity);
        }

        activity.offlineLayout.setVisibility(View.GONE);
      } else {
        activity.offlineIcon.setImageResource(R.drawable.baseline_wifi_off_24);
        activity.offlineText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
        activity.offlineLayout.setVisibility(View.VISIBLE);
      }
      break;

    case 0:
      activity.finish();
      break;
    }
  }
}
