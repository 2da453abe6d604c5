/*
 * Runs one of three jobs against a HomeFragment, chosen by the index given at construction, with
 * the string as input. Index 0 parses JSON text, copies the works of the category whose "title_en"
 * equals popularCategoryKey into recommendedItems as CastEntry objects, and posts UiUpdater type 0
 * to the UI thread. Index 1 either shows a maintenance state when the string contains
 * "timemovies", or copies values from the application's PageData into many fragment fields and
 * posts UiUpdater type 7. Any other index wires the four header click listeners and enqueues a
 * request. That request is built from fields case 1 fills, with the string as a header value.
 */
package app.scrape2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import app.adapter.HomePagerAdapter;
import app.core.PageData;
import app.scrape.ResponseRouter;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import java.util.ArrayList;

import net.jalvovia.HttpClient;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import model.CastEntry;

public final class LoadTask implements Runnable {

    /**
     * Input text: parsed as JSON in case 0, searched for "timemovies" in case 1, and sent as a
     * header value otherwise.
     */
    public final String name;

    public final HomeFragment fragment;

    /**
     * Selects the branch in run: 0, 1, or any other value for the default.
     */
    public final int index;

    public LoadTask(HomeFragment homeFragment, String string, int i) {
        this.index = i;
        this.fragment = homeFragment;
        this.name = string;
    }

