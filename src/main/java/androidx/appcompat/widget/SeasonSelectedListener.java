package androidx.appcompat.widget;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.lanrivex.see.Server_MO.Activity.Episeod_Activity_MO;
import com.lanrivex.see.Server_RO.Activity.Episeod_Activity_RO;
import com.lanrivex.see.Server_SO.Activity.Episeod_Activity_SO;

import java.util.List;

import org.json.JSONObject;

import app.analytics.TaskRunnable;
import app.scrape.ResponseRouter;
import app.scraper2.ResponseHandler;

/**
 * The season spinner listener of the episode screens (R8 placed it in this package). task is the
 * TaskRunnable that filled the spinner (its payload the season names, cause the seasons' JSON
 * entries, body the "SpinnerPrefs" preferences); kind picks the screen: 2 = MO, 3 = RO, 4 = SO.
 * Choosing a season remembers its id (MO: "_id", RO and SO: "id") under the screen's prefKey and
 * has the screen show that season's episodes.
 */
public final class SeasonSelectedListener implements AdapterView.OnItemSelectedListener {
    public final Object task;
    public final int kind;

    public SeasonSelectedListener(Object task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        TaskRunnable task = (TaskRunnable) this.task;
        switch (kind) {
            case 2: {
                Episeod_Activity_MO activity = (Episeod_Activity_MO) ((ResponseHandler) task.target).owner;
                JSONObject season = (JSONObject) ((List) task.cause).get(position);
                remember((SharedPreferences) task.body, activity.prefKey, season.optString("_id", ""));
                activity.loadSeason(season, this);
                return;
            }
            case 3: {
                Episeod_Activity_RO activity = (Episeod_Activity_RO) ((ResponseRouter) task.target).owner;
                JSONObject season = (JSONObject) ((List) task.cause).get(position);
                remember((SharedPreferences) task.body, activity.prefKey, season.optString("id", ""));
                activity.loadSeason(season, this);
                return;
            }
            default: {
                // 4
                Episeod_Activity_SO activity = (Episeod_Activity_SO) ((ResponseRouter) task.target).owner;
                JSONObject season = (JSONObject) ((List) task.cause).get(position);
                remember((SharedPreferences) task.body, activity.prefKey, season.optString("id", ""));
                activity.loadSeason(season, this);
            }
        }
    }

    private static void remember(SharedPreferences prefs, String key, String seasonId) {
        if (prefs != null && key != null) {
            prefs.edit().putString(key, seasonId).apply();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
