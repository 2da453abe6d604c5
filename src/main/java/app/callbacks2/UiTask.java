/*
 * Performs one of many small UI updates, chosen by kind, for the network callbacks and screens
 * that create it. The target is cast to the type that kind expects. The payload carries the data,
 * usually the exception that ended a load, and sometimes a String or an ArrayList of results. Most
 * kinds print the message, hide a loading indicator and show that screen's error or offline view.
 * A few bind result lists to a MediaListAdapter or add a server entry. A kind paired with the
 * wrong target or payload type throws ClassCastException when run.
 */
package app.callbacks2;

import android.view.View;
import android.widget.Toast;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_JO.Activity.Episeod_Activity_JO;
import com.lanrivex.see.Server_JO.Activity.Info_Activity_JO;
import com.lanrivex.see.Server_JO.Activity.List_Activity_JO;
import com.lanrivex.see.Server_JO.Activity.SearchActivity_JO;
import com.lanrivex.see.Server_JO.Activity.Server_Activity_JO;
import com.lanrivex.see.Server_MO.Activity.Episeod_Activity_MO;
import com.lanrivex.see.Server_MO.Activity.Info_Activity_MO;
import com.lanrivex.see.Server_MO.MyApplication;

import app.adapter.MediaListAdapter;
import app.ads.ResultDispatcher;
import app.callback.ResponseHandler2;
import app.core.PageData;
import app.listeners.EpisodeClickListener;
import app.listeners.InfoClickListener;
import app.model3.AnimeDetails;
import app.scrape.ResponseRouter;
import app.scrape4.ScrapeTask;
import app.scraper.SourceCallback;
import app.scraper2.ResponseHandler;
import app.scraper2.ViewUpdateTask;
import app.search.ContentLoadCallback;
import app.search.FirestoreLoadCallback;
import app.search.HomeFragment;
import app.search.SearchDialogFragment;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

import net.jalvovia.SourceFetcher;

import org.json.JSONException;

public final class UiTask implements Runnable {
    /**
     * Caller-specific object that each case casts to a callback, fragment or activity to reach its
     * views.
     */
    public final Object target;
    /**
     * Data for the case: an exception, a String or an ArrayList, depending on kind.
     */
    public final Serializable payload;
    /**
     * Selects the case in run, and any value not listed, including 29 and above or below 0, takes
     * the default branch.
     */
    public final int kind;

    public UiTask(Object obj, Serializable m, int type) {
        this.kind = type;
        target = obj;
        payload = m;
    }

