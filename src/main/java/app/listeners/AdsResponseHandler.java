/*
 * Reads the ads feed as a JSON array. For each entry it posts an AdDialog to the UI thread,
 * appends the entry's text3 and update3 values to the activity's serverItems and genreItems lists,
 * and may open the update dialog. As a data and info listener, it hands page data to TaskRunner
 * with code 17 and app state with code 18, both run on the UI thread. onError only logs, with a
 * tag chosen by mode.
 */
package app.listeners;

import android.util.Log;

import com.lanrivex.see.Server_MO.Activity.MainActivity;

import app.analytics.AdDialog;
import app.click.ServerActionListener;
import app.core.AppState;
import app.core.DataListener;
import app.core.InfoListener;
import app.core.PageData;
import app.scraper2.TaskRunner;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdsResponseHandler implements DataListener, Response.Listener, InfoListener {
    public final MainActivity activity;
    /**
     * Used only to pick the log tag in onError: 0 logs under "SplachScreen" and any other value
     * under "removejson".
     */
    public final int mode;

    public AdsResponseHandler(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        JSONArray jsonArray = (JSONArray) response;
        for (int i = 0; i < jsonArray.length(); i++) {
            // Each entry is parsed in its own try, so a missing key throws JSONException and skips
            // the rest of that entry while the loop goes on. Anything applied before the failing
            // key stays applied; for example, a missing "text3" still leaves the dialog posted.
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String ads_link = jsonObject.getString("ads_link");
                String ads_image = jsonObject.getString("ads_image");
                // With several entries, the ads_image of the last entry that reaches this line
                // wins. AdDialogClickListener reads it as the preference key.
                activity.dismissedPrefKey = ads_image;
                String button_text = jsonObject.getString("btn_txt");
                String ads_text = jsonObject.getString("txt_ads");
                String alert_text = jsonObject.getString("alert_text");
                String show_dialog = jsonObject.getString("show_dialog");
                activity.runOnUiThread(new AdDialog(this, alert_text, ads_text, button_text, show_dialog, ads_link));
                String text3 = jsonObject.getString("text3");
                // Neither list is cleared in this class, so repeated responses keep adding to
                // them.
                activity.serverItems.add(text3);
                String title = jsonObject.getString("update3");
                activity.genreItems.add(title);
                Log.d("TITLE", String.valueOf(activity.genreItems));
                Log.d("urlLinkList", String.valueOf(activity.serverItems));
                // An "update3" entry in the feed turns on the update dialog
                if (activity.genreItems.contains("update3")) {
                    activity.showUpdateDialog();
                    // A list prints as "[a, b]", so stripping the brackets leaves "a, b" as the
                    // features text.
                    activity.dialogFeaturesText.setText(String.valueOf(activity.serverItems).replace("]", "").replace("[", ""));
                    activity.downloadDirectText.setOnClickListener(new ServerActionListener(this, 17));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String message) {
        switch (mode) {
            case 0:
                Log.e("SplachScreen", "Error loading data: " + message);
                break;
            default:
                Log.e("removejson", "Error loading data: " + message);
                break;
        }
    }

    @Override
    public void onData(PageData data) {
        Runnable r = new TaskRunner(this, 17, data);
        activity.runOnUiThread(r);
    }

    @Override
    public void onInfo(AppState appState) {
        Runnable r = new TaskRunner(this, 18, appState);
        activity.runOnUiThread(r);
    }
}
