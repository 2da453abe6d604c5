/*
 * Routes callbacks from six listener interfaces to one screen, chosen by the integer kind given at
 * construction. In every method, kind decides both the class that target is cast to and the work
 * done. If a kind and target do not match, the first cast throws ClassCastException. Loader
 * results and errors are mostly wrapped in a screen-specific runnable, together with this
 * dispatcher and an integer, and posted with runOnUiThread. Fragment targets are skipped when
 * getActivity() is null. Refresh and search-view callbacks change the target's views and fields
 * directly, and kind 8 of onResponse fills its activity's results list before posting.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.anime.AnimeErrorRunnable;
import app.ui6.AnimeScreen;

import app.callbacks2.AnimeFragment;
import app.callbacks2.ListErrorRunnable;
import app.callbacks2.ListFragment;
import app.callbacks2.UiTask;

import app.core.AppState;
import app.core.DataListener;
import app.core.InfoListener;
import app.core.PageData;

import app.detail.VisibilityTask;

import app.embed.CatalogErrorRunnable;
import app.detail.ServerSearchDialog;
import app.detail.PostRunnable;
import app.embed.LatestFragment;

import app.episode.HideLoadingRunnable;
import app.episode.ServerResetTask;

import app.extractor2.HideProgressRunnable;
import app.extractor2.TaskRunnable;

import app.fragments.HideProgressTask;
import app.fragments.SearchDialogFragment;

import app.home2.HideIndicatorRunnable;
import app.home2.HideIndicatorRunnable;

import app.listener.InfoHideRunnable;
import app.scrape.FavoritesUpdater;

import app.listeners.DataLoaderTask;

import app.model3.MediaItem;

import app.player.InfoLoadingHiderWrapper;

import app.refresh.UiCallback;

import app.result.ResponseData;
import app.result.ResultCallback;

import app.scrape.OverlayHider;
import app.scrape.OverlayHider;

import app.scrape2.HomeFragment;
import app.scrape2.SearchFragment;
import app.scrape2.SearchFragment;

import app.scraper2.InfoDismissRunnable;
import app.scraper2.ResponseHandler;
import app.scraper2.ServerErrorRunnable;
import app.scraper2.TaskRunner;
import app.scraper2.ViewUpdateTask;

import app.tasks.CallbackTask;

import app.ui3.InfoHideProgressRunnable;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_HB.Activity.Info_Activity_HB;
import com.lanrivex.see.Server_HB.Activity.Server_Activity_HB;
import com.lanrivex.see.Server_JO.Activity.Info_Activity_JO;
import com.lanrivex.see.Server_JO.Activity.List_Activity_JO;
import com.lanrivex.see.Server_JO.Activity.SearchActivity_JO;
import com.lanrivex.see.Server_MO.Activity.VideoPlayerActivity;
import com.lanrivex.see.Server_MO.MyApplication;
import com.lanrivex.see.Server_MP.Activity.Info_Activity_MP;
import com.lanrivex.see.Server_MP.Activity.SearchActivity_MP;
import com.lanrivex.see.Server_PM.Activity.Info_Activity_PM;
import com.lanrivex.see.Server_PM.Activity.SearchActivity_PM;
import com.lanrivex.see.Server_PO.Activity.Info_Activity_PO;
import com.lanrivex.see.Server_PO.Activity.Server_Activity_PO;
import com.lanrivex.see.Server_RO.Activity.Info_Activity_RO;
import com.lanrivex.see.Server_SA.Activity.Info_Activity_SA;
import com.lanrivex.see.Server_SA.Activity.SearchActivity_SA;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;

import net.connection.HttpCall;
import net.jalvovia.FormBuilder;
import net.jalvovia.FormContent;
import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient;
import net.jalvovia.HttpClientConfig;
import net.jalvovia.HttpRequestBuilder;
import net.jalvovia.HttpResponse;
import net.jalvovia.ResponseContent;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResultDispatcher implements DataListener,
      InfoListener,
      UiCallback,
      HttpCallback,
      ResultCallback,
      SearchView.OnQueryTextListener {
   /**
    * Holds the screen or object the events are meant for. Its runtime class must match every cast
    * that kind selects. For example, kind 7 needs a List_Activity_JO in both onFailure and
    * onResponse.
    */
   public final Object target;
   /**
    * Fixed for the life of the instance. A kind that a method does not list falls to that method's
    * default branch, which casts target to yet another class.
    */
   public final int kind;

   public ResultDispatcher(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * The body is empty, so a ResultCallback result is ignored for every kind.
    */
   @Override
   public final void onResult(ResponseData data) {
   }

   /**
    * Resets a sectioned home screen and starts a reload. Every section, every header and
    * extraSection are hidden with 8 (View.GONE), and loadingView is shown with 0 (View.VISIBLE).
    * firstItems through fifthItems are then cleared, and loadData() is called last, so the fetch
    * starts only after the old lists are emptied. The four branches differ only in the target
    * class and in which views each one hides.
    */
   @Override
   public final void onRefresh() {
      Object target = this.target;
      switch (this.kind) {
         // Kind 4 (app.callbacks2.AnimeFragment) hides eight sections and the first through ninth
         // headers.
         case 4: {
            app.callbacks2.AnimeFragment fragment = (app.callbacks2.AnimeFragment)target;
            fragment.firstSection.setVisibility(8);
            fragment.secondSection.setVisibility(8);
            fragment.thirdSection.setVisibility(8);
            fragment.fourthSection.setVisibility(8);
            fragment.fifthSection.setVisibility(8);
            fragment.seventhSection.setVisibility(8);
            fragment.eighthSection.setVisibility(8);
            fragment.sixthSection.setVisibility(8);
            fragment.sixthHeader.setVisibility(8);
            fragment.secondHeader.setVisibility(8);
            fragment.seventhHeader.setVisibility(8);
            fragment.thirdHeader.setVisibility(8);
            fragment.fourthHeader.setVisibility(8);
            fragment.eighthHeader.setVisibility(8);
            fragment.fifthHeader.setVisibility(8);
            fragment.ninthHeader.setVisibility(8);
            fragment.firstHeader.setVisibility(8);
            fragment.extraSection.setVisibility(8);
            fragment.loadingView.setVisibility(0);
            fragment.firstItems.clear();
            fragment.secondItems.clear();
            fragment.thirdItems.clear();
            fragment.fourthItems.clear();
            fragment.fifthItems.clear();
            fragment.loadData();
            break;
         }
         // Kind 16 (LatestFragment) also hides tenthHeader and eleventhHeader, so it hides eleven
         // headers where the other branches hide nine.
         case 16: {
            LatestFragment fragment = (LatestFragment)target;
            fragment.firstSection.setVisibility(8);
            fragment.secondSection.setVisibility(8);
            fragment.thirdSection.setVisibility(8);
            fragment.fourthSection.setVisibility(8);
            fragment.fifthSection.setVisibility(8);
            fragment.sixthSection.setVisibility(8);
            fragment.eighthSection.setVisibility(8);
            fragment.seventhSection.setVisibility(8);
            fragment.seventhHeader.setVisibility(8);
            fragment.secondHeader.setVisibility(8);
            fragment.eighthHeader.setVisibility(8);
            fragment.thirdHeader.setVisibility(8);
            fragment.fourthHeader.setVisibility(8);
            fragment.ninthHeader.setVisibility(8);
            fragment.fifthHeader.setVisibility(8);
            fragment.tenthHeader.setVisibility(8);
            fragment.sixthHeader.setVisibility(8);
            fragment.eleventhHeader.setVisibility(8);
            fragment.firstHeader.setVisibility(8);
            fragment.extraSection.setVisibility(8);
            fragment.loadingView.setVisibility(0);
            fragment.firstItems.clear();
            fragment.secondItems.clear();
            fragment.thirdItems.clear();
            fragment.fourthItems.clear();
            fragment.fifthItems.clear();
            fragment.loadData();
            break;
         }
         // Kind 22 hides the same set of views as kind 4, but on app.ui.HomeFragment.
         case 22: {
            app.ui.HomeFragment fragment = (app.ui.HomeFragment)target;
            fragment.firstSection.setVisibility(8);
            fragment.secondSection.setVisibility(8);
            fragment.thirdSection.setVisibility(8);
            fragment.fourthSection.setVisibility(8);
            fragment.fifthSection.setVisibility(8);
            fragment.seventhSection.setVisibility(8);
            fragment.eighthSection.setVisibility(8);
            fragment.sixthSection.setVisibility(8);
            fragment.sixthHeader.setVisibility(8);
            fragment.secondHeader.setVisibility(8);
            fragment.seventhHeader.setVisibility(8);
            fragment.thirdHeader.setVisibility(8);
            fragment.fourthHeader.setVisibility(8);
            fragment.eighthHeader.setVisibility(8);
            fragment.fifthHeader.setVisibility(8);
            fragment.ninthHeader.setVisibility(8);
            fragment.firstHeader.setVisibility(8);
            fragment.extraSection.setVisibility(8);
            fragment.loadingView.setVisibility(0);
            fragment.firstItems.clear();
            fragment.secondItems.clear();
            fragment.thirdItems.clear();
            fragment.fourthItems.clear();
            fragment.fifthItems.clear();
            fragment.loadData();
            break;
         }
         // Any kind other than 4, 16 and 22 treats target as app.home2.HomeFragment (kind 28).
         default: {
            app.home2.HomeFragment fragment = (app.home2.HomeFragment)target;
            fragment.firstSection.setVisibility(8);
            fragment.secondSection.setVisibility(8);
            fragment.thirdSection.setVisibility(8);
            fragment.fourthSection.setVisibility(8);
            fragment.fifthSection.setVisibility(8);
            fragment.sixthSection.setVisibility(8);
            fragment.eighthSection.setVisibility(8);
            fragment.seventhSection.setVisibility(8);
            fragment.sixthHeader.setVisibility(8);
            fragment.secondHeader.setVisibility(8);
            fragment.seventhHeader.setVisibility(8);
            fragment.thirdHeader.setVisibility(8);
            fragment.fourthHeader.setVisibility(8);
            fragment.eighthHeader.setVisibility(8);
            fragment.fifthHeader.setVisibility(8);
            fragment.ninthHeader.setVisibility(8);
            fragment.firstHeader.setVisibility(8);
            fragment.extraSection.setVisibility(8);
            fragment.loadingView.setVisibility(0);
            fragment.firstItems.clear();
            fragment.secondItems.clear();
            fragment.thirdItems.clear();
            fragment.fourthItems.clear();
            fragment.fifthItems.clear();
            fragment.loadData();
         }
      }

   }

   /**
    * Reports a load error to the screen for this kind. Most kinds post a runnable built with
    * marker 1 to the UI thread. message is used only by kind 9, which passes it to DataLoaderTask
    * with marker 4, and by kind 13, which logs it.
    */
   @Override
   public final void onError(String message) {
      Object target = this.target;
      switch (this.kind) {
         // Kind 0 casts the ad host's context to Activity, so the host must have been created with
         // an Activity context rather than the application context, or this cast fails.
         case 0:
            ((Activity)((AdLoaderHost)target).context).runOnUiThread(new ErrorToastRunnable(this, 1));
            break;
         case 1: {
            // getActivity() returns null once the fragment is detached. In that case the error is
            // dropped and nothing is posted.
            Fragment fragment = (SearchDialogFragment)target;
            if (fragment.getActivity() != null) {
               fragment.getActivity().runOnUiThread(new HideProgressTask(this, 1));
            }
            break;
         }
         case 2:
            ((Info_Activity_HB)target).runOnUiThread(new InfoDismissRunnable(this, 1));
            break;
         case 3:
            ((Server_Activity_HB)target).runOnUiThread(new ServerErrorRunnable(this, 1));
            break;
         case 5: {
            Fragment fragment = (AnimeFragment)target;
            if (fragment.getActivity() != null) {
               fragment.getActivity().runOnUiThread(new ListErrorRunnable(this, 1));
            }
            break;
         }
         case 6:
            ((Info_Activity_JO)target).runOnUiThread(new InfoHideRunnable(this, 1));
            break;
         case 9:
            ((VideoPlayerActivity)target).runOnUiThread(new DataLoaderTask(this, message, 4));
            break;
         case 12: {
            Fragment fragment = (SearchFragment)target;
            if (fragment.getActivity() != null) {
               fragment.getActivity().runOnUiThread(new app.scrape2.ErrorToastRunnable(this, 1));
            }
            break;
         }
         // Kind 13's target is the application object (see onInfo), which has no runOnUiThread, so
         // the error is only logged, under the tag MyApplication.
         case 13:
            LogRequestDialogUtils.logError("Error loading DataLoaderRemove: ", message, "MyApplication");
            break;
         case 14:
            ((Info_Activity_MP)target).runOnUiThread(new InfoLoadingHiderWrapper(this, 1));
            break;
         case 17: {
            Fragment fragment = (ServerSearchDialog)target;
            if (fragment.getActivity() != null) {
               fragment.getActivity().runOnUiThread(new CatalogErrorRunnable(this, 1));
            }
            break;
         }
         case 18:
            ((Info_Activity_PM)target).runOnUiThread(new VisibilityTask(this, 1));
            break;
         case 20:
            ((Info_Activity_PO)target).runOnUiThread(new HideLoadingRunnable(this, 1));
            break;
         case 21:
            ((Server_Activity_PO)target).runOnUiThread(new ServerResetTask(this, 1));
            break;
         case 23: {
            Fragment fragment = (app.ui.SearchDialogFragment)target;
            if (fragment.getActivity() != null) {
               fragment.getActivity().runOnUiThread(new OverlayHider(this, 1));
            }
            break;
         }
         case 24:
            ((Info_Activity_RO)target).runOnUiThread(new InfoHideProgressRunnable(this, 1));
            break;
         case 25:
            ((Info_Activity_SA)target).runOnUiThread(new HideProgressRunnable(this, 1));
            break;
         // As with kind 0, AnimeScreen's context must be an Activity for this cast to succeed.
         case 27:
            ((Activity)((AnimeScreen)target).context).runOnUiThread(new AnimeErrorRunnable(this, 1));
            break;
         // Any kind not listed above casts target to app.home2.SearchDialogFragment. onData uses
         // the same default.
         default: {
            Fragment fragment = (app.home2.SearchDialogFragment)target;
            if (fragment.getActivity() != null) {
               fragment.getActivity().runOnUiThread(new HideIndicatorRunnable(this, 1));
            }
         }
      }

   }

   /**
    * Reacts to each edit in the search box. An empty query hides the clear button and the
    * no-results view. A non-empty query clears results and shows the clear button, without
    * starting a search. For example, typing "a" empties results and shows the button; deleting
    * back to "" then hides both views, and results stays empty. Returning false leaves
    * SearchView's default handling in place.
    */
   public final boolean onQueryTextChange(String string) {
      Object target = this.target;
      switch (this.kind) {
         case 15: {
            boolean empty = string.isEmpty();
            SearchActivity_MP activity = (SearchActivity_MP)target;
            if (empty) {
               activity.clearButton.setVisibility(8);
               activity.noResultsView.setVisibility(8);
            } else {
               activity.results.clear();
               activity.clearButton.setVisibility(0);
            }
            break;
         }
         case 19: {
            boolean empty = string.isEmpty();
            SearchActivity_PM activity = (SearchActivity_PM)target;
            if (empty) {
               activity.clearButton.setVisibility(8);
               activity.noResultsView.setVisibility(8);
            } else {
               activity.results.clear();
               activity.clearButton.setVisibility(0);
            }
            break;
         }
         // Any kind other than 15 and 19 is treated as a SearchActivity_SA.
         default: {
            boolean empty = string.isEmpty();
            SearchActivity_SA activity = (SearchActivity_SA)target;
            if (empty) {
               activity.clearButton.setVisibility(8);
               activity.noResultsView.setVisibility(8);
            } else {
               activity.results.clear();
               activity.clearButton.setVisibility(0);
            }
         }
      }

      return false;
   }

   /**
    * Passes page data to the screen. Each kind posts a runnable that carries this dispatcher, an
    * integer and data. For example, kind 3 posts TaskRunner with 3, kind 9 posts TaskRunner with
    * 19, and kind 18 posts PostRunnable with 3. For fragment kinds the data is discarded if the
    * fragment has detached before the result arrives.
    */
   @Override
   public final void onData(PageData data) {
      Object target = this.target;
      switch (this.kind) {
         // As in onError, the ad host's context must be an Activity.
         case 0:
            ((Activity)((AdLoaderHost)target).context).runOnUiThread(new CallbackTask(this, 26, data));
            break;
         case 1: {
            Fragment fragment = (SearchDialogFragment)target;
            if (fragment.getActivity() != null) {
               fragment.getActivity().runOnUiThread(new CallbackTask(this, 29, data));
            }
            break;
         }
         case 3:
            ((Server_Activity_HB)target).runOnUiThread(new TaskRunner(this, 3, data));
            break;
         case 5: {
            Fragment fragment = (AnimeFragment)target;
            if (fragment.getActivity() != null) {
               fragment.getActivity().runOnUiThread(new TaskRunner(this, 6, data));
            }
            break;
         }
         case 9:
            ((VideoPlayerActivity)target).runOnUiThread(new TaskRunner(this, 19, data));
            break;
         case 12: {
            Fragment fragment = (SearchFragment)target;
            if (fragment.getActivity() != null) {
               fragment.getActivity().runOnUiThread(new TaskRunner(this, 20, data));
            }
            break;
         }
         case 14:
            ((Info_Activity_MP)target).runOnUiThread(new TaskRunner(this, 25, data));
            break;
         case 17: {
            Fragment fragment = (ServerSearchDialog)target;
            if (fragment.getActivity() != null) {
               fragment.getActivity().runOnUiThread(new PostRunnable(this, 0, data));
            }
            break;
         }
         case 18:
            ((Info_Activity_PM)target).runOnUiThread(new PostRunnable(this, 3, data));
            break;
         case 21:
            ((Server_Activity_PO)target).runOnUiThread(new PostRunnable(this, 15, data));
            break;
         case 23: {
            Fragment fragment = (app.ui.SearchDialogFragment)target;
            if (fragment.getActivity() != null) {
               fragment.getActivity().runOnUiThread(new PostRunnable(this, 18, data));
            }
            break;
         }
         case 25:
            ((Info_Activity_SA)target).runOnUiThread(new PostRunnable(this, 28, data));
            break;
         case 27:
            ((Activity)((AnimeScreen)target).context).runOnUiThread(new TaskRunnable(this, 2, data));
            break;
         // Any unlisted kind casts target to app.home2.SearchDialogFragment, matching onError's
         // default.
         default: {
            Fragment fragment = (app.home2.SearchDialogFragment)target;
            if (fragment.getActivity() != null) {
               fragment.getActivity().runOnUiThread(new TaskRunnable(this, 6, data));
            }
         }
      }

   }

   /**
    * Starts a new search for the submitted query. Kind 15 and the default branch reset paging to
    * page 1 of 1, clear both paging flags and then call the activity's static performSearch. Kind
    * 19 builds and sends its own POST request. Every path shows the progress bar first. Returning
    * false lets SearchView perform its default submit action.
    */
   public final boolean onQueryTextSubmit(String query) {
      Object target = this.target;
      switch (this.kind) {
         case 15: {
            SearchActivity_MP activity = (SearchActivity_MP)target;
            // Paging state is reset before the new query, so values left by the previous query do
            // not carry into performSearch.
            activity.currentPage = 1;
            activity.totalPages = 1;
            activity.isLoading = false;
            activity.isLastPage = false;
            RecyclerView.Adapter<?> adapter = activity.adapter;
            if (adapter != null) {
               adapter.notifyDataSetChanged();
            }

            activity.results.clear();
            activity.progressBar.setVisibility(0);
            // performSearch receives only the activity, so the query has to be stored on the
            // activity before the call.
            activity.query = query;
            SearchActivity_MP.performSearch(activity);
            break;
         }
         case 19: {
            // Kind 19 posts a form with search set to the query and type set to "all". The request
            // goes to baseUrl followed by the intent's detailUrl extra, with Referer set to
            // baseUrl and a desktop-browser User-Agent.
            SearchActivity_PM activity = (SearchActivity_PM)target;
            RecyclerView.Adapter<?> adapter = activity.adapter;
            if (adapter != null) {
               adapter.notifyDataSetChanged();
            }

            activity.results.clear();
            activity.progressBar.setVisibility(0);
            activity.query = query;
            activity.noResultsView.setVisibility(8);
            // Integer.parseInt throws NumberFormatException if proxyPort is not a decimal integer.
            // In that case submit stops here and no request is sent, although results have already
            // been cleared and the progress bar is showing.
            new Proxy(Proxy.Type.HTTP, new InetSocketAddress(activity.proxyHost, Integer.parseInt(activity.proxyPort)));
            HttpClientConfig clientConfig = new HttpClientConfig();
            HttpClient client = new HttpClient(clientConfig);
            String detailUrl = activity.getIntent().getStringExtra("detailUrl");
            String url = android.support.v4.media.session.RequestTextViewUtils.concat(new StringBuilder(), activity.baseUrl, detailUrl);
            FormBuilder formBuilder = new FormBuilder();
            formBuilder.add("search", activity.query);
            formBuilder.add("type", "all");
            FormContent form = formBuilder.build();
            HttpRequestBuilder requestBuilder = new HttpRequestBuilder();
            requestBuilder.url(url);
            requestBuilder.method("POST", form);
            requestBuilder.addHeader("Referer", activity.baseUrl);
            requestBuilder.addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/135.0.0.0 Safari/537.36");
            androidx.appcompat.widget.BaseRequest request = new androidx.appcompat.widget.BaseRequest(requestBuilder);
            // attempt counter shared with the response handler
            int[] attempts = {0};
            // enqueue returns at once. The response later reaches ResponseHandler, which is given
            // the activity, the shared counter, the client, the request and kind 12.
            client.createCall(request).enqueue(new ResponseHandler(activity, attempts, client, request, 12));
            break;
         }
         // The default branch (SearchActivity_SA) matches kind 15, except that its paging flags
         // are hasMore and loading.
         default: {
            SearchActivity_SA activity = (SearchActivity_SA)target;
            activity.currentPage = 1;
            activity.totalPages = 1;
            activity.hasMore = false;
            activity.loading = false;
            RecyclerView.Adapter<?> adapter = activity.adapter;
            if (adapter != null) {
               adapter.notifyDataSetChanged();
            }

            activity.results.clear();
            activity.progressBar.setVisibility(0);
            activity.query = query;
            SearchActivity_SA.performSearch(activity);
         }
      }

      return false;
   }

   /**
    * Passes AppState to the screen. Kinds 2, 6 and 20, and any unlisted kind, post it to the UI
    * thread inside a runnable. Kind 13 assigns it directly. Any unlisted kind casts target to
    * Info_Activity_RO.
    */
   @Override
   public final void onInfo(AppState state) {
      Object target = this.target;
      switch (this.kind) {
         case 2:
            ((Info_Activity_HB)target).runOnUiThread(new TaskRunner(this, 2, state));
            break;
         case 6:
            ((Info_Activity_JO)target).runOnUiThread(new TaskRunner(this, 10, state));
            break;
         case 13:
            ((MyApplication)target).rewardedListener = state;
            Log.d("MyApplication", "AppDataRemove loaded بنجاح");
            break;
         case 20:
            ((Info_Activity_PO)target).runOnUiThread(new PostRunnable(this, 12, state));
            break;
         default:
            ((Info_Activity_RO)target).runOnUiThread(new PostRunnable(this, 20, state));
      }

   }

   /**
    * Handles a failed HTTP call for the three HTTP kinds. Each branch prints the stack trace and
    * then passes the exception to the screen: UiTask 13 for List_Activity_JO (kind 7), UiTask 16
    * for SearchActivity_JO (kind 8), or DataLoaderTask 5 for app.scrape2.HomeFragment when it is
    * attached. onResponse reuses 16 and 5 for its own failures.
    */
   @Override
   public final void onFailure(IOException exception) {
      Object target = this.target;
      switch (this.kind) {
         case 7:
            exception.printStackTrace();
            ((List_Activity_JO)target).runOnUiThread(new UiTask(this, exception, 13));
            break;
         case 8:
            exception.printStackTrace();
            ((SearchActivity_JO)target).runOnUiThread(new UiTask(this, exception, 16));
            break;
         default: {
            exception.printStackTrace();
            Fragment fragment = (HomeFragment)target;
            if (fragment.getActivity() != null) {
               fragment.getActivity().runOnUiThread(new DataLoaderTask(this, exception, 5));
            }
         }
      }

   }

   /**
    * Reads and parses a completed response on the callback's thread and posts only the outcome to
    * the UI thread. Each branch checks successful before touching the body, so the body of an
    * unsuccessful response is never read.
    */
   @Override
   public final void onResponse(HttpCall call, HttpResponse response) throws IOException {
      ResponseContent responseBody = response.body;
      boolean successful = response.successful;
      Object target = this.target;
      switch (this.kind) {
         // Kind 7 builds a new list from the hits array and posts it as UiTask 14. optString
         // supplies fallbacks only for missing keys: objectID and name get one fixed placeholder,
         // and poster_uri gets "default_url". For example, hits [{"name":"X"}] yields one
         // MediaItem("default_url", "X", placeholder). If hits is missing or null, an empty list
         // is posted rather than an error.
         case 7: {
            try {
               if (successful) {
                  String jsonResponse = responseBody.readString();
                  JSONObject jsonObject = new JSONObject(jsonResponse);
                  ArrayList<MediaItem> items = new ArrayList<>();
                  if (jsonObject.has("hits") && !jsonObject.isNull("hits")) {
                     JSONArray hits = jsonObject.getJSONArray("hits");
                     for (int i = 0; i < hits.length(); i++) {
                        JSONObject itemObject = hits.getJSONObject(i);
                        String id = itemObject.optString("objectID", "غير موجود");
                        String name = itemObject.optString("name", "غير موجود");
                        String posterUrl = itemObject.optString("poster_uri", "default_url");
                        items.add(new MediaItem(posterUrl, name, id));
                     }
                  }

                  ((List_Activity_JO)target).runOnUiThread(new UiTask(this, items, 14));
               } else {
                  ((List_Activity_JO)target).runOnUiThread(new ViewUpdateTask(this, 11));
               }
            } catch (Exception exception) {
               // A failure to read the body or parse the JSON is printed and posted as UiTask 15,
               // which is separate from the 13 that onFailure uses for a failed call.
               exception.printStackTrace();
               ((List_Activity_JO)target).runOnUiThread(new UiTask(this, exception, 15));
            }
            break;
         }
         // Kind 8 appends matches straight into the activity's results on this callback thread,
         // before the UI task is posted. A read or parse error posts the search error task (16),
         // as a failed call does, and any items added before the error stay in results.
         case 8:
            try {
               Activity activity;
               FavoritesUpdater task;
               if (successful) {
                  String jsonResponse = responseBody.readString();
                  JSONObject jsonObject = new JSONObject(jsonResponse);
                  if (jsonObject.has("hits") && !jsonObject.isNull("hits")) {
                     JSONArray hits = jsonObject.getJSONArray("hits");
                     for (int i = 0; i < hits.length(); i++) {
                        JSONObject itemObject = hits.getJSONObject(i);
                        // These fields use has and isNull rather than optString, so an explicit
                        // JSON null also falls back: a missing objectID becomes "Unknown" and a
                        // missing name becomes "Untitled".
                        String id = itemObject.has("objectID") && !itemObject.isNull("objectID")
                              ? itemObject.getString("objectID") : "Unknown";
                        String name = itemObject.has("name") && !itemObject.isNull("name")
                              ? itemObject.getString("name") : "Untitled";
                        String posterUrl;
                        // The poster is chosen in this order: poster.large, then poster.medium,
                        // then the top-level poster_uri, then "default_url". poster_uri is
                        // consulted only when poster itself is absent or null. For example,
                        // {"poster":{"medium":"m"},"poster_uri":"u"} yields "m", while
                        // {"poster":{},"poster_uri":"u"} yields "default_url".
                        if (itemObject.has("poster") && !itemObject.isNull("poster")) {
                           JSONObject posterObject = itemObject.getJSONObject("poster");
                           if (posterObject.has("large") && !posterObject.isNull("large")) {
                              posterUrl = posterObject.getString("large");
                           } else if (posterObject.has("medium") && !posterObject.isNull("medium")) {
                              posterUrl = posterObject.getString("medium");
                           } else {
                              posterUrl = "default_url";
                           }
                        } else if (itemObject.has("poster_uri") && !itemObject.isNull("poster_uri")) {
                           posterUrl = itemObject.getString("poster_uri");
                        } else {
                           posterUrl = "default_url";
                        }

                        // If details or details.state is missing, state keeps this default. The
                        // default does not contain the phrase filtered below, so such items are
                        // kept.
                        String state = "غير معروف";
                        if (itemObject.has("details") && !itemObject.isNull("details")) {
                           JSONObject detailsObject = itemObject.getJSONObject("details");
                           if (detailsObject.has("state") && !detailsObject.isNull("state")) {
                              state = detailsObject.getString("state");
                           }
                        }

                        // skip titles that have not aired yet
                        if (!state.contains("لم يتم بثه بعد")) {
                           ((SearchActivity_JO)target).results.add(new MediaItem(posterUrl, name, id));
                        }
                     }
                  }

                  // A successful response posts FavoritesUpdater 0 and an unsuccessful one posts
                  // FavoritesUpdater 1. Both go through the single runOnUiThread call below.
                  activity = (SearchActivity_JO)target;
                  task = new FavoritesUpdater(this, 0);
               } else {
                  activity = (SearchActivity_JO)target;
                  task = new FavoritesUpdater(this, 1);
               }

               activity.runOnUiThread(task);
            } catch (Exception exception) {
               exception.printStackTrace();
               ((SearchActivity_JO)target).runOnUiThread(new UiTask(this, new IOException(exception), 16));
            }
            break;
         // Default (BrowseFragment): the raw body string is handed to DataLoaderTask on the UI
         // thread. A failed status posts the offline task (5), as a failed call does.
         default:
            if (successful) {
               // This read is outside any try block, so an IOException from readString propagates
               // out of onResponse, which declares it.
               String jsonResponse = responseBody.readString();
               Fragment fragment = (HomeFragment)target;
               // If the fragment has already detached, the body that was just read is discarded.
               if (fragment.getActivity() != null) {
                  fragment.getActivity().runOnUiThread(new DataLoaderTask(this, jsonResponse, 6));
               }
            } else {
               System.err.println("Request not successful");
               Fragment fragment = (HomeFragment)target;
               if (fragment.getActivity() != null) {
                  fragment.getActivity().runOnUiThread(new DataLoaderTask(this, new IOException("Request not successful"), 5));
               }
            }
      }
   }
}
