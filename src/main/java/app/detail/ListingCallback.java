/*
 * Handles the HTTP response for one home-page section and turns it into list items on the home
 * fragment. The body is parsed as HTML and its JSON-LD script blocks are read. Each entry of their
 * itemListElement arrays becomes an item in a fragment list chosen by kind: 0 fills tertiaryItems,
 * 1 fills previewItems with genres and shuffles them, and any other value fills secondaryItems.
 * After parsing, a runnable is posted to the fragment's UI thread. Network failures re-enqueue the
 * same request through the shared client until the shared counter reaches three, then post an
 * error runnable.
 */
package app.detail;

import androidx.appcompat.widget.BaseRequest;

import java.io.IOException;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.html.HtmlParser;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient2;
import app.http.HttpResponse;
import app.http.ResponseBody;

import app.listing.AnimeItem;
import app.detail2.ThumbInfo;
import app.scrape2.RequestResultRunnable;
import app.scrape2.UiTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.call.HttpCall;

public final class ListingCallback implements HttpCallback {
    // selects which home section this callback fills
    public final int kind;
    /**
     * The fragment whose lists are filled and whose activity receives the UI-thread runnables.
     */
    public final HomeFragment homeFragment;
    /** The same fragment under the name app.scrape2.UiTask and the section tasks read. */
    public final HomeFragment fragment;
    /**
     * One-element array, so every re-enqueue of this callback reads and changes the same retry
     * count; the creator supplies its starting value.
     */
    public final int[] retryCount;
    public final HttpClient2 client;
    /**
     * The request that is resent unchanged on each retry.
     */
    public final BaseRequest request;

