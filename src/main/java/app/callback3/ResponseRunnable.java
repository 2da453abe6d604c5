/*
 * Runnable that applies one result or failure of a background task to the screen that started it.
 * The mode picks how target and payload are cast and which UI update runs. Most modes log the
 * exception message, hide loading views and may show a retry or error layout. Modes 6, 12 and 24
 * lay out search results or add later pages. Modes 7, 17 and 27 check a returned string for a site
 * name before going on. Each caller must pair its mode with the matching target and payload types,
 * or the casts throw ClassCastException.
 */
package app.callback3;

import android.view.View;
import android.widget.Toast;

import app.adapter.MediaListAdapter;
import app.core.PageData;
import app.dialog.ClickDispatcher;
import app.drama2.DramaCallback;
import app.drama2.DramaFetchCallback;
import app.drama2.FetchListener;
import app.extractor.TaskHandler;
import app.media.sources.ServerTaskHandler;
import app.scrape4.ScrapeTask;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_DS.Activity.Info_Activity_DS;
import com.lanrivex.see.Server_DS.Activity.List_Activity_DS;
import com.lanrivex.see.Server_DS.Activity.SearchActivity_DS;
import com.lanrivex.see.Server_FH.Activity.Info_Activity_FH;
import com.lanrivex.see.Server_FH.Activity.List_Activity_FH;
import com.lanrivex.see.Server_MO.MyApplication;

import html.HtmlElements;

import java.io.IOException;
import java.io.Serializable;

import net.jalvovia.SourceFetcher;

public final class ResponseRunnable implements Runnable {
    /**
     * Selects the case in run, and with it the types that target and payload must have.
     */
    public final int mode;
    /**
     * The object whose screen is updated. Its class depends on the mode: a callback, task handler,
     * activity or fragment, and in some modes the screen is reached through its owner or fourth
     * field.
     */
    public final Object target;
    /**
     * Depending on the mode this is an IOException, some other Exception, an HtmlElements or a
     * String.
     */
    public final Serializable payload;

