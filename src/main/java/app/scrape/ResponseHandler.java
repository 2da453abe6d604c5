package app.scrape;

import android.util.Log;

import com.lanrivex.see.Server_JO.Activity.Episeod_Activity_JO;
import com.lanrivex.see.Server_PO.Activity.Server_Activity_PO;
import com.lanrivex.see.Server_RO.Activity.Server_Activity_RO;

import app.callback.DonePairListener;
import app.callback.ErrorItemsListener;
import app.callbacks.DispatchRunnable;
import app.callbacks2.UiTask;
import app.drama.model.VideoLink;
import app.entries.ServerEntryGe;
import app.model3.Episode;
import app.scraper2.TaskRunner;
import app.scraper2.ViewUpdateTask;




import net.jalvovia.j0_2;
import net.jalvovia.l_2;

import rh.n_2;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves several callback interfaces. owner and data hold a different type for each caller, so
 * each method casts them and throws ClassCastException when given the wrong ones.
 */
public final class ResponseHandler implements l_2, ErrorItemsListener, DonePairListener {
    public final int kind;
    public final Object owner;
    public Object data;

    public ResponseHandler(Object owner, int kind, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onDone() {
        Log.d("Error", "Failed to fetch video");
    }
    
    
    @Override
    public final void onError3(String error) {
        Log.e("DailyMotion Error", error);
    }

   
    @Override
    public final void onPair(String url, String source) {
        com.google.android.material.datepicker.w_2.B("Server: سيرفر : VO, Vudeo URL: ", source, "Vudeo Info");
        // owner must be a Server_Activity_RO. source fills both link fields of the new entry.
        Server_Activity_RO SA = (Server_Activity_RO) owner;
        SA.items.add(new VideoLink(source, "سيرفر : VO", SA.episodeNumber, SA.showTitle, source));
        Server_Activity_RO.refreshServerList(SA);
    }


    
    @Override
   
    public final void onItems2(ArrayList urls) {
        for (String url : (ArrayList<String>) urls) {
            Log.d("DailyMotion URL", url);
        }
        // Only the first URL becomes an entry. An empty list adds nothing and skips the refresh.
        // data must be a String.
        if (!urls.isEmpty()) {
            String videoUrl = (String) urls.get(0);
            Log.d("processDailymotion", videoUrl);
            Server_Activity_PO po = (Server_Activity_PO) owner;
            po.items.add(new ServerEntryGe(videoUrl, "سيرفر : DA", po.episodeNumber, po.showTitle, po.detailUrl, (String) this.data, "", "", ""));
            Server_Activity_PO.refreshServerList(po);
        }
    }

  
    
    @Override
    public final void j(IOException e) {
        e.printStackTrace();
        ((Episeod_Activity_JO) owner).runOnUiThread(new DispatchRunnable(this, 19));



    }
@Override
public final void u(n_2 call, j0_2 response) {
    if (response.P) {
        String responseBody = response.G.l();  
        try {
            JSONObject jsonResponse = new JSONObject(responseBody);
            // A missing or null "documents" key yields an empty list, which is still posted.
            JSONArray documentsArray = jsonResponse.has("documents") && !jsonResponse.isNull("documents") ? jsonResponse.getJSONArray("documents") : null;
            ArrayList<Episode> collectedData = new ArrayList<>();
            
            if (documentsArray != null) {
                for (int i = 0; i < documentsArray.length(); i++) {
                    JSONObject document = documentsArray.getJSONObject(i);
                    JSONObject fields = document.optJSONObject("fields");
                    if (fields != null) {
                        // A "name" or "doc_id" that is present but not an object throws
                        // JSONException, which is handled below. Absent values fall back to the
                        // unavailable label and "".
                        String name = fields.has("name") && !fields.isNull("name") ? fields.getJSONObject("name").optString("stringValue", "غير متوفر") : "غير متوفر";
                        String docId = fields.has("doc_id") && !fields.isNull("doc_id") ? fields.getJSONObject("doc_id").optString("stringValue", "") : "";

                        System.out.println("name2 : " + name);
                        System.out.println("docId2 : " + docId);
                        System.out.println("---------------------");
                        
                        // data is a URL prefix: "base/" + "abc" gives "base/abc". An empty docId
                        // leaves just the prefix.
                        String url = (String) this.data + docId;

						Episeod_Activity_JO EA = (Episeod_Activity_JO) owner;
                       Episode server = new Episode(
                            name,
                            url,
                            EA.episodeNumber,
                            EA.retryButton,
							EA.dnsLayout,
							EA.retryButton
                            
                        );

                        collectedData.add(server);
                    }
                }
            }

            Episeod_Activity_JO EA = (Episeod_Activity_JO) owner;

            // The list is posted with runOnUiThread (TaskRunner kind 8) because Android views may
            // only be touched on the main thread.
            EA.runOnUiThread(new TaskRunner(this, 8, collectedData));

        } catch (JSONException e) {
            // Any parse error discards the partial list and runs UiTask kind 6.
            e.printStackTrace();
            ((Episeod_Activity_JO) owner).runOnUiThread(new UiTask(this, e, 6));
        }
    } else {
        

        ((Episeod_Activity_JO) owner).runOnUiThread(new ViewUpdateTask(this, 7));
    }
}



}
