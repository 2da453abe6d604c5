/*
 * Handles taps on the info screen, with the action fixed by the kind given at construction. Kind 0
 * opens a popup menu whose item clicks go back to the activity. Kind 1 toggles the favourite state
 * of the shown item, using a preference keyed by activity.favoriteId as the flag and
 * FavoritesStore for the stored entry. Any other kind retries loading the info after checking for
 * a network connection, or shows a no-connection message.
 */
package app.scrape;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.PopupMenu;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_JO.Activity.Info_Activity_JO;

import storage.FavoritesStore;

public final class InfoClickListener implements View.OnClickListener {
    public final int kind;
    public final Info_Activity_JO activity;

    public InfoClickListener(Info_Activity_JO activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                PopupMenu popup = new PopupMenu(activity, view);
                // The activity itself receives the menu item clicks, so it must implement
                // PopupMenu.OnMenuItemClickListener. The menu entries come from R.menu.popup_menu.
                popup.setOnMenuItemClickListener(activity);
                popup.inflate(R.menu.popup_menu);
                popup.show();
                return;

            case 1:
                SharedPreferences.Editor editor = activity.prefs.edit();
                // A new FavoritesStore is built on each tap from the activity and the value 5;
                // nothing is kept between clicks.
                FavoritesStore FL = new FavoritesStore(activity, 5);
                // Only the exact string "1" counts as favourited. A missing key (read as "") and
                // "0" both lead to the add branch.
                if (activity.prefs.getString(
                        activity.favoriteId,
                        "").equals("1")) {
                    FL.removeFavorite(activity.favoriteId);
                    editor.putString(
                            activity.favoriteId, "0");
                    // apply updates the in-memory preferences at once, so a quick second tap
                    // already reads the new flag; the disk write happens in the background.
                    editor.apply();
                    activity.items.setImageResource(R.drawable.baseline_favorite_border_24);
                } else {
                    // The stored favourite carries title, poster, id and the tag "serverjo". The
                    // flag and the heart icon are then set to match.
                    FL.addFavorite(activity.itemTitle, activity.itemPoster,
                            activity.favoriteId, "serverjo");
                    editor.putString(activity.favoriteId, "1");
                    editor.apply();
                    activity.items.setImageResource(R.drawable.ic_round_favorite_24);
                }
                return;

            default:
                boolean updateInfo;
                ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                // As on the episode screen, both a null network and a disconnected one count as
                // offline.
                if (activeNetwork != null && activeNetwork.isConnected()) {
                    updateInfo = true;
                } else {
                    updateInfo = false;
                }

                if (updateInfo) {
                    // The loader is shown before loadInfo is called, and the network error label
                    // is hidden after it.
                    activity.loaderUrl.setVisibility(View.VISIBLE);
                    activity.loadInfo();
                    activity.networkLabel.setVisibility(View.GONE);
                } else {
                    activity.networkIcon.setImageResource(R.drawable.baseline_wifi_off_24);
                    activity.networkMessage.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    activity.networkLabel.setVisibility(View.VISIBLE);
                }
        }
    }
}
