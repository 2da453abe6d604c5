/*
 * Runs one of many UI reactions to a network or parsing result, chosen by the taskType given at
 * construction. The target is the callback, screen or dialog that started the request, and the
 * payload is that request's result or failure. Each case casts target and payload to its own
 * expected types, so a caller must pair the task number with matching objects or a
 * ClassCastException follows. Failure cases print the exception message, hide progress views and
 * in some cases show retry UI. Paged success cases build an adapter on the first load and append
 * items on later ones. Every case touches views directly, which Android allows only on the UI
 * thread, so the runnable must be posted there.
 */
package app.scrape2;

import android.widget.Toast;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;
import com.lanrivex.see.Server_MP.Activity.Info_Activity_MP;
import com.lanrivex.see.Server_MP.Activity.List_Activity_MP;
import com.lanrivex.see.Server_MP.Activity.SearchActivity_MP;
import com.lanrivex.see.Server_PM.Activity.Info_Activity_PM;
import com.lanrivex.see.Server_PM.Activity.List_Activity_PM;
import com.lanrivex.see.Server_PM.Activity.SearchActivity_PM;
import com.lanrivex.see.Server_PM.Activity.Server_Activity_PM;

import androidx.fragment.app.FragmentActivity;

import app.adapter.MediaListAdapter;
import app.browse.FragmentResultHandler;
import app.browse.PostListCallback;
import app.browse.PostListFallbackCallback;
import app.click.ServerActionListener;
import app.core.PageData;
import app.detail.FragmentDataListener;
import app.detail.HomeFragment;
import app.detail.ListingCallback;
import app.detail.SeriesCallback;
import app.detail.ServerSearchDialog;
import app.extractor.ConstraintEvaluator;
import app.listener.OkruLinkCallback;
import app.listener.ServerPmCallback;
import app.scrape.ResponseRouter;
import app.scraper2.ResponseHandler;
import net.jalvovia.SourceFetcher;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Immutable task descriptor: all three fields are set once in the constructor and read only by
 * run.
 */
public final class RequestResultRunnable implements Runnable {
   public final int taskType;
   public final Object target;
   public final Object payload;

