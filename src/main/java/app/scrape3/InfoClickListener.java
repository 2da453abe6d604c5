/*
 * One click handler serves three controls of an Info_Activity_FH, chosen by mode. Mode 0 opens the
 * popup menu, with the activity itself as item listener. Mode 1 toggles the current item's
 * favorite state. Any other mode reloads the details when the network is connected, or shows an
 * offline message otherwise. Favorite state is kept in activity.preferences under the item URL as
 * the string "1" or "0", and is kept in step with FavoritesStore and the heart icon.
 */
package app.scrape3;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.PopupMenu;

import app.favorites.FavoritesStore;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_FH.Activity.Info_Activity_FH;

public class InfoClickListener implements View.OnClickListener {

    public final Info_Activity_FH activity;
    public final int mode;

    public InfoClickListener(Info_Activity_FH iActivity_info, int mode) {
        this.activity = iActivity_info;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                PopupMenu popupMenu = new PopupMenu(activity, v);
                // Menu item clicks go back to the activity, so it must implement
                // PopupMenu.OnMenuItemClickListener.
                popupMenu.setOnMenuItemClickListener(activity);
                popupMenu.inflate(R.menu.popup_menu);
                popupMenu.show();
                break;
            case 1:
                SharedPreferences.Editor editor = activity.preferences.edit();
                FavoritesStore favoritesStore = new FavoritesStore(activity, 5);
                // Only the exact value "1" counts as a favorite; a missing key gives "", which
                // takes the add branch just as "0" does.
                if (activity.preferences.getString(activity.itemUrl, "").equals("1")) {
                    favoritesStore.removeFavorite(activity.itemUrl);
                    editor.putString(activity.itemUrl, "0");
                    // apply() writes the preference in the background, so the icon updates without
                    // waiting for disk.
                    editor.apply();
                    activity.favoriteButton.setImageResource(R.drawable.baseline_favorite_border_24);
                } else {
                    // The fourth argument is a fixed tag passed with every favorite added from
                    // this screen.
                    favoritesStore.addFavorite(
                            activity.itemTitle, activity.itemImage,
                            activity.itemUrl,
                            "ifushaar"
                    );
                    editor.putString(activity.itemUrl, "1");
                    editor.apply();
                    activity.favoriteButton.setImageResource(R.drawable.ic_round_favorite_24);
                }
                break;
            default:
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                        .getActiveNetworkInfo();
                // Null network info means there is no active network, and it is handled the same
                // way as a disconnected one.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    // The progress bar is shown before loadDetails starts and the no-connection
                    // layout is hidden after it; HideLoaderTask and HideProgressTask later hide
                    // the bar again.
                    activity.progressBar.setVisibility(View.VISIBLE);
                    activity.loadDetails();
                    activity.noConnectionLayout.setVisibility(View.GONE);
                } else {
                    activity.noConnectionIcon.setImageResource(R.drawable.baseline_wifi_off_24);
                    activity.noConnectionText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    activity.noConnectionLayout.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

}