    public ResponseRunnable(Object target, Serializable payload, int askingcode) {
        mode = askingcode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Every case touches views, so this runnable has to run on the Android main thread.
        switch (mode) {
            case 0:
                // Cases 0 and 1 differ only in the payload cast, an IOException against any
                // Exception. Both hide the spinner and show HomeFragment's retry error.
                System.out.println(((IOException) payload).getMessage());
                ((MovieCallback) target).fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showErrorWithRetry(((MovieCallback) target).fragment);
                break;
            case 1:
                System.out.println(((Exception) payload).getMessage());
                ((MovieCallback) target).fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showErrorWithRetry(((MovieCallback) target).fragment);
                break;
            // Cases 2 and 3 do the same for the fragment of a ListPageCallback.
            case 2:
                System.out.println(((IOException) payload).getMessage());
                ((ListPageCallback) target).fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showErrorWithRetry(((ListPageCallback) target).fragment);
                break;
            case 3:
                System.out.println(((Exception) payload).getMessage());
                ((ListPageCallback) target).fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showErrorWithRetry(((ListPageCallback) target).fragment);
                break;
            // Case 4 only hides the loading animation and offers no retry.
            case 4:
                System.out.println(((IOException) payload).getMessage());
                ((MovieCallback) target).fragment.loadingAnimation.setVisibility(View.GONE);
                break;
            case 5:
                // The ScrapeTask's owner is cast to SearchDialogFragment, and only its spinner is
                // hidden.
                System.out.println(((IOException) payload).getMessage());
                ((SearchDialogFragment) ((ScrapeTask) target).owner).loadingAnimation.setVisibility(View.GONE);
                break;
            case 6:
                // Case 6 gets the scraped elements for a search page. When any were found, the
                // grid is built from the fragment's results list, not from the payload itself.
                if (((HtmlElements) payload).size() != 0) {
                    ((SearchDialogFragment) ((ScrapeTask) target).owner).progressBar.setVisibility(View.GONE);
                    ((SearchDialogFragment) ((ScrapeTask) target).owner).loadingAnimation.setVisibility(View.GONE);
                    // results can still be empty even though elements were found. In that case the
                    // R.string.fav text is shown as the message.
                    if (!((SearchDialogFragment) ((ScrapeTask) target).owner).results.isEmpty()) {
                        ((SearchDialogFragment) ((ScrapeTask) target).owner).resultsAdapter = new MediaListAdapter(4, ((SearchDialogFragment) ((ScrapeTask) target).owner).getActivity(), ((SearchDialogFragment) ((ScrapeTask) target).owner).results);
                        ((SearchDialogFragment) ((ScrapeTask) target).owner).loadingAnimation.setVisibility(View.GONE);
                        ((SearchDialogFragment) ((ScrapeTask) target).owner).errorText.setVisibility(View.GONE);
                        ((SearchDialogFragment) ((ScrapeTask) target).owner).resultsList.setLayoutManager(((SearchDialogFragment) ((ScrapeTask) target).owner).gridLayoutManager);
                        ((SearchDialogFragment) ((ScrapeTask) target).owner).resultsList.setAdapter(((SearchDialogFragment) ((ScrapeTask) target).owner).resultsAdapter);
                    } else {
                        ((SearchDialogFragment) ((ScrapeTask) target).owner).errorText.setText(((SearchDialogFragment) ((ScrapeTask) target).owner).getResources().getString(R.string.fav));
                        ((SearchDialogFragment) ((ScrapeTask) target).owner).errorText.setVisibility(View.VISIBLE);
                        ((SearchDialogFragment) ((ScrapeTask) target).owner).loadingAnimation.setVisibility(View.GONE);
                    }
                } else {
                    // With zero elements the spinners close, and the message appears only when
                    // results is empty overall, so an empty later page leaves earlier results on
                    // screen.
                    System.out.println("SizeResponse : " + ((HtmlElements) payload).size());
                    ((SearchDialogFragment) ((ScrapeTask) target).owner).progressBar.setVisibility(View.GONE);
                    ((SearchDialogFragment) ((ScrapeTask) target).owner).loadingAnimation.setVisibility(View.GONE);
                    if (((SearchDialogFragment) ((ScrapeTask) target).owner).results.isEmpty()) {
                        ((SearchDialogFragment) ((ScrapeTask) target).owner).errorText.setText(((SearchDialogFragment) ((ScrapeTask) target).owner).getResources().getString(R.string.fav));
                        ((SearchDialogFragment) ((ScrapeTask) target).owner).errorText.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 7:
                // Case 7: if the payload contains "dramaslayer", the activity's whole layout is
                // swapped for error_info. Otherwise UiTaskRunnable mode 3 is posted to the UI
                // thread.
                if (((String) payload).contains("dramaslayer")) {
                    ((Info_Activity_DS) target).setContentView(R.layout.error_info);
                } else {
                    ((Info_Activity_DS) target).runOnUiThread(new UiTaskRunnable(this, 3));
                }
                break;
            case 8:
                System.out.println(((IOException) payload).getMessage());
                // Cases 8 and 9 reach the same Info_Activity_DS error display, one through a
                // TaskHandler's owner and the other through a ServerTaskHandler's fourth.
                Info_Activity_DS.showLoadError((Info_Activity_DS) ((TaskHandler) target).owner);
                break;
            case 9:
                System.out.println(((IOException) payload).getMessage());
                Info_Activity_DS.showLoadError((Info_Activity_DS) ((ServerTaskHandler) target).fourth);
                break;
            case 10:
                // Case 10 hides the title and URL views and shows the error view. It points retry
                // at ClickDispatcher mode 20, so each failure replaces the previous listener.
                System.out.println(((IOException) payload).getMessage());
                ((List_Activity_DS) ((TaskHandler) target).owner).showTitle.setVisibility(View.GONE);
                ((List_Activity_DS) ((TaskHandler) target).owner).detailUrl.setVisibility(View.GONE);
                ((List_Activity_DS) ((TaskHandler) target).owner).errorView.setVisibility(View.VISIBLE);
                ((List_Activity_DS) ((TaskHandler) target).owner).retryButton.setOnClickListener(new ClickDispatcher((List_Activity_DS) ((TaskHandler) target).owner, 20));
                break;
            case 11:
                System.out.println(((IOException) payload).getMessage());
                ((SearchActivity_DS) ((ServerTaskHandler) target).fourth).progressView.setVisibility(View.GONE);
                // Shows a long Arabic toast telling the user an error happened and asking them to
                // try again.
                Toast.makeText(((SearchActivity_DS) ((ServerTaskHandler) target).fourth), "لقد حدث خطأ, يرجى اعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                break;
            case 12:
                // Case 12: a payload of exactly "[]" marks an empty response. loading is set true,
                // and the message shows only if nothing has been collected so far.
                if (((String) payload).equals("[]")) {
                    System.out.println("SizeResponse : " + payload);
                    ((SearchActivity_DS) ((ServerTaskHandler) target).fourth).loading = true;
                    ((SearchActivity_DS) ((ServerTaskHandler) target).fourth).progressView.setVisibility(View.GONE);
                    ((SearchActivity_DS) ((ServerTaskHandler) target).fourth).backButton.setVisibility(View.GONE);
                    if (((SearchActivity_DS) ((ServerTaskHandler) target).fourth).results.isEmpty()) {
                        ((SearchActivity_DS) ((ServerTaskHandler) target).fourth).messageView.setText(((SearchActivity_DS) ((ServerTaskHandler) target).fourth).getResources().getString(R.string.fav));
                        ((SearchActivity_DS) ((ServerTaskHandler) target).fourth).messageView.setVisibility(View.VISIBLE);
                    }
                } else {
                    ((SearchActivity_DS) ((ServerTaskHandler) target).fourth).progressView.setVisibility(View.GONE);
                    ((SearchActivity_DS) ((ServerTaskHandler) target).fourth).backButton.setVisibility(View.GONE);
                    // startPage counts the non-empty responses handled, because it is incremented
                    // at the end of this branch. For example, the first response sees 1, builds
                    // the grid and leaves 2; the second sees 2 and takes the add-items branch.
                    if (((SearchActivity_DS) ((ServerTaskHandler) target).fourth).startPage == 1) {
                        if (!((SearchActivity_DS) ((ServerTaskHandler) target).fourth).results.isEmpty()) {
                            ((SearchActivity_DS) ((ServerTaskHandler) target).fourth).adapter = new MediaListAdapter(6, ((SearchActivity_DS) ((ServerTaskHandler) target).fourth), ((SearchActivity_DS) ((ServerTaskHandler) target).fourth).results);
                            ((SearchActivity_DS) ((ServerTaskHandler) target).fourth).progressView.setVisibility(View.GONE);
                            ((SearchActivity_DS) ((ServerTaskHandler) target).fourth).messageView.setVisibility(View.GONE);
                            ((SearchActivity_DS) ((ServerTaskHandler) target).fourth).recyclerView.setLayoutManager(((SearchActivity_DS) ((ServerTaskHandler) target).fourth).gridLayoutManager);
                            ((SearchActivity_DS) ((ServerTaskHandler) target).fourth).recyclerView.setAdapter(((SearchActivity_DS) ((ServerTaskHandler) target).fourth).adapter);
                        } else {
                            ((SearchActivity_DS) ((ServerTaskHandler) target).fourth).messageView.setText(((SearchActivity_DS) ((ServerTaskHandler) target).fourth).getResources().getString(R.string.fav));
                            ((SearchActivity_DS) ((ServerTaskHandler) target).fourth).messageView.setVisibility(View.VISIBLE);
                            ((SearchActivity_DS) ((ServerTaskHandler) target).fourth).progressView.setVisibility(View.GONE);
                        }
                    } else {
                        // pageNumber is a separate counter from startPage. Items are added only
                        // when pageNumber is not 1, and loading turns true once pageNumber reaches
                        // timeoutMillis, e.g. 5 against 5. hasMore is cleared on every pass
                        // through this branch.
                        if (((SearchActivity_DS) ((ServerTaskHandler) target).fourth).pageNumber != 1) {
                            ((SearchActivity_DS) ((ServerTaskHandler) target).fourth).adapter.addItems(((SearchActivity_DS) ((ServerTaskHandler) target).fourth).items);
                        }
                        if (((SearchActivity_DS) ((ServerTaskHandler) target).fourth).pageNumber >= ((SearchActivity_DS) ((ServerTaskHandler) target).fourth).timeoutMillis) {
                            ((SearchActivity_DS) ((ServerTaskHandler) target).fourth).loading = true;
                        }
                        ((SearchActivity_DS) ((ServerTaskHandler) target).fourth).hasMore = false;
                    }
                    ((SearchActivity_DS) ((ServerTaskHandler) target).fourth).startPage++;
                }
                break;
            case 13:
                // Case 13 only logs the message.
                System.out.println(((IOException) payload).getMessage());
                break;
            case 14:
                // Cases 14, 15, 16 and 22 only hide the spinner on the drama2 fragment reached
                // through the callback.
                System.out.println(((IOException) payload).getMessage());
                ((app.drama2.DramaCallback) target).fragment.loadingAnimation.setVisibility(View.GONE);
                break;
            case 15:
                System.out.println(((IOException) payload).getMessage());
                ((app.drama2.DramaFetchCallback) target).fragment.loadingAnimation.setVisibility(View.GONE);
                break;
            case 16:
                System.out.println(((IOException) payload).getMessage());
                ((app.drama2.DramaCallback) target).fragment.loadingAnimation.setVisibility(View.GONE);
                break;
            case 17:
                // Case 17: a payload containing "dramaslayer" turns the drama2 HomeFragment into a
                // notice saying in Arabic that the server is under maintenance and to try another.
                // It also hides the spinner and the retry button.
                if (((String) payload).contains("dramaslayer")) {
                    ((app.drama2.HomeFragment) target).contentLayout.setVisibility(View.VISIBLE);
                    ((app.drama2.HomeFragment) target).noInternetText.setText("نقوم حاليا باجراء صيانة لهذا سيرفر ,جرب سيرفر آخر");
                    ((app.drama2.HomeFragment) target).loadingAnimation.setVisibility(View.GONE);
                    ((app.drama2.HomeFragment) target).errorImage.setImageResource(R.drawable.error_image);
                    ((app.drama2.HomeFragment) target).retryButton.setVisibility(View.GONE);
                } else {
                    int defaultMode = app.drama2.HomeFragment.DEFAULT_STATE;
                    // When MyApplication already holds PageData in interstitialListener, it is
                    // applied directly. Otherwise a SourceFetcher is started, and FetchListener
                    // mode 1 on the same fragment gets its result.
                    PageData linkData = ((MyApplication) ((app.drama2.HomeFragment) target).getActivity().getApplication()).interstitialListener;
                    if (linkData != null) {
                        ((app.drama2.HomeFragment) target).applyConfig(linkData);
                    } else {
                        new SourceFetcher(null).connectWhenReady(new FetchListener((app.drama2.HomeFragment) target, 1));
                    }
                }
                break;
            case 18:
                // Cases 18 to 21 log and show the drama2 HomeFragment's retry button, reached from
                // a DramaFetchCallback for 18 and 19 or a DramaCallback for 20 and 21.
                System.out.println(((IOException) payload).getMessage());
                ((DramaFetchCallback) target).fragment.loadingAnimation.setVisibility(View.GONE);
                app.drama2.HomeFragment.showRetryButton(((DramaFetchCallback) target).fragment);
                break;
            case 19:
                System.out.println(((Exception) payload).getMessage());
                ((DramaFetchCallback) target).fragment.loadingAnimation.setVisibility(View.GONE);
                app.drama2.HomeFragment.showRetryButton(((DramaFetchCallback) target).fragment);
                break;
            case 20:
                System.out.println(((IOException) payload).getMessage());
                ((DramaCallback) target).fragment.loadingAnimation.setVisibility(View.GONE);
                app.drama2.HomeFragment.showRetryButton(((DramaCallback) target).fragment);
                break;
            case 21:
                System.out.println(((Exception) payload).getMessage());
                ((DramaCallback) target).fragment.loadingAnimation.setVisibility(View.GONE);
                app.drama2.HomeFragment.showRetryButton(((DramaCallback) target).fragment);
                break;
            case 22:
                System.out.println(((IOException) payload).getMessage());
                ((DramaFetchCallback) target).fragment.loadingAnimation.setVisibility(View.GONE);
                break;
            case 23:
                // Case 23 hides the spinner of the drama2 search dialog reached through the
                // handler's fourth field.
                System.out.println(((IOException) payload).getMessage());
                ((app.drama2.SearchDialogFragment) ((ServerTaskHandler) target).fourth).loadingAnimation.setVisibility(View.GONE);
                break;
            case 24:
                // Case 24 mirrors case 12 for the drama2 SearchDialogFragment. pageItems,
                // retryCount and page take the roles of results, startPage and pageNumber.
                if (((String) payload).equals("[]")) {
                    System.out.println("SizeResponse : " + payload);
                    ((app.drama2.SearchDialogFragment) ((ServerTaskHandler) target).fourth).loading = true;
                    ((app.drama2.SearchDialogFragment) ((ServerTaskHandler) target).fourth).progressBar.setVisibility(View.GONE);
                    ((app.drama2.SearchDialogFragment) ((ServerTaskHandler) target).fourth).loadingAnimation.setVisibility(View.GONE);
                    if (((app.drama2.SearchDialogFragment) ((ServerTaskHandler) target).fourth).pageItems.isEmpty()) {
                        ((app.drama2.SearchDialogFragment) ((ServerTaskHandler) target).fourth).errorText.setText(((app.drama2.SearchDialogFragment) ((ServerTaskHandler) target).fourth).getResources().getString(R.string.fav));
                        ((app.drama2.SearchDialogFragment) ((ServerTaskHandler) target).fourth).errorText.setVisibility(View.VISIBLE);
                    }
                } else {
                    ((app.drama2.SearchDialogFragment) ((ServerTaskHandler) target).fourth).progressBar.setVisibility(View.GONE);
                    ((app.drama2.SearchDialogFragment) ((ServerTaskHandler) target).fourth).loadingAnimation.setVisibility(View.GONE);
                    // retryCount works as the response counter: at 1 the grid is built from
                    // pageItems, and later responses go to the add branch. It is incremented after
                    // each non-empty response.
                    if (((app.drama2.SearchDialogFragment) ((ServerTaskHandler) target).fourth).retryCount == 1) {
                        if (!((app.drama2.SearchDialogFragment) ((ServerTaskHandler) target).fourth).pageItems.isEmpty()) {
                            ((app.drama2.SearchDialogFragment) ((ServerTaskHandler) target).fourth).contentAdapter = new MediaListAdapter(6, ((app.drama2.SearchDialogFragment) ((ServerTaskHandler) target).fourth).getActivity(), ((app.drama2.SearchDialogFragment) ((ServerTaskHandler) target).fourth).pageItems);
                            ((app.drama2.SearchDialogFragment) ((ServerTaskHandler) target).fourth).loadingAnimation.setVisibility(View.GONE);
                            ((app.drama2.SearchDialogFragment) ((ServerTaskHandler) target).fourth).errorText.setVisibility(View.GONE);
                            ((app.drama2.SearchDialogFragment) ((ServerTaskHandler) target).fourth).recyclerView.setLayoutManager(((app.drama2.SearchDialogFragment) ((ServerTaskHandler) target).fourth).gridLayoutManager);
                            ((app.drama2.SearchDialogFragment) ((ServerTaskHandler) target).fourth).recyclerView.setAdapter(((app.drama2.SearchDialogFragment) ((ServerTaskHandler) target).fourth).contentAdapter);
                        } else {
                            ((app.drama2.SearchDialogFragment) ((ServerTaskHandler) target).fourth).errorText.setText(((app.drama2.SearchDialogFragment) ((ServerTaskHandler) target).fourth).getResources().getString(R.string.fav));
                            ((app.drama2.SearchDialogFragment) ((ServerTaskHandler) target).fourth).errorText.setVisibility(View.VISIBLE);
                            ((app.drama2.SearchDialogFragment) ((ServerTaskHandler) target).fourth).loadingAnimation.setVisibility(View.GONE);
                        }
                    } else {
                        if (((app.drama2.SearchDialogFragment) ((ServerTaskHandler) target).fourth).page != 1) {
                            ((app.drama2.SearchDialogFragment) ((ServerTaskHandler) target).fourth).contentAdapter.addItems(((app.drama2.SearchDialogFragment) ((ServerTaskHandler) target).fourth).items);
                        }
                        if (((app.drama2.SearchDialogFragment) ((ServerTaskHandler) target).fourth).page >= ((app.drama2.SearchDialogFragment) ((ServerTaskHandler) target).fourth).timeoutMillis) {
                            ((app.drama2.SearchDialogFragment) ((ServerTaskHandler) target).fourth).loading = true;
                        }
                        ((app.drama2.SearchDialogFragment) ((ServerTaskHandler) target).fourth).hasMore = false;
                    }
                    ((app.drama2.SearchDialogFragment) ((ServerTaskHandler) target).fourth).retryCount++;
                }
                break;
            case 25:
                System.out.println(((IOException) payload).getMessage());
                // Cases 25 and 26 show Info_Activity_FH's error layout, after an IOException or
                // any other Exception respectively.
                Info_Activity_FH.showErrorLayout((Info_Activity_FH) ((TaskHandler) target).owner);
                break;
            case 26:
                System.out.println(((Exception) payload).getMessage());
                Info_Activity_FH.showErrorLayout((Info_Activity_FH) ((TaskHandler) target).owner);
                break;
            case 27:
                // Case 27 mirrors case 7 for Info_Activity_FH, checking "ifushaar" and posting
                // UiTaskRunnable mode 19.
                if (((String) payload).contains("ifushaar")) {
                    ((Info_Activity_FH) target).setContentView(R.layout.error_info);
                } else {
                    ((Info_Activity_FH) target).runOnUiThread(new UiTaskRunnable(this, 19));
                }
                break;
            case 28:
                // Case 28 hides the title and URL views on List_Activity_FH and shows its retry
                // view.
                System.out.println(((IOException) payload).getMessage());
                ((List_Activity_FH) ((ServerTaskHandler) target).fourth).showTitle.setVisibility(View.GONE);
                ((List_Activity_FH) ((ServerTaskHandler) target).fourth).detailUrl.setVisibility(View.GONE);
                List_Activity_FH.showRetryView((List_Activity_FH) ((ServerTaskHandler) target).fourth);
                break;
            default:
                // Every mode above 28 lands here and must carry an Exception payload and a
                // ServerTaskHandler whose fourth is a List_Activity_FH.
                System.out.println(((Exception) payload).getMessage());
                ((List_Activity_FH) ((ServerTaskHandler) target).fourth).showTitle.setVisibility(View.GONE);
                ((List_Activity_FH) ((ServerTaskHandler) target).fourth).detailUrl.setVisibility(View.GONE);
                List_Activity_FH.showRetryView((List_Activity_FH) ((ServerTaskHandler) target).fourth);
                break;
        }

    }

}
