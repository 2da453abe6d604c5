/*
 * Click listener for the info screen, whose behaviour is picked by the action code fixed at
 * construction. Action 0 opens the popup menu, with the activity as its item listener. Action 1
 * toggles the item's favourite state. Any other value re-checks connectivity and, when online,
 * shows loading and posts an ActionRunnable carrying the application state's weyak value.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.widget.PopupMenu;

import app.browse2.ActionRunnable;
import app.core.AppState;
import storage.FavoritesStore;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;
import com.lanrivex.see.Server_YO.Activity.Info_Activity_YO;

public final class InfoClickHandler implements View.OnClickListener{
    public final int action;
    public final Info_Activity_YO activity;

    public InfoClickHandler(
            Info_Activity_YO activity,
            int action
    ) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        Info_Activity_YO activity =this.activity;
        switch (action){
            case(0):
                PopupMenu popupMenu = new PopupMenu(activity, view);
                popupMenu.setOnMenuItemClickListener(activity);
                popupMenu.inflate(R.menu.popup_menu); // Inflate the menu
                popupMenu.show();
                break;

            case(1):
                SharedPreferences.Editor spp = activity.preferences.edit();
                FavoritesStore fav = new FavoritesStore(activity,5);
                // The favourite flag lives in the activity's preferences keyed by itemId, with "1"
                // meaning favourite. A missing key falls back to the default, which is not "1", so
                // the item counts as not favourite. Each branch updates both the FavoritesStore
                // and the flag, then swaps the button icon.
                if (activity.preferences.getString(activity.itemId, "").equals("1")) {
                    fav.remove(activity.itemId);
                    spp.putString(activity.itemId, "0");
                    // apply() updates the in-memory preferences at once and writes them to disk in
                    // the background, so the next click already sees the new flag.
                    spp.apply();
                    activity.favoriteButton.setImageResource(R.drawable.baseline_favorite_border_24);
                }else{
                    fav.add(activity.itemTitle, activity.itemImage, activity.itemId,"weyak");
                    spp.putString(activity.itemId, "1");
                    spp.apply();
                    activity.favoriteButton.setImageResource(R.drawable.ic_round_favorite_24);
                }
                break;

            default:
                ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                boolean connected = netInfo != null && netInfo.isConnected();
                // The offline path leaves loadingView as it is and shows userAgentText with the
                // offline icon and text. The episode and server handlers toggle errorLayout
                // instead.
                if (!connected){
                    activity.errorIcon.setImageResource(R.drawable.baseline_wifi_off_24);
                    activity.errorText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    activity.userAgentText.setVisibility(View.VISIBLE);
                } else{
                    activity.loadingView.setVisibility(View.VISIBLE);
                    AppState curState = ((MyApplication) activity.getApplication()).rewardedListener;
                    // rewardedListener can be null; then no ActionRunnable is posted, the loading
                    // view stays visible and userAgentText is still hidden.
                    if (curState != null) {
                        String weyak_remove = curState.weyak;
                        Log.d("weyak_remove", weyak_remove);
                        activity.runOnUiThread(new ActionRunnable(activity, weyak_remove, 24));
                    }
                    activity.userAgentText.setVisibility(View.GONE);
                }
                break;
        }
    }

}
