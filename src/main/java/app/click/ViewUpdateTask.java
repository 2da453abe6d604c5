/*
 * Applies one UI reaction, chosen by taskId, to the object in target, with payload holding either
 * a failure exception or a response string. Each case casts target and payload to the types it
 * expects, so the id a caller passes must match both. Ids 0 to 3 expect a ScrapeTask or
 * TaskHandler whose owner is this package's HomeFragment; the other ids expect list, search, info
 * or server callbacks, activities or fragments. Failure cases print the exception message and hide
 * loading views, sometimes adding a retry button or toast, while response cases check for a marker
 * string or parse JSON. It touches views, so it must run on the main thread.
 */
package app.click;

import android.support.v4.media.session.RequestFactory;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.callbacks2.AnimeFragment;
import app.callbacks2.ListPageCallback;
import app.callbacks2.LoadCallback;
import app.core.PageData;
import app.data.MediaItem;
import app.extractor.TaskHandler;
import app.fragments.ListLoadCallback;
import app.fragments.PageLoadCallback;
import app.home4.ScreenLoadTask;
import app.media.sources.ServerTaskHandler;
import app.scrape4.ScrapeTask;
import app.scraper.LinkParseCallback;
import app.scraper.ServerFsScriptBridge;
import app.scraper.ServerResponseCallback;
import app.scraper2.ResponseHandler;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_FS.Activity.Info_Activity_FS;
import com.lanrivex.see.Server_FS.Activity.List_Activity_FS;
import com.lanrivex.see.Server_FS.Activity.SearchActivity_FS;
import com.lanrivex.see.Server_FS.Activity.Server_Activity_FS;
import com.lanrivex.see.Server_HB.Activity.Info_Activity_HB;
import com.lanrivex.see.Server_HB.Activity.List_Activity_HB;
import com.lanrivex.see.Server_HB.Activity.SearchActivity_HB;
import com.lanrivex.see.Server_MO.MyApplication;

import net.jalvovia.HttpClient2;
import net.jalvovia.SourceFetcher;

import java.io.IOException;
import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;

public final class ViewUpdateTask implements Runnable {
    public final Object target;   // العنصر المستهدف (activity, fragment, holder, callback, response handler...)
    /**
     * Any id that no case matches, including negative ones, falls to the default branch.
     */
    public final int taskId;   // معرّف العملية
    /**
     * Case 11 treats null as a real value, but the exception cases call getMessage on it, so for
     * them it must not be null.
     */
    public final Serializable payload; // String أو Exception

