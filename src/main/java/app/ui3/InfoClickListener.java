/*
 * Handles clicks on the info screen, with the mode given at construction choosing the action. Mode
 * 0 opens a popup menu whose item clicks go back to the activity. Mode 1 toggles the current item
 * as a favorite. Every other mode checks connectivity before reloading. Favorite state is kept in
 * two places that change together with the heart icon: a "1" or "0" string in the activity's
 * preferences under favoriteId, and an entry in the favorites store.
 */
package app.ui3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.PopupMenu;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_MP.Activity.Info_Activity_MP;

import storage.FavoritesStore;

public final class InfoClickListener implements View.OnClickListener {
    public final Info_Activity_MP activity;
    /**
     * Fixed at construction, so one class can serve several buttons and onClick only has to switch
     * on it.
     */
    public final int mode;

    public InfoClickListener(final Info_Activity_MP activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final int mode = this.mode;
        final Info_Activity_MP activity = this.activity;
        switch (mode) {
            case 0:
                PopupMenu popupMenu = new PopupMenu(activity, view);
                popupMenu.setOnMenuItemClickListener(activity);
                popupMenu.inflate(R.menu.popup_menu);
                popupMenu.show();
                break;
            case 1:
                android.content.SharedPreferences.Editor editorF = activity.prefs.edit();
                // A new store object is created on every click, but only this branch uses it.
                FavoritesStore favDb = new FavoritesStore(activity, 5);

                // An id that was never saved reads as the default "", which is not "1", so the
                // first click on an item always adds it.
                if (activity.prefs.getString(activity.favoriteId, "").equals("1")) {
                    favDb.removeFavorite(activity.favoriteId);
                    editorF.putString(activity.favoriteId, "0");
                    editorF.apply();
                    activity.favoriteIcon.setImageResource(R.drawable.baseline_favorite_border_24);
                } else {
                    // The fixed source name "anime3rb" is stored alongside the title, URL and id,
                    // and the preference is then set to "1" so the next click removes it.
                    favDb.addFavorite(activity.favoriteTitle, activity.favoriteUrl, activity.favoriteId, "anime3rb");
                    editorF.putString(activity.favoriteId, "1");
                    editorF.apply();
                    activity.favoriteIcon.setImageResource(R.drawable.ic_round_favorite_24);
                }
                break;
            default:
                boolean isit = false;
                ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                // A null active network counts as offline; otherwise isConnected decides.
                if (activeNetwork != null && activeNetwork.isConnected()) {
                    isit = true;
                }
                if (isit) {
                    // With a connection, the adsUrl view is shown before loadData starts, and
                    // userAgentText, which serves as the error view here, is hidden.
                    activity.adsUrl.setVisibility(View.VISIBLE);
                    activity.loadData();
                    activity.userAgentText.setVisibility(View.GONE);
                } else {
                    //no inetconnection
                    activity.errorIcon.setImageResource(R.drawable.baseline_wifi_off_24);
                    // The icon and the fixed no-connection text are filled in before userAgentText
                    // is made visible, so the error view never appears with stale content.
                    activity.errorText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    activity.userAgentText.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
