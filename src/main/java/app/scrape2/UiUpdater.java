/*
 * Runs on a HomeFragment's UI thread to fill one horizontal row or to start the home request;
 * LoadTask posts types 0 and 7. Types 0 to 6 each build a MediaListAdapter with 20 over one item
 * list and store it in the matching adapter field. The adapter is attached to a RecyclerView with
 * a horizontal LinearLayoutManager: recommendedItems goes to categoryRecycler1, and categoryNItems
 * goes to categoryRecycler(N+1). Type 0 also shows or hides the whole home layout, depending on
 * whether recommendedItems is empty. Any other type sends a request shaped by whether popularId
 * contains "auth".
 */
package app.scrape2;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ResultDispatcher;
import app.adapter.MediaListAdapter;
import net.util.MediaTypes;
import app.rpc.internal.RequestBodies;
import app.scraper2.ResponseHandler;

import net.jalvovia.HttpClient;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;

import okhttp3.RequestBody;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class UiUpdater implements Runnable {
    /**
     * 0 to 6 pick a row; any other value, such as the 7 LoadTask posts, takes the request branch.
     */
    public final int type;

    public final HomeFragment fragment;

    public UiUpdater(HomeFragment homeFragment, int i) {
        this.type = i;
        this.fragment = homeFragment;
    }

    @Override
    public final void run() {
        int type = this.type;
        HomeFragment homeFragment = this.fragment;
        switch (type) {
            case 0: {
                // Filled by LoadTask case 0 before it posts this type.
                ArrayList arrayList = homeFragment.recommendedItems;
                Context context = homeFragment.getContext();
                // A new adapter is built on each run and replaces the previous featuredAdapter
                // reference.
                MediaListAdapter adapter = new MediaListAdapter(20, context, arrayList);
                homeFragment.featuredAdapter = adapter;
                homeFragment.categoryRecycler1.setAdapter(adapter);
                RecyclerView recyclerView = homeFragment.categoryRecycler1;
                homeFragment.getContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(homeFragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
                homeFragment.featuredAdapter.notifyDataSetChanged();
                // Tells RecyclerView that adapter content changes do not alter its own size, so it
                // need not re-measure itself on such changes.
                homeFragment.categoryRecycler1.setHasFixedSize(true);
                // Visibility of the whole home layout rests only on recommendedItems: the pager,
                // seven rows, labels 2–8, dividers 2–8 and the app bar are shown together, and the
                // status layout is hidden.
                if (!homeFragment.recommendedItems.isEmpty()) {
                    homeFragment.homePreviewPager.setVisibility(View.VISIBLE);
                    homeFragment.categoryRecycler1.setVisibility(View.VISIBLE);
                    homeFragment.categoryRecycler2.setVisibility(View.VISIBLE);
                    homeFragment.categoryRecycler3.setVisibility(View.VISIBLE);
                    homeFragment.categoryRecycler4.setVisibility(View.VISIBLE);
                    homeFragment.categoryRecycler5.setVisibility(View.VISIBLE);
                    homeFragment.categoryRecycler6.setVisibility(View.VISIBLE);
                    homeFragment.categoryRecycler7.setVisibility(View.VISIBLE);
                    homeFragment.genreLabel2.setVisibility(View.VISIBLE);
                    homeFragment.divider2.setVisibility(View.VISIBLE);
                    homeFragment.genreLabel3.setVisibility(View.VISIBLE);
                    homeFragment.divider3.setVisibility(View.VISIBLE);
                    homeFragment.divider4.setVisibility(View.VISIBLE);
                    homeFragment.genreLabel4.setVisibility(View.VISIBLE);
                    homeFragment.divider5.setVisibility(View.VISIBLE);
                    homeFragment.genreLabel5.setVisibility(View.VISIBLE);
                    homeFragment.divider6.setVisibility(View.VISIBLE);
                    homeFragment.genreLabel6.setVisibility(View.VISIBLE);
                    homeFragment.divider7.setVisibility(View.VISIBLE);
                    homeFragment.genreLabel7.setVisibility(View.VISIBLE);
                    homeFragment.divider8.setVisibility(View.VISIBLE);
                    homeFragment.genreLabel8.setVisibility(View.VISIBLE);
                    homeFragment.appBarLayout.setVisibility(View.VISIBLE);
                    homeFragment.homeStatusLayout.setVisibility(View.GONE);
                } else {
                    // The empty branch hides the same set but leaves homeStatusLayout as it was.
                    homeFragment.homePreviewPager.setVisibility(View.GONE);
                    homeFragment.categoryRecycler1.setVisibility(View.GONE);
                    homeFragment.categoryRecycler2.setVisibility(View.GONE);
                    homeFragment.categoryRecycler3.setVisibility(View.GONE);
                    homeFragment.categoryRecycler4.setVisibility(View.GONE);
                    homeFragment.categoryRecycler5.setVisibility(View.GONE);
                    homeFragment.categoryRecycler6.setVisibility(View.GONE);
                    homeFragment.categoryRecycler7.setVisibility(View.GONE);
                    homeFragment.genreLabel2.setVisibility(View.GONE);
                    homeFragment.divider2.setVisibility(View.GONE);
                    homeFragment.genreLabel3.setVisibility(View.GONE);
                    homeFragment.divider3.setVisibility(View.GONE);
                    homeFragment.divider4.setVisibility(View.GONE);
                    homeFragment.genreLabel4.setVisibility(View.GONE);
                    homeFragment.divider5.setVisibility(View.GONE);
                    homeFragment.genreLabel5.setVisibility(View.GONE);
                    homeFragment.divider6.setVisibility(View.GONE);
                    homeFragment.genreLabel6.setVisibility(View.GONE);
                    homeFragment.divider7.setVisibility(View.GONE);
                    homeFragment.genreLabel7.setVisibility(View.GONE);
                    homeFragment.divider8.setVisibility(View.GONE);
                    homeFragment.genreLabel8.setVisibility(View.GONE);
                    homeFragment.appBarLayout.setVisibility(View.GONE);
                }

                // The progress animation is hidden on both branches of the emptiness check.
                homeFragment.progressAnimation.setVisibility(View.GONE);
                return;
            }
            case 1: {
                Context context = homeFragment.getContext();
                // Row numbering is shifted by one: category1Items fills categoryRecycler2, because
                // categoryRecycler1 holds the recommended row.
                MediaListAdapter adapter = new MediaListAdapter(20,context,homeFragment.category1Items);
                homeFragment.category1Adapter = adapter;
                homeFragment.categoryRecycler2.setAdapter(adapter);
                RecyclerView recyclerView = homeFragment.categoryRecycler2;
                homeFragment.getContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(homeFragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
                homeFragment.category1Adapter.notifyDataSetChanged();
                homeFragment.categoryRecycler2.setHasFixedSize(true);
                return;
            }
            case 2: {
                // Cases 2 to 6 repeat case 1's steps, each pairing categoryNItems with
                // categoryRecycler(N+1) and categoryNAdapter.
                ArrayList arrayList = homeFragment.category2Items;
                Context context = homeFragment.getContext();
                MediaListAdapter adapter = new MediaListAdapter(20, context, arrayList);
                homeFragment.category2Adapter = adapter;
                homeFragment.categoryRecycler3.setAdapter(adapter);
                RecyclerView recyclerView = homeFragment.categoryRecycler3;
                homeFragment.getContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(homeFragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
                homeFragment.category2Adapter.notifyDataSetChanged();
                homeFragment.categoryRecycler3.setHasFixedSize(true);
                return;
            }
            case 3: {
                ArrayList arrayList = homeFragment.category3Items;
                Context context = homeFragment.getContext();
                MediaListAdapter adapter = new MediaListAdapter(20, context, arrayList);
                homeFragment.category3Adapter = adapter;
                homeFragment.categoryRecycler4.setAdapter(adapter);
                RecyclerView recyclerView = homeFragment.categoryRecycler4;
                homeFragment.getContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(homeFragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
                homeFragment.category3Adapter.notifyDataSetChanged();
                homeFragment.categoryRecycler4.setHasFixedSize(true);
                return;
            }
            case 4: {
                ArrayList arrayList = homeFragment.category4Items;
                Context context = homeFragment.getContext();
                MediaListAdapter adapter = new MediaListAdapter(20, context, arrayList);
                homeFragment.category4Adapter = adapter;
                homeFragment.categoryRecycler5.setAdapter(adapter);
                RecyclerView recyclerView = homeFragment.categoryRecycler5;
                homeFragment.getContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(homeFragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
                homeFragment.category4Adapter.notifyDataSetChanged();
                homeFragment.categoryRecycler5.setHasFixedSize(true);
                return;
            }
            case 5: {
                ArrayList arrayList = homeFragment.category5Items;
                Context context = homeFragment.getContext();
                MediaListAdapter adapter = new MediaListAdapter(20, context, arrayList);
                homeFragment.category5Adapter = adapter;
                homeFragment.categoryRecycler6.setAdapter(adapter);
                RecyclerView recyclerView = homeFragment.categoryRecycler6;
                homeFragment.getContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(homeFragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
                homeFragment.category5Adapter.notifyDataSetChanged();
                homeFragment.categoryRecycler6.setHasFixedSize(true);
                return;
            }
            case 6: {
                ArrayList arrayList = homeFragment.category6Items;
                Context context = homeFragment.getContext();
                MediaListAdapter adapter = new MediaListAdapter(20, context, arrayList);
                homeFragment.category6Adapter = adapter;
                homeFragment.categoryRecycler7.setAdapter(adapter);
                RecyclerView recyclerView = homeFragment.categoryRecycler7;
                homeFragment.getContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(homeFragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
                homeFragment.category6Adapter.notifyDataSetChanged();
                homeFragment.categoryRecycler7.setHasFixedSize(true);
                return;
            }

            default:
                // Same test as LoadTask's default branch, so both choose the same request style
                // from popularId.
                boolean contains = homeFragment.popularId.contains("auth");
                if (contains) {
                    // This branch builds HttpClient2 with no arguments, while the other branch
                    // wraps a fresh HttpClient.
                    HttpClient2 httpClient2 = new HttpClient2();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // Produces the body {"appUser":{},"device":{}}; the catch is required
                        // because put declares the checked JSONException.
                        jsonObject.put("appUser", new JSONObject());
                        jsonObject.put("device", new JSONObject());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The JSON text is sent with content type application/json and UTF-8 charset.
                    RequestBody requestBody = RequestBodies.create(jsonObject.toString(), MediaTypes.parse("application/json; charset=utf-8"));
                    HttpRequest httpRequest = new HttpRequest();
                    httpRequest.addHeader(homeFragment.featuredTitleText, homeFragment.popularTitleText);
                    httpRequest.addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36");
                    // The URL is the prefix currentQuery plus featuredCategoryTitle, which
                    // LoadTask copies from pageData.pathsignin.
                    String cat = homeFragment.currentQuery + homeFragment.featuredCategoryTitle;
                    httpRequest.url(cat);
                    httpRequest.method("POST", requestBody);
                    // The response is handled by ResultDispatcher constructed with the fragment
                    // and 10.
                    android.support.v4.media.session.RequestTextViewUtils.newCall(httpRequest, httpClient2).enqueue(new ResultDispatcher(homeFragment, 10));
                } else {
                    HttpClient httpClient = new HttpClient();
                    HttpClient2 httpClient2 = new HttpClient2(httpClient);
                    // Same URL and first two headers as LoadTask's default branch; the third
                    // header's value here is popularGenres rather than a task string.
                    String categoryreq = homeFragment.currentQuery + homeFragment.featuredPosterUrl;
                    HttpRequest httpRequest = new HttpRequest();
                    httpRequest.addHeader(homeFragment.featuredTitleText, homeFragment.popularTitleText);
                    httpRequest.addHeader(homeFragment.featuredGenres, homeFragment.popularPosterUrl);
                    httpRequest.addHeader(homeFragment.featuredId, homeFragment.popularGenres);
                    httpRequest.url(categoryreq);
                    androidx.appcompat.widget.BaseRequest httpRequest2 = new androidx.appcompat.widget.BaseRequest(httpRequest);
                    // One-element array holding 0, shared with the callback as in LoadTask.
                    int[] positioncateg = new int[]{0};
                    // The response is handled by ResponseHandler constructed with the fragment,
                    // the array, the client, the request and 6.
                    httpClient2.newCall(httpRequest2).enqueue(new ResponseHandler(homeFragment, positioncateg, httpClient2, httpRequest2, 6));
                }
        }
    }
}
