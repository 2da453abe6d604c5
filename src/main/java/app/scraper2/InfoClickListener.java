/*
 * Handles taps on an Info_Activity_HB screen, with the branch chosen by the type code given at
 * construction: 0 opens a popup menu whose item clicks go back to the activity, 1 toggles the
 * favorite state of the current item, and any other value retries loading after a connectivity
 * check. Every value it reads or writes lives on the held activity: its prefs, animeLink,
 * animeName, animePoster and several views. Those must be set before a tap arrives, or the branch
 * fails with a NullPointerException.
 */
package app.scraper2;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.PopupMenu;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_HB.Activity.Info_Activity_HB;

import storage.FavoritesStore;

public final class InfoClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 or 1 falls through to the retry
     * branch.
     */
    public final int type;

    public final Info_Activity_HB activity;

    public InfoClickListener(Info_Activity_HB info_Activity_HB, int i) {
        this.type = i;

        this.activity = info_Activity_HB;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Info_Activity_HB info_Activity_HB = this.activity;
        switch (i) {
            case 0:
                PopupMenu popupMenu = new PopupMenu(info_Activity_HB, view);
                // The activity itself receives the menu item clicks, so it must implement the
                // popup menu's item click listener.
                popupMenu.setOnMenuItemClickListener(info_Activity_HB);
                popupMenu.inflate(R.menu.popup_menu);
                popupMenu.show();
                return;
            case 1:
                SharedPreferences.Editor edit = info_Activity_HB.prefs.edit();
                FavoritesStore favoritesStore = new FavoritesStore(info_Activity_HB, 5);
                // The favorite flag is stored in prefs under the animeLink string itself as "1" or
                // "0". A missing key reads as "" and counts as not favorite, which leads to the
                // add branch below.
                if (info_Activity_HB.prefs.getString(info_Activity_HB.animeLink, "").equals("1")) {
                    favoritesStore.remove(info_Activity_HB.animeLink);
                    edit.putString(info_Activity_HB.animeLink, "0");
                    // apply writes the preference in the background, so the button icon is updated
                    // without waiting for the write to reach disk.
                    edit.apply();
                    info_Activity_HB.favoriteButton.setImageResource(R.drawable.baseline_favorite_border_24);
                    return;
                }
                // Adding stores the name, poster and link with the fixed tag "animhq", then sets
                // the flag to "1", so the next tap on this item takes the removal path above.
                favoritesStore.add(info_Activity_HB.animeName, info_Activity_HB.animePoster, info_Activity_HB.animeLink, "animhq");
                edit.putString(info_Activity_HB.animeLink, "1");
                edit.apply();
                info_Activity_HB.favoriteButton.setImageResource(R.drawable.ic_round_favorite_24);
                return;
            default:
                info_Activity_HB.getClass();
                // getActiveNetworkInfo returns null when no network is active, and the null test
                // treats that case as offline.
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) info_Activity_HB.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                boolean connected = false;
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    connected = true;
                }
                // When offline, the error layout is shown with a wifi-off icon and a fixed message
                // string, and no load is attempted.
                if (!connected) {
                    info_Activity_HB.errorIcon.setImageResource(R.drawable.baseline_wifi_off_24);
                    info_Activity_HB.errorText.setText("\u0644\u0627 \u064a\u0648\u062c\u062f \u0627\u062a\u0635\u0627\u0644 \u0628\u0627\u0644\u0625\u0646\u062a\u0631\u0646\u062a. \u064a\u0631\u062c\u0649 \u0627\u0644\u062a\u062d\u0642\u0642 \u0645\u0646 \u0627\u062a\u0635\u0627\u0644\u0643.");
                    info_Activity_HB.errorLayout.setVisibility(0);
                    return;
                }
                // When online, the loading view is made visible (0) before loadData is called, and
                // the error layout is hidden (8) only after that call returns.
                info_Activity_HB.loadingView.setVisibility(0);
                info_Activity_HB.loadData();
                info_Activity_HB.errorLayout.setVisibility(8);
                return;
        }
    }
}
