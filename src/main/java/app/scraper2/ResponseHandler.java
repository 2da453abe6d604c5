package app.scraper2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.widget.w_2;
import androidx.fragment.app.Fragment;

import com.lanrivex.see.Server_MO.Activity.Episeod_Activity_MO;
import com.lanrivex.see.Server_MO.Activity.Info_Activity_MO;
import com.lanrivex.see.Server_MO.Activity.SearchActivity_Mo;

import app.analytics.TaskRunnable;
import app.callbacks2.UiTask;
import app.listeners.DataLoaderTask;
import app.scrape2.HomeFragment;
import app.scrape2.SearchDialogFragment;

import model.CastEntry;
import model.SeasonItem;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * HTTP callback shared by many screens; kind selects the screen, the parser and the runnables it
 * posts. state is the one-element retry counter: a failed call is sent again up to three times
 * with the same client and request before the screen's failure runnable is posted. owner is the
 * screen (target is the same object under the name some runnables read).
 */
public final class ResponseHandler implements HttpCallback {
    public final int kind;
    public final Object owner;
    public final Object target;
    public final int[] state;
    public final Object client;
    public final Object request;

    public ResponseHandler(Object owner, int[] state, Object client, Object request, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = owner;
        this.state = state;
        this.client = client;
        this.request = request;
    }

    /** Sends the same request again while fewer than three retries were made; true if it did. */
    private boolean retry() {
        if (state != null && state[0] < 3) {
            state[0]++;
            ((HttpClient2) client).newCall((w_2) request).enqueue(this);
            return true;
        }
        return false;
    }

    /** Runs r on the UI thread of the owner (an Activity, or a Fragment that is still attached). */
    private void post(Runnable r) {
        if (owner instanceof Activity) {
            ((Activity) owner).runOnUiThread(r);
        } else if (owner instanceof Fragment) {
            Activity activity = ((Fragment) owner).getActivity();
            if (activity != null) {
                activity.runOnUiThread(r);
            }
        }
    }

    @Override
    public final void onFailure(IOException e) {
        e.printStackTrace();
        if (retry()) {
            return;
        }
        switch (kind) {
            case 3:
                post(new UiTask(this, e, 27));
                return;
            case 4:
                post(new DataLoaderTask(this, e, 0));
                return;
            case 5:
                post(new DataLoaderTask(this, e, 3));
                return;
            case 6:
                post(new DataLoaderTask(this, e, 9));
                return;
            case 7:
                post(new DataLoaderTask(this, e, 12));
                return;
            default:
                onOtherFailure(e);
        }
    }

    @Override
    public final void onResponse(net.jalvovia.call.HttpCall call, HttpResponse response) throws IOException {
        if (!response.successful) {
            return;
        }
        String body = response.body.string();
        switch (kind) {
            case 3:
                parseEpisodesMo(body);
                return;
            case 4:
                parseInfoMo(body);
                return;
            case 5:
                parseSearchMo(body);
                return;
            case 6:
                // The MO home rows: DataLoaderTask 10 parses featured and the six categories.
                post(new DataLoaderTask(this, body, 10));
                return;
            case 7:
                parseSearchDialogMo(body);
                return;
            default:
                onOtherResponse(body);
        }
    }

