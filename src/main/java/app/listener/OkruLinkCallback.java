/*
 * Receives extracted stream links, singly or as a batch, and wraps each with the activity's media
 * title, image and the page URL given at construction. It then appends the record to the
 * activity's link list and notifies the activity after every addition; error text is only logged.
 */
package app.listener;

import android.util.Log;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_PM.Activity.Server_Activity_PM;

import app.callback.PairListener;
import app.callback.TextAndItemsCallback;
import app.records.FiveStringRecord;

import java.util.ArrayList;

public final class OkruLinkCallback implements TextAndItemsCallback, PairListener {

    public final Server_Activity_PM activity;
    public final String pageUrl;



    public OkruLinkCallback(Server_Activity_PM act, String url) {
        this.activity = act;
        this.pageUrl = url;
    }

    @Override
    public void onPair3(String url, String quality) {
        LogRequestDialogUtils.logDebug("Extracted File URL Down: ", url, "MainActivity");
        activity.links.add(new FiveStringRecord(url, quality, activity.mediaTitle, activity.mediaImage, pageUrl));
        Server_Activity_PM.onLinkAdded(activity);
    }

    @Override
    public void onText3(String text) {
        LogRequestDialogUtils.logError("Error: ", text, "Okru");
    }

    @Override
    public void onItems(ArrayList itemsList) {
        // Each array must hold the URL at index 0 and the quality at index 1, or a shorter array
        // throws ArrayIndexOutOfBoundsException.
        for (String[] linkData : (ArrayList<String[]>) itemsList) {
            String url = linkData[0]; // The URL
            String quality = linkData[1]; // The Quality
            Log.d("Okru", "Link: " + url + " | Quality: " + quality);
            activity.links.add(new FiveStringRecord(url, quality, activity.mediaTitle, activity.mediaImage, pageUrl));
            // Notification fires once per link, so a batch of three links triggers three calls.
            Server_Activity_PM.onLinkAdded(activity);
        }
    }
}
