/*
 * Runs one of many follow-up steps after a network load, picked by the action code given at
 * construction. The holder is the callback object behind the load, and each code casts it to one
 * type (ResponseHandler, ResponseRouter, ResultDispatcher, ListCallback, PageCallback or
 * ScrapeTask) to reach the screen that owns it. The error field carries a response String for the
 * success codes and an IOException for the failure codes. The chosen code must therefore match
 * both the holder type and the payload type, or a cast throws ClassCastException. Most failure
 * codes log the exception message and hide a loading indicator.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.ads.ResultDispatcher;
import app.click.ServerActionListener;
import app.scrape.ResponseRouter;
import app.scrape2.ListCallback;
import app.scrape2.LoadTask;
import app.scrape2.HomeFragment;
import app.scrape2.PageCallback;
import app.scrape2.SearchDialogFragment;
import app.scrape2.SearchFragment;
import app.scrape4.ScrapeTask;
import app.scraper2.ResponseHandler;
import app.scraper2.ViewUpdateTask;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.Activity.Info_Activity_MO;
import com.lanrivex.see.Server_MO.Activity.List_Activity_MO;
import com.lanrivex.see.Server_MO.Activity.SearchActivity_Mo;

import java.io.IOException;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class DataLoaderTask implements Runnable {
    /**
     * Callback object that issued the load; its concrete type depends on action.
     */
    public final Object holder;
    /**
     * Selects the branch in run, which lets one class serve the info, list, search, home and
     * search-dialog screens.
     */
    public final int action;

    /**
     * Holds more than errors: a String response for codes 1, 4, 6, 8 and 10 and an IOException for
     * the rest. Both types are Serializable, so one field can hold either.
     */
    public final Serializable error;

    /**
     * Argument order is holder, payload, action code, which differs from the order the fields are
     * assigned.
     */
    public DataLoaderTask(Object obj, Serializable serializable, int i) {
        this.action = i;
        this.holder = obj;
        this.error = serializable;
    }
    @Override
    public final void run() {
        // Every case ends in its own return, so no case falls through to the next.
        switch (action) {
            case 0:
                // Error handling
                System.out.println(((IOException) error).getMessage());
                Info_Activity_MO activity = (Info_Activity_MO) ((ResponseHandler) holder).owner;
                // Shows the retry layout and hides the progress animation, leaving a failure state
                // instead of a spinner that never stops.
                activity.retryLayout.setVisibility(View.VISIBLE);
                activity.progressAnimation.setVisibility(View.GONE);
                // The retry button gets InfoClickListener code 2, which checks connectivity again
                // and calls loadData.
                activity.retryButton.setOnClickListener(new InfoClickListener(activity, 2));
                return;
            case 1:
                // Here the holder is the activity itself and the payload is a response string. A
                // response containing "timemovies" replaces the whole screen with the error_info
                // layout. Otherwise ViewUpdateTask code 21 is posted to the UI thread, with this
                // task passed to it.
                if (((String) error).contains("timemovies")) {
                    ((Info_Activity_MO) holder).setContentView(R.layout.error_info);
                    return;
                } else {
                    ((Info_Activity_MO) holder).runOnUiThread(new ViewUpdateTask(this, 21));
                }
                return;
            case 2:
                System.out.println(((IOException) error).getMessage());
                // On list screen failure, the loading and content views are both hidden and the
                // retry layout is shown, with ServerActionListener code 16 on its button.
                ResponseRouter listRouter = (ResponseRouter) holder;
                ((List_Activity_MO) listRouter.owner).loadingView.setVisibility(8);
                ((List_Activity_MO) listRouter.owner).contentView.setVisibility(8);
                ((List_Activity_MO) listRouter.owner).retryLayout.setVisibility(0);
                ((List_Activity_MO) listRouter.owner).retryButton.setOnClickListener(new ServerActionListener((List_Activity_MO) listRouter.owner, 16));
                return;
            case 3:
                System.out.println(((IOException) error).getMessage());
                // On search screen failure, only the loading view is hidden and a long toast is
                // shown; no retry button is wired here.
                ResponseHandler searchHandler = (ResponseHandler) holder;
                ((SearchActivity_Mo) searchHandler.owner).loadingView.setVisibility(8);
                Toast.makeText(((SearchActivity_Mo) searchHandler.owner), "لقد حدث خطأ, يرجى اعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                return;
            case 4:
                // Logs the String payload and touches no view.
                System.out.println("DATA LOADER ERROR : " + ((String) error));
                return;
            case 5:
                System.out.println(((IOException) error).getMessage());
                // Home fragment failure through a ResultDispatcher, whose field is target rather
                // than owner. Codes 7 and 9 do the same work through ResponseRouter and
                // ResponseHandler.
                ResultDispatcher homeDispatcher = (ResultDispatcher) holder;
                ((HomeFragment) homeDispatcher.target).progressAnimation.setVisibility(8);
                HomeFragment.showOfflineView((HomeFragment) homeDispatcher.target);
                return;
            case 6:
                // Reads the "result" member of a JSON object. optString does not throw for a
                // missing member, so only text that is not a JSON object reaches the catch block.
                HomeFragment resultFragment = (HomeFragment) ((ResultDispatcher) holder).target;
                String json = (String) error;
                try {
                    String result = new JSONObject(json).optString("result");
                    System.out.println("Result: " + result);
                    // getActivity returns null once the fragment is detached, and the result is
                    // then dropped instead of posted.
                    if (resultFragment.getActivity() != null) {
                        resultFragment.getActivity().runOnUiThread(new LoadTask(resultFragment, result, 2));
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (resultFragment.getActivity() != null) {
                        // A parse failure is reposted as code 5 on the same holder, with the
                        // JSONException wrapped in an IOException. It then shows the same offline
                        // view as a network failure.
                        resultFragment.getActivity().runOnUiThread(new DataLoaderTask(holder, new IOException(e), 5));
                    }
                    return;
                }
            case 7:
                System.out.println(((IOException) error).getMessage());
                ResponseRouter errorRouter = (ResponseRouter) holder;
                ((HomeFragment) errorRouter.owner).progressAnimation.setVisibility(8);
                HomeFragment.showOfflineView((HomeFragment) errorRouter.owner);
                return;
            case 8:
                // Codes 8 and 10 do the same work through different holder types. The seven
                // parsers run in this fixed order, and each gets the whole response string.
                ResponseRouter homeRouter = (ResponseRouter) holder;
                String routerResponse = (String) error;
                HomeFragment.parseFeaturedJson((HomeFragment) homeRouter.owner, routerResponse);
                HomeFragment.parseCategory1Json((HomeFragment) homeRouter.owner, routerResponse);
                HomeFragment.parseCategory2Json((HomeFragment) homeRouter.owner, routerResponse);
                HomeFragment.parseCategory3Json((HomeFragment) homeRouter.owner, routerResponse);
                HomeFragment.parseCategory4Json((HomeFragment) homeRouter.owner, routerResponse);
                HomeFragment.parseCategory5Json((HomeFragment) homeRouter.owner, routerResponse);
                HomeFragment.parseCategory6Json((HomeFragment) homeRouter.owner, routerResponse);
                return;
            case 9:
                // Error animation
                System.out.println(((IOException) error).getMessage());
                ResponseHandler errorHandler = (ResponseHandler) holder;
                ((HomeFragment) errorHandler.owner).progressAnimation.setVisibility(8);
                HomeFragment.showOfflineView((HomeFragment) errorHandler.owner);
                return;
            case 10:
                // Success Loading
                ResponseHandler homeHandler = (ResponseHandler) holder;
                HomeFragment homeFragment = (HomeFragment) homeHandler.owner;
                String handlerResponse = (String) error;
                HomeFragment.parseFeaturedJson(homeFragment, handlerResponse);
                HomeFragment.parseCategory1Json((HomeFragment) homeHandler.owner, handlerResponse);
                HomeFragment.parseCategory2Json((HomeFragment) homeHandler.owner, handlerResponse);
                HomeFragment.parseCategory3Json((HomeFragment) homeHandler.owner, handlerResponse);
                HomeFragment.parseCategory4Json((HomeFragment) homeHandler.owner, handlerResponse);
                HomeFragment.parseCategory5Json((HomeFragment) homeHandler.owner, handlerResponse);
                HomeFragment.parseCategory6Json((HomeFragment) homeHandler.owner, handlerResponse);
                return;
            // Codes 11 and 12 hide the search dialog's loading animation. They differ only in
            // whether the holder is a ResponseRouter or a ResponseHandler.
            case 11:
                // Error animation
                System.out.println(((IOException) error).getMessage());
                ((SearchDialogFragment) ((ResponseRouter) holder).owner).loadingAnimation.setVisibility(View.GONE);
                return;
            case 12:
                // Error animation
                System.out.println(((IOException) error).getMessage());
                ((SearchDialogFragment) ((ResponseHandler) holder).owner).loadingAnimation.setVisibility(View.GONE);
                return;
            // From 13 to 26, odd codes cast the holder to ListCallback and even codes to
            // PageCallback. Code 27 uses ScrapeTask's owner as a SearchFragment, and 28 uses
            // ListCallback. Each of them logs the exception and hides searchProgressBar.
            case 13:
                System.out.println(((IOException) error).getMessage());
                ((ListCallback) holder).fragment.searchProgressBar.setVisibility(View.GONE);
                return;
            case 14:
                System.out.println(((IOException) error).getMessage());
                ((PageCallback) holder).fragment.searchProgressBar.setVisibility(View.GONE);
                return;
            case 15:
                System.out.println(((IOException) error).getMessage());
                ((ListCallback) holder).fragment.searchProgressBar.setVisibility(View.GONE);
                return;
            case 16:
                System.out.println(((IOException) error).getMessage());
                ((PageCallback) holder).fragment.searchProgressBar.setVisibility(View.GONE);
                return;
            case 17:
                System.out.println(((IOException) error).getMessage());
                ((ListCallback) holder).fragment.searchProgressBar.setVisibility(View.GONE);
                return;
            case 18:
                System.out.println(((IOException) error).getMessage());
                ((PageCallback) holder).fragment.searchProgressBar.setVisibility(View.GONE);
                return;
            case 19:
                System.out.println(((IOException) error).getMessage());
                ((ListCallback) holder).fragment.searchProgressBar.setVisibility(View.GONE);
                return;
            case 20:
                System.out.println(((IOException) error).getMessage());
                ((PageCallback) holder).fragment.searchProgressBar.setVisibility(View.GONE);
                return;
            case 21:
                System.out.println(((IOException) error).getMessage());
                ((ListCallback) holder).fragment.searchProgressBar.setVisibility(View.GONE);
                return;
            case 22:
                System.out.println(((IOException) error).getMessage());
                ((PageCallback) holder).fragment.searchProgressBar.setVisibility(View.GONE);
                return;
            case 23:
                System.out.println(((IOException) error).getMessage());
                ((ListCallback) holder).fragment.searchProgressBar.setVisibility(View.GONE);
                return;
            case 24:
                System.out.println(((IOException) error).getMessage());
                ((PageCallback) holder).fragment.searchProgressBar.setVisibility(View.GONE);
                return;
            case 25:
                System.out.println(((IOException) error).getMessage());
                ((ListCallback) holder).fragment.searchProgressBar.setVisibility(View.GONE);
                return;
            case 26:
                System.out.println(((IOException) error).getMessage());
                ((PageCallback) holder).fragment.searchProgressBar.setVisibility(View.GONE);
                return;
            case 27:
                System.out.println(((IOException) error).getMessage());
                ((SearchFragment) ((ScrapeTask) holder).owner).searchProgressBar.setVisibility(View.GONE);
                return;
            case 28:
                System.out.println(((IOException) error).getMessage());
                ((ListCallback) holder).fragment.searchProgressBar.setVisibility(View.GONE);
                return;
            // Every unlisted code, including 29 and negative values, ends here and expects a
            // PageCallback holder with an IOException payload.
            default:
                System.out.println(((IOException) error).getMessage());
                ((PageCallback) holder).fragment.searchProgressBar.setVisibility(View.GONE);
                return;
        }
    }
}