   public RequestResultRunnable(Object target, int tasktype, Object payload) {
      this.taskType = tasktype;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public final void run() {
      int type = this.taskType;
      Object target = this.target;
      Object payload = this.payload;
      // Cases 0 through 28 each expect specific target and payload types; any other taskType
      // reaches default, which treats target as a PostListCallback.
      switch (type) {
         case 0: {
            // Failure path: the IOException message is only printed to stdout, then the fragment's
            // progress view is hidden (8 is View.GONE, 0 is View.VISIBLE).
            System.out.println(((IOException) payload).getMessage());
            ListCallback callback = (ListCallback) target;
            callback.fragment.progressView.setVisibility(8);
            break;
         }
         case 1: {
            System.out.println(((IOException) payload).getMessage());
            PageCallback callback = (PageCallback) target;
            callback.fragment.progressView.setVisibility(8);
            break;
         }
         case 2: {
            // The payload is a response body. If it contains the marker string, the activity
            // replaces its whole layout with the error screen; otherwise it posts UiTask 17 to
            // continue on the UI thread.
            boolean contains = ((String) payload).contains("anime3rb2");
            Info_Activity_MP mp = (Info_Activity_MP) target;
            if (contains) {
               mp.setContentView(R.layout.error_info);
            } else {
               mp.runOnUiThread(new UiTask(this, 17));
            }
            break;
         }
         case 3: {
            System.out.println(((IOException) payload).getMessage());
            ResponseHandler handler = (ResponseHandler) target;
            // Retry UI for this screen is delegated to the activity's own static helper.
            Info_Activity_MP.showRetryView((Info_Activity_MP) handler.owner);
            break;
         }
         case 4: {
            System.out.println(((IOException) payload).getMessage());
            ResponseRouter router = (ResponseRouter) target;
            ((List_Activity_MP) router.owner).progressBar.setVisibility(8);
            ((List_Activity_MP) router.owner).loadMoreView.setVisibility(8);
            // After both spinners are hidden, the retry layout is shown and its button gets
            // ServerActionListener action 23, so a tap goes back through that listener.
            List_Activity_MP mp = (List_Activity_MP) router.owner;
            mp.retryLayout.setVisibility(0);
            mp.retryButton.setOnClickListener(new ServerActionListener(mp, 23));
            break;
         }
         case 5: {
            JSONArray jsonArray = (JSONArray) payload;
            // A null or empty array means there are no more results. The else branch marks the
            // last page and hides the spinners, leaving the adapter and loadCount untouched.
            if (jsonArray != null && jsonArray.length() != 0) {
               ResponseRouter router2 = (ResponseRouter) target;
               ((List_Activity_MP) router2.owner).progressBar.setVisibility(8);
               ((List_Activity_MP) router2.owner).loadMoreView.setVisibility(8);
               List_Activity_MP mp = (List_Activity_MP) router2.owner;
               // A loadCount of 1 marks the first successful load: the adapter is built over the
               // activity's whole items list and attached together with the layout manager. Later
               // loads reuse that adapter.
               if (mp.loadCount == 1) {
                  ArrayList arrayList = mp.items;
                  mp.adapter = new MediaListAdapter(21, mp, arrayList);
                  List_Activity_MP mp2 = (List_Activity_MP) router2.owner;
                  mp2.recyclerView.setLayoutManager(mp2.layoutManager);
                  List_Activity_MP mp3 = (List_Activity_MP) router2.owner;
                  mp3.recyclerView.setAdapter(mp3.adapter);
               } else {
                  // Later loads append only newItems, and only when page is not 1, so a page-1
                  // response arriving after the first load adds nothing.
                  if (mp.page != 1) {
                     mp.adapter.addItems(mp.newItems);
                  }
                  List_Activity_MP mp4 = (List_Activity_MP) router2.owner;
                  // Once page reaches maxPage, lastPageReached is set; with maxPage 5, that
                  // happens on page 5. hasMore is cleared on every append, whether or not the last
                  // page was reached.
                  if (mp4.page >= mp4.maxPage) {
                     mp4.lastPageReached = true;
                  }
                  mp4.hasMore = false;
               }
               ((List_Activity_MP) router2.owner).loadCount++;
            } else {
               ResponseRouter router = (ResponseRouter) target;
               ((List_Activity_MP) router.owner).lastPageReached = true;
               ((List_Activity_MP) router.owner).progressBar.setVisibility(8);
               ((List_Activity_MP) router.owner).loadMoreView.setVisibility(8);
            }
            break;
         }
         case 6: {
            System.out.println(((IOException) payload).getMessage());
            ResponseHandler handler1 = (ResponseHandler) target;
            ((SearchActivity_MP) handler1.owner).progressBar.setVisibility(8);
            // Search failure: the progress bar is hidden and a fixed error message is shown as a
            // long toast, with no retry view.
            Toast.makeText((SearchActivity_MP) handler1.owner, "لقد حدث خطأ, يرجى اعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
            break;
         }
         case 7: {
            JSONArray jsonArray1 = (JSONArray) payload;
            // Same paging scheme as case 5, driven by loadCount, but for search results with an
            // extra empty-result message.
            if (jsonArray1 != null && jsonArray1.length() != 0) {
               ResponseHandler handler1 = (ResponseHandler) target;
               ((SearchActivity_MP) handler1.owner).progressBar.setVisibility(8);
               ((SearchActivity_MP) handler1.owner).loadMoreView.setVisibility(8);
               SearchActivity_MP mp = (SearchActivity_MP) handler1.owner;
               if (mp.loadCount == 1) {
                  // A non-empty JSON array can still leave items empty. In that case no adapter is
                  // created and emptyText shows the R.string.fav text instead.
                  if (!mp.items.isEmpty()) {
                     SearchActivity_MP mp2 = (SearchActivity_MP) handler1.owner;
                     ArrayList arrayList = mp2.items;
                     mp2.adapter = new MediaListAdapter(21, mp2, arrayList);
                     ((SearchActivity_MP) handler1.owner).progressBar.setVisibility(8);
                     ((SearchActivity_MP) handler1.owner).emptyText.setVisibility(8);
                     SearchActivity_MP mp3 = (SearchActivity_MP) handler1.owner;
                     mp3.recyclerView.setLayoutManager(mp3.layoutManager);
                     SearchActivity_MP mp4 = (SearchActivity_MP) handler1.owner;
                     mp4.recyclerView.setAdapter(mp4.adapter);
                  } else {
                     SearchActivity_MP mp2 = (SearchActivity_MP) handler1.owner;
                     mp2.emptyText.setText(mp2.getResources().getString(R.string.fav));
                     ((SearchActivity_MP) handler1.owner).emptyText.setVisibility(0);
                     ((SearchActivity_MP) handler1.owner).progressBar.setVisibility(8);
                  }
               } else {
                  if (mp.page != 1) {
                     mp.adapter.addItems(mp.newItems);
                  }
                  SearchActivity_MP mp2 = (SearchActivity_MP) handler1.owner;
                  if (mp2.page >= mp2.maxPage) {
                     mp2.lastPageReached = true;
                  }
                  mp2.hasMore = false;
               }
               ((SearchActivity_MP) handler1.owner).loadCount++;
            } else {
               ResponseHandler handler1 = (ResponseHandler) target;
               ((SearchActivity_MP) handler1.owner).lastPageReached = true;
               ((SearchActivity_MP) handler1.owner).progressBar.setVisibility(8);
               ((SearchActivity_MP) handler1.owner).loadMoreView.setVisibility(8);
               // The empty message appears only when nothing was ever listed. If earlier pages
               // filled items, reaching the end just hides the spinners.
               if (((SearchActivity_MP) handler1.owner).items.isEmpty()) {
                  SearchActivity_MP mp = (SearchActivity_MP) handler1.owner;
                  mp.emptyText.setText(mp.getResources().getString(R.string.fav));
                  ((SearchActivity_MP) handler1.owner).emptyText.setVisibility(0);
               }
            }
            break;
         }
         case 8: {
            System.out.println(((IOException) payload).getMessage());
            ListingCallback callback1 = (ListingCallback) target;
            // Cases 8, 9 and 15 only hide the progress animation; cases 11 to 14 also call
            // showRetry for the same fragment.
            callback1.homeFragment.progressAnimation.setVisibility(8);
            break;
         }
         case 9: {
            System.out.println(((IOException) payload).getMessage());
            SeriesCallback callback2 = (SeriesCallback) target;
            callback2.homeFragment.progressAnimation.setVisibility(8);
            break;
         }
         case 10: {
            // For a body containing the marker string, the fragment shows a maintenance state:
            // no-internet layout visible with fixed text and an error image, and the retry button
            // hidden so there is nothing to retry.
            boolean contains2 = ((String) payload).contains("anime3rb2");
            HomeFragment fragment = (HomeFragment) target;
            if (contains2) {
               fragment.noInternetLayout.setVisibility(0);
               fragment.noInternetText.setText("نقوم حاليا باجراء صيانة لهذا سيرفر ,جرب سيرفر آخر");
               fragment.progressAnimation.setVisibility(8);
               fragment.errorImage.setImageResource(R.drawable.error_image);
               fragment.retryButton.setVisibility(8);
            } else {
               int defaultMode = HomeFragment.DEFAULT_MODE;
               // Settings come from the application-wide PageData when it is already loaded.
               // Otherwise SourceFetcher loads them and FragmentDataListener mode 1 continues with
               // the fragment.
               PageData pageData = ((MyApplication) fragment.getActivity().getApplication()).interstitialListener;
               if (pageData != null) {
                  fragment.applySettings(pageData);
               } else {
                  new SourceFetcher(null).connectWhenReady(new FragmentDataListener(fragment, 1));
               }
            }
            break;
         }
         case 11: {
            System.out.println(((IOException) payload).getMessage());
            ListingCallback callback3 = (ListingCallback) target;
            callback3.homeFragment.progressAnimation.setVisibility(8);
            HomeFragment.showRetry(callback3.homeFragment);
            break;
         }
         case 12: {
            // The payload is cast to Exception rather than IOException here, so any exception type
            // is accepted; the same holds in cases 14 and 28.
            System.out.println(((Exception) payload).getMessage());
            ListingCallback callback4 = (ListingCallback) target;
            callback4.homeFragment.progressAnimation.setVisibility(8);
            HomeFragment.showRetry(callback4.homeFragment);
            break;
         }
         case 13: {
            System.out.println(((IOException) payload).getMessage());
            SeriesCallback callback5 = (SeriesCallback) target;
            callback5.homeFragment.progressAnimation.setVisibility(8);
            HomeFragment.showRetry(callback5.homeFragment);
            break;
         }
         case 14: {
            System.out.println(((Exception) payload).getMessage());
            SeriesCallback callback6 = (SeriesCallback) target;
            callback6.homeFragment.progressAnimation.setVisibility(8);
            HomeFragment.showRetry(callback6.homeFragment);
            break;
         }
         case 15: {
            System.out.println(((IOException) payload).getMessage());
            ListingCallback callback7 = (ListingCallback) target;
            callback7.homeFragment.progressAnimation.setVisibility(8);
            break;
         }
         case 16: {
            System.out.println(((IOException) payload).getMessage());
            ResponseRouter router1 = (ResponseRouter) target;
            ((ServerSearchDialog) router1.owner).loadingAnimation.setVisibility(8);
            break;
         }
         case 17: {
            JSONArray jsonArray2 = (JSONArray) payload;
            // Here page plays the role loadCount plays in cases 5 and 7: page 1 builds the
            // adapter, and each non-empty response increments page.
            if (jsonArray2 != null && jsonArray2.length() != 0) {
               ResponseRouter router3 = (ResponseRouter) target;
               ((ServerSearchDialog) router3.owner).progressBar.setVisibility(8);
               ((ServerSearchDialog) router3.owner).loadingAnimation.setVisibility(8);
               ServerSearchDialog dialog = (ServerSearchDialog) router3.owner;
               if (dialog.page == 1) {
                  if (!dialog.results.isEmpty()) {
                     ServerSearchDialog dialog2 = (ServerSearchDialog) router3.owner;
                     ArrayList arrayList = dialog2.results;
                     FragmentActivity activity = dialog2.getActivity();
                     // The adapter gets the dialog's host activity as its context.
                     dialog2.adapter = new MediaListAdapter(21, activity, arrayList);
                     ((ServerSearchDialog) router3.owner).loadingAnimation.setVisibility(8);
                     ((ServerSearchDialog) router3.owner).errorText.setVisibility(8);
                     ServerSearchDialog dialog3 = (ServerSearchDialog) router3.owner;
                     dialog3.recyclerQuality.setLayoutManager(dialog3.gridLayoutManager);
                     ServerSearchDialog dialog4 = (ServerSearchDialog) router3.owner;
                     dialog4.recyclerQuality.setAdapter(dialog4.adapter);
                  } else {
                     ServerSearchDialog dialog2 = (ServerSearchDialog) router3.owner;
                     dialog2.errorText.setText(dialog2.getResources().getString(R.string.fav));
                     ((ServerSearchDialog) router3.owner).errorText.setVisibility(0);
                     ((ServerSearchDialog) router3.owner).loadingAnimation.setVisibility(8);
                  }
               } else {
                  // Later loads append dialog.items unless maxPage is 1. loading is set once
                  // maxPage reaches timeoutMillis (for example 3 and 3), and finished is cleared
                  // on every append.
                  if (dialog.maxPage != 1) {
                     dialog.adapter.addItems(dialog.items);
                  }
                  ServerSearchDialog dialog2 = (ServerSearchDialog) router3.owner;
                  if (dialog2.maxPage >= dialog2.timeoutMillis) {
                     dialog2.loading = true;
                  }
                  dialog2.finished = false;
               }
               ((ServerSearchDialog) router3.owner).page++;
            } else {
               ResponseRouter router2 = (ResponseRouter) target;
               ((ServerSearchDialog) router2.owner).loading = true;
               ((ServerSearchDialog) router2.owner).progressBar.setVisibility(8);
               ((ServerSearchDialog) router2.owner).loadingAnimation.setVisibility(8);
               if (((ServerSearchDialog) router2.owner).results.isEmpty()) {
                  ServerSearchDialog dialog = (ServerSearchDialog) router2.owner;
                  dialog.errorText.setText(dialog.getResources().getString(R.string.fav));
                  ((ServerSearchDialog) router2.owner).errorText.setVisibility(0);
               }
            }
            break;
         }
         case 18: {
            System.out.println(((IOException) payload).getMessage());
            ResponseHandler handler2 = (ResponseHandler) target;
            Info_Activity_PM.showRetryView((Info_Activity_PM) handler2.owner);
            break;
         }
         case 19: {
            // Mirrors case 2 for the PM info activity, with its own marker string and UiTask 25.
            boolean contains3 = ((String) payload).contains("topcinema2");
            Info_Activity_PM pm = (Info_Activity_PM) target;
            if (contains3) {
               pm.setContentView(R.layout.error_info);
            } else {
               pm.runOnUiThread(new UiTask(this, 25));
            }
            break;
         }
         case 20: {
            System.out.println(((IOException) payload).getMessage());
            ResponseRouter router4 = (ResponseRouter) target;
            ((List_Activity_PM) router4.owner).progressBar.setVisibility(8);
            ((List_Activity_PM) router4.owner).loadMoreView.setVisibility(8);
            List_Activity_PM pm = (List_Activity_PM) router4.owner;
            pm.retryLayout.setVisibility(0);
            // Same retry setup as case 4, but for the PM list with ServerActionListener action 27.
            pm.retryButton.setOnClickListener(new ServerActionListener(pm, 27));
            break;
         }
         case 21: {
            System.out.println(((IOException) payload).getMessage());
            ResponseHandler handler3 = (ResponseHandler) target;
            ((SearchActivity_PM) handler3.owner).progressBar.setVisibility(8);
            // Same toast failure handling as case 6, for the PM search activity.
            Toast.makeText((SearchActivity_PM) handler3.owner, "لقد حدث خطأ, يرجى اعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
            break;
         }
         case 22: {
            Server_Activity_PM server_Activity_PM = ((ServerPmCallback) target).activity;
            String str = (String) payload;
            int i = Server_Activity_PM.DEFAULT_INDEX;
            // The payload string is passed both to the link callback and to ConstraintEvaluator
            // mode 28, which evaluates it and reports through that callback.
            OkruLinkCallback linkCallback = new OkruLinkCallback(server_Activity_PM, str);
            new ConstraintEvaluator(server_Activity_PM, 28, linkCallback).evaluate(str);
            break;
         }
         case 23: {
            System.out.println(((IOException) payload).getMessage());
            PostListCallback callback8 = (PostListCallback) target;
            // Cases 23 to 25 only hide the fragment's progress bar.
            callback8.fragment.progressBar.setVisibility(8);
            break;
         }
         case 24: {
            System.out.println(((IOException) payload).getMessage());
            PostListFallbackCallback callback9 = (PostListFallbackCallback) target;
            callback9.fragment.progressBar.setVisibility(8);
            break;
         }
         case 25: {
            System.out.println(((IOException) payload).getMessage());
            PostListCallback callback10 = (PostListCallback) target;
            callback10.fragment.progressBar.setVisibility(8);
            break;
         }
         case 26: {
            // Mirrors case 10 for the browse HomeFragment: maintenance state on the marker string,
            // otherwise fetchDetailsDomain with cached PageData, or a SourceFetcher load continued
            // by FragmentResultHandler mode 1.
            boolean contains4 = ((String) payload).contains("topcinema2");
            app.browse.HomeFragment fragment2 = (app.browse.HomeFragment) target;
            if (contains4) {
               fragment2.errorContainer.setVisibility(0);
               fragment2.noInternetText.setText("نقوم حاليا باجراء صيانة لهذا سيرفر ,جرب سيرفر آخر");
               fragment2.progressBar.setVisibility(8);
               fragment2.errorImage.setImageResource(R.drawable.error_image);
               fragment2.retryButton.setVisibility(8);
            } else {
               int defaultTab = app.browse.HomeFragment.DEFAULT_TAB;
               PageData pageData2 = ((MyApplication) fragment2.getActivity().getApplication()).interstitialListener;
               if (pageData2 != null) {
                  fragment2.fetchDetailsDomain(pageData2);
               } else {
                  new SourceFetcher(null).connectWhenReady(new FragmentResultHandler(fragment2, 1));
               }
            }
            break;
         }
         case 27: {
            System.out.println(((IOException) payload).getMessage());
            PostListFallbackCallback callback11 = (PostListFallbackCallback) target;
            callback11.fragment.progressBar.setVisibility(8);
            // Cases 27, 28 and default hide progress and then show the fragment's error view with
            // retry.
            app.browse.HomeFragment.showErrorAndRetry(callback11.fragment);
            break;
         }
         case 28: {
            System.out.println(((Exception) payload).getMessage());
            PostListFallbackCallback callback12 = (PostListFallbackCallback) target;
            callback12.fragment.progressBar.setVisibility(8);
            app.browse.HomeFragment.showErrorAndRetry(callback12.fragment);
            break;
         }
         default: {
            // Reached for any taskType outside 0 to 28, always treating target as a
            // PostListCallback and payload as an IOException.
            System.out.println(((IOException) payload).getMessage());
            PostListCallback callback13 = (PostListCallback) target;
            callback13.fragment.progressBar.setVisibility(8);
            app.browse.HomeFragment.showErrorAndRetry(callback13.fragment);
            break;
         }
      }
   }
}
