/*
 * Runnable that fills the server spinner of one of three episode activities with the given items
 * and selects the given position. It then installs a SourceSelectionListener built from the same
 * lists and preferences, so that later picks start a new fetch. The activity is cast from
 * BaseActivity according to mode, so mode must match its real type or the cast throws
 * ClassCastException. The HB branch also attaches or refreshes the episode list and switches from
 * the loading view to the list and spinner.
 */
package app.scraper;

import android.content.SharedPreferences;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.EpisodeAdapter;
import app.dialog.BaseActivity;
import app.ui.history.SpinnerAdapter;

import com.lanrivex.see.Server_FS.Activity.Episeod_Activity_FS;
import com.lanrivex.see.Server_HB.Activity.Episeod_Activity_HB;
import com.lanrivex.see.Server_PO.Activity.Episeod_Activity_PO;

import java.util.ArrayList;
import java.util.List;

public final class EpisodeListUpdater implements Runnable {

    public final BaseActivity activity;
    public final List items;
    public final int position;
    public final List titles;
    public final List links;
    /**
     * Handed on to the listener, which writes the chosen URL under the activity's prefKey.
     */
    public final SharedPreferences preferences;
    // Selects the episode screen: 0 = FS, 1 = HB, anything else = PO.
    public final int mode;

    public EpisodeListUpdater(BaseActivity activity, ArrayList items, int position, ArrayList titles, ArrayList links, SharedPreferences preferences, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.items = items;
        this.position = position;
        this.titles = titles;
        this.links = links;
        this.preferences = preferences;
    }

    /**
     * Shortcut for the HB screen that fixes mode at 1, so run always takes the HB branch. Here the
     * preferences come before the two lists, unlike in the general constructor.
     */
    public EpisodeListUpdater(Episeod_Activity_HB hbActivity, ArrayList items, int position, SharedPreferences preferences, ArrayList titles, ArrayList links) {
        this.mode = 1;
        this.activity = hbActivity;
        this.items = items;
        this.position = position;
        this.preferences = preferences;
        this.titles = titles;
        this.links = links;
    }


    @Override
    public final void run() {
        int mode = this.mode;
        int position = this.position;
        List items = this.items;
        BaseActivity activity = this.activity;
        switch (mode) {
            case 0:
                Episeod_Activity_FS fsActivity = (Episeod_Activity_FS) activity;
                List fsTitles = this.titles;
                List fsLinks = this.links;
                SharedPreferences fsPreferences = this.preferences;
                SpinnerAdapter spinnerAdapter = new SpinnerAdapter(fsActivity, items);
                fsActivity.serverSpinner.setAdapter(spinnerAdapter);
                fsActivity.serverSpinner.setSelection(position);
                // The trailing 0 sends the listener down its FS branch as well.
                fsActivity.serverSpinner.setOnItemSelectedListener(new SourceSelectionListener(fsActivity, fsTitles, fsLinks, fsPreferences, 0));
                return;
            case 1:
                Episeod_Activity_HB hbActivity = (Episeod_Activity_HB) activity;
                SpinnerAdapter hbSpinnerAdapter = new SpinnerAdapter(hbActivity, items);
                hbActivity.serverSpinner.setAdapter(hbSpinnerAdapter);
                hbActivity.serverSpinner.setSelection(position);
                AdapterView adapterView = hbActivity.serverSpinner;
                List hbLinks = this.links;
                SharedPreferences hbPreferences = this.preferences;
                List hbTitles = this.titles;
                adapterView.setOnItemSelectedListener(new SourceSelectionListener(hbActivity, hbPreferences, hbTitles, hbLinks));
                RecyclerView.Adapter adapter = hbActivity.adapter;
                // The adapter is created once and stored on the activity. Later runs reuse it and
                // only call notifyDataSetChanged.
                if (adapter == null) {
                    ArrayList episodes = hbActivity.episodes;
                    EpisodeAdapter episodeAdapter = new EpisodeAdapter(hbActivity, episodes, 2);
                    hbActivity.adapter = episodeAdapter;
                    hbActivity.recyclerView.setAdapter(episodeAdapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                // The layout manager and fixed size are set on every run, not only when the
                // adapter is first created.
                hbActivity.recyclerView.setLayoutManager(hbActivity.layoutManager);
                hbActivity.recyclerView.setHasFixedSize(true);
                // 8 is View.GONE and 0 is View.VISIBLE, so the loading view is hidden and the list
                // and spinner are shown.
                hbActivity.loadingView.setVisibility(8);
                hbActivity.recyclerView.setVisibility(0);
                hbActivity.serverSpinner.setVisibility(0);
                return;
            default:
                Episeod_Activity_PO poActivity = (Episeod_Activity_PO) activity;
                List poTitles = this.titles;
                List poLinks = this.links;
                SharedPreferences poPreferences = this.preferences;
                SpinnerAdapter poSpinnerAdapter = new SpinnerAdapter(poActivity, items);
                poActivity.serverSpinner.setAdapter(poSpinnerAdapter);
                poActivity.serverSpinner.setSelection(position);
                // The trailing 2 sends the listener to its default branch, which handles the PO
                // screen.
                poActivity.serverSpinner.setOnItemSelectedListener(new SourceSelectionListener(poActivity, poTitles, poLinks, poPreferences, 2));
                return;
        }
    }
}
