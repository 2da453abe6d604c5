/*
 * Builds the home screen and starts its load: onCreateView binds the layout's views, hides every
 * content section behind a progress animation and calls loadHome, then checks connectivity and
 * switches to a no-internet message when offline. loadHome either passes the seeDrama text from
 * the application's AppState to an ActionRunnable on the UI thread, or, with no AppState, asks a
 * SourceFetcher that reports to a SourceCallback. applyDetails copies PageData fields into the
 * fragment's strings before posting DispatchRunnable 19. The public lists, views and adapters are
 * shared state that HomeViewUpdater and LoadFailureRunnable read and change, and showRetry is
 * their common error path.
 */
package app.browse2;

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

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import java.util.ArrayList;

import app.adapters.ItemAdapter;
import app.listeners.ResultDispatcher;
import app.runnables.DispatchRunnable;
import app.core.AppState;
import app.core.PageData;
import app.fragments2.ToolbarScrollListener;
import modules.SourceFetcher;

public class HomeFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;

    public ViewPager previewViewPager;
    /**
     * Section lists filled by other classes; HomeViewUpdater binds movieItems and uses whether it
     * is empty to decide if the home sections appear.
     */
    public final ArrayList heroItems = new ArrayList();
    public final ArrayList movieItems = new ArrayList();
    public final ArrayList seriesItems = new ArrayList();
    public  final ArrayList featuredItems = new ArrayList();
    public final ArrayList genreItems = new ArrayList();
    public final ArrayList popularItems = new ArrayList();
    // The same lists under the names CatalogLoader fills.
    public final ArrayList entries = seriesItems;
    public final ArrayList featuredEntries = heroItems;
    public final ArrayList moreEntries = genreItems;
    public ItemAdapter adapter;
    public ItemAdapter adapter2;
    public ItemAdapter adapter3;
    public ItemAdapter adapter4;
    public ItemAdapter adapter5;
    public RecyclerView recyclerView2;
    public RecyclerView recyclerView3;
    public RecyclerView recyclerView4;
    public RecyclerView recyclerView5;
    public RecyclerView recyclerView6;
    public RecyclerView recyclerView7;
    public RecyclerView recyclerView8;
    public TextView movieText;
    public TextView allText;
    public TextView seriesText;
    public View divider;
    public View separator2;
    public View separator3;
    public View separator4;
    public View separator5;
    public View separator6;
    public TextView categoryLabel6;
    public TextView categoryLabel5;
    public TextView categoryLabel4;
    public TextView categoryLabel3;
    public TextView categoryLabel2;
    public LinearLayout errorLayout;
    public ImageView searchIcon, errorImage;
    public Button retryButton;
    public TextView noInternetText;
    public SwipeRefreshLayout refreshLayout;
    public AppBarLayout appBarLayout;
    public LottieAnimationView progressAnimation;
    /**
     * Filled by applyDetails, where the PageData source of each is set; for example, year takes
     * pathseriesSo and rating takes pathmovieSo.
     */
    public String domain, language, year, rating, duration, quality,
            summary, status, genre, trailer;

    /**
     * Static so the runnables can call it with the fragment they hold; used after a failed or
     * aborted load. The retry listener gets index 1, while the offline path in onCreateView uses
     * index 0.
     */
    public static void showRetry(HomeFragment homeFragment) {
        homeFragment.errorLayout.setVisibility(View.VISIBLE);
        homeFragment.retryButton.setOnClickListener(new ConnectivityClickListener(homeFragment, 1));
    }

    public final void applyDetails(PageData data) {
        domain = data.seedrama;
        language = data.pathsearchSo;
        year = data.pathseriesSo;
        rating = data.pathmovieSo;
        duration = data.pathcartoonSo;
        quality = data.patharabSo;
        summary = data.pathtukeySo;
        status = data.pathcodeSo;
        genre = data.genreSo;
        trailer = data.nameRemoveSo;
        Log.d("genreSo", genre);
        Log.d("seedrama_domin", domain);
        // getActivity() returns null once the fragment is detached, and in that case the follow-up
        // step is skipped.
        if (getActivity() != null) {
            // runOnUiThread runs the runnable at once on the UI thread, or posts it there when
            // called from another thread.
            getActivity().runOnUiThread(new DispatchRunnable(this, 19));
        }
    }

    public final void loadHome() {
        // Clears the swipe-refresh indicator first, so a pull-to-refresh that leads back here does
        // not leave the spinner running.
        refreshLayout.setRefreshing(false);

        // Use the cached home content when available, otherwise fetch it
        AppState appState = ((MyApplication) getActivity().getApplication()).rewardedListener;
        // A non-null AppState means the home content was already fetched and is reused; only when
        // it is null does a new SourceFetcher request go out.
        if (appState != null) {
            String content = appState.seeDrama;
            Log.d("seedrama_home", content);
            if (getActivity() != null) {
                getActivity().runOnUiThread(new ActionRunnable(this, content, 0));
            }
        } else {
            new SourceFetcher(26).retryOnline(new SourceCallback(this, 0));
        }
    }



    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        NestedScrollView nestedScrollView = view.findViewById(R.id.nested_scrollview);
        nestedScrollView.setOnScrollChangeListener(new ToolbarScrollListener(this, 16));

        previewViewPager = view.findViewById(R.id.home_preview_viewpager);
        recyclerView2 = view.findViewById(R.id.rcv_2);
        recyclerView3 = view.findViewById(R.id.rcv_3);
        recyclerView4 = view.findViewById(R.id.rcv_4);
        recyclerView5 = view.findViewById(R.id.rcv_5);
        recyclerView6 = view.findViewById(R.id.rcv_6);
        recyclerView7 = view.findViewById(R.id.rcv_7);
        recyclerView8 = view.findViewById(R.id.rcv_8);
        appBarLayout = view.findViewById(R.id.app_bar_layout);
        progressAnimation = view.findViewById(R.id.progressbar);
        movieText = view.findViewById(R.id.movie_txt);
        allText = view.findViewById(R.id.all_txt);
        seriesText = view.findViewById(R.id.series_txt);
        categoryLabel2 = view.findViewById(R.id.linear2);
        categoryLabel3 = view.findViewById(R.id.linear3);
        categoryLabel4 = view.findViewById(R.id.linear4);
        categoryLabel5 = view.findViewById(R.id.linear5);
        categoryLabel6 = view.findViewById(R.id.linear6);
        separator2 = view.findViewById(R.id.view2);
        separator3 = view.findViewById(R.id.view3);
        separator4 = view.findViewById(R.id.view4);
        separator5 = view.findViewById(R.id.view5);

        separator6 = view.findViewById(R.id.view6);
        divider = view.findViewById(R.id.view_11);
        refreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        searchIcon = view.findViewById(R.id.search_home);

        retryButton = view.findViewById(R.id.retry_button_home);
        noInternetText = view.findViewById(R.id.text_not_internet);
        errorLayout = view.findViewById(R.id.textView_home);
        errorImage = view.findViewById(R.id.error_home);

        // Content stays hidden until HomeViewUpdater case 0 runs and finds a non-empty movie list;
        // until then only the progress animation shows.
        previewViewPager.setVisibility(View.GONE);
        appBarLayout.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        recyclerView2.setVisibility(View.GONE);
        recyclerView3.setVisibility(View.GONE);
        recyclerView4.setVisibility(View.GONE);
        recyclerView5.setVisibility(View.GONE);
        recyclerView6.setVisibility(View.GONE);
        recyclerView7.setVisibility(View.GONE);
        recyclerView8.setVisibility(View.GONE);
        progressAnimation.setVisibility(View.VISIBLE);
        // The refresh listener is set before loading so a pull gesture is handled as soon as the
        // view exists.
        refreshLayout.setOnRefreshListener(new ResultDispatcher(this, 25));
        // The load starts before the connectivity check, so it is attempted even offline; the
        // check below only changes the error views.
        loadHome();


        // Any exception during the check is printed and ignored, which leaves the view as loadHome
        // left it.
        try {
            NetworkInfo networkInfo = ((ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // A null NetworkInfo means no active network and counts as offline.
            boolean isConnected = networkInfo != null && networkInfo.isConnected();
            if (!isConnected) {
                errorLayout.setVisibility(View.VISIBLE);
                noInternetText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                // The progress animation is hidden so the offline message is not shown under a
                // running loader.
                progressAnimation.setVisibility(View.GONE);
                retryButton.setOnClickListener(new ConnectivityClickListener(this, 0));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return view;
    }

}
