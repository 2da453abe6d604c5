package app.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.scrape2.SearchFragment;
import app.ui.history.SearchSuggestionAdapter;

/**
 * Click handler merged by R8, used in two ways.
 * (packageName, activity, kind): the "تحميل" button of the "install the player / 1DM from Google
 * Play" prompts of the server screens (kind only tells the call sites apart); it opens the app's
 * Play Store page, in the Play Store app when present, else in the browser.
 * (SearchSuggestionAdapter, query): a tap on a line of the search history puts the query in the
 * search box and runs the global search (SearchFragment.startSearch).
 */
public final class DownloadClickAction implements View.OnClickListener {
    public final Object target;
    public final Object owner;
    public final int kind;

    public DownloadClickAction(String packageName, Activity activity, int kind) {
        this.target = packageName;
        this.owner = activity;
        this.kind = kind;
    }

    public DownloadClickAction(SearchSuggestionAdapter adapter, String query) {
        this.owner = adapter;
        this.target = query;
        this.kind = -1;
    }

    @Override
    public final void onClick(View view) {
        if (kind == -1) {
            SearchFragment fragment = ((SearchSuggestionAdapter) owner).historyListener.fragment;
            String query = (String) target;
            fragment.searchQueryEditText.setText(query);
            SearchFragment.startSearch(fragment, query);
            return;
        }
        Activity activity = (Activity) owner;
        String packageName = (String) target;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