    @Override
    public final void run() {
        int type = kind;
        Object obj = target;
        Serializable msg = payload;

        switch (type) {
            case 0:
                // Kinds 0 and 3 both come from PageLoadCallback. 0 shows the fragment's error
                // view, while 3 only hides the loading view.
                Exception e = (Exception) msg;
                System.out.println(e.getMessage());
                PageLoadCallback p = (PageLoadCallback) obj;
                p.fragment.loadingView.setVisibility(View.GONE);
                AnimeFragment.showErrorView(p.fragment);
                break;
            case 1:
                // Kinds 1 and 2 do the same work for ListPageCallback and differ only in whether
                // the payload is cast to IOException or to Exception.
                IOException io = (IOException) msg;
                System.out.println(io.getMessage());
                ListPageCallback l = (ListPageCallback) obj;
                l.fragment.loadingView.setVisibility(View.GONE);
                AnimeFragment.showErrorView(l.fragment);
                break;
            case 2:
                Exception e2 = (Exception) msg;
                System.out.println(e2.getMessage());
                ListPageCallback l2 = (ListPageCallback) obj;
                l2.fragment.loadingView.setVisibility(View.GONE);
                AnimeFragment.showErrorView(l2.fragment);
                break;
            case 3:
                IOException io2 = (IOException) msg;
                System.out.println(io2.getMessage());
                PageLoadCallback p2 = (PageLoadCallback) obj;
                p2.fragment.loadingView.setVisibility(View.GONE);
                break;
            case 4:
                // Kind 4 reaches a ListFragment through the scraper2 ResponseHandler's owner and
                // only hides its loading animation.
                IOException io3 = (IOException) msg;
                System.out.println(io3.getMessage());
                ((ListFragment) ((ResponseHandler) obj).owner).loadingAnimation.setVisibility(View.GONE);
                break;
            case 5:
                // Kinds 5 and 6 handle JSON failures for Episeod_Activity_JO through two different
                // handler types. Each hides the loading view before showing the activity's error.
                JSONException je2 = (JSONException) msg;
                System.out.println(je2.getMessage());
                ResponseHandler2 rr2 = (ResponseHandler2) obj;
                ((Episeod_Activity_JO) rr2.client).loadingView.setVisibility(View.GONE);
                Episeod_Activity_JO.showError((Episeod_Activity_JO) rr2.client);
                break;
            case 6:
                JSONException je = (JSONException) msg;
                System.out.println(je.getMessage());
                app.scrape.ResponseHandler rr = (app.scrape.ResponseHandler) obj;
                ((Episeod_Activity_JO) rr.owner).loadingView.setVisibility(View.GONE);
                Episeod_Activity_JO.showError((Episeod_Activity_JO) rr.owner);
                break;
            case 7:
                IOException io4 = (IOException) msg;
                System.out.println(io4.getMessage());
                // Kinds 7 and 8 both show Info_Activity_JO's error through the ScrapeTask's target
                // and change nothing else.
                Info_Activity_JO.showError((Info_Activity_JO) ((ScrapeTask) obj).target);
                break;
            case 8:
                Exception e3 = (Exception) msg;
                System.out.println(e3.getMessage());
                Info_Activity_JO.showError((Info_Activity_JO) ((ScrapeTask) obj).target);
                break;
            case 9:
                String s = (String) msg;
                // A message containing this marker swaps the whole screen to the error_info
                // layout. Any other message posts the scraper2 ViewUpdateTask with kind 9 back
                // onto the activity's UI thread.
                if (s.contains("animewitcher")) {
                    ((Info_Activity_JO) obj).setContentView(R.layout.error_info);
                } else {
                    ((Info_Activity_JO) obj).runOnUiThread(new ViewUpdateTask(this, 9));
                }
                break;
            case 10:
                // Kinds 10, 12, 13 and 15 share one pattern for List_Activity_JO: hide both the
                // loading and load-more views, then show the error. Kinds 10 and 12 arrive through
                // SourceCallback, and 13 and 15 through ResultDispatcher.
                IOException r = (IOException) msg;
                System.out.println(r.getMessage());
                SourceCallback s2 = (SourceCallback) obj;
                ((List_Activity_JO) s2.target).loadingView.setVisibility(View.GONE);
                ((List_Activity_JO) s2.target).loadMoreView.setVisibility(View.GONE);
                List_Activity_JO.showError((List_Activity_JO) s2.target);
                break;
            case 11:
                // Kind 11 delivers one page of results for paged loading.
                ArrayList result = (ArrayList) msg;
                SourceCallback s3 = (SourceCallback) obj;
                ((List_Activity_JO) s3.target).loadingView.setVisibility(View.GONE);
                ((List_Activity_JO) s3.target).loadMoreView.setVisibility(View.GONE);

                // Page 1 creates the adapter and attaches the layout manager, while later pages
                // append to the existing adapter, so page 1 must have been bound first. isLoading
                // is cleared in both cases. With the threshold of 30, a page of 30 results keeps
                // paging open, while a page of 12 marks the last page.
                if (((List_Activity_JO) s3.target).page == 1) {
                    ((List_Activity_JO) s3.target).adapter = new MediaListAdapter(16, ((List_Activity_JO) s3.target), result);
                    ((List_Activity_JO) s3.target).recyclerView.setLayoutManager(((List_Activity_JO) s3.target).layoutManager);
                    ((List_Activity_JO) s3.target).recyclerView.setAdapter(((List_Activity_JO) s3.target).adapter);
                } else {
                    ((List_Activity_JO) s3.target).adapter.addItems(result);
                }

                ((List_Activity_JO) s3.target).isLoading = false;
                // A short page means there is nothing more to load
                if (result.size() < 30) {
                    ((List_Activity_JO) s3.target).isLastPage = true;
                }
                break;
            case 12:
                Exception e5 = (Exception) msg;
                System.out.println(e5.getMessage());
                SourceCallback w = (SourceCallback) obj;
                ((List_Activity_JO) w.target).loadingView.setVisibility(View.GONE);
                ((List_Activity_JO) w.target).loadMoreView.setVisibility(View.GONE);
                List_Activity_JO.showError((List_Activity_JO) w.target);
                break;
            case 13:
                IOException r3 = (IOException) msg;
                System.out.println(r3.getMessage());
                ResultDispatcher u3 = (ResultDispatcher) obj;
                ((List_Activity_JO) u3.target).loadingView.setVisibility(View.GONE);
                ((List_Activity_JO) u3.target).loadMoreView.setVisibility(View.GONE);
                List_Activity_JO.showError((List_Activity_JO) u3.target);
                break;
            case 14:
                ArrayList fetchResult = (ArrayList) msg;
                // Kind 14 reverses the list in place before binding, so [a, b, c] is shown as c,
                // b, a. It always replaces the adapter instead of appending.
                Collections.reverse(fetchResult);

                ResultDispatcher u = (ResultDispatcher) obj;
                ((List_Activity_JO) u.target).loadingView.setVisibility(View.GONE);
                ((List_Activity_JO) u.target).loadMoreView.setVisibility(View.GONE);
                ((List_Activity_JO) u.target).adapter = new MediaListAdapter(16, ((List_Activity_JO) u.target), fetchResult);
                ((List_Activity_JO) u.target).recyclerView.setAdapter(((List_Activity_JO) u.target).adapter);
                ((List_Activity_JO) u.target).recyclerView.setLayoutManager(((List_Activity_JO) u.target).layoutManager);
                ((List_Activity_JO) u.target).adapter.notifyDataSetChanged();
                ((List_Activity_JO) u.target).recyclerView.setHasFixedSize(true);
                break;
            case 15:
                Exception dispatchError = (Exception) msg;
                System.out.println(dispatchError.getMessage());
                ResultDispatcher dispatcher = (ResultDispatcher) obj;
                ((List_Activity_JO) dispatcher.target).loadingView.setVisibility(View.GONE);
                ((List_Activity_JO) dispatcher.target).loadMoreView.setVisibility(View.GONE);
                List_Activity_JO.showError((List_Activity_JO) dispatcher.target);
                break;
            case 16:
                IOException searchError = (IOException) msg;
                System.out.println(searchError.getMessage());
                ResultDispatcher searchDispatcher = (ResultDispatcher) obj;
                ((SearchActivity_JO) searchDispatcher.target).loadingView.setVisibility(View.GONE);
                // Kind 16 hides the search loading view and shows a long Toast with a fixed
                // message, and no other search view is changed.
                Toast.makeText((SearchActivity_JO) searchDispatcher.target, "لقد حدث خطأ, يرجى اعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                break;
            case 17:
                // Kind 17 adds one server entry, with a fixed label, whose first and last
                // AnimeDetails arguments are both the received string. It then refreshes the
                // server list.
                String jsonData = (String) msg;
                ((Server_Activity_JO) obj).servers.add(new AnimeDetails(jsonData, "سيرفر :  ME",
                        ((Server_Activity_JO) obj).animeName, ((Server_Activity_JO) obj).episodeName,
                        jsonData));
                Server_Activity_JO.refreshServers(((Server_Activity_JO) obj));
                break;
            case 18:
                IOException Urr = (IOException) msg;
                // Kind 18 only prints the message.
                System.out.println(Urr.getMessage());
                break;
            case 19:
                IOException firebaseException = (IOException) msg;
                // Kinds 19 and 25 hide the ContentLoadCallback fragment's loading animation
                // without showing the offline view.
                System.out.println(firebaseException.getMessage());
                ((ContentLoadCallback) obj).fragment.loadingAnimation.setVisibility(View.GONE);
                break;
            case 20:
                String errorMsg = (String) msg;
                // Same marker check as kind 9. A match shows the offline container with a fixed
                // message and the error image, and hides the retry button.
                if (errorMsg.contains("animewitcher")) {
                    HomeFragment h = (HomeFragment) obj;
                    h.offlineContainer.setVisibility(View.VISIBLE);
                    h.noInternetText.setText("نقوم حاليا باجراء صيانة لهذا سيرفر ,جرب سيرفر آخر");
                    h.loadingAnimation.setVisibility(View.GONE);
                    h.errorImage.setImageResource(R.drawable.error_image);
                    h.retryButton.setVisibility(View.GONE);
                } else {
                    HomeFragment fr = (HomeFragment) obj;
                    int code = HomeFragment.defaultCode;
                    // Otherwise the home data cached on the application is applied directly, and
                    // when none is cached a new fetch starts through SourceFetcher with
                    // FirestoreLoadCallback kind 1. getActivity() is dereferenced without a check,
                    // so the fragment must be attached here.
                    PageData data = ((MyApplication) fr.getActivity().getApplication()).interstitialListener;
                    if (data != null) {
                        fr.applyHomeData(data);
                    } else {
                        new SourceFetcher(null).connectWhenReady(new FirestoreLoadCallback(fr, 1));
                    }
                }
                break;
            case 21:
                IOException firebaseEx = (IOException) msg;
                // Kinds 21 to 24 hide the loading animation and then show HomeFragment's offline
                // view. Kinds 21 and 22 arrive through ContentLoadCallback, and 23 and 24 through
                // FirestoreLoadCallback.
                System.out.println(firebaseEx.getMessage());
                ContentLoadCallback contentLoadCallback = (ContentLoadCallback) obj;
                contentLoadCallback.fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showOfflineView(contentLoadCallback.fragment);
                break;
            case 22:
                Exception e_exc = (Exception) msg;
                System.out.println(e_exc.getMessage());
                ContentLoadCallback contentLoadCallback2 = (ContentLoadCallback) obj;
                contentLoadCallback2.fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showOfflineView(contentLoadCallback2.fragment);
                break;
            case 23:
                IOException io5 = (IOException) msg;
                System.out.println(io5.getMessage());
                FirestoreLoadCallback s5 = (FirestoreLoadCallback) obj;
                s5.owner.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showOfflineView(s5.owner);
                break;
            case 24:
                Exception e6 = (Exception) msg;
                System.out.println(e6.getMessage());
                FirestoreLoadCallback s6 = (FirestoreLoadCallback) obj;
                s6.owner.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showOfflineView(s6.owner);
                break;
            case 25:
                IOException ScrapErr = (IOException) msg;
                System.out.println(ScrapErr.getMessage());
                ((ContentLoadCallback) obj).fragment.loadingAnimation.setVisibility(View.GONE);
                break;
            case 26:
                IOException err = (IOException) msg;
                // Kind 26 hides the loading animation of the SearchDialogFragment reached through
                // the ScrapeTask's target.
                System.out.println(err.getMessage());
                ((SearchDialogFragment) ((ScrapeTask) obj).target).loadingAnimation.setVisibility(View.GONE);
                break;
            case 27:
                IOException io6 = (IOException) msg;
                System.out.println(io6.getMessage());
                // Kinds 27 and 28 replace the progress animation with homeLayout and give
                // retryButton a fresh EpisodeClickListener with kind 1, so a retry can be started
                // from the error state.
                ResponseHandler s7 = (ResponseHandler) obj;
                ((Episeod_Activity_MO) s7.owner).progressAnimation.setVisibility(View.GONE);
                ((Episeod_Activity_MO) s7.owner).homeLayout.setVisibility(View.VISIBLE);
                ((Episeod_Activity_MO) s7.owner).retryButton.setOnClickListener(new EpisodeClickListener(((Episeod_Activity_MO) s7.owner), 1));
                break;
            case 28:
                Exception e7 = (Exception) msg;
                System.out.println(e7.getMessage());
                ResponseHandler s8 = (ResponseHandler) obj;
                ((Episeod_Activity_MO) s8.owner).progressAnimation.setVisibility(View.GONE);
                ((Episeod_Activity_MO) s8.owner).homeLayout.setVisibility(View.VISIBLE);
                ((Episeod_Activity_MO) s8.owner).retryButton.setOnClickListener(new EpisodeClickListener(((Episeod_Activity_MO) s8.owner), 1));
                break;
            default:
                IOException failure = (IOException) msg;
                System.out.println(failure.getMessage());
                // Every other kind expects an IOException and a ResponseRouter whose owner is an
                // Info_Activity_MO. It shows the error layout, hides loading and wires the retry
                // button to InfoClickListener with kind 2.
                ResponseRouter base = (ResponseRouter) obj;
                ((Info_Activity_MO) base.owner).errorLayout.setVisibility(View.VISIBLE);
                ((Info_Activity_MO) base.owner).loadingView.setVisibility(View.GONE);
                ((Info_Activity_MO) base.owner).retryButton.setOnClickListener(new InfoClickListener(((Info_Activity_MO) base.owner), 2));
                break;
        }
    }
}
