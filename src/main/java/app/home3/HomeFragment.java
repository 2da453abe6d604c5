/*
 * Builds the home screen: inflates the layout, binds every section view, hides the content
 * sections behind a progress animation and starts loading through refreshHome. Server settings
 * arrive through applySettings, which stores the base URL, content paths and proxy credentials
 * that the click listeners, loaders and PostsCallback read, then posts a UI-thread dispatch. The
 * item lists are filled by response callbacks, and stripHost turns scraped absolute image URLs
 * into paths that are then prefixed with baseUrl. Views must be bound by onCreateView before
 * refreshHome, showRetryButton or the retry listener touch them.
 */
package app.home3;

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

import app.core.AppState;
import app.core.PageData;
import modules.SourceFetcher;
import app.fragments2.ToolbarScrollListener;
import app.adapters.ItemAdapter;
import app.listeners.ResultDispatcher;
import app.runnables.DispatchRunnable;
import app.runnables.DispatchTask;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class HomeFragment extends Fragment {
   public static final int DEFAULT_CODE;

   static {
      DEFAULT_CODE = 0;
   }

   /**
    * The item lists are final, so anything holding a reference to one, such as an adapter, keeps
    * seeing the same list as callbacks add to it.
    */
   public final ArrayList animeItems = new ArrayList();

   public final ArrayList cartoonItems = new ArrayList();

   public final ArrayList movieItems = new ArrayList();

   /**
    * Handed to HomePagerAdapter for the top preview pager when the series load starts.
    */
   public final ArrayList previewItems = new ArrayList();

   /**
    * Filled by PostsCallback kind 0; movieItems is filled by its other kind.
    */
   public final ArrayList seriesItems = new ArrayList();

   public AppBarLayout appBar;

   /**
    * Used as a plain string prefix: requests go to baseUrl + seriesUrl and images to baseUrl + the
    * stripped path.
    */
   public String baseUrl;

   public String animeUrl;

   public TextView allLabel;

   public String cartoonUrl;

   public ImageView errorImage;

   public View divider1;

   public View divider2;

   public View divider3;

   public View divider4;

   public View divider5;

   public TextView movieLabel;

   public String movieUrl;

   public ItemAdapter homeAdapter1;

   public ItemAdapter homeAdapter2;

   public ItemAdapter homeAdapter3;

   public ItemAdapter homeAdapter4;

   public TextView noInternetText;

   public LinearLayout noInternetLayout;

   public String password;

   public RecyclerView animeList;

   public LottieAnimationView progressAnimation;

   public RecyclerView genreList;

   public String ip;

   public RecyclerView latestList;

   public RecyclerView moviesList;

   public ViewPager previewPager;

   /**
    * Kept as a string; LoadHomeRunnable parses it with Integer.parseInt when building the proxy,
    * so a non-numeric value throws there.
    */
   public String port;

   public RecyclerView recentList;

   public ImageView searchButton;

   public String username;

   public String searchUrl;

   public String searchCartoonPath;

   public String searchSeriesPath;

   public RecyclerView seriesList;

   public TextView seriesLabel;

   public TextView sectionLabel1;

   public TextView sectionLabel2;

   public TextView sectionLabel3;

   public TextView sectionLabel4;

   public String seriesUrl;

   public Button retryButton;

   public SwipeRefreshLayout refreshLayout;

   public RecyclerView topList;

   /**
    * Called by the hide-progress runnables after a failed load; it shows the offline layout and
    * binds a kind 1 retry listener, replacing any earlier listener on the button.
    */
   public static void showRetryButton(HomeFragment fragment) {
      fragment.noInternetLayout.setVisibility(View.VISIBLE);
      fragment.retryButton.setOnClickListener(new ConnectionRetryListener(fragment, 1));
   }

   /**
    * Copies every path and proxy value from settings into fields, then posts DispatchRunnable kind
    * 5 to the UI thread only if the fragment is attached. When it is detached, the values are
    * still stored but nothing is dispatched.
    */
   public final void applySettings(PageData settings) {
      String url = settings.wecima;
      this.baseUrl = url;
      this.searchUrl = settings.pathsearchSm;
      this.searchSeriesPath = settings.pathsearchseriesSm;
      this.searchCartoonPath = settings.pathsearchcartoonSm;
      this.seriesUrl = settings.pathseriesSm;
      this.movieUrl = settings.pathmoviesSm;
      this.animeUrl = settings.pathcartoonSm;
      this.cartoonUrl = settings.pathkoreanSm;
      this.ip = settings.ipSm;
      this.port = settings.portSm;
      this.username = settings.usernameSm;
      this.password = settings.passwordSm;
      Log.d("wecima_domin", url);
      if (getActivity() != null) {
         getActivity().runOnUiThread(new DispatchRunnable(this, 5));
      }

   }

   // Reduces an absolute URL to its path and query; other values are returned unchanged.
   public final String stripHost(String url) {
      String result;
      try {
         // The url must be non-null, since startsWith is called on it first.
         boolean isAbsolute = url.startsWith("http://");
         if (!isAbsolute) {
            isAbsolute = url.startsWith("https://");
            if (!isAbsolute) {
               return url;
            }
         }

         // Example: an http or https URL whose path is /img/a.jpg and whose query is v=2 yields
         // /img/a.jpg?v=2, while /img/a.jpg on its own is returned as is.
         URL parsed = new URL(url);
         String path = parsed.getPath();
         String query = parsed.getQuery();
         StringBuilder builder;
         // A missing path becomes an empty string, so a URL with only a query still gives ?query.
         if (path == null) {
            result = "";
         } else {
            result = path;
         }

         if (query != null) {
            builder = (new StringBuilder(result)).append("?").append(query);
            result = builder.toString();
         }

         return result;
      } catch (MalformedURLException e) {
         e.printStackTrace();
         result = url;
         return result;
      }
   }

   public final void refreshHome() {
      // Stops the pull-to-refresh indicator right away, before any data has loaded.
      refreshLayout.setRefreshing(false);
      // When the application object already holds an AppState, its stored string is logged and
      // handed to DispatchTask kind 13 on the UI thread; otherwise a SourceFetcher fetch is
      // started with a UiCallback for this fragment. The cast requires the host activity's
      // application to be MyApplication.
      AppState state = ((MyApplication) getActivity().getApplication()).rewardedListener;
      if (state != null) {
         String homeJson = state.wecima;
         Log.d("wecima_home", homeJson);
         if (this.getActivity() != null) {
            this.getActivity().runOnUiThread(new DispatchTask(this, homeJson, 13));
         }
      } else {
         SourceFetcher fetcher = new SourceFetcher(26);
         UiCallback callback = new UiCallback(this, 0);
         fetcher.retryOnline(callback);
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflates without attaching because the fragment framework adds the returned view itself.
      View view = inflater.inflate(R.layout.fragment_home, container, false);
      NestedScrollView scrollView = view.findViewById(R.id.nested_scrollview);
         ToolbarScrollListener scrollListener = new ToolbarScrollListener(this, 15);
      scrollView.setOnScrollChangeListener(scrollListener);
      this.previewPager = view.findViewById(R.id.home_preview_viewpager);
      this.recentList = view.findViewById(R.id.rcv_2);
      this.latestList = view.findViewById(R.id.rcv_3);
      this.seriesList = view.findViewById(R.id.rcv_4);
      this.moviesList = view.findViewById(R.id.rcv_5);
      this.topList = view.findViewById(R.id.rcv_6);
      this.genreList = view.findViewById(R.id.rcv_7);
      this.animeList = view.findViewById(R.id.rcv_8);
      this.appBar = view.findViewById(R.id.app_bar_layout);
      this.progressAnimation = view.findViewById(R.id.progressbar);
      this.movieLabel = view.findViewById(R.id.movie_txt);
      this.allLabel = view.findViewById(R.id.all_txt);
      this.seriesLabel = view.findViewById(R.id.series_txt);
      this.sectionLabel1 = view.findViewById(R.id.linear2);
      this.sectionLabel2 = view.findViewById(R.id.linear3);
      this.sectionLabel3 = view.findViewById(R.id.linear4);
      this.sectionLabel4 = view.findViewById(R.id.linear5);
      this.divider1 = view.findViewById(R.id.view2);
      this.divider2 = view.findViewById(R.id.view3);
      this.divider3 = view.findViewById(R.id.view4);
      this.divider4 = view.findViewById(R.id.view5);
      this.divider5 = view.findViewById(R.id.view_11);
      this.refreshLayout = view.findViewById(R.id.swipe_refresh_layout);
      this.searchButton = view.findViewById(R.id.search_home);
      this.retryButton = view.findViewById(R.id.retry_button_home);
      this.noInternetText = view.findViewById(R.id.text_not_internet);
      this.noInternetLayout = view.findViewById(R.id.textView_home);
      this.errorImage = view.findViewById(R.id.error_home);
      // All content sections, the app bar and the last divider start hidden, with only the
      // progress animation visible, until other code makes them visible.
      this.previewPager.setVisibility(View.GONE);
      this.appBar.setVisibility(View.GONE);
      this.divider5.setVisibility(View.GONE);
      this.recentList.setVisibility(View.GONE);
      this.latestList.setVisibility(View.GONE);
      this.seriesList.setVisibility(View.GONE);
      this.moviesList.setVisibility(View.GONE);
      this.topList.setVisibility(View.GONE);
      this.genreList.setVisibility(View.GONE);
      this.animeList.setVisibility(View.GONE);
      this.progressAnimation.setVisibility(View.VISIBLE);
      this.refreshLayout.setOnRefreshListener(new ResultDispatcher(this, 21));
      // Loading starts before the connectivity check, so when the device is offline the check
      // below overrides the screen by hiding the progress animation and showing the offline
      // layout.
      this.refreshHome();

      try {
         NetworkInfo networkInfo = ((ConnectivityManager) this.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
         boolean connected;
         if (networkInfo != null && networkInfo.isConnected()) {
            connected = true;
         } else {
            connected = false;
         }

         if (!connected) {
            this.noInternetLayout.setVisibility(View.VISIBLE);
            this.noInternetText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
            this.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
            this.progressAnimation.setVisibility(View.GONE);
            this.retryButton.setOnClickListener(new ConnectionRetryListener(this, 0));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return view;
   }
}
