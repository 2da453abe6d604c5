/*
 * Parses the HTML response for two home-page sections and stores their entries on the home
 * fragment. The JSON-LD script blocks in the page are extracted, and each itemListElement entry
 * becomes an AnimeItem. Kind 0 adds to quaternaryItems and posts UiTask with code 20; any other
 * kind adds to items and posts SectionsUpdater. Network failures re-enqueue the same request while
 * the shared counter is below three, then post RequestResultRunnable with code 9 for kind 0 or 13
 * otherwise.
 */
package app.detail;

import androidx.appcompat.widget.BaseRequest;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.html.HtmlParser;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient2;
import app.http.HttpResponse;
import app.http.ResponseBody;

import app.listing.AnimeItem;
import app.scrape2.RequestResultRunnable;
import app.scrape2.UiTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.call.HttpCall;

public final class SeriesCallback implements HttpCallback {
    // selects which home section this callback fills
    public final int kind;
    /**
     * The fragment that owns the item lists and whose activity is used for UI-thread posts.
     */
    public final HomeFragment homeFragment;
    /** The same fragment under the name app.scrape2.UiTask and the section tasks read. */
    public final HomeFragment fragment;
    /**
     * One-element array shared by every retry of this callback, so the limit of three applies
     * across re-enqueues.
     */
    public final int[] retryCount;
    public final HttpClient2 client;
    public final BaseRequest request;

    public SeriesCallback(HomeFragment fragment, int[] retryCount, HttpClient2 client, BaseRequest request, int kind) {
        this.kind = kind;
        this.homeFragment = fragment;
        this.fragment = fragment;
        this.retryCount = retryCount;
        this.client = client;
        this.request = request;
    }

    // retries the request up to three times before reporting the failure
    @Override
    public void onFailure(IOException t) {
        if (this.kind == 0) {
            t.printStackTrace();
            HomeFragment fragment = this.homeFragment;
            // Counts 0, 1 and 2 each retry, so three retries happen before the error is posted.
            if (retryCount[0] < 3) {
                retryCount[0]++;
                client.newCall(request).enqueue(this);
            } else if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(new RequestResultRunnable(this, 9, t));
            }
        } else {
            t.printStackTrace();
            HomeFragment fragment2 = this.homeFragment;
            if (retryCount[0] < 3) {
                retryCount[0]++;
                client.newCall(request).enqueue(this);
            } else if (fragment2.getActivity() != null) {
                fragment2.getActivity().runOnUiThread(new RequestResultRunnable(this, 13, t));
            }
        }
    }


    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        if (this.kind == 0) {
            ResponseBody body = response.body;
            // For kind 0, an unsuccessful response is dropped without any UI update.
            if (response.successful) {
                try {
                    HomeFragment fragment = this.homeFragment;
                    String html = HtmlParser.parse(body.string()).select("script[type=application/ld+json]").toString();
                    // With DOTALL, multi-line JSON bodies match.
                    Matcher matcher = Pattern.compile("<script\\s+type=\"application/ld\\+json\">(.*?)</script>", Pattern.DOTALL).matcher(html);
                    while (matcher.find()) {
                        try {
                            // A JSONException skips only the rest of the current script block;
                            // other blocks are still read, so entries that parse are kept.
                            JSONArray jSONArray = new JSONObject(matcher.group(1)).getJSONArray("itemListElement");
                            for (int k = 0; k < jSONArray.length(); k++) {
                                JSONObject jSONObject = jSONArray.getJSONObject(k).getJSONObject("item");
                                // The stored name has a fixed site suffix removed and its
                                // whitespace trimmed.
                                String replaceAll = jSONObject.getString("name").replaceAll("- Anime3rb أنمي عرب", "").trim();
                                String string = jSONObject.getString("url");
                                String string2 = jSONObject.getString("image");
                                // AnimeItem's arguments are image, name and url, in that order.
                                fragment.quaternaryItems.add(new AnimeItem(string2, replaceAll, string));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (fragment.getActivity() != null) {
                        // Posted after the loops finish, so the UI reads the complete list.
                        fragment.getActivity().runOnUiThread(new UiTask(this, 20));
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } else {
            ResponseBody body2 = response.body;
            System.out.println("response_series : " + response);
            if (response.successful) {
                try {
                    HomeFragment fragment2 = this.homeFragment;
                    String html2 = HtmlParser.parse(body2.string()).select("script[type=application/ld+json]").toString();
                    Matcher matcher2 = Pattern.compile("<script\\s+type=\"application/ld\\+json\">(.*?)</script>", Pattern.DOTALL).matcher(html2);
                    while (matcher2.find()) {
                        try {
                            JSONArray jSONArray2 = new JSONObject(matcher2.group(1)).getJSONArray("itemListElement");
                            for (int k2 = 0; k2 < jSONArray2.length(); k2++) {
                                JSONObject jSONObject2 = jSONArray2.getJSONObject(k2).getJSONObject("item");
                                String replaceAll2 = jSONObject2.getString("name").replaceAll("- Anime3rb أنمي عرب", "").trim();
                                String string3 = jSONObject2.getString("url");
                                String string4 = jSONObject2.getString("image");
                                fragment2.items.add(new AnimeItem(string4, replaceAll2, string3));
                            }
                        } catch (JSONException e3) {
                            e3.printStackTrace();
                        }
                    }
                    if (fragment2.getActivity() != null) {
                        // SectionsUpdater with 0 handles a successful load; code 1, below, handles
                        // a response that was not successful.
                        fragment2.getActivity().runOnUiThread(new SectionsUpdater(this, 0));
                    }
                } catch (Exception e4) {
                    // For this kind, a read or parse failure is shown through
                    // RequestResultRunnable with code 14.
                    e4.printStackTrace();
                    HomeFragment fragment3 = this.homeFragment;
                    if (fragment3.getActivity() != null) {
                        fragment3.getActivity().runOnUiThread(new RequestResultRunnable(this, 14, e4));
                    }
                }
            } else {
                // The try wraps only the UI post, so code 14 here reports a failure of that post,
                // not of parsing.
                try {
                    HomeFragment fragment4 = this.homeFragment;
                    if (fragment4.getActivity() != null) {
                        fragment4.getActivity().runOnUiThread(new SectionsUpdater(this, 1));
                    }
                } catch (Exception e6) {
                    e6.printStackTrace();
                    HomeFragment fragment5 = this.homeFragment;
                    if (fragment5.getActivity() != null) {
                        fragment5.getActivity().runOnUiThread(new RequestResultRunnable(this, 14, e6));
                    }
                }
            }
        }
    }
}
