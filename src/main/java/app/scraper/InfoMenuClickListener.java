/*
 * Handles clicks on the FS info screen, with the action fixed by mode: opening a popup menu
 * anchored on the clicked view, toggling the title as a favorite, or retrying the info load.
 * Favorite state is kept in two places: in the activity's preferences under the link, as "1" or
 * "0", and in a FavoritesStore. The toggle reads the preference to decide which way to go.
 */
package app.scraper;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.PopupMenu;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_FS.Activity.Info_Activity_FS;

import storage.FavoritesStore;

public final class InfoMenuClickListener implements View.OnClickListener {

    public final Info_Activity_FS activity;
    // 0 = open the popup menu, 1 = toggle favorite, anything else = retry loading.
    public final int mode;

    public InfoMenuClickListener(Info_Activity_FS activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Info_Activity_FS activity = this.activity;
        switch (mode) {
            case 0:
                PopupMenu popupMenu = new PopupMenu(activity, view);
                // The activity itself receives the menu item clicks.
                popupMenu.setOnMenuItemClickListener(activity);
                popupMenu.inflate(R.menu.popup_menu);
                popupMenu.show();
                return;
            case 1:
                SharedPreferences.Editor edit = activity.preferences.edit();
                FavoritesStore favorites = new FavoritesStore(activity, 5);
                // A missing key reads as "", which counts as not a favorite. With no stored value,
                // the first tap takes the add path, stores "1" and shows the filled heart.
                if (activity.preferences.getString(activity.link, "").equals("1")) {
                    favorites.removeFavorite(activity.link);
                    edit.putString(activity.link, "0");
                    edit.apply();
                    activity.favoriteButton.setImageResource(R.drawable.baseline_favorite_border_24);
                    return;
                }
                favorites.addFavorite(activity.title, activity.image, activity.link, "fasel");
                edit.putString(activity.link, "1");
                // apply writes in the background, so the icon change does not wait for the disk
                // write.
                edit.apply();
                activity.favoriteButton.setImageResource(R.drawable.ic_round_favorite_24);
                return;
            default:
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                // No active network, or one that is not connected, shows the no-connection error
                // and skips loading.
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                    activity.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    activity.errorText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    activity.errorLayout.setVisibility(0);
                    return;
                }
                activity.loadingView.setVisibility(0);
                activity.loadInfo();
                activity.errorLayout.setVisibility(8);
                return;
        }
    }
}
