/*
 * Handles three kinds of click on the item details screen, chosen by the action code. Action 0
 * opens a popup menu anchored on the clicked view, action 1 toggles the item's favorite state, and
 * any other value retries loading after a connectivity check. Each branch works on the activity's
 * fields. The favorite toggle keeps a per-item flag in the activity's shared preferences and keeps
 * a FavoritesStore entry in step with it.
 */
package app.episode;

import android.app.Service;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_PO.Activity.Info_Activity_PO;

import storage.FavoritesStore;

public final class InfoClickListener implements View.OnClickListener {
    public final int action;

     public final Info_Activity_PO activity;

    public InfoClickListener(Info_Activity_PO activity, int n) {
        this.action = n;
        this.activity = activity;
    }

    // Reloads the details when a network connection is available, otherwise shows the offline message.
    private void evaluate() {
        final Info_Activity_PO activity = this.activity;

        final Object service = activity.getSystemService(Service.CONNECTIVITY_SERVICE);
        final ConnectivityManager serviceManager = (ConnectivityManager)service;
        // The device counts as online only when an active network exists and reports itself
        // connected. A null NetworkInfo, as when no network is active, leaves this false.
        boolean isConnected = false;
        final NetworkInfo activeNetwork = serviceManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            isConnected = true;
        }
        if (isConnected) {
            // 0 and 8 are View.VISIBLE and View.GONE: the spinner appears while loadDetails()
            // runs, and the error panel is hidden.
            activity.progressBar.setVisibility(0);
            activity.loadDetails();
            activity.errorLayout.setVisibility(8);
        } else {
            activity.errorIcon.setImageResource(R.drawable.baseline_wifi_off_24);
            activity.errorText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
            activity.errorLayout.setVisibility(0);
        }
    }

    // Toggles the favorite state stored under the item key.
    private void push() {
        SharedPreferences sharedPrefs = this.activity.preferences;
        SharedPreferences.Editor editor = sharedPrefs.edit();
        FavoritesStore favorites = new FavoritesStore(this.activity, 5);
        SharedPreferences sharedPrefs2 = this.activity.preferences;
        // The flag is the string "1" when the item is a favorite. A missing key reads as "" and,
        // like "0", falls through to the add branch.
        if (sharedPrefs2.getString(this.activity.itemKey, "").equals("1")) {

            favorites.remove(this.activity.itemKey);
            // apply() writes the flag asynchronously, while the icon is switched at once to match
            // the new state.
            editor.putString(this.activity.itemKey, "0");
            editor.apply();
            ImageView favoriteView = this.activity.favoriteButton;
            favoriteView.setImageResource(R.drawable.baseline_favorite_border_24);
        } else {

            // The stored link gets a fixed suffix appended. Removal in the other branch goes by
            // item key only.
            favorites.add(this.activity.itemTitle, this.activity.itemImage, this.activity.itemKey, this.activity.itemLink + "|appsanime");
            editor.putString(this.activity.itemKey, "1");
            editor.apply();
            ImageView favoriteView = this.activity.favoriteButton;
            favoriteView.setImageResource(R.drawable.ic_round_favorite_24);
        }
    }

    private void draw(View view) {
        Info_Activity_PO current = this.activity;
        PopupMenu popUp = new PopupMenu(current, view);
        // Menu item selections are routed back to the activity, which implements the menu click
        // callback.
        popUp.setOnMenuItemClickListener(current);
        popUp.inflate(R.menu.popup_menu);
        popUp.show();
    }



    @Override
    public final void onClick(View view) {
        int n = action;
        switch (n) {
            case 0: {
                draw(view);
                return;
            }


            case 1: {
                push();
                return;
            }

            default: {
                evaluate();
            }
        }
    }
}
