/*
 * Routes callbacks from search, home, info and header code through one listener object: `target`
 * is cast to whatever host type each callback expects, and `kind` picks a branch where one method
 * serves several hosts. A search submission builds an HTTP request from the activity's base URL,
 * the intent's path extra and the encoded query, then hands the response to a ResponseRouter.
 * Data, info and error callbacks move their work onto the UI thread through UiTask or
 * hide-progress runnables. resetUi hides the home rows, tabs, app bar and offline view, shows the
 * loading animation, clears the four item lists and then asks the fragment to show its cached
 * home. When built from a HeaderList, the adapter instead holds the header values as a flat
 * name/value array, which toString prints one pair per line.
 */
package app.search2;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.BaseRequest;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.Server_YO.Activity.SearchActivity_YO;
import com.lanrivex.see.Server_ZO.Activity.Info_Activity_ZO;


import app.content.HomeFragment;

import app.core.AppState;
import app.core.DataListener;
import app.core.InfoListener;
import app.core.PageData;


import http.HeaderList;
import http.HttpClient;
import net.jalvovia.HttpClient2;
import http.HttpRequest;


import app.scrape.ResponseRouter;

import app.server.ResultHideProgressRunnable;


import app.landario.UiTask;



import ui.UiCallback;


import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Every callback casts `target` without a check, so calling a method on an adapter built for a
 * different host throws ClassCastException. Whoever registers the adapter must pair the
 * constructor argument with the interface it registers for.
 */
public final class CallbackAdapter implements DataListener, SearchView.OnQueryTextListener, UiCallback, InfoListener {
    /**
     * Branch selector: 0 takes the SearchDialog side of onError and 6 takes header formatting in
     * toString; every other value falls to the default branches.
     */
    public int kind;
    /**
     * The host object the callbacks act on: a HomeFragment, SearchDialog, SearchActivity_YO or
     * Info_Activity_ZO, or a String[] of alternating header names and values when kind is 6.
     */
    public final Object target;

    public CallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    // sendPayload (gRPC client-call internals) and apply (RxJava zip internals) merged here by R8: no first-commit call selects them.

    @Override
    public final void resetUi() {
        ((HomeFragment) this.target).previewPager.setVisibility(8);
        ((HomeFragment) this.target).firstRow.setVisibility(8);
        ((HomeFragment) this.target).secondRow.setVisibility(8);
        ((HomeFragment) this.target).thirdRow.setVisibility(8);
        ((HomeFragment) this.target).fourthRow.setVisibility(8);
        ((HomeFragment) this.target).fifthRow.setVisibility(8);
        ((HomeFragment) this.target).sixthRow.setVisibility(8);
        ((HomeFragment) this.target).seventhRow.setVisibility(8);
        ((HomeFragment) this.target).tabLabel2.setVisibility(8);
        ((HomeFragment) this.target).tabIndicator2.setVisibility(8);
        ((HomeFragment) this.target).tabLabel3.setVisibility(8);
        ((HomeFragment) this.target).tabIndicator3.setVisibility(8);
        ((HomeFragment) this.target).tabIndicator4.setVisibility(8);
        ((HomeFragment) this.target).tabLabel4.setVisibility(8);
        ((HomeFragment) this.target).appBar.setVisibility(8);
        ((HomeFragment) this.target).offlineContainer.setVisibility(8);
        ((HomeFragment) this.target).loadingAnimation.setVisibility(0);
        ((HomeFragment) this.target).featuredItems.clear();
        ((HomeFragment) this.target).seriesItems.clear();
        ((HomeFragment) this.target).movieItems.clear();
        ((HomeFragment) this.target).cartoonItems.clear();
        ((HomeFragment) this.target).showCachedHome();
    }

    @Override
    public final void onError(String str) {
        // Kind 0 serves a SearchDialog; any other kind treats the target as an Info_Activity_ZO.
        switch (this.kind) {
            case 0:
                // A dialog that is already detached when the failure arrives has a null activity,
                // and then nothing is posted.
                if (((SearchDialog) this.target).getActivity() != null) {
                    ((SearchDialog) this.target).getActivity().runOnUiThread(new HideProgressRunnable(this, 1));
                }
                break;
            // The info activity is itself the target, so it posts ResultHideProgressRunnable kind
            // 1 directly, with no null check.
            default:
                ((Info_Activity_ZO) this.target).runOnUiThread(new ResultHideProgressRunnable(this, 1));
                break;
        }
    }

    @Override
    public final boolean onQueryTextChange(String str) {
        // Empty text hides both the results list and the empty-state view. Any other text clears
        // old results and shows the list, but it does not start a request; only a submit does
        // that.
        if (str.isEmpty()) {
            ((SearchActivity_YO) this.target).resultsView.setVisibility(8);
            ((SearchActivity_YO) this.target).emptyView.setVisibility(8);
        } else {
            ((SearchActivity_YO) this.target).results.clear();
            ((SearchActivity_YO) this.target).resultsView.setVisibility(0);
        }
        // Returning false lets the SearchView also perform its default handling.
        return false;
    }