    /**
     * Parameters come in the order target, payload, id, and nothing is checked until run().
     */
    public ViewUpdateTask(Object target, Serializable payload, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (taskId) {
            // Handles an IO failure of the home load with a ScrapeTask target; progress is hidden
            // first because showNoInternet does not hide it.
            case 0: {
                IOException e = (IOException) payload;
                System.out.println(e.getMessage());
                ScrapeTask state = (ScrapeTask) target;
                ((HomeFragment) state.owner).progressBar.setVisibility(View.GONE);
                HomeFragment.showNoInternet((HomeFragment) state.owner);
                break;
            }
            // Same as case 0 for any Exception, so failures other than IO also reach the error
            // panel.
            case 1: {
                Exception e = (Exception) payload;
                System.out.println(e.getMessage());
                ScrapeTask state = (ScrapeTask) target;
                ((HomeFragment) state.owner).progressBar.setVisibility(View.GONE);
                HomeFragment.showNoInternet((HomeFragment) state.owner);
                break;
            }
            // Cases 2 and 3 repeat cases 0 and 1 for a TaskHandler target.
            case 2: {
                IOException e = (IOException) payload;
                System.out.println(e.getMessage());
                TaskHandler state = (TaskHandler) target;
                ((HomeFragment) state.owner).progressBar.setVisibility(View.GONE);
                HomeFragment.showNoInternet((HomeFragment) state.owner);
                break;
            }
            case 3: {
                Exception e = (Exception) payload;
                System.out.println(e.getMessage());
                TaskHandler state = (TaskHandler) target;
                ((HomeFragment) state.owner).progressBar.setVisibility(View.GONE);
                HomeFragment.showNoInternet((HomeFragment) state.owner);
                break;
            }
            // Only hides the progress of the SeriesParseCallback's owner and offers no error
            // message or retry.
            case 4: {
                IOException e = (IOException) payload;
                System.out.println(e.getMessage());
                ((SeriesParseCallback) target).owner.progressBar.setVisibility(View.GONE);
                break;
            }
            // Uses this package's SearchDialogFragment; case 22 does the same for the one in
            // app.fragments.
            case 5: {
                IOException e = (IOException) payload;
                System.out.println(e.getMessage());
                ((SearchDialogFragment) ((TaskHandler) target).owner)
                        .loadingAnimation.setVisibility(View.GONE);
                break;
            }
            // Response check for Info_Activity_FS. A body containing "fasel2" swaps in the
            // error_info layout. Otherwise ScreenLoadTask mode 16 is posted with this task as its
            // holder, not the activity.
            case 6: {
                String responseData = (String) payload;
                if (responseData.contains("fasel2")) {
                    ((Info_Activity_FS) target).setContentView(R.layout.error_info);
                } else {
                    ((Info_Activity_FS) target).runOnUiThread(new ScreenLoadTask(this, 16));
                }
                break;
            }
            // The activity is taken from the ServerTaskHandler's fourth field; case 23 does the
            // same for Info_Activity_HB.
            case 7: {
                IOException e = (IOException) payload;
                System.out.println(e.getMessage());
                Info_Activity_FS.showErrorState((Info_Activity_FS) ((ServerTaskHandler) target).fourth);
                break;
            }
            // Replaces the list and loading views with the error panel and sets a retry listener
            // in mode 2.
            case 8: {
                IOException e = (IOException) payload;
                System.out.println(e.getMessage());
                TaskHandler h = (TaskHandler) target;
                ((List_Activity_FS) h.owner).listView.setVisibility(View.GONE);
                ((List_Activity_FS) h.owner).loadingView.setVisibility(View.GONE);

                ((List_Activity_FS) h.owner).errorLayout.setVisibility(View.VISIBLE);
                ((List_Activity_FS) h.owner).retryButton.setOnClickListener(new ServerActionListener((List_Activity_FS) h.owner, 2));
                break;
            }
            // Hides progress and shows a long Arabic toast saying an error occurred and asking the
            // user to try again; case 26 does the same for SearchActivity_HB.
            case 9: {
                IOException e = (IOException) payload;
                System.out.println(e.getMessage());
                ServerTaskHandler h = (ServerTaskHandler) target;
                ((SearchActivity_FS) h.fourth).progressBar.setVisibility(View.GONE);
                Toast.makeText(((SearchActivity_FS) h.fourth), "لقد حدث خطأ, يرجى اعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                break;
            }
            // Loads the HTML into the WebView; with a null base URL, relative links resolve
            // against about:blank.
            case 10: {
                String html = (String) payload;
                ((ServerResponseCallback) target).activity.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                break;
            }
            // A null link shows the empty view and hides loading, and a non-empty link starts a
            // request. An empty string takes neither branch, so the views stay as they were.
            case 11: {
                String link = (String) payload;
                if (link == null) {
                    ((LinkParseCallback) target).activity.emptyView.setVisibility(View.VISIBLE);
                    ((LinkParseCallback) target).activity.loadingView.setVisibility(View.GONE);

                }

                // إذا كان هناك رابط، حمل الصفحة
                if (link != null && !link.isEmpty()) {
                    // The client is chosen by whether the activity's sourceType contains "check".
                    HttpClient2 client = ((LinkParseCallback) target).activity.sourceType.contains("check") ?
                            ((LinkParseCallback) target).activity.createCheckClient() :
                            ((LinkParseCallback) target).activity.createDefaultClient();

                    // The response goes to a ServerResponseCallback in mode 0 for the same
                    // activity.
                    RequestFactory.execute(RequestFactory.createRequest(link), client)
                            .enqueue(new ServerResponseCallback(((LinkParseCallback) target).activity, 0));
                }
                break;
            }
            // Parses a JSON array whose objects each hold "url" and "value". Each becomes a
            // MediaItem with the URL as both first and last argument, labelled "جودة " plus the
            // value with its first "auto" replaced by "تلقائية ".
            case 12: {
                try {
                    String responseData = (String) payload;
                    JSONArray data = new JSONArray(responseData);

                    for (int i = 0; i < data.length(); i++) {

                        String url = data.getJSONObject(i).getString("url");
                        String qualityName = "جودة " + data.getJSONObject(i).getString("value").replaceFirst("auto", "تلقائية ");
                        Log.d("Link", url);
                        Log.d("Quality", qualityName);
                        // If the host's networkUrl contains "auto", every entry is kept; otherwise
                        // labels containing "تلقائية" are dropped. For example,
                        // [{url:u1,value:auto},{url:u2,value:720}] with no "auto" in networkUrl
                        // adds only u2, labelled "جودة 720".
                        if (((ServerFsScriptBridge) target).host.networkUrl.contains("auto")) {

                            ((ServerFsScriptBridge) target).host.items.add(new MediaItem(url,
                                    qualityName,
                                    ((ServerFsScriptBridge) target).host.showTitle,
                                    ((ServerFsScriptBridge) target).host.detailUrl,
                                    url
                            ));
                        } else {

                            if (!qualityName.contains("تلقائية")) {
                                ((ServerFsScriptBridge) target).host.items.add(new MediaItem(url,
                                        qualityName,
                                        ((ServerFsScriptBridge) target).host.showTitle,
                                        ((ServerFsScriptBridge) target).host.detailUrl,
                                        url
                                ));

                            }
                        }
                        // The list is refreshed after every entry inside the loop, so an empty
                        // array never triggers a refresh.
                        Server_Activity_FS.refreshList(((ServerFsScriptBridge) target).host);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            // HomeFragment here is app.fragments.HomeFragment, not the class in this package; this
            // case hides loading and offers a retry, and cases 14, 20 and 21 do the same.
            case 13: {
                IOException e = (IOException) payload;
                System.out.println(e.getMessage());
                ListLoadCallback c = ((ListLoadCallback) target);
                c.fragment.loadingAnimation.setVisibility(View.GONE);
                app.fragments.HomeFragment.showRetryButton(c.fragment);
                break;
            }
            case 14: {
                Exception e = (Exception) payload;
                System.out.println(e.getMessage());
                ListLoadCallback c = ((ListLoadCallback) target);
                c.fragment.loadingAnimation.setVisibility(View.GONE);
                app.fragments.HomeFragment.showRetryButton(c.fragment);
                break;
            }
            // Cases 15 to 18 only hide the loading animation of the PageLoadCallback or
            // ListLoadCallback fragment, with no retry.
            case 15: {
                IOException e = (IOException) payload;
                System.out.println(e.getMessage());
                ((PageLoadCallback) target).fragment.loadingAnimation.setVisibility(View.GONE);
                break;
            }
            case 16: {
                IOException e = (IOException) payload;
                System.out.println(e.getMessage());
                ((ListLoadCallback) target).fragment.loadingAnimation.setVisibility(View.GONE);
                break;
            }
            case 17: {
                IOException e = (IOException) payload;
                System.out.println(e.getMessage());
                ((PageLoadCallback) target).fragment.loadingAnimation.setVisibility(View.GONE);
                break;
            }
            case 18: {
                IOException e = (IOException) payload;
                System.out.println(e.getMessage());
                ((ListLoadCallback) target).fragment.loadingAnimation.setVisibility(View.GONE);
                break;
            }
            // A body containing "fasel2" shows a maintenance panel with an Arabic notice to try
            // another server and hides the retry button. Otherwise PageData cached on the
            // application is applied at once, or is fetched through a PageLoadCallback in mode 3
            // when absent.
            case 19: {
                String responseData = (String) payload;
                if (responseData.contains("fasel2")) {
                    ((app.fragments.HomeFragment) target).offlineContainer.setVisibility(View.VISIBLE);
                    ((app.fragments.HomeFragment) target).offlineText.setText("نقوم حاليا باجراء صيانة لهذا سيرفر ,جرب سيرفر آخر");
                    ((app.fragments.HomeFragment) target).loadingAnimation.setVisibility(View.GONE);
                    ((app.fragments.HomeFragment) target).errorImage.setImageResource(R.drawable.error_image);
                    ((app.fragments.HomeFragment) target).retryButton.setVisibility(View.GONE);
                } else {
                    int startPage = app.fragments.HomeFragment.INITIAL_INDEX;
                    // getActivity() is dereferenced without a check, so the fragment must be
                    // attached.
                    PageData idx = ((MyApplication) ((app.fragments.HomeFragment) target).getActivity().getApplication()).interstitialListener;
                    if (idx != null) {
                        ((app.fragments.HomeFragment) target).applySettings(idx);
                    } else {

                        new SourceFetcher(null)
                                .connectWhenReady(new PageLoadCallback(((app.fragments.HomeFragment) target), 3));
                    }
                }
                break;
            }
            case 20: {
                IOException e = (IOException) payload;
                System.out.println(e.getMessage());
                ListLoadCallback c = ((ListLoadCallback) target);
                c.fragment.loadingAnimation.setVisibility(View.GONE);
                app.fragments.HomeFragment.showRetryButton(c.fragment);
                break;
            }
            case 21: {
                Exception e = (Exception) payload;
                System.out.println(e.getMessage());
                ListLoadCallback c = ((ListLoadCallback) target);
                c.fragment.loadingAnimation.setVisibility(View.GONE);
                app.fragments.HomeFragment.showRetryButton(c.fragment);
                break;
            }
            case 22: {
                IOException e = (IOException) payload;
                System.out.println(e.getMessage());
                ((app.fragments.SearchDialogFragment) ((TaskHandler) target).owner)
                        .loadingAnimation.setVisibility(View.GONE);
                break;
            }
            case 23: {
                IOException e = (IOException) payload;
                System.out.println(e.getMessage());
                Info_Activity_HB.showErrorState((Info_Activity_HB) ((ServerTaskHandler) target).fourth);
                break;
            }
            // Case 6 for Info_Activity_HB, keyed on "animhq2" and posting ScreenLoadTask mode 29.
            case 24: {
                String responseData = (String) payload;
                if (responseData.contains("animhq2")) {
                    ((Info_Activity_HB) target).setContentView(R.layout.error_info);
                } else {
                    ((Info_Activity_HB) target).runOnUiThread(new ScreenLoadTask(this, 29));
                }
                break;
            }
            // Case 8 for List_Activity_HB reached through a ResponseHandler, with retry mode 6.
            case 25: {
                IOException e = (IOException) payload;
                System.out.println(e.getMessage());
                ResponseHandler p = ((ResponseHandler) target);
                ((List_Activity_HB) p.owner).listView.setVisibility(View.GONE);
                ((List_Activity_HB) p.owner).loadingView.setVisibility(View.GONE);

                ((List_Activity_HB) p.owner).errorLayout.setVisibility(View.VISIBLE);
                ((List_Activity_HB) p.owner).retryButton.setOnClickListener(new ServerActionListener((List_Activity_HB) p.owner, 6));
                break;
            }
            case 26: {
                IOException e = (IOException) payload;
                System.out.println(e.getMessage());
                ServerTaskHandler h = (ServerTaskHandler) target;
                ((SearchActivity_HB) h.fourth).progressBar.setVisibility(View.GONE);
                Toast.makeText(((SearchActivity_HB) h.fourth), "لقد حدث خطأ, يرجى اعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                break;
            }
            // On a ListPageCallback failure, only the loading animation is hidden.
            case 27: {
                IOException e = (IOException) payload;
                System.out.println(e.getMessage());
                ((ListPageCallback) target).fragment.loadingAnimation.setVisibility(View.GONE);
                break;
            }
            // Case 19 for AnimeFragment, using the marker "animhq2", applyConfig for cached data
            // and LoadCallback mode 1 otherwise.
            case 28: {
                String responseData = (String) payload;
                if (responseData.contains("animhq2")) {
                    ((AnimeFragment) target).offlineContainer.setVisibility(View.VISIBLE);
                    ((AnimeFragment) target).offlineText.setText("نقوم حاليا باجراء صيانة لهذا سيرفر ,جرب سيرفر آخر");
                    ((AnimeFragment) target).loadingAnimation.setVisibility(View.GONE);
                    ((AnimeFragment) target).errorImage.setImageResource(R.drawable.error_image);
                    ((AnimeFragment) target).retryButton.setVisibility(View.GONE);
                } else {
                    int startPage = AnimeFragment.STARTING_PAGE;
                    PageData idx = ((MyApplication) ((AnimeFragment) target).getActivity().getApplication()).interstitialListener;
                    if (idx != null) {
                        ((AnimeFragment) target).applyConfig(idx);
                    } else {

                        new SourceFetcher(null)
                                .connectWhenReady(new LoadCallback(((AnimeFragment) target), 1));
                    }
                }
                break;
            }
            // Catches every id not listed above. The payload must be an IOException and the target
            // an app.callbacks2.PageLoadCallback, whose AnimeFragment gets the no-internet error.
            default: {
                IOException e = (IOException) payload;
                System.out.println(e.getMessage());
                app.callbacks2.PageLoadCallback c = ((app.callbacks2.PageLoadCallback) target);
                c.fragment.loadingAnimation.setVisibility(View.GONE);
                AnimeFragment.showNoInternet(c.fragment);
                break;
            }
        }
    }
}
