/*
 * Handles clicks for the info screen, and mode picks the action. Mode 0 opens a popup menu whose
 * item clicks go to the activity. Mode 1 toggles the item's favorite state. Any other value
 * retries loading when a network is up, or shows the offline view when it is not. All three
 * branches read and change fields of the same activity.
 */
package app.extractor2;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.PopupMenu;

import storage.FavoritesStore;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_SA.Activity.Info_Activity_SA;

public final class InfoClickListener implements View.OnClickListener {
    public final int mode;
    public final Info_Activity_SA activity;

    public InfoClickListener(Info_Activity_SA activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Info_Activity_SA info_Activity_SA = this.activity;
                PopupMenu popupMenu = new PopupMenu(info_Activity_SA, view);
                // The activity itself is the item-click listener, so it must implement
                // PopupMenu.OnMenuItemClickListener.
                popupMenu.setOnMenuItemClickListener(info_Activity_SA);
                popupMenu.inflate(R.menu.popup_menu);
                popupMenu.show();
                return;
            case 1:
                Info_Activity_SA info_Activity_SA2 = this.activity;
                SharedPreferences.Editor edit = info_Activity_SA2.preferences.edit();
                FavoritesStore favoritesStore = new FavoritesStore(info_Activity_SA2, 5);
                // "1" under the item key marks it as a favorite
                if (info_Activity_SA2.preferences.getString(info_Activity_SA2.itemKey, "").equals("1")) {
                    favoritesStore.remove(info_Activity_SA2.itemKey);
                    edit.putString(info_Activity_SA2.itemKey, "0");
                    // apply writes to disk in the background, but the in-memory preference changes
                    // at once, so the next click already reads the new flag.
                    edit.apply();
                    info_Activity_SA2.favoriteIcon.setImageResource(R.drawable.baseline_favorite_border_24);
                    return;
                }
                // Reached for any other stored value, including the empty default for an item
                // never saved. A stored 0 lands here and becomes 1, and the store entry, flag and
                // icon change together.
                favoritesStore.add(info_Activity_SA2.itemName, info_Activity_SA2.itemImage, info_Activity_SA2.itemKey, "animeslayer");
                edit.putString(info_Activity_SA2.itemKey, "1");
                edit.apply();
                info_Activity_SA2.favoriteIcon.setImageResource(R.drawable.ic_round_favorite_24);
                return;
            default:
                Info_Activity_SA info_Activity_SA3 = this.activity;
                info_Activity_SA3.getClass();
                ConnectivityManager connectivityManager = (ConnectivityManager) info_Activity_SA3.getSystemService(Context.CONNECTIVITY_SERVICE);
                // getActiveNetworkInfo returns null when there is no active network, and that case
                // counts as offline.
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                if (connected) {
                    // The loading view is shown before loadDetails starts, and the offline view is
                    // hidden after it.
                    info_Activity_SA3.loadingView.setVisibility(0);
                    info_Activity_SA3.loadDetails();
                    info_Activity_SA3.offlineView.setVisibility(8);
                    return;
                }
                info_Activity_SA3.offlineIcon.setImageResource(R.drawable.baseline_wifi_off_24);
                info_Activity_SA3.offlineText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                info_Activity_SA3.offlineView.setVisibility(0);
                return;
        }
    }
}