    @Override
    public final void onData(PageData pageData) {
        // This uses the same detached-dialog guard as onError; the page data is delivered on the
        // UI thread as UiTask kind 3.
        if (((SearchDialog) this.target).getActivity() != null) {
            ((SearchDialog) this.target).getActivity().runOnUiThread(new UiTask(this, 3, pageData));
        }
    }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        // The null check guards an activity that has no adapter yet. The notify comes before
        // results is cleared.
        RecyclerView.Adapter<?> searchAdapter = ((SearchActivity_YO) this.target).searchAdapter;
        if (searchAdapter != null) {
            searchAdapter.notifyDataSetChanged();
        }
        ((SearchActivity_YO) this.target).results.clear();
        ((SearchActivity_YO) this.target).loadingView.setVisibility(0);
        ((SearchActivity_YO) this.target).query = str;
        ((SearchActivity_YO) this.target).emptyView.setVisibility(8);
        // Each submit gets a fresh client with 30-second connect and read timeouts.
        HttpClient httpClient = new HttpClient();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        httpClient.connectTimeout(30L, timeUnit);
        httpClient.readTimeout(30L, timeUnit);
        HttpClient2 httpClient2 = new HttpClient2(httpClient);
        // The path comes from the launching intent's "detailUrl" extra. For example, base "B",
        // extra "/s?q=" and query "a b" give "B/s?q=a%20b". A missing extra is concatenated as the
        // text "null".
        String stringExtra = ((SearchActivity_YO) this.target).getIntent().getStringExtra("detailUrl");
        String url = ((SearchActivity_YO) this.target).baseUrl + stringExtra + android.net.Uri.encode(((SearchActivity_YO) this.target).query);
        HttpRequest request = android.support.v4.media.session.RequestTextViewUtils.newRequest(url);
        // Both Referer and Origin carry the site origin.
        request.setHeader("Referer", ((SearchActivity_YO) this.target).siteOrigin);
        BaseRequest requestWithHeader = com.google.android.material.datepicker.LogRequestDialogUtils.addHeaderAndBuild(request, "Origin", ((SearchActivity_YO) this.target).siteOrigin, request);
        // A one-element int array is a mutable counter that the router can update from its
        // callbacks; it starts at 0.
        int[] attempts = {0};
        // enqueue returns at once, so this method returns before any response arrives; the
        // response is handled later by the ResponseRouter built with mode 25, the client and the
        // request.
        httpClient2.newCall(requestWithHeader).enqueue(new ResponseRouter((SearchActivity_YO) this.target, attempts, httpClient2, requestWithHeader, 25));
        return false;
    }

    /**
     * The target is the info activity; the AppState is handed to the UI thread as UiTask kind 5.
     */
    @Override
    public final void onInfo(AppState appState) {
        ((Info_Activity_ZO) this.target).runOnUiThread(new UiTask(this, 5, appState));
    }

    @Override
    public final String toString() {
        String key;
        String value;
        switch (this.kind) {
            // In kind 6 the target holds alternating names and values, so
            // {"Host","a","Accept","b"} prints "Host: a\nAccept: b\n".
            case 6:
                StringBuilder sb = new StringBuilder();
                // Integer division drops a trailing unpaired entry, so a 5-element array prints
                // only two lines.
                int length = ((String[]) this.target).length / 2;
                for (int i = 0; i < length; i++) {
                    int keyIndex = i * 2;
                    if (keyIndex >= 0 && keyIndex < ((String[]) this.target).length) {
                        key = ((String[]) this.target)[keyIndex];
                    } else {
                        key = null;
                    }
                    sb.append(key);
                    sb.append(": ");
                    int valueIndex = keyIndex + 1;
                    if (valueIndex < 0 || valueIndex >= ((String[]) this.target).length) {
                        value = null;
                    } else {
                        value = ((String[]) this.target)[valueIndex];
                    }
                    sb.append(value);
                    sb.append("\n");
                }
                return sb.toString();
            default:
                // Any other kind uses Object's identity-based string.
                return super.toString();
        }
    }

    /**
     * The int argument is ignored; both header constructors force kind 6.
     */
    public CallbackAdapter(HeaderList headerList, int i) {
        this(headerList);
    }

    public CallbackAdapter(HeaderList headerList) {
        this.kind = 6;
        // The values are copied into a new array, so later additions to the HeaderList do not show
        // up in toString.
        ArrayList arrayList = headerList.values;
        this.target = (String[]) arrayList.toArray(new String[arrayList.size()]);
    }
}
