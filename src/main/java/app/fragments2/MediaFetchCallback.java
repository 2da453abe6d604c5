/*
 * Turns listener and HTTP results for the home fragment into tasks run on its activity's UI
 * thread, and skips each post when the fragment has no activity. Data and info events are wrapped
 * in UiTask with codes 8 and 7. Errors post a progress-hiding or a loading-hiding runnable, chosen
 * by mode. A successful HTTP response is read as a JSON array whose items are appended to
 * seriesList, and then a list-setup runnable is posted.
 */
package app.fragments2;

import app.core.AppState;
import app.core.DataListener;
import app.core.InfoListener;
import app.core.PageData;
import app.task.UiTask;

import java.io.IOException;

import model.BnSearchItem;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpResponse;
import net.internal.HttpCall;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MediaFetchCallback implements InfoListener, DataListener, HttpCallback {

    /**
     * Chooses the runnable onError posts: HideProgressRunnable for 0 and HideLoadingRunnable for
     * any other value.
     */
    public final int mode;
    public final HomeFragment owner;

    public MediaFetchCallback(HomeFragment owner, int mode){
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onError(String error) {
        switch(mode) {
            case 0:
                if (owner.getActivity() != null) {
                    owner.getActivity().runOnUiThread(new HideProgressRunnable(this, 1));
                }
                break;
            default:
                if (owner.getActivity() != null) {
                    owner.getActivity().runOnUiThread(new HideLoadingRunnable(this, 1));
                }
                break;
        }
    }

    @Override
    public final void onData(PageData pageData) {
        if (owner.getActivity() != null) {
            owner.getActivity().runOnUiThread(new UiTask(this, 8, pageData));
        }
    }

    @Override
    public final void onInfo(AppState dirListPanel) {
        if (owner.getActivity() != null) {
            owner.getActivity().runOnUiThread(new UiTask(this, 7, dirListPanel));
        }
    }

    @Override
    public final void onFailure(IOException e) {
        e.printStackTrace();
        if (owner.getActivity() != null) {
            owner.getActivity().runOnUiThread(new app.analytics.TaskRunnable2(this, 17, e));
        }
    }

    @Override
    public final void onResponse(HttpCall call, HttpResponse response) {
        try {
            if (response.successful) {
                String jsonData = response.body.readString();

                JSONArray jsonArray = new JSONArray(jsonData);

                // Items are appended without clearing seriesList first. A missing key makes
                // getString throw, which keeps the items already added and skips the setup post.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    String url = jsonObject.getString("url");
                    String name = jsonObject.getString("name");
                    String imgUrl = jsonObject.getString("img");
                    String type = jsonObject.getString("type");

                    owner.seriesList.add(new BnSearchItem(imgUrl, name, url, type));
                }

                if (owner.getActivity() != null) {
                    owner.getActivity().runOnUiThread(new SetupListRunnable(this, 0));
                }

            } else if (owner.getActivity() != null) {
                // An unsuccessful response is not parsed and posts SetupListRunnable with mode 1
                // instead of 0.
                owner.getActivity().runOnUiThread(new SetupListRunnable(this, 1));
            }
        } catch (Exception e) {
            // Body-read and JSON errors both land here and post task code 18.
            e.printStackTrace();
            if (owner.getActivity() != null) {
                owner.getActivity().runOnUiThread(new app.analytics.TaskRunnable2(this, 18, e));
            }
        }
    }
}
