/*
 * Builds the home screen: a featured pager plus category rows filled from JSON. onCreateView binds
 * all views, hides the content behind a progress animation, and wires scroll, refresh and retry
 * listeners. It posts cached JSON from the application's AppState through loadSavedData and shows
 * an offline panel when there is no active connection. The static parse methods read a JSON string
 * into featuredItems or one of six categoryNItems lists, then hand a LoadTask or UiUpdater, tagged
 * with an index, to the UI thread. These lists are fields shared by the parsers and those tasks,
 * and nothing in this class clears them.
 */
package app.scrape2;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import app.adapter.MediaListAdapter;
import app.core.AppState;
import app.fragments2.ToolbarScrollListener;
import app.listeners.ResultDispatcher;
import model.CastEntry;
import model.FeaturedItem;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment {

    public LinearLayout homeStatusLayout;
    public ImageView errorIcon;
    public TextView notInternetText;
    public Button retryButton;
    /**
     * Filled by parseFeaturedJson with FeaturedItem objects; since it is never cleared in this
     * class, a second parse appends to the existing entries and reshuffles them together.
     */
    public final ArrayList featuredItems = new ArrayList();

    public final ArrayList recommendedItems = new ArrayList();
    /**
     * category1Items to category6Items hold CastEntry objects, each filled only by the
     * parseCategoryNJson with the same number.
     */
    public final ArrayList category1Items = new ArrayList();
    public final ArrayList category2Items = new ArrayList();
    public final ArrayList category3Items = new ArrayList();
    public final ArrayList category4Items = new ArrayList();

    public final ArrayList category5Items = new ArrayList();
    public final ArrayList category6Items = new ArrayList();
    public ViewPager homePreviewPager;


    /**
     * Seven row lists bound to rcv_2 through rcv_8; all start hidden in onCreateView.
     */
    public RecyclerView categoryRecycler1;
    public RecyclerView categoryRecycler2;
    public RecyclerView categoryRecycler3;
    public RecyclerView categoryRecycler4;
    public RecyclerView categoryRecycler5;
    public RecyclerView categoryRecycler6;
    public RecyclerView categoryRecycler7;

    public MediaListAdapter featuredAdapter;
    public MediaListAdapter category1Adapter;
    public MediaListAdapter category2Adapter;
    public MediaListAdapter category3Adapter;
    public MediaListAdapter category4Adapter;
    public MediaListAdapter category5Adapter;
    public MediaListAdapter category6Adapter;
    public String featuredCategoryTitle;
    public String recommendedTitle;
    /**
     * category1Title to category6Title are compared with each entry's title_en; if one is still
     * null when its parser runs, equals(null) is false and that row gets no items.
     */
    public String category1Title;
    public String category2Title;
    public String category3Title;
    public String category4Title;
    public String category5Title;
    public String category6Title;
    public String moviesCategoryTitle;
    public String seriesCategoryTitle;
    public String allCategoryTitle;
    public String popularCategoryKey;
    public String currentQuery;
    public static final int DEFAULT_TAB = 0;

    public AppBarLayout appBarLayout;
    public LottieAnimationView progressAnimation;
    public TextView movieText ;
    public TextView allText;
    public  TextView seriesText;
    public TextView genreLabel2, genreLabel3, genreLabel5, genreLabel4, genreLabel6, genreLabel7, genreLabel8;
    public View divider2, divider3, divider4, divider5, divider6, divider7, divider8, divider11;

    public SwipeRefreshLayout swipeRefreshLayout;
    public ImageView searchButton;
    public String popularPosterUrl;
    public String popularId;
    public String popularTitleText;
    public String popularGenres;
    public String featuredPosterUrl;
    public String featuredId;
    public String featuredTitleText;
    public String featuredGenres;

    /**
     * Static helper that takes the fragment explicitly. It reveals the status panel and gives the
     * retry button a NetworkClickListener with index 1, whereas onCreateView's offline path uses
     * index 0. The panel's text and icon are left as they are.
     */
    public static void showOfflineView(HomeFragment homeFragment) {
        homeFragment.homeStatusLayout.setVisibility(View.VISIBLE);
        homeFragment.retryButton.setOnClickListener(new NetworkClickListener(homeFragment, 1));
    }

    /**
     * Stops the pull-to-refresh spinner first, so it ends even when no cached data exists.
     */
    public final void loadSavedData() {
        swipeRefreshLayout.setRefreshing(false);
        Application myApplication = getActivity().getApplication();
        // The application object must be a MyApplication or the cast throws ClassCastException; a
        // null rewardedListener means nothing is posted.
        AppState rewardedListener = ((MyApplication) myApplication).rewardedListener;
        if (rewardedListener != null) {
            // timeMovies may be null; String.valueOf turns that into the text "null" for the log
            // only, while the raw value goes to LoadTask.
            String homeData = rewardedListener.timeMovies;
            Log.d("timemovies_home", String.valueOf(homeData));
            if (getActivity() != null) {
                // runOnUiThread runs the task at once when already on the main thread, as it is
                // when onCreateView calls this method, and queues it otherwise; this call passes
                // index 1, whereas the featured parser passes 0.
                getActivity().runOnUiThread(new LoadTask(this, homeData, 1));
            }
        }
    }

    /**
     * Expects {"result":{"featured":[...]}}, where each entry has _id, title, a genres_ar array
     * and feature_img. A missing key throws JSONException, which is caught and printed; entries
     * added before the failure stay in featuredItems and no LoadTask is posted.
     */
    public static void parseFeaturedJson(HomeFragment fc, String jsonResponse) {
        JSONArray allitems;
        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);
            JSONObject result = jsonObject.getJSONObject("result");
            allitems = result.getJSONArray("featured");

            for (int i = 0; i < allitems.length(); i++) {
                JSONObject item = allitems.getJSONObject(i);

                String filmId = item.getString("_id");
                String title = item.getString("title");
                JSONArray genresArray = item.getJSONArray("genres_ar");
                String posterUrl = item.getString("feature_img");

                // Joins the genre names with " • " between them: ["A","B","C"] gives "A • B • C",
                // one genre gives just that name, and an empty array gives an empty string.
                StringBuilder genres = new StringBuilder();
                for (int j = 0; j < genresArray.length(); j++) {
                    genres.append(genresArray.getString(j));
                    if (j < genresArray.length() - 1) {
                        genres.append(" • ");
                    }
                }
                System.out.println("ID: " + filmId);
                System.out.println("Title: " + title);
                System.out.println("Genres (Arabic): " + genres.toString());
                System.out.println("Poster URL: " + posterUrl);

                // FeaturedItem takes title, genres, poster and id in that order, which differs
                // from the order in which the fields were read.
                fc.featuredItems.add(new FeaturedItem(title, genres.toString(), posterUrl, filmId));
                // The shuffle runs after every add, so the whole list, including items from
                // earlier calls, ends in random order; only the last shuffle decides the result.
                Collections.shuffle(fc.featuredItems);
            }


            // One LoadTask with index 0 and the raw JSON is posted after the loop, even when the
            // featured array is empty; it is skipped when the fragment has no activity.
            if (fc.getActivity() != null) {
                fc.getActivity().runOnUiThread(new LoadTask(fc, jsonResponse, 0));

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects a top-level success flag and result.list, whose entries carry category.title_en and
     * a works array. Only entries whose title_en equals category1Title are read, and the match is
     * exact and case-sensitive. Each work's _id, title and poster become a CastEntry built as
     * (poster, title, id).
     */
    public static void parseCategory1Json(HomeFragment fc, String jsonResponse) {

        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);
            boolean success = jsonObject.getBoolean("success");

            if (success) {
                JSONObject result = jsonObject.getJSONObject("result");
                JSONArray allCategories = result.getJSONArray("list");


                for (int i = 0; i < allCategories.length(); i++) {
                    JSONObject categoryObject = allCategories.getJSONObject(i);

                    JSONObject categoryInfo = categoryObject.getJSONObject("category");
                    String categoryTitle = categoryInfo.getString("title_en");


                    // Each matching entry posts its own UiUpdater, so if two list entries share
                    // the title, both sets of works are appended and the update is posted twice.
                    if (categoryTitle.equals(fc.category1Title)) {

                        JSONArray works = categoryObject.getJSONArray("works");

                        for (int j = 0; j < works.length(); j++) {
                            JSONObject workObject = works.getJSONObject(j);

                            String id = workObject.getString("_id");
                            String title = workObject.getString("title");
                            String poster = workObject.getString("poster");

                            System.out.println("ID: " + id);
                            System.out.println("Title: " + title);
                            System.out.println("Poster: " + poster);

                            fc.category1Items.add(new CastEntry(poster, title, id));
                        }


                        if (fc.getActivity() != null) {
                            // UiUpdater index 1 pairs with category1Items; the other parsers pass
                            // 2 to 6 for their own lists.
                            fc.getActivity().runOnUiThread(new UiUpdater(fc, 1));
                        }
                    }
                }
            } else {
                // A false success flag prints a fixed message and leaves the list and UI
                // untouched.
                System.out.println("الاستجابة غير ناجحة.");
            }
        } catch (Exception e) {
            // This catches any Exception, not only JSONException, so every failure is printed and
            // swallowed; works appended before the error remain in the list and no UiUpdater is
            // posted for that entry.
            e.printStackTrace();
        }
    }

    /**
     * Same flow as parseCategory1Json, matched against category2Title, filling category2Items and
     * posting UiUpdater index 2.
     */
    public static void parseCategory2Json(HomeFragment fc, String jsonResponse) {

        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);
            boolean success = jsonObject.getBoolean("success");

            if (success) {
                JSONObject result = jsonObject.getJSONObject("result");
                JSONArray allCategories = result.getJSONArray("list");


                for (int i = 0; i < allCategories.length(); i++) {
                    JSONObject categoryObject = allCategories.getJSONObject(i);

                    JSONObject categoryInfo = categoryObject.getJSONObject("category");
                    String categoryTitle = categoryInfo.getString("title_en");


                    if (categoryTitle.equals(fc.category2Title)) {

                        JSONArray works = categoryObject.getJSONArray("works");

                        for (int j = 0; j < works.length(); j++) {
                            JSONObject workObject = works.getJSONObject(j);

                            String id = workObject.getString("_id");
                            String title = workObject.getString("title");
                            String poster = workObject.getString("poster");

                            System.out.println("ID: " + id);
                            System.out.println("Title: " + title);
                            System.out.println("Poster: " + poster);

                            fc.category2Items.add(new CastEntry(poster, title, id));
                        }


                        if (fc.getActivity() != null) {
                            fc.getActivity().runOnUiThread(new UiUpdater(fc, 2));
                        }
                    }
                }
            } else {
                System.out.println("الاستجابة غير ناجحة.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as parseCategory1Json for category3Title, category3Items and UiUpdater index 3;
     * only the log prefixes differ.
     */
    public static void parseCategory3Json(HomeFragment fc, String jsonResponse) {

        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);
            boolean success = jsonObject.getBoolean("success");

            if (success) {
                JSONObject result = jsonObject.getJSONObject("result");
                JSONArray allCategories = result.getJSONArray("list");


                for (int i = 0; i < allCategories.length(); i++) {
                    JSONObject categoryObject = allCategories.getJSONObject(i);

                    JSONObject categoryInfo = categoryObject.getJSONObject("category");
                    String categoryTitle = categoryInfo.getString("title_en");


                    if (categoryTitle.equals(fc.category3Title)) {

                        JSONArray works = categoryObject.getJSONArray("works");

                        for (int j = 0; j < works.length(); j++) {
                            JSONObject workObject = works.getJSONObject(j);

                            String id = workObject.getString("_id");
                            String title = workObject.getString("title");
                            String poster = workObject.getString("poster");

                            System.out.println("ID Koren: " + id);
                            System.out.println("Title Koren: " + title);
                            System.out.println("Poster Koren: " + poster);

                            fc.category3Items.add(new CastEntry(poster, title, id));
                        }


                        if (fc.getActivity() != null) {
                            fc.getActivity().runOnUiThread(new UiUpdater(fc, 3));
                        }
                    }
                }
            } else {
                System.out.println("الاستجابة غير ناجحة.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as parseCategory1Json for category4Title, category4Items and UiUpdater index 4.
     */
    public static void parseCategory4Json(HomeFragment fc, String jsonResponse) {

        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);
            boolean success = jsonObject.getBoolean("success");

            if (success) {
                JSONObject result = jsonObject.getJSONObject("result");
                JSONArray allCategories = result.getJSONArray("list");


                for (int i = 0; i < allCategories.length(); i++) {
                    JSONObject categoryObject = allCategories.getJSONObject(i);

                    JSONObject categoryInfo = categoryObject.getJSONObject("category");
                    String categoryTitle = categoryInfo.getString("title_en");


                    if (categoryTitle.equals(fc.category4Title)) {

                        JSONArray works = categoryObject.getJSONArray("works");

                        for (int j = 0; j < works.length(); j++) {
                            JSONObject workObject = works.getJSONObject(j);

                            String id = workObject.getString("_id");
                            String title = workObject.getString("title");
                            String poster = workObject.getString("poster");

                            System.out.println("ID: " + id);
                            System.out.println("Title: " + title);
                            System.out.println("Poster: " + poster);

                            fc.category4Items.add(new CastEntry(poster, title, id));
                        }


                        if (fc.getActivity() != null) {
                            fc.getActivity().runOnUiThread(new UiUpdater(fc, 4));
                        }
                    }
                }
            } else {
                System.out.println("الاستجابة غير ناجحة.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as parseCategory1Json for category5Title, category5Items and UiUpdater index 5.
     */
    public static void parseCategory5Json(HomeFragment fc, String jsonResponse) {

        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);
            boolean success = jsonObject.getBoolean("success");

            if (success) {
                JSONObject result = jsonObject.getJSONObject("result");
                JSONArray allCategories = result.getJSONArray("list");


                for (int i = 0; i < allCategories.length(); i++) {
                    JSONObject categoryObject = allCategories.getJSONObject(i);

                    JSONObject categoryInfo = categoryObject.getJSONObject("category");
                    String categoryTitle = categoryInfo.getString("title_en");


                    if (categoryTitle.equals(fc.category5Title)) {

                        JSONArray works = categoryObject.getJSONArray("works");

                        for (int j = 0; j < works.length(); j++) {
                            JSONObject workObject = works.getJSONObject(j);

                            String id = workObject.getString("_id");
                            String title = workObject.getString("title");
                            String poster = workObject.getString("poster");

                            System.out.println("ID: " + id);
                            System.out.println("Title: " + title);
                            System.out.println("Poster: " + poster);

                            fc.category5Items.add(new CastEntry(poster, title, id));
                        }


                        if (fc.getActivity() != null) {
                            fc.getActivity().runOnUiThread(new UiUpdater(fc, 5));
                        }
                    }
                }
            } else {
                System.out.println("الاستجابة غير ناجحة.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as parseCategory1Json for category6Title, category6Items and UiUpdater index 6.
     */
    public static void parseCategory6Json(HomeFragment fc, String jsonResponse) {

        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);
            boolean success = jsonObject.getBoolean("success");

            if (success) {
                JSONObject result = jsonObject.getJSONObject("result");
                JSONArray allCategories = result.getJSONArray("list");


                for (int i = 0; i < allCategories.length(); i++) {
                    JSONObject categoryObject = allCategories.getJSONObject(i);

                    JSONObject categoryInfo = categoryObject.getJSONObject("category");
                    String categoryTitle = categoryInfo.getString("title_en");


                    if (categoryTitle.equals(fc.category6Title)) {

                        JSONArray works = categoryObject.getJSONArray("works");

                        for (int j = 0; j < works.length(); j++) {
                            JSONObject workObject = works.getJSONObject(j);

                            String id = workObject.getString("_id");
                            String title = workObject.getString("title");
                            String poster = workObject.getString("poster");

                            System.out.println("ID: " + id);
                            System.out.println("Title: " + title);
                            System.out.println("Poster: " + poster);

                            fc.category6Items.add(new CastEntry(poster, title, id));
                        }


                        if (fc.getActivity() != null) {
                            fc.getActivity().runOnUiThread(new UiUpdater(fc, 6));
                        }
                    }
                }
            } else {
                System.out.println("الاستجابة غير ناجحة.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Every view below is looked up in this inflated layout, so all later field access depends
        // on these IDs existing in fragment_home.
        View openingAdvert = inflater.inflate(R.layout.fragment_home, container, false);
        NestedScrollView nestedScrollView = openingAdvert.findViewById(R.id.nested_scrollview);
        nestedScrollView.setOnScrollChangeListener(new ToolbarScrollListener(this, 9));

        homePreviewPager = openingAdvert.findViewById(R.id.home_preview_viewpager);
        categoryRecycler1 = openingAdvert.findViewById(R.id.rcv_2);
        categoryRecycler2 = openingAdvert.findViewById(R.id.rcv_3);
        categoryRecycler3 = openingAdvert.findViewById(R.id.rcv_4);
        categoryRecycler4 = openingAdvert.findViewById(R.id.rcv_5);
        categoryRecycler5 = openingAdvert.findViewById(R.id.rcv_6);
        categoryRecycler6 = openingAdvert.findViewById(R.id.rcv_7);
        categoryRecycler7 = openingAdvert.findViewById(R.id.rcv_8);

        appBarLayout = openingAdvert.findViewById(R.id.app_bar_layout);
        progressAnimation = openingAdvert.findViewById(R.id.progressbar);
        movieText = openingAdvert.findViewById(R.id.movie_txt);
        allText = openingAdvert.findViewById(R.id.all_txt);
        seriesText = openingAdvert.findViewById(R.id.series_txt);
        genreLabel2 = openingAdvert.findViewById(R.id.linear2);
        genreLabel3 = openingAdvert.findViewById(R.id.linear3);
        genreLabel4 = openingAdvert.findViewById(R.id.linear4);
        genreLabel5 = openingAdvert.findViewById(R.id.linear5);
        genreLabel6 = openingAdvert.findViewById(R.id.linear6);
        genreLabel7 = openingAdvert.findViewById(R.id.linear7);
        genreLabel8 = openingAdvert.findViewById(R.id.linear8);

        divider2 = openingAdvert.findViewById(R.id.view2);
        divider3 = openingAdvert.findViewById(R.id.view3);
        divider4 = openingAdvert.findViewById(R.id.view4);
        divider5 = openingAdvert.findViewById(R.id.view5);
        divider6 = openingAdvert.findViewById(R.id.view6);
        divider7 = openingAdvert.findViewById(R.id.view7);
        divider8 = openingAdvert.findViewById(R.id.view8);
        divider11 = openingAdvert.findViewById(R.id.view_11);

        swipeRefreshLayout = openingAdvert.findViewById(R.id.swipe_refresh_layout);
        searchButton = openingAdvert.findViewById(R.id.search_home);

        retryButton = openingAdvert.findViewById(R.id.retry_button_home);
        notInternetText = openingAdvert.findViewById(R.id.text_not_internet);
        homeStatusLayout = openingAdvert.findViewById(R.id.textView_home);
        errorIcon = openingAdvert.findViewById(R.id.error_home);


        // Pager, app bar, divider11 and all seven rows start hidden, with only the progress
        // animation showing; nothing in this method makes them visible again.
        homePreviewPager.setVisibility(View.GONE);
        appBarLayout.setVisibility(View.GONE);
        divider11.setVisibility(View.GONE);
        categoryRecycler1.setVisibility(View.GONE);
        categoryRecycler2.setVisibility(View.GONE);
        categoryRecycler3.setVisibility(View.GONE);
        categoryRecycler4.setVisibility(View.GONE);
        categoryRecycler5.setVisibility(View.GONE);
        categoryRecycler6.setVisibility(View.GONE);
        categoryRecycler7.setVisibility(View.GONE);
        progressAnimation.setVisibility(View.VISIBLE);


        // Pull-to-refresh goes through ResultDispatcher with index 1; loadSavedData is what stops
        // its spinner.
        swipeRefreshLayout.setOnRefreshListener(new ResultDispatcher(this, 1));
        // Runs before the network check, so cached JSON is handed to LoadTask even when offline;
        // because this is the main thread, that task runs right away, before the offline panel may
        // appear.
        loadSavedData();

        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            // A null NetworkInfo means there is no active default network and counts as offline,
            // as does a network that exists but is not connected.
            boolean isConnected = activeNetwork != null &&
                    activeNetwork.isConnected();

            if (!isConnected) {
                // Offline: the status panel shows a fixed message and the wifi-off icon, the
                // progress animation is hidden, and retry gets NetworkClickListener index 0; the
                // content views stay hidden.
                homeStatusLayout.setVisibility(View.VISIBLE);
                notInternetText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                errorIcon.setImageResource(R.drawable.baseline_wifi_off_24);
                progressAnimation.setVisibility(View.GONE);
                retryButton.setOnClickListener(new NetworkClickListener(this, 0));

            }
        } catch (Exception e) {
            // Any exception from the connectivity check is printed; the view is still returned,
            // with the content views still hidden.
            e.printStackTrace();
        }
        return openingAdvert;
    }
}
