/*
 * Handles taps on the info screen, chosen by action code. Code 0 opens a popup menu, 1 toggles the
 * item's favorite state, and any other code retries loading after a connectivity check. Favorite
 * state is kept in two places: a "1" or "0" string in the activity's preferences under itemKey,
 * and an entry in FavoritesStore. The toggle updates both.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.PopupMenu;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.Activity.Info_Activity_MO;

import storage.FavoritesStore;

public final class InfoClickListener implements View.OnClickListener {
    public final Info_Activity_MO activity;
    public final int action;

    public InfoClickListener(Info_Activity_MO infoActivityMo, int i) {
        action = i;
        activity = infoActivityMo;
    }

    @Override
    public final void onClick(View view) {
        if (action == 0) {
            Info_Activity_MO infoActivityMo = activity;
            PopupMenu popupMenu = new PopupMenu(infoActivityMo, view);
            // The activity itself receives the menu item clicks, so the menu actions are handled
            // there.
            popupMenu.setOnMenuItemClickListener(infoActivityMo);
            popupMenu.inflate(R.menu.popup_menu);
            popupMenu.show();
        } else if (action == 1) {
            SharedPreferences.Editor edit = activity.preferences.edit();
            FavoritesStore fs = new FavoritesStore(activity, 5);
            // A missing key reads as the default and does not equal "1". An item never toggled
            // therefore counts as not a favorite, and the first tap adds it.
            if (activity.preferences.getString(activity.itemKey, "").equals("1")) {
                fs.removeFavorite(activity.itemKey);
                edit.putString(activity.itemKey, "0");
                // apply writes to disk in the background but updates the in-memory preferences at
                // once, so a quick second tap reads the new value.
                edit.apply();
                activity.favoriteButton.setImageResource(R.drawable.baseline_favorite_border_24);
            } else {
                fs.addFavorite(activity.itemTitle, activity.itemImage, activity.itemKey, "timemovies");
                edit.putString(activity.itemKey, "1");
                edit.apply();
                activity.favoriteButton.setImageResource(R.drawable.ic_round_favorite_24);
            }
        } else {
            final Info_Activity_MO infoActivityMo = activity;
            boolean isNetworkConnected = false;
            ConnectivityManager connectivityManager = (ConnectivityManager) infoActivityMo.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                isNetworkConnected = true;
            }
            if (isNetworkConnected) {
                // Same retry pattern as the episode screen: show progress, start loadData, then
                // hide the retry layout. When offline, the layout stays visible with a wifi-off
                // icon and message.
                infoActivityMo.progressAnimation.setVisibility(View.VISIBLE);
                infoActivityMo.loadData();
                infoActivityMo.retryLayout.setVisibility(View.GONE);
            } else {
                infoActivityMo.retryImage.setImageResource(R.drawable.baseline_wifi_off_24);
                infoActivityMo.retryText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                infoActivityMo.retryLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
