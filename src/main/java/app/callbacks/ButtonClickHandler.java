/*
 * Handles taps on three controls of the details screen, chosen by the kind given at construction:
 * 0 opens a popup menu whose item clicks go back to the activity, 1 toggles the current title's
 * favorite state, and any other value retries loading after a connectivity check. All state read
 * or written lives on the activity, so its prefs, favorite fields and views must be set before a
 * click arrives.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.PopupMenu;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_BO.Activity.Info_Activity_BO;
import storage.FavoritesStore;

public final class ButtonClickHandler implements View.OnClickListener {
    /**
     * Fixed at construction and picks the branch taken in onClick.
     */
    public final int kind;
    public final Info_Activity_BO activity;

    public ButtonClickHandler(Info_Activity_BO activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Info_Activity_BO infoActivityBo = this.activity;
        switch (i) {
            case 0:
                PopupMenu popupMenu = new PopupMenu(infoActivityBo, view);
                popupMenu.setOnMenuItemClickListener(infoActivityBo);
                popupMenu.inflate(R.menu.popup_menu);
                popupMenu.show();
                return;
            case 1:
                /** Favorites toggle */
                SharedPreferences.Editor edit = infoActivityBo.prefs.edit();
                FavoritesStore store = new FavoritesStore(infoActivityBo, 5);
                // The favorite flag is stored as the string "1" under favKey. Any other stored
                // value, including a missing entry, counts as not favorite, so the tap adds the
                // title.
                if (infoActivityBo.prefs.getString(infoActivityBo.favKey, "").equals("1")) {
                    store.removeFavorite(infoActivityBo.favKey);
                    // The store entry and the preference flag are changed together so they agree,
                    // and the icon switches to the outline heart. apply() writes the preference in
                    // the background.
                    edit.putString(infoActivityBo.favKey, "0");
                    edit.apply();
                    infoActivityBo.items.setImageResource(R.drawable.baseline_favorite_border_24);
                    return;
                }
                store.addFavorite(infoActivityBo.favTitle, infoActivityBo.favImg, infoActivityBo.favKey, "witcher");
                edit.putString(infoActivityBo.favKey, "1");
                edit.apply();
                infoActivityBo.items.setImageResource(R.drawable.ic_round_favorite_24);
                return;
            default:
                // getActiveNetworkInfo() returns
                // null when there is no active network, hence the null check before isConnected().
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) infoActivityBo.getSystemService(Context.CONNECTIVITY_SERVICE))
                        .getActiveNetworkInfo();
                // When connected, the loader is shown, loadDetails runs again and the offline
                // label is hidden. Otherwise networkLabel shows the wifi-off icon and a
                // no-connection message.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    infoActivityBo.loaderUrl.setVisibility(View.VISIBLE);
                    infoActivityBo.loadDetails();
                    infoActivityBo.networkLabel.setVisibility(View.GONE);
                    return;
                }
                infoActivityBo.networkIcon.setImageResource(R.drawable.baseline_wifi_off_24);
                infoActivityBo.networkText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                infoActivityBo.networkLabel.setVisibility(View.VISIBLE);
                return;
        }
    }
}