    /**
     * MO seasons: result.seasons (or a result array) of season objects. The spinner shows their
     * titles; the saved season id (prefs "SpinnerPrefs" under the title's detailUrl) is preselected.
     */
    private void parseEpisodesMo(String body) {
        Episeod_Activity_MO activity = (Episeod_Activity_MO) owner;
        try {
            JSONObject root = new JSONObject(body);
            JSONObject result = root.optJSONObject("result");
            JSONArray seasons = result != null ? result.optJSONArray("seasons") : root.optJSONArray("result");
            if (seasons == null || seasons.length() == 0) {
                activity.runOnUiThread(new UiTask(this, new JSONException("no seasons"), 28));
                return;
            }
            ArrayList seasonNames = new ArrayList();
            ArrayList episodesList = new ArrayList();
            SharedPreferences prefs = activity.getSharedPreferences("SpinnerPrefs", Context.MODE_PRIVATE);
            String savedId = prefs.getString(activity.detailUrl, null);
            int defaultIndex = 0;
            for (int i = 0; i < seasons.length(); i++) {
                JSONObject season = seasons.getJSONObject(i);
                String name = season.optString("title", season.optString("name", "الموسم " + (i + 1)));
                String id = season.optString("_id", season.optString("id", ""));
                seasonNames.add(new SeasonItem(name));
                episodesList.add(season);
                if (savedId != null && savedId.equals(id)) {
                    defaultIndex = i;
                }
            }
            activity.runOnUiThread(new TaskRunnable(this, seasonNames, defaultIndex, episodesList, prefs, 2));
        } catch (JSONException e) {
            e.printStackTrace();
            activity.runOnUiThread(new UiTask(this, e, 28));
        }
    }

    /** MO title details (the same fields ResponseRouter 1 reads), shown by ViewUpdateTask 20. */
    private void parseInfoMo(String body) {
        Info_Activity_MO activity = (Info_Activity_MO) owner;
        try {
            JSONObject data = new JSONObject(body).getJSONObject("result");
            activity.releaseYear = data.getString("release_year");
            activity.description = data.getString("overview_ar");
            activity.seasonCount = data.getString("season_count");
            activity.isMovie = data.getString("is_movie");
            JSONArray genresArray = data.getJSONArray("genres_ar");
            StringBuilder genres = new StringBuilder();
            for (int i = 0; i < genresArray.length(); i++) {
                genres.append(genresArray.getString(i));
                if (i < genresArray.length() - 1) {
                    genres.append(" • ");
                }
            }
            activity.genres = genres.toString();
            activity.runOnUiThread(new ViewUpdateTask(this, 20));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** MO search page: result.works; page 1 fills results, later pages newResults (TaskRunnable 1). */
    private void parseSearchMo(String body) {
        SearchActivity_Mo activity = (SearchActivity_Mo) owner;
        try {
            JSONArray works = new JSONObject(body).getJSONObject("result").getJSONArray("works");
            ArrayList page = new ArrayList();
            for (int i = 0; i < works.length(); i++) {
                JSONObject work = works.getJSONObject(i);
                page.add(new CastEntry(work.getString("poster"), work.getString("title"), work.getString("_id")));
            }
            activity.runOnUiThread(() -> {
                if (activity.currentPage == 1) {
                    activity.results.addAll(page);
                    if (activity.adapter != null) {
                        activity.adapter.notifyDataSetChanged();
                    }
                }
                activity.newResults = page;
                new app.scrape.TaskRunnable(this, works, body, 1).run();
            });
        } catch (JSONException e) {
            e.printStackTrace();
            activity.runOnUiThread(new DataLoaderTask(this, new IOException(e), 3));
        }
    }

    /** MO search sheet: result.works, first page into resultItems, later into pendingItems. */
    private void parseSearchDialogMo(String body) {
        SearchDialogFragment fragment = (SearchDialogFragment) owner;
        try {
            JSONArray works = new JSONObject(body).getJSONObject("result").getJSONArray("works");
            ArrayList page = new ArrayList();
            for (int i = 0; i < works.length(); i++) {
                JSONObject work = works.getJSONObject(i);
                page.add(new CastEntry(work.getString("poster"), work.getString("title"), work.getString("_id")));
            }
            post(() -> {
                if (fragment.pageIndex == 0) {
                    fragment.resultItems.addAll(page);
                } else {
                    fragment.pendingItems.clear();
                    fragment.pendingItems.addAll(page);
                }
                new ViewUpdateTask(this, 27).run();
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onOtherFailure(IOException e) {
    }

    private void onOtherResponse(String body) {
    }
}