    @Override
    public final void run() {
        int type = this.index;
        String name = this.name;
        HomeFragment homeFragment = this.fragment;
        switch (type) {
            case 0:
                Activity activity = homeFragment.getActivity();
                // A null activity means the fragment is detached; the whole case, including the
                // pager adapter, is skipped.
                if (activity != null) {
                    Context context = homeFragment.getContext();
                    ArrayList arrayList = homeFragment.featuredItems;
                    // The preview pager gets its adapter over featuredItems before any parsing, so
                    // this happens even when the JSON is malformed.
                    HomePagerAdapter adapter = new HomePagerAdapter(9, context, arrayList);
                    homeFragment.homePreviewPager.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    try {
                        JSONObject jSONObject = new JSONObject(name);
                        // getBoolean throws JSONException when "success" is missing; the catch
                        // below prints it and nothing more happens.
                        boolean success = jSONObject.getBoolean("success");
                        if (success) {
                            JSONObject result = jSONObject.getJSONObject("result");
                            JSONArray list = result.getJSONArray("list");
                            for (int index = 0; index < list.length(); index++) {
                                JSONObject item = list.getJSONObject(index);
                                JSONObject category = item.getJSONObject("category");
                                String title = category.getString("title_en");
                                // Every matching category appends its works, so two matches would
                                // add both sets and post two UI updates.
                                if (title.equals(homeFragment.popularCategoryKey)) {
                                    JSONArray works = item.getJSONArray("works");
                                    for (int j = 0; j < works.length(); j++) {
                                        JSONObject work = works.getJSONObject(j);
                                        String id = work.getString("_id");
                                        String title2 = work.getString("title");
                                        String poster = work.getString("poster");
                                        System.out.println("ID: " + id);
                                        System.out.println("Title: " + title2);
                                        System.out.println("Poster: " + poster);
                                        homeFragment.recommendedItems.add(new CastEntry(poster, title2, id));
                                    }
                                    // Checked again because the fragment may have detached during
                                    // parsing; the adapter work must be posted to the UI thread
                                    // since views are touched there.
                                    Activity activity2 = homeFragment.getActivity();
                                    if (activity2 != null) {
                                        homeFragment.getActivity().runOnUiThread(new UiUpdater(homeFragment, 0));
                                    }
                                }
                            }
                        } else {
                            // On this path no UiUpdater is posted, so nothing here hides
                            // progressAnimation.
                            System.out.println("الاستجابة غير ناجحة.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 1:
                if (name.contains("timemovies")) {
                    homeFragment.homeStatusLayout.setVisibility(View.VISIBLE);
                    // Maintenance state: shows the status layout with a message and error image,
                    // and hides both the progress animation and the retry button.
                    homeFragment.notInternetText.setText("نقوم حاليا باجراء صيانة لهذا سيرفر ,جرب سيرفر آخر");
                    homeFragment.progressAnimation.setVisibility(View.GONE);
                    homeFragment.errorIcon.setImageResource(R.drawable.error_image);
                    homeFragment.retryButton.setVisibility(View.GONE);
                } else {
                    int id = homeFragment.DEFAULT_TAB;
                    PageData pageData = ((MyApplication) homeFragment.getActivity().getApplication()).interstitialListener;
                    // With no PageData the case ends without filling fields or posting any update.
                    if (pageData != null) {
                        // currentQuery and the logged text both receive pageData.timemovies; it
                        // later becomes the prefix of every request URL, as in currentQuery +
                        // featuredPosterUrl.
                        String text = homeFragment.currentQuery = pageData.timemovies;
                        homeFragment.featuredPosterUrl = pageData.homepath;
                        homeFragment.featuredTitleText = pageData.ai;
                        homeFragment.featuredGenres = pageData.xB;
                        homeFragment.featuredId = pageData.xT;
                        homeFragment.popularPosterUrl = pageData.valueXb;
                        homeFragment.popularTitleText = pageData.valueAi;
                        homeFragment.popularGenres = pageData.valueXt;
                        homeFragment.popularId = pageData.auth;
                        homeFragment.featuredCategoryTitle = pageData.pathsignin;
                        homeFragment.popularCategoryKey = pageData.textLastseries;
                        homeFragment.category1Title = pageData.textLastmovie;
                        homeFragment.category2Title = pageData.textLastanime;
                        homeFragment.category3Title = pageData.textLastkorean;
                        homeFragment.category4Title = pageData.textLastturkey;
                        homeFragment.category5Title = pageData.textLasthindi;
                        homeFragment.category6Title = pageData.textLastnetflix;
                        homeFragment.recommendedTitle = pageData.searchpath;
                        homeFragment.seriesCategoryTitle = pageData.seriespath;
                        homeFragment.moviesCategoryTitle = pageData.moviepath;
                        homeFragment.allCategoryTitle = pageData.animepath;
                        Log.d("timemovies_domin", text);
                        Activity activity3 = homeFragment.getActivity();
                        if (activity3 != null) {
                            // Type 7 falls into UiUpdater's default branch, which issues the home
                            // request from the fields just set.
                            homeFragment.getActivity().runOnUiThread(new UiUpdater(homeFragment, 7));
                        }
                    }
                }
                return;
            default:
                // popularId comes from pageData.auth in case 1. A value containing "auth" gives
                // listener indices 0–3, and any other value gives 4–7.
                boolean contains = homeFragment.popularId.contains("auth");
                if (contains) {
                    homeFragment.searchButton.setOnClickListener(new CategoryClickListener(this, 0));
                    homeFragment.seriesText.setOnClickListener(new CategoryClickListener(this, 1));
                    homeFragment.movieText.setOnClickListener(new CategoryClickListener(this, 2));
                    homeFragment.allText.setOnClickListener(new CategoryClickListener(this, 3));
                } else {
                    homeFragment.searchButton.setOnClickListener(new CategoryClickListener(this, 4));
                    homeFragment.seriesText.setOnClickListener(new CategoryClickListener(this, 5));
                    homeFragment.movieText.setOnClickListener(new CategoryClickListener(this, 6));
                    homeFragment.allText.setOnClickListener(new CategoryClickListener(this, 7));
                }

                // Plain concatenation: a prefix "A" and a path "/b" give "A/b", so the path field
                // must carry any separator.
                String string = homeFragment.currentQuery + homeFragment.featuredPosterUrl;
                HttpClient httpClient = new HttpClient();
                HttpClient2 httpClient2 = new HttpClient2(httpClient);
                HttpRequest httpRequest = new HttpRequest();
                // Header names and values both come from fragment fields set in case 1; only the
                // third value comes from this task's string.
                httpRequest.addHeader(homeFragment.featuredTitleText, homeFragment.popularTitleText);
                httpRequest.addHeader(homeFragment.featuredGenres, homeFragment.popularPosterUrl);
                httpRequest.addHeader(homeFragment.featuredId, name);
                httpRequest.url(string);
                androidx.appcompat.widget.BaseRequest httpRequest2 = new androidx.appcompat.widget.BaseRequest(httpRequest);
                // A one-element array holding 0 is shared with the callback; because it is an
                // array, any change the callback makes to its element is visible through this same
                // object.
                int[] indexArray = new int[]{0};
                // The response goes to ResponseRouter, constructed with the fragment, the array,
                // the client, the request and 3.
                httpClient2.newCall(httpRequest2).enqueue(new ResponseRouter(homeFragment, indexArray, httpClient2, httpRequest2, 3));
        }
    }
}