    public ListingCallback(HomeFragment fragment, int[] retryCount, HttpClient2 client, BaseRequest request, int kind) {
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
        // The three kind branches differ only in the code passed to RequestResultRunnable: 8 for
        // kind 0, 11 for kind 1 and 15 for any other value.
        int i = this.kind;
        if (i == 0) {
            t.printStackTrace();
            HomeFragment fragment = this.homeFragment;
            // With a count starting at 0, failures at counts 0, 1 and 2 each retry, so the fourth
            // failure is the first to be reported; a count already at 3 reports at once.
            if (retryCount[0] < 3) {
                retryCount[0]++;
                // Passing this callback again keeps the same kind and counter for the retried
                // call.
                client.newCall(request).enqueue(this);
            } else if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(new RequestResultRunnable(this, 8, t));
            }
        } else if (i != 1) {
            t.printStackTrace();
            HomeFragment fragment = this.homeFragment;
            if (retryCount[0] < 3) {
                retryCount[0]++;
                client.newCall(request).enqueue(this);
            } else if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(new RequestResultRunnable(this, 15, t));
            }
        } else {
            t.printStackTrace();
            HomeFragment fragment = this.homeFragment;
            if (retryCount[0] < 3) {
                retryCount[0]++;
                client.newCall(request).enqueue(this);
            } else if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(new RequestResultRunnable(this, 11, t));
            }
        }
    }








    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        int i = this.kind;
        if (i == 0) {
            ResponseBody body = response.body;
            // For kind 0, a response that is not successful is ignored: no items are added and
            // nothing is posted to the UI.
            if (response.successful) {
                try {
                    HomeFragment fragment = this.homeFragment;
                    // First selects the JSON-LD script elements and serializes them back to HTML,
                    // then the regex pulls out each body. With DOTALL, (.*?)
                    // spans line breaks inside the JSON. The tag must serialize exactly as shown,
                    // with only the type attribute, or nothing matches.
                    String html = HtmlParser.parse(body.string()).select("script[type=application/ld+json]").toString();
                    Matcher matcher = Pattern.compile("<script\\s+type=\"application/ld\\+json\">(.*?)</script>", Pattern.DOTALL).matcher(html);
                    while (matcher.find()) {
                        try {
                            // The JSONException is caught per script block, so a block without
                            // itemListElement is skipped and later blocks are still read; an error
                            // partway through a block keeps the items already added from it.
                            JSONArray jSONArray = new JSONObject(matcher.group(1)).getJSONArray("itemListElement");
                            for (int k = 0; k < jSONArray.length(); k++) {
                                JSONObject jSONObject = jSONArray.getJSONObject(k).getJSONObject("item");
                                // The name loses a fixed site suffix and its surrounding spaces
                                // before it is stored.
                                String replaceAll = jSONObject.getString("name").replaceAll("- Anime3rb أنمي عرب", "").trim();
                                String string2 = jSONObject.getString("url");
                                String string3 = jSONObject.getString("image");
                                // AnimeItem takes image, name and url, in that order.
                                fragment.tertiaryItems.add(new AnimeItem(string3, replaceAll, string2));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (fragment.getActivity() != null) {
                        // Posted only after all blocks are parsed, so the UI task sees the full
                        // list; code 19 selects the kind-0 update.
                        fragment.getActivity().runOnUiThread(new UiTask(this, 19));
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } else if (i == 1) {
            ResponseBody body2 = response.body;
            System.out.println("response_viewpager : " + response);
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
                                String string4 = jSONObject2.getString("url");
                                String string5 = jSONObject2.getString("image");
                                // genre is required here: an entry without it throws and ends that
                                // block's loop, unlike the other two kinds.
                                JSONArray jSONArray3 = jSONObject2.getJSONArray("genre");
                                StringBuilder sb2 = new StringBuilder();
                                // Joins genres with a bullet separator: ["Action", "Drama"] gives
                                // "Action • Drama", and an empty array gives an empty string.
                                for (int i2 = 0; i2 < jSONArray3.length(); i2++) {
                                    sb2.append(jSONArray3.getString(i2));
                                    if (i2 < jSONArray3.length() - 1) {
                                        sb2.append(" • ");
                                    }
                                }
                                // ThumbInfo takes name, genres, image and url, an order that
                                // differs from AnimeItem.
                                fragment2.previewItems.add(new ThumbInfo(replaceAll2, sb2.toString(), string5, string4));
                            }
                        } catch (JSONException e3) {
                            e3.printStackTrace();
                        }
                    }
                    // The whole list is shuffled, including any entries already in it, so the
                    // preview order changes on every load.
                    Collections.shuffle(fragment2.previewItems);
                    if (fragment2.getActivity() != null) {
                        // HomeLoadRunnable with 0 handles the loaded previews; code 1 is used
                        // below for an unsuccessful response.
                        fragment2.getActivity().runOnUiThread(new HomeLoadRunnable(this, 0));
                    }
                } catch (Exception e4) {
                    // Unlike the other kinds, kind 1 reports read or parse failures to the UI,
                    // with code 12.
                    e4.printStackTrace();
                    HomeFragment fragment3 = this.homeFragment;
                    if (fragment3.getActivity() != null) {
                        fragment3.getActivity().runOnUiThread(new RequestResultRunnable(this, 12, e4));
                    }
                }
            } else {
                // Only the UI post is inside this try, so the catch covers a failure of that post,
                // not of parsing.
                try {
                    HomeFragment fragment4 = this.homeFragment;
                    if (fragment4.getActivity() != null) {
                        fragment4.getActivity().runOnUiThread(new HomeLoadRunnable(this, 1));
                    }
                } catch (Exception e6) {
                    e6.printStackTrace();
                    HomeFragment fragment5 = this.homeFragment;
                    if (fragment5.getActivity() != null) {
                        fragment5.getActivity().runOnUiThread(new RequestResultRunnable(this, 12, e6));
                    }
                }
            }
        } else {
            ResponseBody body3 = response.body;
            if (response.successful) {
                try {
                    HomeFragment fragment6 = this.homeFragment;
                    String html4 = HtmlParser.parse(body3.string()).select("script[type=application/ld+json]").toString();
                    Matcher matcher4 = Pattern.compile("<script\\s+type=\"application/ld\\+json\">(.*?)</script>", Pattern.DOTALL).matcher(html4);
                    while (matcher4.find()) {
                        try {
                            JSONArray jSONArray6 = new JSONObject(matcher4.group(1)).getJSONArray("itemListElement");
                            for (int k4 = 0; k4 < jSONArray6.length(); k4++) {
                                JSONObject jSONObject4 = jSONArray6.getJSONObject(k4).getJSONObject("item");
                                String replaceAll4 = jSONObject4.getString("name").replaceAll("- Anime3rb أنمي عرب", "").trim();
                                String string8 = jSONObject4.getString("url");
                                String string9 = jSONObject4.getString("image");
                                fragment6.secondaryItems.add(new AnimeItem(string9, replaceAll4, string8));
                            }
                        } catch (JSONException e7) {
                            e7.printStackTrace();
                        }
                    }
                    if (fragment6.getActivity() != null) {
                        fragment6.getActivity().runOnUiThread(new UiTask(this, 22));
                    }
                } catch (Exception e8) {
                    e8.printStackTrace();
                }
            }
        }
    }
}
