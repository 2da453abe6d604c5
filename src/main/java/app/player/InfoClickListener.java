/*
 * Handles four kinds of clicks on the RO info screen, chosen by mode. Mode 0 opens a popup menu
 * whose item clicks go to the activity. Mode 1 toggles the title as a favourite. Mode 2 opens
 * Episeod_Activity_RO with the details already loaded. Any other mode retries loadStoryInfo when a
 * network connection is active.
 */
package app.player;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.PopupMenu;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_RO.Activity.Episeod_Activity_RO;
import com.lanrivex.see.Server_RO.Activity.Info_Activity_RO;

import storage.FavoritesStore;

public final class InfoClickListener implements View.OnClickListener {
    public final Info_Activity_RO activity;
    public final int mode;

    public InfoClickListener(Info_Activity_RO activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                PopupMenu popupMenu = new PopupMenu(activity, view);
                // The activity itself is the menu item listener, so menu choices are handled in
                // Info_Activity_RO.
                popupMenu.setOnMenuItemClickListener(activity);
                popupMenu.inflate(R.menu.popup_menu);
                popupMenu.show();
                break;
            case 1:
                // Favourite state is kept twice: as "1" or "0" in prefs under the detailUrl key,
                // and as an entry in FavoritesStore. Both are updated in the same branch so they
                // agree with the icon. A missing key reads as "", which counts as not a favourite.
                SharedPreferences.Editor editor = activity.prefs.edit();

                FavoritesStore shar = new FavoritesStore(activity, 5);

                if (activity.prefs.getString(activity.detailUrl, "").equals("1")) {
                    shar.remove(activity.detailUrl);
                    editor.putString(activity.detailUrl, "0");
                    editor.apply();
                    activity.favImage.setImageResource(R.drawable.baseline_favorite_border_24);
                } else {
                    // The extra field joins type, year, episodeCount, description and genres with
                    // "|" and adds a fixed trailing tag. For example, type "serie", year Y, count
                    // 16, description D and genres G give "serie|Y|16|D|G|" followed by the tag.
                    shar.add(activity.title, activity.image, activity.detailUrl, activity.type + "|" + activity.year + "|" + activity.episodeCount + "|" + activity.description + "|" + activity.genres + "|dramaworld");
                    editor.putString(activity.detailUrl, "1");
                    editor.apply();
                    activity.favImage.setImageResource(R.drawable.ic_round_favorite_24);
                }
                break;
            case 2:
                // The receiving activity has to read these same extra keys. Note that referer and
                // cookie travel under "pathepisode_so" and "pathcode_so", and resolvedUrl travels
                // under "mainUrl".
                Intent intent = new Intent(activity, Episeod_Activity_RO.class);
                intent.putExtra("detailUrl", activity.detailUrl);
                // Title and image are passed on from the original intent
                intent.putExtra("title", activity.getIntent().getStringExtra("title"));
                intent.putExtra("image", activity.getIntent().getStringExtra("image"));
                intent.putExtra("mainUrl", activity.resolvedUrl);
                intent.putExtra("description", activity.description);
                intent.putExtra("count_eps", activity.episodeCount);
                intent.putExtra("type", activity.type);
                intent.putExtra("year", activity.year);
                intent.putExtra("genres", activity.genres);
                intent.putExtra("pathepisode_so", activity.referer);
                intent.putExtra("pathcode_so", activity.cookie);
                activity.startActivity(intent);
                break;
            default:
                // Retry loading only when a network connection is available
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                        .getActiveNetworkInfo();
                // With a connection the progress bar is shown, loadStoryInfo restarts the fetch
                // and the retry panel is hidden. Otherwise the panel shows the offline icon and a
                // fixed message.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    activity.progressBar.setVisibility(View.VISIBLE);
                    activity.loadStoryInfo();
                    activity.homeLayout.setVisibility(View.GONE);
                } else {
                    activity.retryImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    activity.retryText.setText("\u0644\u0627 \u064a\u0648\u062c\u062f \u0627\u062a\u0635\u0627\u0644 \u0628\u0627\u0644\u0625\u0646\u062a\u0631\u0646\u062a. \u064a\u0631\u062c\u0649 \u0627\u0644\u062a\u062d\u0642\u0642 \u0645\u0646 \u0627\u062a\u0635\u0627\u0644\u0643.");
                    activity.homeLayout.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

}
