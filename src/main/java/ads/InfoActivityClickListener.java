/*
 * Click handler for Info_Activity_CM whose position picks one of three actions: 0 opens the popup
 * menu, 1 toggles the favorite state of the current item, and any other value reloads details
 * after a connectivity check. It reads and writes the activity's fields directly, so those fields
 * must be set before a click arrives.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.PopupMenu;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_CM.Activity.Info_Activity_CM;

import storage.FavoritesStore;

public final class InfoActivityClickListener implements View.OnClickListener {

    public final int           position;
    public final Info_Activity_CM activity;

    public InfoActivityClickListener(Info_Activity_CM activityObj, int statementPos) {
        this.position = statementPos;
        this.activity = activityObj;
    }

    @Override
    public final void onClick(View v) {
        switch(position){
            case 0:
                // The activity itself receives the menu item clicks, so it handles the items of
                // R.menu.popup_menu.
                PopupMenu popup = new PopupMenu(activity, v);
                popup.setOnMenuItemClickListener(activity);
                popup.inflate(R.menu.popup_menu);
                popup.show();
                break;
            case 1:
                SharedPreferences.Editor editor = activity.networkUrl.edit();
                FavoritesStore store = new FavoritesStore(activity, 5);
                // The preference keyed by loaderUrl holds "1" for a favorite and "0" otherwise; a
                // missing key yields "", which takes the add branch just as "0" does.
                String isFav  = activity.networkUrl.getString(activity.loaderUrl, "");
                if (isFav.equals("1")) {
                    store.remove(activity.loaderUrl);
                    editor.putString(activity.loaderUrl, "0");
                    editor.apply();
                    activity.favoriteIcon.setImageResource((R.drawable.baseline_favorite_border_24));
                } else {
                    store.add(activity.sessionKey, activity.serverKey, activity.loaderUrl, "coolcima");
                    editor.putString(activity.loaderUrl, "1");
                    editor.apply();
                    activity.favoriteIcon.setImageResource(R.drawable.ic_round_favorite_24);
                }
                break;
            default:
                // getActiveNetworkInfo returns null when no network is active, so the null check
                // must come before isConnected.
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                        .getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    // With a connection, the ads view is shown again and details reload before the
                    // offline layout is hidden.
                    activity.adsUrl.setVisibility(View.VISIBLE);
                    activity.loadDetails();
                    activity.noConnectionLayout.setVisibility(View.GONE);
                } else {
                    activity.noConnectionIcon.setImageResource(R.drawable.baseline_wifi_off_24);
                    activity.noConnectionText.setText("\u0644\u0627 \u064a\u0648\u062c\u062f \u0627\u062a\u0635\u0627\u0644 \u0628\u0627\u0644\u0625\u0646\u062a\u0631\u0646\u062a. \u064a\u0631\u062c\u0649 \u0627\u0644\u062a\u062d\u0642\u0642 \u0645\u0646 \u0627\u062a\u0635\u0627\u0644\u0643.");
                    activity.noConnectionLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
