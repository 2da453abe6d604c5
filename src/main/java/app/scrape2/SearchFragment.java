/*
 * Runs a multi-site search screen. startSearch puts the query at the head of the saved history,
 * empties every site's result list and calls one search method per site. Each search method sends
 * its request only when that site's AppState value (set by applyUrls) is non-null and lacks a
 * marker word, and it builds the request from the domains and paths that applyDomains copies from
 * PageData. Otherwise it posts itself again on the main looper, and when called with retries at
 * zero or below it hides that site's row. ListCallback, PageCallback and ScrapeTask receive each
 * response with this fragment and a per-site code, and reach lists and views through public fields
 * and the aliases that linkRowAliases sets.
 */
package app.scrape2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchActionListener;
import androidx.appcompat.widget.SearchTextWatcher;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import android.support.v4.media.session.RequestTextViewUtils;

import app.ads.ResultDispatcher;
import app.core.AppState;
import app.core.PageData;
import app.rpc.internal.RequestBodies;
import app.scrape4.ScrapeTask;
import app.ui.history.SearchSuggestionAdapter;
import app.scraper.ProxyInterceptor;

import okhttp3.MediaType;
import okhttp3.RequestBody;


import json.JsonCodec;

import net.jalvovia.FormBody;
import net.jalvovia.FormBuilder;
import net.jalvovia.HttpClient;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;
import net.jalvovia.SourceFetcher;

import org.json.JSONException;
import org.json.JSONObject;

import tgio.rncryptor.RNCryptorNative;

public class SearchFragment extends Fragment {

    public static final int search = 0;

    public int resultCount;
    /**
     * Past queries, newest first. Before adding a query, startSearch removes earlier entries that
     * match it ignoring case and surrounding spaces. saveHistory stores the list as JSON under
     * "task list", and loadHistory replaces this field with a new list object read from that key.
     */
    public ArrayList searchHistory = new ArrayList<>();
    /**
     * Gate values copied from AppState by applyUrls, one per site. A site's search sends its
     * request only when its value is non-null and does not contain that site's marker word, such
     * as "dramaworld" or "topcinema2". Otherwise the search posts a delayed call instead of
     * sending.
     */
    public String timemoviesUrl;
    public String topcinemaUrl;
    public String coolcimaUrl;
    public String dramaslayerUrl;
    public String seedramaUrl;
    public String weyakUrl;
    public String dramaworldUrl;
    public String faselUrl;
    public String eiskUrl;
    public String witcherUrl;
    public String animhqUrl;
    public String aflaamUrl;
    public String appsanimeUrl;
    public String anime3rbUrl;
    public String wecimaUrl;
    public String movizhomeUrl;
    public String ifushaarUrl;
    public String animeslayerUrl;
    public String animewitcherUrl;
    public String arabictoonsUrl;
    /**
     * Each site row has a result list (xxResults), an outer category layout that is hidden once
     * retries run out, a RecyclerView and a clickable title layout. onCreateView creates the lists
     * and finds the views. startSearch clears the lists in place, so every alias of a list keeps
     * pointing at the same object.
     */
    public ArrayList moResults;
    public LinearLayout moCategory;
    public RecyclerView moResultList;
    public LinearLayout moTextLayout;
    /**
     * The domain and path fields are filled from PageData by applyDomains, and the search methods
     * join them with the encoded query. A null domain stops a search. A null path is joined into
     * the URL as the text "null", because Java string concatenation turns null into that word.
     */
    public String timemoviesDomain;
    public String timemoviesSearchPath;
    public ArrayList pmResults;
    public LinearLayout pmCategory;
    public RecyclerView pmResultList;
    public LinearLayout pmTextLayout;
    public String topcinemaDomain;
    public String topcinemaSearchPath;
    public ArrayList cmResults;
    public LinearLayout cmCategory;
    public RecyclerView cmResultList;
    public LinearLayout cmTextLayout;
    public String coolcimaDomain;
    public ArrayList dsResults;
    public LinearLayout dsCategory;
    public RecyclerView dsResultList;
    public LinearLayout dsTextLayout;
    public String dramaslayerDomain;
    /**
     * Dramaslayer URL pieces placed around fixed "0" segments and the query. The worked example is
     * at searchDramaslayer.
     */
    public String dramaslayerPart1;
    public String dramaslayerPart2;
    public String dramaslayerPart3;
    public String dramaslayerPart4;
    /**
     * Sent as the Client-Secret and Client-Id request headers of the dramaslayer search.
     */
    public String dramaslayerClientSecret;
    public String dramaslayerClientId;
    public ArrayList soResults;
    public LinearLayout soCategory;
    public RecyclerView soResultList;
    public LinearLayout soTextLayout;
    public String seedramaDomain;
    /**
     * Seedrama URL pieces: path 1 comes before the encoded query and path 2 after it.
     */
    public String seedramaPath1;
    public String seedramaPath2;
    public String seedramaExtra;
    public ArrayList yoResults;
    public LinearLayout yoCategory;
    public RecyclerView yoResultList;
    public LinearLayout yoTextLayout;
    public ArrayList roResults;
    public LinearLayout roCategory;
    public RecyclerView roResultList;
    public LinearLayout roTextLayout;
    public String weyakDomain;
    public String weyakReferer;
    public String weyakSearchPath;
    public ArrayList fsResults;
    public LinearLayout fsCategory;
    public RecyclerView fsResultList;
    public LinearLayout fsTextLayout;
    public String dramaworldDomain;
    public String dramaworldPathSuffix;
    public String dramaworldPathPrefix;
    public String dramaworldExtra;
    public ArrayList svResults;
    public LinearLayout svCategory;
    public RecyclerView svResultList;
    public LinearLayout svTextLayout;
    public String eiskDomain;
    public String eiskSearchPath;
    public ArrayList boResults;
    public LinearLayout boCategory;
    public RecyclerView boResultList;
    public LinearLayout boTextLayout;
    public String witcherDomain;
    public String witcherSearchPath;
    /**
     * Sent as the X-Algolia-API-Key and X-Algolia-Application-Id headers of the witcher POST.
     */
    public String witcherApiKey;
    public String witcherAppId;
    public ArrayList hbResults;
    public RecyclerView hbResultList;
    public LinearLayout hbTextLayout;
    public ArrayList foResults;
    public LinearLayout foCategory;
    public RecyclerView foResultList;
    public LinearLayout foTextLayout;
    public String aflaamDomain;
    public String aflaamSearchPath;
    public ArrayList mpResults;
    public RecyclerView mpResultList;
    public LinearLayout mpTextLayout;
    public ArrayList poResults;
    public LinearLayout poCategory;
    public RecyclerView poResultList;
    public LinearLayout poTextLayout;
    public String appsanimeDomain;
    public String appsanimeSearchPath;
    public ArrayList smResults;
    public LinearLayout smCategory;
    public RecyclerView smResultList;
    public LinearLayout smTextLayout;
    public String wecimaDomain;
    public String wecimaSearchPath;
    public ArrayList zoResults;
    public LinearLayout zoCategory;
    public RecyclerView zoResultList;
    public LinearLayout zoTextLayout;
    public ArrayList fhResults;
    public LinearLayout fhCategory;
    public RecyclerView fhResultList;
    public LinearLayout fhTextLayout;
    public String movizhomeDomain;
    public String movizhomeSearchPath;
    public ArrayList saResults;
    public LinearLayout saCategory;
    public RecyclerView saResultList;
    public LinearLayout saTextLayout;
    public String ifushaarDomain;
    public String ifushaarSearchPath;
    public ArrayList joResults;
    public LinearLayout joCategory;
    public RecyclerView joResultList;
    public LinearLayout joTextLayout;
    public String animeslayerDomain;
    /**
     * Animeslayer URL pieces. The query goes between part 2 and part 3, and a fixed "0" goes
     * between part 1 and part 2.
     */
    public String animeslayerPart1;
    public String animeslayerPart2;
    public String animeslayerPart3;
    /**
     * Sent as the Client-Secret and Client-Id headers of the animeslayer request.
     */
    public String animeslayerClientSecret;
    public String animeslayerClientId;
    public ArrayList bnResults;
    public LinearLayout bnCategory;
    public RecyclerView bnResultList;
    public LinearLayout bnTextLayout;
    /**
     * Views of the search bar and the history area, all found in onCreateView and reused across
     * searches.
     */
    public EditText searchQueryEditText;
    public ImageView queryIcon;
    public ImageView clearQueryIcon;
    public MaterialButton clearHistoryButton;
    public LinearLayout emptySearchView;
    public RecyclerView topSearchesList;
    public ProgressBar searchProgressBar;
    /**
     * Opens the same "shared preferences" file that saveHistory and loadHistory use. startSearch
     * wipes every key in it before writing the history again.
     */
    public SharedPreferences preferences;
    public String animewitcherDomain;
    /**
     * Sent as the Algolia API-key and application-id headers of the animewitcher POST.
     * animewitcherSearchPath is appended to the domain to form the POST URL.
     */
    public String animewitcherApiKey;
    public String animewitcherAppId;
    public String animewitcherSearchPath;
    /**
     * When it contains "check", fasel is searched with a plain client. Otherwise the request goes
     * through an authenticated HTTP proxy at faselProxyHost and faselProxyPort. It must be
     * non-null once a fasel search gets past its gate, because contains is called on it directly.
     */
    public String faselCheckMode;
    public String faselProxyHost;
    public String faselProxyPort;
    /**
     * Host and port of the HTTP proxy that fetchWithProxy uses for both wecima requests, copied
     * from PageData. The port must parse as a decimal int.
     */
    public String proxyHost;
    public String proxyPort;
    public String anime3rbDomain;
    public String animhqDomain;
    public String eiskExtra;
    public String faselDomain;
    public String faselSearchPath;
    public String faselExtra;
    public String faselProxyAux1;
    public String faselProxyAux2;
    public String wecimaSearchSuffix;
    public String wecimaExtra;
    public String wecimaExtra2;
    public String dramaslayerExtra;
    public String ifushaarExtra;
    public String aflaamExtra;
    public String aflaamExtra2;
    public String animhqExtra;
    public String arabictoonsDomain;
    public String arabictoonsSearchPath;
    public String arabictoonsExtra;
    // aflaam (FO) page selectors and image size, fasel (FS) image check, seedrama (SO) excluded title text.
    public String linkSelector, imageSelector, titleSelector, imageSizeReplacement;
    public String checkImageTag;
    public String excludedTitleText;
    // The site rows of the results under the names UiTask, ListCallback, PageCallback and
    // HistoryClickListener read: the same lists and views as the xx* fields, set by linkRowAliases.
    public ArrayList section0Items;
    public LinearLayout section0Title, section0Badge;
    public RecyclerView section0Recycler;
    public ArrayList section1Items;
    public LinearLayout section1Title, section1Badge;
    public RecyclerView section1Recycler;
    public ArrayList section2Items;
    public LinearLayout section2Title, section2Badge;
    public RecyclerView section2Recycler;
    public ArrayList section3Items;
    public LinearLayout section3Title, section3Badge;
    public RecyclerView section3Recycler;
    public ArrayList section4Items;
    public LinearLayout section4Title, section4Badge;
    public RecyclerView section4Recycler;
    public ArrayList section5Items;
    public LinearLayout section5Title, section5Badge;
    public RecyclerView section5Recycler;
    public ArrayList section6Items;
    public LinearLayout section6Title, section6Badge;
    public RecyclerView section6Recycler;
    public ArrayList section7Items;
    public LinearLayout section7Title, section7Badge;
    public RecyclerView section7Recycler;
    public ArrayList section8Items;
    public LinearLayout section8Title, section8Badge;
    public RecyclerView section8Recycler;
    public ArrayList section9Items;
    public LinearLayout section9Title, section9Badge;
    public RecyclerView section9Recycler;
    public ArrayList section10Items;
    public LinearLayout section10Title, section10Badge;
    public RecyclerView section10Recycler;
    public ArrayList section11Items;
    public LinearLayout section11Title, section11Badge;
    public RecyclerView section11Recycler;
    public ArrayList section12Items;
    /** The CM (coolcima) results under the name app.scrape4.ScrapeTask 16 fills (= cmResults). */
    public ArrayList searchResults;
    public LinearLayout section12Title, section12Badge;
    public RecyclerView section12Recycler;
    public ArrayList section13Items;
    public LinearLayout section13Title, section13Badge;
    public RecyclerView section13Recycler;
    public ArrayList section14Items;
    public LinearLayout section14Title, section14Badge;
    public RecyclerView section14Recycler;
    public ArrayList section15Items;
    public LinearLayout section15Title, section15Badge;
    /**
     * Alias of moResultList for the timemovies row. It shares its name with the toPath(String)
     * method, which Java keeps apart because one is a field and the other a method.
     */
    public RecyclerView toPath;
    /**
     * More view aliases. progressView is searchProgressBar, historyList is topSearchesList, and
     * both loadingLayout and emptyHistoryView are emptySearchView.
     */
    public ProgressBar progressView;
    public LinearLayout loadingLayout;
    public RecyclerView historyList;
    public LinearLayout emptyHistoryView;
    /** Set to 2 once a row has taken the one shared reload. */
    public int loadState;
    /**
     * Further aliases to the same result lists, set by linkRowAliases. For example, castEntries is
     * moResults and mediaItems is smResults, so adding through either name changes the one shared
     * list.
     */
    public ArrayList castEntries, episodes, defaultEntries, holders, fhImages, serverBriefs, boItems, genreEntries, hitItems, bnSearchItems, movieEntries, smallBoxItems;
    public ArrayList<app.model.MediaItem> mediaItems;
    /**
     * View aliases set by linkRowAliases. sourceViewC through sourceViewV, plus sourceViewE, are
     * the twenty result RecyclerViews, and the twenty names ending in 0 are the title layouts.
     */
    public View sourceViewC, sourceViewD, sourceViewF, sourceViewG, sourceViewH, sourceViewI, sourceViewJ, sourceViewK, sourceViewL, sourceViewM, sourceViewN, sourceViewO, sourceViewP, sourceViewQ, sourceViewR, sourceViewS, sourceViewT, sourceViewU, sourceViewV, sourceViewE, sourceViewG0, sourceViewI0, sourceViewL0, sourceViewJ0, sourceViewK0, sourceViewM0, sourceViewN0, sourceViewO0, sourceViewP0, sourceViewQ0, sourceViewR0, sourceViewS0, sourceViewT0, sourceViewU0, sourceViewH0, sourceViewV0, sourceViewW0, sourceViewX0, sourceViewY0, sourceViewZ0;
    public final RNCryptorNative cryptor = new RNCryptorNative();
    /**
     * searchWecima resets this to 0 each time it sends its pair of proxied requests. It is an
     * AtomicInteger so that more than one thread can change it safely.
     */
    public final AtomicInteger pendingRequests = new AtomicInteger(0);
    /**
     * Set by startSearch before any site search starts. Each search method reads it when it builds
     * its URL or body, so a later deferred call uses whatever query is current at that moment.
     */
    public String currentQuery;
    /**
     * Shows the saved history in topSearchesList. updateHistoryView gives it the list returned by
     * loadHistory.
     */
    public SearchSuggestionAdapter searchAdapter;
    /**
     * Timemovies request header names and values, copied from PageData fields ai, xB and xT with
     * their matching values.
     */
    public String headerName1;
    public String headerValue1;
    public String headerName2;
    public String headerValue2;
    public String headerName3;
    public String headerValue3;
    public String timemoviesAuthFlag;
    /**
     * A format string from PageData with a specifier for the UTF-8 form-encoded query. The result
     * becomes the "params" value in the animewitcher JSON body.
     */
    public String algoliaParams;

    /**
     * Static entry point for a new search. A null or empty query only sets an error on the text
     * field and makes it focusable. Otherwise the keyboard is hidden, the history is updated and
     * saved, every result list is cleared, and the screen switches from history to the result
     * rows. Then every site search starts with 3 retries and a 1000 ms delay.
     */
    public static void startSearch(final SearchFragment fragment, final String queryText) {

        if (queryText == null || queryText.isEmpty()) {
            fragment.searchQueryEditText.setError("من فضلك اكتب شيئا للبحث عنه");
            fragment.searchQueryEditText.setFocusable(true);
        } else {
            fragment.clearQueryIcon.setVisibility(View.VISIBLE);

            InputMethodManager inputMethodManager = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            View focusedView = fragment.getActivity().getCurrentFocus();
            // getCurrentFocus returns null when nothing has focus. In that case a new View made
            // from the activity is used, so hideSoftInputFromWindow still receives a window-token
            // argument.
            if (focusedView == null) {
                focusedView = new View(fragment.getActivity());
            }
            inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);

            // commit clears every key in the file at once, including the saved "task list".
            // saveHistory writes the history back below, so this clear must stay before that call
            // or the new history would be erased.
            SharedPreferences.Editor editor = fragment.preferences.edit();
            editor.clear().commit();

            ArrayList history = fragment.searchHistory;
            // Removes entries equal to the new query after trimming and lower-casing, so the query
            // moves to the front. For example, history ["Abc ", "x"] with query "abc" first drops
            // "Abc ", leaving ["x"], and the add below gives ["abc", "x"].
            if (!history.isEmpty()) {

                for (int i = 0; i < history.size(); i++) {
                    final String searchItem = (String) history.get(i);
                    if (searchItem.trim().toLowerCase().equals(queryText.trim().toLowerCase())) {
                        history.remove(history.get(i));
                    }
                }
            }
            // The query is stored as typed, untrimmed, at index 0.
            history.add(0, queryText);

            fragment.saveHistory(history);

            fragment.moResults.clear();
            fragment.pmResults.clear();
            fragment.cmResults.clear();
            fragment.dsResults.clear();
            fragment.soResults.clear();
            fragment.yoResults.clear();
            fragment.roResults.clear();
            fragment.fsResults.clear();
            fragment.svResults.clear();
            fragment.boResults.clear();
            fragment.hbResults.clear();
            fragment.foResults.clear();
            fragment.mpResults.clear();
            fragment.poResults.clear();
            fragment.smResults.clear();
            fragment.zoResults.clear();
            fragment.fhResults.clear();
            fragment.saResults.clear();
            fragment.joResults.clear();
            fragment.bnResults.clear();

            // Shown at the start of a search. No step of this method hides it again.
            fragment.searchProgressBar.setVisibility(View.VISIBLE);

            // Set before the site searches start, because each of them reads it while building its
            // request.
            fragment.currentQuery = queryText;

            // Hides the history area and empty view, then makes the result lists visible. The
            // clear-history button below is hidden for the length of the result view.
            fragment.emptySearchView.setVisibility(View.GONE);
            fragment.topSearchesList.setVisibility(View.GONE);

            fragment.moResultList.setVisibility(View.VISIBLE);
            fragment.pmResultList.setVisibility(View.VISIBLE);
            fragment.cmResultList.setVisibility(View.VISIBLE);
            fragment.dsResultList.setVisibility(View.VISIBLE);
            fragment.soResultList.setVisibility(View.VISIBLE);
            fragment.yoResultList.setVisibility(View.VISIBLE);
            fragment.roResultList.setVisibility(View.VISIBLE);
            fragment.fsResultList.setVisibility(View.VISIBLE);
            fragment.svResultList.setVisibility(View.VISIBLE);
            fragment.boResultList.setVisibility(View.VISIBLE);
            fragment.hbResultList.setVisibility(View.VISIBLE);
            fragment.foResultList.setVisibility(View.VISIBLE);
            fragment.mpResultList.setVisibility(View.VISIBLE);
            fragment.smResultList.setVisibility(View.VISIBLE);
            fragment.zoResultList.setVisibility(View.VISIBLE);
            fragment.fhResultList.setVisibility(View.VISIBLE);
            fragment.saResultList.setVisibility(View.VISIBLE);
            fragment.joResultList.setVisibility(View.VISIBLE);

            fragment.clearHistoryButton.setVisibility(View.GONE);

            // Each search receives 3 retries and a 1000 ms delay. A search that has to wait passes
            // these same values to the runnable it posts.
            fragment.searchAppsAnime(3, 1000);
            fragment.searchFasel(3, 1000);
            fragment.searchAnimeWitcher(3, 1000);
            fragment.searchAnimeSlayer(3, 1000);
            fragment.searchArabicToons(3, 1000);
            fragment.searchAflaam(3, 1000);
            fragment.searchMovizhome(3, 1000);
            fragment.searchTimemovies(3, 1000);
            fragment.searchTopcinema(3, 1000);
            // Both coolcima calls, for "series" and "movies", feed the same cmResults list, which
            // ScrapeTask also reaches as searchResults. The list is emptied once before the pair
            // and not between them, so results of both types build up together.
            fragment.cmResults.clear();
            fragment.searchCoolcima(3, 1000, "series");
            fragment.searchCoolcima(3, 1000, "movies");
            fragment.searchDramaslayer(3, 1000);
            fragment.searchSeedrama(3, 1000);
            fragment.searchIfushaar(3, 1000);
            fragment.searchWeyak(3, 1000);
            fragment.searchDramaworld(3, 1000);
            fragment.searchEisk(3, 1000);
            fragment.searchWitcher(3, 1000);
            fragment.searchWecima(3, 1000);
        }
    }

    /**
     * Dramaworld search, the pattern that most site methods below follow. With retries above zero
     * and the gate open, it builds a client with 30-second connect and read timeouts and enqueues
     * a GET handled by PageCallback with code 3. With the gate closed, it posts DispatchRunnable
     * code 16 after delayMillis. With retries at zero or below, the ro row's category layout is
     * hidden.
     */
    public final void searchDramaworld(final int retries, final int delayMillis) {
        if (retries > 0) {
            if (this.dramaworldUrl != null && !this.dramaworldUrl.contains("dramaworld")) {
                // If the domain or query is null, the call ends quietly. No request is sent and no
                // retry is posted, so the row keeps its current state until the next call.
                if (this.dramaworldDomain != null && this.currentQuery != null) {
                    HttpClient searchHttpClient = new HttpClient();
                    searchHttpClient.setConnectTimeout(30, TimeUnit.SECONDS);
                    searchHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
                    final HttpClient2 httpClient2 = new HttpClient2(searchHttpClient);
                    // The query goes in percent-encoded. For example, prefix "/s/", query "abc"
                    // and suffix ".json" give domain + "/s/abc/0.json".
                    String fullUrl = this.dramaworldDomain + this.dramaworldPathPrefix + android.net.Uri.encode(this.currentQuery) + "/0" + this.dramaworldPathSuffix;
                    // The request carries a fixed User-Agent header set by this helper.
                    HttpRequest httpRequest = com.google.android.material.datepicker.LogRequestDialogUtils.requestWithHeader(fullUrl, "User-Agent", "okhttp/4.12.0");
                    androidx.appcompat.widget.BaseRequest httpRequest2 = new androidx.appcompat.widget.BaseRequest(httpRequest);
                    // A one-element int array starting at 0 for each new request. Being an array,
                    // it lets the callback change the count it is handed.
                    final int[] counter = {0};
                    httpClient2.newCall(httpRequest2).enqueue(new PageCallback(this, counter, httpClient2, httpRequest2, 3));
                }
            } else {
                // getActivity returns null once the fragment is detached. No retry is then posted,
                // so the chain of deferred calls ends there.
                if (this.getActivity() != null) {
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, retries, delayMillis, 16), delayMillis);
                }
            }
        } else {
            this.roCategory.setVisibility(View.GONE);
        }
    }

    /**
     * Turns the list into JSON with Gson through JsonCodec and stores it under "task list". apply
     * writes to disk in the background, but SharedPreferences updates its in-memory copy at once,
     * so loadHistory called right after sees the new value.
     */
    public final void saveHistory(ArrayList arrayList) {
        SharedPreferences.Editor editor = this.getActivity().getSharedPreferences("shared preferences", Context.MODE_PRIVATE).edit();
        editor.putString("task list",
                new JsonCodec(new com.google.gson.Gson()).toJson(arrayList));
        editor.apply();
    }

    /**
     * Rebuilds searchHistory from the stored JSON array and returns it. A missing key gives an
     * empty list. Any exception while decoding, including a null array from Arrays.asList, prints
     * its stack trace and also gives an empty list, so the method never returns null.
     */
    public final ArrayList loadHistory() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("shared preferences", Context.MODE_PRIVATE);
        // Empties the old list object before the field is pointed at a new one. Any holder of the
        // old list, such as the adapter from an earlier fill, sees it empty afterward.
        searchHistory.clear();
        JsonCodec jsonCodec = new JsonCodec(new com.google.gson.Gson());
        String jsonString = sharedPreferences.getString("task list", null);
        try {
            if (jsonString != null) {
                String[] array = jsonCodec.fromJson(String[].class, jsonString);
                searchHistory = new ArrayList<>(Arrays.asList(array));
            } else {
                searchHistory = new ArrayList<>();
            }
        } catch (Exception e) {
            e.printStackTrace();
            searchHistory = new ArrayList<>();
        }

        // Logs each stored query at error level under the tag "answer". The loop only logs and
        // changes nothing.
        final Iterator iterator = searchHistory.iterator();
        while (iterator.hasNext()) {
            final String item = (String) iterator.next();
            Log.e("answer", item);
        }

        return searchHistory;
    }

    /**
     * Movizhome follows the searchDramaworld flow. The GET URL is domain, search path and the
     * Uri-encoded query. ListCallback code 5 handles the response, DispatchRunnable code 11
     * handles the deferral, and the zo row is hidden when retries run out.
     */
    public final void searchMovizhome(final int retries, final int delayMillis) {
        if (retries > 0) {
            if (this.movizhomeUrl != null && !this.movizhomeUrl.contains("movizhome")) {
                if (this.movizhomeDomain != null && this.currentQuery != null) {
                    HttpClient searchHttpClient = new HttpClient();
                    searchHttpClient.setConnectTimeout(30, TimeUnit.SECONDS);
                    searchHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
                    final HttpClient2 httpClient2 = new HttpClient2(searchHttpClient);
                    String fullUrl = this.movizhomeDomain + this.movizhomeSearchPath + android.net.Uri.encode(this.currentQuery);
                    HttpRequest httpRequest = RequestTextViewUtils.newRequest(fullUrl);
                    androidx.appcompat.widget.BaseRequest httpRequest2 = new androidx.appcompat.widget.BaseRequest(httpRequest);
                    final int[] counter = {0};
                    httpClient2.newCall(httpRequest2).enqueue(new ListCallback(this, counter, httpClient2, httpRequest2, 5));
                }
            } else {
                if (this.getActivity() != null) {
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, retries, delayMillis, 11), delayMillis);
                }
            }
        } else {
            zoCategory.setVisibility(View.GONE);
        }
    }

    /**
     * Copies every domain, path, header, key and selector value from PageData onto this fragment,
     * then logs the domains. Nothing is checked, so null PageData fields stay null and the
     * matching searches do nothing. It has to run before any search can send a request, because
     * every search needs its domain.
     */
    public final void applyDomains(PageData pageData) {
        this.timemoviesDomain = pageData.timemovies;
        // These header names and values are read only by searchTimemovies.
        this.headerName1 = pageData.ai;
        this.headerName2 = pageData.xB;
        this.headerName3 = pageData.xT;
        this.headerValue2 = pageData.valueXb;
        this.headerValue1 = pageData.valueAi;
        this.headerValue3 = pageData.valueXt;
        this.timemoviesAuthFlag = pageData.auth;
        this.timemoviesSearchPath = pageData.searchpath;
        this.topcinemaSearchPath = pageData.searchpathPm;
        this.topcinemaDomain = pageData.topcinema;
        this.coolcimaDomain = pageData.coolcima;
        this.dramaslayerDomain = pageData.dramaslayer;
        this.dramaslayerPart1 = pageData.pathsearch1Ds;
        this.dramaslayerPart2 = pageData.pathsearch2Ds;
        this.dramaslayerPart3 = pageData.pathsearch3Ds;
        this.dramaslayerPart4 = pageData.pathsearch4Ds;
        this.dramaslayerExtra = pageData.passwordDs;
        this.dramaslayerClientSecret = pageData.clientsecret;
        this.dramaslayerClientId = pageData.clientid;
        this.seedramaDomain = pageData.seedrama;
        this.seedramaPath2 = pageData.pathcodeSo;
        this.seedramaExtra = pageData.genreSo;
        this.seedramaPath1 = pageData.pathsearchSo;
        this.weyakDomain = pageData.weyak;
        this.weyakReferer = pageData.refererWeyak;
        this.weyakSearchPath = pageData.searchpathYo;
        this.dramaworldDomain = pageData.dramaworld;
        this.dramaworldPathSuffix = pageData.pathcodeRo;
        this.dramaworldExtra = pageData.genreRo;
        this.dramaworldPathPrefix = pageData.pathsearchRo;
        this.faselDomain = pageData.fasel;
        this.faselProxyHost = pageData.ipFs;
        this.faselProxyPort = pageData.portFs;
        this.faselProxyAux1 = pageData.usernameFs;
        this.faselProxyAux2 = pageData.passwordFs;
        this.faselSearchPath = pageData.searchpathFs;
        this.faselExtra = pageData.hostExtractFasel;
        this.eiskDomain = pageData.eisk;
        this.eiskSearchPath = pageData.pathsearchSv;
        this.witcherDomain = pageData.moviewitcher;
        this.witcherApiKey = pageData.appkeyBo;
        this.witcherAppId = pageData.appidBo;
        this.witcherSearchPath = pageData.pathsearchBo;
        this.animhqDomain = pageData.animhq;
        this.aflaamDomain = pageData.aflaam;
        this.aflaamSearchPath = pageData.pathsearchFo;
        this.aflaamExtra = pageData.coverFo;
        this.aflaamExtra2 = pageData.dataFo;
        this.animhqExtra = pageData.pathsearchHb;
        this.ifushaarExtra = pageData.dataTitleFh;
        this.anime3rbDomain = pageData.anime3rb;
        this.eiskExtra = pageData.allowedCategoriesSv;
        this.appsanimeDomain = pageData.appsanime;
        this.appsanimeSearchPath = pageData.pathsearchPo;
        this.wecimaDomain = pageData.wecima;
        this.wecimaSearchPath = pageData.pathsearchSm;
        this.wecimaSearchSuffix = pageData.pathsearchseriesSm;
        this.proxyHost = pageData.ipSm;
        this.proxyPort = pageData.portSm;
        this.wecimaExtra = pageData.usernameSm;
        this.wecimaExtra2 = pageData.passwordSm;
        this.movizhomeDomain = pageData.movizhome;
        this.movizhomeSearchPath = pageData.pathsearchZo;
        this.ifushaarDomain = pageData.ifushaar;
        this.ifushaarSearchPath = pageData.pathsearchFh;
        this.animeslayerDomain = pageData.animeslayer;
        this.animeslayerPart1 = pageData.pathsearch1Sa;
        this.animeslayerPart2 = pageData.pathsearch2Sa;
        this.animeslayerPart3 = pageData.pathsearch3Sa;
        this.animeslayerClientSecret = pageData.clientsecretSa;
        this.animeslayerClientId = pageData.clientidSa;
        this.animewitcherDomain = pageData.animewitcher;
        this.algoliaParams = pageData.bodysearchJo;
        this.animewitcherApiKey = pageData.appkeyJo;
        this.animewitcherAppId = pageData.appidJo;
        this.animewitcherSearchPath = pageData.pathsearchJo;
        this.faselCheckMode = pageData.checkproxyFs;
        this.arabictoonsDomain = pageData.arabictoons;
        this.arabictoonsSearchPath = pageData.pathsearchBn;
        this.arabictoonsExtra = pageData.data1Bn;

        // The debug logs print "null" for an unset domain, because String.valueOf turns a null
        // reference into that text.
        Log.d("timemovies_domin", String.valueOf(this.timemoviesDomain));
        Log.d("topcinema_domin", String.valueOf(this.topcinemaDomain));
        Log.d("coolcima_domin", String.valueOf(this.coolcimaDomain));
        Log.d("dramaslayer_domin", String.valueOf(this.dramaslayerDomain));
        Log.d("seedrama_domin", String.valueOf(this.seedramaDomain));
        Log.d("weyak_domin", String.valueOf(this.weyakDomain));
        Log.d("dramaworld_domin", String.valueOf(this.dramaworldDomain));
        Log.d("fasel_domin", String.valueOf(this.faselDomain));
        Log.d("eisk_domin", String.valueOf(this.eiskDomain));

        Log.d("witcher_domin", String.valueOf(this.witcherDomain));
        Log.d("animhq_domin", String.valueOf(this.animhqDomain));
        Log.d("aflaam_domin", String.valueOf(this.aflaamDomain));
        Log.d("anime3rb_domin", String.valueOf(this.anime3rbDomain));
        Log.d("appsanime_domin", String.valueOf(this.appsanimeDomain));
        Log.d("wecima_domin", String.valueOf(this.wecimaDomain));
        Log.d("movizhome_domin", String.valueOf(this.movizhomeDomain));
        Log.d("mainUrl_ifushaar", String.valueOf(this.ifushaarDomain));
        Log.d("mainUrl_animeslayer", String.valueOf(this.animeslayerDomain));
        Log.d("mainUrl_animewitcher", String.valueOf(this.animewitcherDomain));
        Log.d("mainUrl_arabictoons", String.valueOf(this.arabictoonsDomain));
        // linkSelector takes pageData.dataFo, the same value held in aflaamExtra2.
        this.linkSelector = pageData.dataFo;
        this.imageSelector = pageData.dataImgFo;
        this.titleSelector = pageData.dataTitleFo;
        this.imageSizeReplacement = pageData.sizeImgFo;
        this.checkImageTag = pageData.checkimageFs;
        this.excludedTitleText = pageData.nameRemoveSo;
    }

    /**
     * Copies each site's gate value from AppState and logs it. Until this runs every gate is null,
     * so each search posts a delayed call instead of sending.
     */
    public final void applyUrls(AppState appState) {
        this.timemoviesUrl = appState.timeMovies;
        this.topcinemaUrl = appState.topCinema;
        this.coolcimaUrl = appState.coolCima;
        this.dramaslayerUrl = appState.dramaSlayer;
        this.seedramaUrl = appState.seeDrama;
        this.weyakUrl = appState.weyak;
        this.dramaworldUrl = appState.dramaWorld;
        this.faselUrl = appState.fasel;
        this.eiskUrl = appState.eisk;

        this.witcherUrl = appState.movieWitcher;
        this.animhqUrl = appState.animHq;
        this.aflaamUrl = appState.aflaam;
        this.anime3rbUrl = appState.anime3rb;
        this.appsanimeUrl = appState.appsAnime;
        this.wecimaUrl = appState.wecima;
        this.movizhomeUrl = appState.movizHome;
        this.ifushaarUrl = appState.iFushaar;
        this.animeslayerUrl = appState.animeSlayer;
        this.animewitcherUrl = appState.animeWitcher;
        this.arabictoonsUrl = appState.arabicToons;

        Log.d("timemovies_search", String.valueOf(this.timemoviesUrl));
        Log.d("topcinema_search", String.valueOf(this.topcinemaUrl));
        Log.d("coolcima_search", String.valueOf(this.coolcimaUrl));
        Log.d("dramaslayer_search", String.valueOf(this.dramaslayerUrl));
        Log.d("seedrama_search", String.valueOf(this.seedramaUrl));
        Log.d("weyak_search", String.valueOf(this.weyakUrl));
        Log.d("dramaworld_search", String.valueOf(this.dramaworldUrl));
        Log.d("fasel_search", String.valueOf(this.faselUrl));
        Log.d("eisk_search", String.valueOf(this.eiskUrl));

        Log.d("site_witcher", String.valueOf(this.witcherUrl));
        Log.d("site_animhq", String.valueOf(this.animhqUrl));
        Log.d("site_aflaam", String.valueOf(this.aflaamUrl));
        Log.d("site_anime3rb", String.valueOf(this.anime3rbUrl));
        Log.d("site_appsanime", String.valueOf(this.appsanimeUrl));
        Log.d("site_wecima", String.valueOf(this.wecimaUrl));
        Log.d("site_movizhome", String.valueOf(this.movizhomeUrl));
        Log.d("site_ifushaar", String.valueOf(this.ifushaarUrl));
        Log.d("site_animeslayer", String.valueOf(this.animeslayerUrl));
        Log.d("site_animewitcher", String.valueOf(this.animewitcherUrl));
        Log.d("site_arabictoons", String.valueOf(this.arabictoonsUrl));
    }

    /**
     * Arabictoons uses a client without explicit timeouts and sends a GET to domain, search path
     * and encoded query, handled by PageCallback code 2. A closed gate posts DispatchRunnable code
     * 3, and the bn row is hidden when retries run out.
     */
    public final void searchArabicToons(final int retries, final int delayMillis) {
        if (retries > 0) {

            if (this.arabictoonsUrl != null && !this.arabictoonsUrl.contains("arabictoons")) {
                if (this.arabictoonsDomain != null && this.currentQuery != null) {
                    final HttpClient httpClient = new HttpClient();
                    final HttpClient2 httpClient2 = new HttpClient2(httpClient);
                    String url = this.arabictoonsDomain + this.arabictoonsSearchPath + android.net.Uri.encode(this.currentQuery);
                    HttpRequest httpRequest = RequestTextViewUtils.newRequest(url);
                    androidx.appcompat.widget.BaseRequest httpRequest2 = new androidx.appcompat.widget.BaseRequest(httpRequest);
                    final int[] counter = {0};
                    httpClient2.newCall(httpRequest2).enqueue(new PageCallback(this, counter, httpClient2, httpRequest2, 2));
                }
            } else {
                if (this.getActivity() != null) {
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, retries, delayMillis, 3), delayMillis);
                }
            }
        } else {
            bnCategory.setVisibility(View.GONE);
        }
    }

    /**
     * Wecima sends two GETs through the HTTP proxy. Its gate test is written the other way round
     * from searchDramaworld but means the same: a null value, or one containing "wecima", defers
     * through DispatchRunnable code 10. The sm row is hidden when retries run out.
     */
    public final void searchWecima(final int retries, final int delayMillis) {
        if (retries > 0) {
            if (this.wecimaUrl == null || this.wecimaUrl.contains("wecima")) {
                if (this.getActivity() != null) {
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, retries, delayMillis, 10), delayMillis);
                }
            } else {
                if (this.wecimaDomain != null && this.currentQuery != null) {
                    // Empties smResults and resets pendingRequests before the pair starts. A
                    // deferred run that reaches this point later therefore also begins from an
                    // empty list.
                    this.smResults.clear();
                    this.pendingRequests.set(0);

                    String firstUrl = this.wecimaDomain + this.wecimaSearchPath + android.net.Uri.encode(this.currentQuery);
                    // The second request is the first URL with wecimaSearchSuffix appended. Both
                    // use the percent-encoded query.
                    String secondUrl = this.wecimaDomain + this.wecimaSearchPath + android.net.Uri.encode(this.currentQuery) + this.wecimaSearchSuffix;
                    // Each URL goes through fetchWithProxy on its own, so each request gets its
                    // own proxied client, its own PageCallback with code 5 and its own counter.
                    this.fetchWithProxy(firstUrl);
                    this.fetchWithProxy(secondUrl);
                }
            }
        } else {
            smCategory.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a client that goes through an HTTP proxy at proxyHost:proxyPort, sets
     * ProxyAuthInterceptor as its authenticator and adds a ProxyInterceptor. It then enqueues a
     * GET for url, handled by PageCallback code 5. Integer.parseInt throws NumberFormatException
     * for a null or non-numeric port. InetSocketAddress throws IllegalArgumentException for a null
     * host or a port outside 0 to 65535. Neither exception is caught here. The 1 given to both
     * proxy classes is where searchFasel gives 0.
     */
    public final void fetchWithProxy(String url) {
        HttpClient httpClient = com.google.android.material.datepicker.LogRequestDialogUtils.clientBuilderWithProxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(this.proxyHost, Integer.parseInt(this.proxyPort))));
        httpClient.setAuthenticator(new ProxyAuthInterceptor(this, 1));
        httpClient.interceptors.add(new ProxyInterceptor(1));
        final HttpClient2 httpClient2 = new HttpClient2(httpClient);
        HttpRequest httpRequest = RequestTextViewUtils.newRequest(url);
        androidx.appcompat.widget.BaseRequest httpRequest2 = new androidx.appcompat.widget.BaseRequest(httpRequest);
        final int[] counter = {0};
        httpClient2.newCall(httpRequest2).enqueue(new PageCallback(this, counter, httpClient2, httpRequest2, 5));
    }

    /**
     * Weyak sends a GET with 30-second timeouts to domain, search path and encoded query. Both the
     * Referer and Origin headers are set to weyakReferer. ListCallback code 0 handles the
     * response, deferral uses code 5, and the yo row is hidden when retries run out.
     */
    public final void searchWeyak(final int retries, final int delayMillis) {
        if (retries > 0) {
            if (this.weyakUrl != null && !this.weyakUrl.contains("weyak")) {
                if (this.weyakDomain != null && this.currentQuery != null) {
                    final HttpClient searchHttpClient = new HttpClient();
                    searchHttpClient.setConnectTimeout(30, TimeUnit.SECONDS);
                    searchHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
                    final HttpClient2 httpClient2 = new HttpClient2(searchHttpClient);
                    final HttpRequest httpRequest = RequestTextViewUtils.newRequest(this.weyakDomain + this.weyakSearchPath + android.net.Uri.encode(this.currentQuery));
                    httpRequest.addHeader("Referer", this.weyakReferer);
                    androidx.appcompat.widget.BaseRequest httpRequest2 = com.google.android.material.datepicker.LogRequestDialogUtils.addHeaderAndBuild(httpRequest, "Origin", this.weyakReferer, httpRequest);
                    final int[] counter = {0};
                    httpClient2.newCall(httpRequest2).enqueue(new ListCallback(this, counter, httpClient2, httpRequest2, 0));
                }
            } else {
                if (this.getActivity() != null) {
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, retries, delayMillis, 5), delayMillis);
                }
            }
        } else {
            yoCategory.setVisibility(View.GONE);
        }
    }

    public final String toPath(String url) {
        try {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                URL parsedUrl = new URL(url);
                String path = parsedUrl.getPath();
                String query = parsedUrl.getQuery();
                if (path == null) {
                    path = "";
                }
                return query != null ? path + "?" + query : path;
            } else {
                return url;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return url;
        }
    }

    /**
     * Timemovies has two request forms, both with 30-second timeouts and a URL of domain, search
     * path and form-encoded query. A timemoviesAuthFlag containing "auth" sends header pairs 1 and
     * 2 and uses ListCallback code 8. Otherwise it also sends pair 3 and uses PageCallback code 8.
     * A null or "timemovies"-containing gate defers through DispatchRunnable code 1, and the mo
     * row is hidden at the end.
     */
    public final void searchTimemovies(final int retries, final int delayMillis) {
        if (retries > 0) {
            if (this.timemoviesUrl == null || this.timemoviesUrl.contains("timemovies")) {
                if (this.getActivity() != null) {
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, retries, delayMillis, 1), delayMillis);
                }
            } else {
                if (this.timemoviesDomain != null && this.currentQuery != null) {
                    // A null flag takes the second branch, just like a flag without "auth".
                    if (this.timemoviesAuthFlag != null && this.timemoviesAuthFlag.contains("auth")) {

                        final MyApplication myApplication = (MyApplication) this.getActivity().getApplicationContext();
                        String encodedQuery = null;
                        try {
                            // Timemovies URL-encodes the query with UTF-8 form encoding; for
                            // example "a b&c" becomes "a+b%26c". The other URL rows use
                            // Uri.encode, which gives "a%20b%26c".
                            encodedQuery = URLEncoder.encode(this.currentQuery, "UTF-8");
                        } catch (final UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        HttpClient searchHttpClient = new HttpClient();
                        searchHttpClient.setConnectTimeout(30, TimeUnit.SECONDS);
                        searchHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
                        final HttpClient2 httpClient2 = new HttpClient2(searchHttpClient);
                        String fullUrl = RequestTextViewUtils.concat(new StringBuilder().append(this.timemoviesDomain), this.timemoviesSearchPath, encodedQuery);
                        HttpRequest request = new HttpRequest();
                        request.addHeader(this.headerName1, this.headerValue1);
                        request.addHeader(this.headerName2, this.headerValue2);
                        request.setUrl(fullUrl);
                        androidx.appcompat.widget.BaseRequest httpRequest2 = new androidx.appcompat.widget.BaseRequest(request);
                        final int[] counter = {0};
                        httpClient2.newCall(httpRequest2).enqueue(new ListCallback(this, counter, httpClient2, httpRequest2, 8));
                    } else {
                        String encodedQuery = null;
                        try {
                            // UTF-8 is a charset every Java runtime must support, so this catch is
                            // not reached in practice and encodedQuery ends up non-null.
                            encodedQuery = URLEncoder.encode(this.currentQuery, "UTF-8");
                        } catch (final UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        HttpClient searchHttpClient = new HttpClient();
                        searchHttpClient.setConnectTimeout(30, TimeUnit.SECONDS);
                        searchHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
                        final HttpClient2 httpClient2 = new HttpClient2(searchHttpClient);
                        String fullUrl = RequestTextViewUtils.concat(new StringBuilder().append(this.timemoviesDomain), this.timemoviesSearchPath, encodedQuery);
                        HttpRequest request = new HttpRequest();
                        request.addHeader(this.headerName1, this.headerValue1);
                        request.addHeader(this.headerName2, this.headerValue2);
                        request.addHeader(this.headerName3, this.headerValue3);
                        request.setUrl(fullUrl);
                        androidx.appcompat.widget.BaseRequest httpRequest2 = new androidx.appcompat.widget.BaseRequest(request);
                        final int[] counter = {0};
                        httpClient2.newCall(httpRequest2).enqueue(new PageCallback(this, counter, httpClient2, httpRequest2, 8));
                    }
                }
            }
        } else {
            moCategory.setVisibility(View.GONE);
        }
    }

    /**
     * Topcinema POSTs a form with search set to the query and type set to "all", with the domain
     * as Referer and a desktop-browser User-Agent. PageCallback code 6 handles the response. The
     * gate marker is "topcinema2", a closed gate defers through code 2, and the pm row is hidden
     * at the end.
     */
    public final void searchTopcinema(final int retries, final int delayMillis) {
        if (retries > 0) {
            if (this.topcinemaUrl == null || this.topcinemaUrl.contains("topcinema2")) {
                if (this.getActivity() != null) {
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, retries, delayMillis, 2), delayMillis);
                }
            } else {
                if (this.topcinemaDomain != null && this.currentQuery != null) {
                    final HttpClient httpClient = new HttpClient();
                    final HttpClient2 httpClient2 = new HttpClient2(httpClient);
                    String url = this.topcinemaDomain + this.topcinemaSearchPath;
                    FormBuilder formBuilder = new FormBuilder();
                    // The raw query goes into the form builder. Unlike the GET searches,
                    // Uri.encode is not applied here.
                    formBuilder.add("search", this.currentQuery);
                    formBuilder.add("type", "all");
                    FormBody formBody = formBuilder.build();
                    HttpRequest request = new HttpRequest();
                    request.setUrl(url);
                    request.setMethod("POST", formBody);
                    request.addHeader("Referer", this.topcinemaDomain);
                    request.addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/135.0.0.0 Safari/537.36");
                    androidx.appcompat.widget.BaseRequest httpRequest2 = new androidx.appcompat.widget.BaseRequest(request);
                    final int[] counter = {0};
                    httpClient2.newCall(httpRequest2).enqueue(new PageCallback(this, counter, httpClient2, httpRequest2, 6));
                }
            }
        } else {
            pmCategory.setVisibility(View.GONE);
        }
    }

    /**
     * Coolcima takes a type, which startSearch passes as "series" or "movies", and puts it after
     * the encoded query. For example, query "a b" with type "movies" gives domain +
     * "/find/?word=a%20b&type=movies". DelayedRetryRunnable and ScrapeTask (code 16) both receive
     * the type. The gate marker is "coolcima2", and the cm row is hidden at the end.
     */
    public final void searchCoolcima(final int retries, final int delayMillis, final String type) {
        if (retries > 0) {

            if (this.coolcimaUrl == null || this.coolcimaUrl.contains("coolcima2")) {
                if (this.getActivity() != null) {
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedRetryRunnable(this, retries, delayMillis, type), delayMillis);
                }
            } else {
                if (this.coolcimaDomain != null && this.currentQuery != null) {
                    final HttpClient httpClient = new HttpClient();
                    httpClient.setConnectTimeout(30, TimeUnit.SECONDS);
                    httpClient.setReadTimeout(30, TimeUnit.SECONDS);
                    final HttpClient2 httpClient2 = new HttpClient2(httpClient);
                    HttpRequest httpRequest = RequestTextViewUtils.newRequest(RequestTextViewUtils.concat(new StringBuilder().append(this.coolcimaDomain).append("/find/?word="), android.net.Uri.encode(this.currentQuery), "&type=", type));
                    androidx.appcompat.widget.BaseRequest httpRequest2 = new androidx.appcompat.widget.BaseRequest(httpRequest);
                    final int[] counter = {0};
                    httpClient2.newCall(httpRequest2).enqueue(new ScrapeTask(this, counter, httpClient2, httpRequest2, type, 16));
                }
            }
        } else {
            cmCategory.setVisibility(View.GONE);
        }
    }

    /**
     * The URL is domain, part 1, "0", part 2, encoded query, part 3, "0", part 4. With parts P1 to
     * P4 and query "ab", that is domain+P1+"0"+P2+"ab"+P3+"0"+P4. The URL is printed to standard
     * output, and the GET carries three Accept values plus the client headers. ListCallback code 7
     * handles it, the gate marker is "dramaslayer", deferral uses code 15, and the ds row is
     * hidden at the end.
     */
    public final void searchDramaslayer(final int retries, final int delayMillis) {
        if (retries > 0) {
            if (this.dramaslayerUrl != null && !this.dramaslayerUrl.contains("dramaslayer")) {
                if (this.dramaslayerDomain != null && this.currentQuery != null) {
                    HttpClient searchHttpClient = new HttpClient();
                    searchHttpClient.setConnectTimeout(30, TimeUnit.SECONDS);
                    searchHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
                    final HttpClient2 httpClient2 = new HttpClient2(searchHttpClient);

                    String fullUrl = this.dramaslayerDomain + this.dramaslayerPart1 + "0" + this.dramaslayerPart2 + android.net.Uri.encode(this.currentQuery) + this.dramaslayerPart3 + "0" + this.dramaslayerPart4;
                    System.out.println("page_urldramaslayer : " + fullUrl);
                    HttpRequest httpRequest = new HttpRequest();
                    httpRequest.setUrl(fullUrl);
                    httpRequest.addHeader("Accept", "application/json");
                    httpRequest.addHeader("Accept", "application/*+json");
                    httpRequest.addHeader("Accept", "application/vnd.drama-app-api.v1+json");
                    httpRequest.addHeader("Client-Secret", this.dramaslayerClientSecret);
                    androidx.appcompat.widget.BaseRequest httpRequest2 = com.google.android.material.datepicker.LogRequestDialogUtils.addHeaderAndBuild(httpRequest, "Client-Id", this.dramaslayerClientId, httpRequest);
                    final int[] counter = {0};
                    httpClient2.newCall(httpRequest2).enqueue(new ListCallback(this, counter, httpClient2, httpRequest2, 7));
                }
            } else {
                if (this.getActivity() != null) {
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, retries, delayMillis, 15), delayMillis);
                }
            }
        } else {
            dsCategory.setVisibility(View.GONE);
        }
    }

    /**
     * Seedrama sends a GET with 30-second timeouts to domain, path 1, encoded query and path 2,
     * handled by PageCallback code 4. Deferral uses DispatchRunnable code 0, and the so row is
     * hidden when retries run out.
     */
    public final void searchSeedrama(final int retries, final int delayMillis) {
        if (retries > 0) {
            if (this.seedramaUrl != null && !this.seedramaUrl.contains("seedrama")) {
                if (this.seedramaDomain != null && this.currentQuery != null) {
                    HttpClient searchHttpClient = new HttpClient();
                    searchHttpClient.setConnectTimeout(30, TimeUnit.SECONDS);
                    searchHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
                    final HttpClient2 httpClient2 = new HttpClient2(searchHttpClient);
                    String fullUrl = this.seedramaDomain + this.seedramaPath1 + android.net.Uri.encode(this.currentQuery) + this.seedramaPath2;
                    HttpRequest httpRequest = RequestTextViewUtils.newRequest(fullUrl);
                    androidx.appcompat.widget.BaseRequest httpRequest2 = new androidx.appcompat.widget.BaseRequest(httpRequest);
                    final int[] counter = {0};
                    httpClient2.newCall(httpRequest2).enqueue(new PageCallback(this, counter, httpClient2, httpRequest2, 4));
                }
            } else {
                if (this.getActivity() != null) {
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, retries, delayMillis, 0), delayMillis);
                }
            }
        } else {
            soCategory.setVisibility(View.GONE);
        }
    }

    /**
     * Ifushaar sends a GET with 30-second timeouts to domain, search path and encoded query. Codes
     * belong to each callback class, so this ListCallback code 4 is separate from seedrama's
     * PageCallback code 4. Deferral uses code 14, and the fh row is hidden at the end.
     */
    public final void searchIfushaar(final int retries, final int delayMillis) {
        if (retries > 0) {
            if (this.ifushaarUrl == null || this.ifushaarUrl.contains("ifushaar")) {
                if (this.getActivity() != null) {
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, retries, delayMillis, 14), delayMillis);
                }
            } else {
                if (this.ifushaarDomain != null && this.currentQuery != null) {
                    final HttpClient httpClient = new HttpClient();
                    httpClient.setConnectTimeout(30, TimeUnit.SECONDS);
                    httpClient.setReadTimeout(30, TimeUnit.SECONDS);
                    final HttpClient2 httpClient2 = new HttpClient2(httpClient);
                    String url = this.ifushaarDomain + this.ifushaarSearchPath + android.net.Uri.encode(this.currentQuery);
                    HttpRequest httpRequest = RequestTextViewUtils.newRequest(url);
                    androidx.appcompat.widget.BaseRequest httpRequest2 = new androidx.appcompat.widget.BaseRequest(httpRequest);
                    final int[] counter = {0};
                    httpClient2.newCall(httpRequest2).enqueue(new ListCallback(this, counter, httpClient2, httpRequest2, 4));
                }
            }
        } else {
            fhCategory.setVisibility(View.GONE);
        }
    }

    /**
     * Witcher POSTs a JSON body to domain plus search path, with the Algolia key and
     * application-id headers. The query is form-encoded, so "a b" appears as query=a+b inside
     * params. ListCallback code 6 handles the response, the gate marker is "moviewitcher",
     * deferral uses code 13, and the bo row is hidden at the end.
     */
    public final void searchWitcher(final int retries, final int delayMillis) {
        if (retries > 0) {
            if (this.witcherUrl != null && !this.witcherUrl.contains("moviewitcher")) {
                if (this.witcherDomain != null && this.currentQuery != null) {
                    HttpClient searchHttpClient = new HttpClient();
                    searchHttpClient.setConnectTimeout(30, TimeUnit.SECONDS);
                    searchHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
                    final HttpClient2 httpClient2 = new HttpClient2(searchHttpClient);
                    final JSONObject jsonRequest = new JSONObject();
                    try {
                        // The request body is a JSON object with one "params" string. It asks for
                        // up to 500 hits on page 0, with the URL-encoded query placed after "query=".
                        jsonRequest.put("params", String.format("attributesToRetrieve=[\"objectID\",\"name\",\"type_v2\",\"poster\",\"tags\",\"details\"]&hitsPerPage=500&page=0&query=%s", URLEncoder.encode(this.currentQuery, "UTF-8")));
                    } catch (JSONException | UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    RequestBody requestBody = RequestBodies.create(jsonRequest.toString(), MediaType.parse("application/json; charset=utf-8"));
                    HttpRequest httpRequest = RequestTextViewUtils.newRequest(this.witcherDomain + this.witcherSearchPath);
                    httpRequest.addHeader("X-Algolia-API-Key", this.witcherApiKey);
                    httpRequest.addHeader("X-Algolia-Application-Id", this.witcherAppId);
                    httpRequest.setMethod("POST", requestBody);
                    androidx.appcompat.widget.BaseRequest httpRequest2 = new androidx.appcompat.widget.BaseRequest(httpRequest);
                    final int[] counter = {0};
                    httpClient2.newCall(httpRequest2).enqueue(new ListCallback(this, counter, httpClient2, httpRequest2, 6));
                }
            } else {
                if (this.getActivity() != null) {
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, retries, delayMillis, 13), delayMillis);
                }
            }
        } else {
            boCategory.setVisibility(View.GONE);
        }
    }

    /**
     * Eisk sends a GET with the client's default timeouts to domain, search path, encoded query
     * and a trailing "/", so query "ab" ends the URL with "ab/". PageCallback code 7 handles the
     * response, the gate marker is "eisk2", deferral uses code 9, and the sv row is hidden at the
     * end.
     */
    public final void searchEisk(final int retries, final int delayMillis) {
        if (retries > 0) {
            if (this.eiskUrl == null || this.eiskUrl.contains("eisk2")) {
                if (this.getActivity() != null) {
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, retries, delayMillis, 9), delayMillis);
                }
            } else {
                if (this.eiskDomain != null && this.currentQuery != null) {
                    HttpClient searchHttpClient = new HttpClient();
                    final HttpClient2 httpClient2 = new HttpClient2(searchHttpClient);
                    HttpRequest httpRequest = RequestTextViewUtils.newRequest(RequestTextViewUtils.concat(new StringBuilder().append(this.eiskDomain).append(this.eiskSearchPath), android.net.Uri.encode(currentQuery), "/"));
                    androidx.appcompat.widget.BaseRequest httpRequest2 = new androidx.appcompat.widget.BaseRequest(httpRequest);
                    final int[] counter = {0};
                    httpClient2.newCall(httpRequest2).enqueue(new PageCallback(this, counter, httpClient2, httpRequest2, 7));
                }
            }
        } else {
            svCategory.setVisibility(View.GONE);
        }
    }

    /**
     * Animewitcher POSTs like searchWitcher, but its params string comes from algoliaParams with
     * the form-encoded query inserted by String.format. String.format ignores extra arguments, so
     * a format with no specifier sends the same params for every query. PageCallback code 1
     * handles the response, deferral uses code 12, and the jo row is hidden at the end.
     */
    public final void searchAnimeWitcher(final int retries, final int delayMillis) {
        if (retries > 0) {
            if (this.animewitcherUrl != null && !this.animewitcherUrl.contains("animewitcher")) {
                if (this.animewitcherDomain != null && this.currentQuery != null) {
                    HttpClient searchHttpClient = new HttpClient();
                    searchHttpClient.setConnectTimeout(30, TimeUnit.SECONDS);
                    searchHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
                    final HttpClient2 httpClient2 = new HttpClient2(searchHttpClient);
                    final JSONObject jsonRequest = new JSONObject();
                    try {
                        // algoliaParams must be set before this runs. A null format makes
                        // String.format throw NullPointerException, which the caught exception
                        // types here do not cover.
                        jsonRequest.put("params", String.format(this.algoliaParams, URLEncoder.encode(this.currentQuery, "UTF-8")));
                    } catch (JSONException | UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    RequestBody requestBody = RequestBodies.create(jsonRequest.toString(), MediaType.parse("application/json; charset=utf-8"));
                    HttpRequest httpRequest = RequestTextViewUtils.newRequest(this.animewitcherDomain + this.animewitcherSearchPath);
                    httpRequest.addHeader("X-Algolia-API-Key", this.animewitcherApiKey);
                    httpRequest.addHeader("X-Algolia-Application-Id", this.animewitcherAppId);
                    httpRequest.setMethod("POST", requestBody);
                    androidx.appcompat.widget.BaseRequest httpRequest2 = new androidx.appcompat.widget.BaseRequest(httpRequest);
                    final int[] counter = {0};
                    httpClient2.newCall(httpRequest2).enqueue(new PageCallback(this, counter, httpClient2, httpRequest2, 1));
                }
            } else {
                if (this.getActivity() != null) {
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, retries, delayMillis, 12), delayMillis);
                }
            }
        } else {
            joCategory.setVisibility(View.GONE);
        }
    }

    /**
     * AppsAnime sends a GET with 30-second timeouts to domain, search path and encoded query,
     * handled by PageCallback code 0. Deferral uses code 6, and the po row is hidden when retries
     * run out.
     */
    public final void searchAppsAnime(final int retries, final int delayMillis) {
        if (retries > 0) {
            if (this.appsanimeUrl != null && !this.appsanimeUrl.contains("appsanime")) {
                if (this.appsanimeDomain != null && this.currentQuery != null) {
                    HttpClient searchHttpClient = new HttpClient();
                    searchHttpClient.setConnectTimeout(30, TimeUnit.SECONDS);
                    searchHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
                    final HttpClient2 httpClient2 = new HttpClient2(searchHttpClient);
                    HttpRequest httpRequest = RequestTextViewUtils.newRequest(appsanimeDomain + appsanimeSearchPath + android.net.Uri.encode(currentQuery));
                    androidx.appcompat.widget.BaseRequest httpRequest2 = new androidx.appcompat.widget.BaseRequest(httpRequest);
                    final int[] counter = {0};
                    httpClient2.newCall(httpRequest2).enqueue(new PageCallback(this, counter, httpClient2, httpRequest2, 0));
                }
            } else {
                if (this.getActivity() != null) {
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, retries, delayMillis, 6), delayMillis);
                }
            }
        } else {
            poCategory.setVisibility(View.GONE);
        }
    }

    /**
     * Aflaam sends the same kind of GET, handled by ListCallback code 3. Deferral uses code 7, and
     * the fo row is hidden when retries run out.
     */
    public final void searchAflaam(final int retries, final int delayMillis) {
        if (retries > 0) {
            if (this.aflaamUrl != null && !this.aflaamUrl.contains("aflaam")) {
                if (this.aflaamDomain != null && this.currentQuery != null) {
                    HttpClient searchHttpClient = new HttpClient();
                    searchHttpClient.setConnectTimeout(30, TimeUnit.SECONDS);
                    searchHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
                    final HttpClient2 httpClient2 = new HttpClient2(searchHttpClient);
                    HttpRequest httpRequest = RequestTextViewUtils.newRequest(aflaamDomain + aflaamSearchPath + android.net.Uri.encode(currentQuery));
                    androidx.appcompat.widget.BaseRequest httpRequest2 = new androidx.appcompat.widget.BaseRequest(httpRequest);
                    final int[] counter = {0};
                    httpClient2.newCall(httpRequest2).enqueue(new ListCallback(this, counter, httpClient2, httpRequest2, 3));
                }
            } else {
                if (this.getActivity() != null) {
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, retries, delayMillis, 7), delayMillis);
                }
            }
        } else {
            foCategory.setVisibility(View.GONE);
        }
    }

    /**
     * Fasel picks a direct client or one through an authenticated HTTP proxy by faselCheckMode,
     * then sends a GET to domain, search path and encoded query, handled by ListCallback code 1.
     * The gate marker is "fasel2", deferral uses code 4, and the fs row is hidden at the end.
     */
    public final void searchFasel(final int retries, final int delayMillis) {
        if (retries > 0) {
            if (this.faselUrl != null && !this.faselUrl.contains("fasel2")) {
                if (this.faselDomain != null && this.currentQuery != null) {
                    HttpClient2 httpClient2;
                    if (faselCheckMode.contains("check")) {
                        HttpClient httpClient = new HttpClient();
                        httpClient2 = new HttpClient2(httpClient);
                    } else {
                        // The proxy branch needs a non-null faselProxyHost and a numeric
                        // faselProxyPort; otherwise InetSocketAddress or parseInt throws before
                        // any request is built.
                        HttpClient httpClient = com.google.android.material.datepicker.LogRequestDialogUtils.clientBuilderWithProxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(this.faselProxyHost, Integer.parseInt(this.faselProxyPort))));
                        httpClient.setAuthenticator(new ProxyAuthInterceptor(this, 0));
                        httpClient.interceptors.add(new ProxyInterceptor(0));
                        httpClient2 = new HttpClient2(httpClient);
                    }
                    final HttpClient2 httpClient3 = httpClient2;
                    HttpRequest httpRequest = RequestTextViewUtils.newRequest(faselDomain + faselSearchPath + android.net.Uri.encode(currentQuery));
                    androidx.appcompat.widget.BaseRequest httpRequest2 = new androidx.appcompat.widget.BaseRequest(httpRequest);
                    final int[] counter = {0};
                    httpClient3.newCall(httpRequest2).enqueue(new ListCallback(this, counter, httpClient3, httpRequest2, 1));
                }
            } else {
                if (this.getActivity() != null) {
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, retries, delayMillis, 4), delayMillis);
                }
            }
        } else {
            fsCategory.setVisibility(View.GONE);
        }
    }

    /**
     * The URL is domain, part 1, "0", part 2, encoded query, part 3. That is one "0" and one part
     * fewer than dramaslayer. It is printed to standard output and sent with two Accept values
     * plus the client secret and id headers. ListCallback code 2 handles it, deferral uses code 8,
     * and the sa row is hidden at the end.
     */
    public final void searchAnimeSlayer(final int retries, final int delayMillis) {
        if (retries > 0) {
            if (this.animeslayerUrl != null && !this.animeslayerUrl.contains("animeslayer")) {
                if (this.animeslayerDomain != null && this.currentQuery != null) {
                    HttpClient searchHttpClient = new HttpClient();
                    searchHttpClient.setConnectTimeout(30, TimeUnit.SECONDS);
                    searchHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
                    final HttpClient2 httpClient2 = new HttpClient2(searchHttpClient);
                    String fullUrl = this.animeslayerDomain + this.animeslayerPart1 + "0" + this.animeslayerPart2 + android.net.Uri.encode(this.currentQuery) + this.animeslayerPart3;
                    System.out.println("page_urlanimeslayer : " + fullUrl);
                    HttpRequest httpRequest = new HttpRequest();
                    httpRequest.setUrl(fullUrl);
                    httpRequest.addHeader("Accept", "application/json");
                    httpRequest.addHeader("Accept", "application/*+json");
                    httpRequest.addHeader("Client-Secret", this.animeslayerClientSecret);
                    androidx.appcompat.widget.BaseRequest httpRequest2 = com.google.android.material.datepicker.LogRequestDialogUtils.addHeaderAndBuild(httpRequest, "Client-Id", this.animeslayerClientId, httpRequest);
                    final int[] counter = {0};
                    httpClient2.newCall(httpRequest2).enqueue(new ListCallback(this, counter, httpClient2, httpRequest2, 2));
                }
            } else {
                if (this.getActivity() != null) {
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, retries, delayMillis, 8), delayMillis);
                }
            }
        } else {
            saCategory.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the layout, creates the twenty result lists, finds every row's views and wires the
     * listeners, then shows the saved history. It then loads the site configuration: PageData and
     * AppState are taken from the application when already present, and fetched otherwise.
     * linkRowAliases runs last so the aliases copy the lists and views that were just made.
     */
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_search, container, false);
        // New lists are made each time the view is created. linkRowAliases then points the aliases
        // at them, so no alias keeps a list from an earlier view.
        this.searchHistory = new ArrayList<>();
        this.moResults = new ArrayList<>();
        this.pmResults = new ArrayList<>();
        this.cmResults = new ArrayList<>();
        this.dsResults = new ArrayList<>();
        this.soResults = new ArrayList<>();
        this.yoResults = new ArrayList<>();
        this.roResults = new ArrayList<>();
        this.fsResults = new ArrayList<>();
        this.svResults = new ArrayList<>();
        this.boResults = new ArrayList<>();
        this.hbResults = new ArrayList<>();
        this.foResults = new ArrayList<>();
        this.mpResults = new ArrayList<>();
        this.poResults = new ArrayList<>();
        this.smResults = new ArrayList<>();
        this.zoResults = new ArrayList<>();
        this.fhResults = new ArrayList<>();
        this.saResults = new ArrayList<>();
        this.joResults = new ArrayList<>();
        this.bnResults = new ArrayList<>();
        this.preferences = this.getActivity().getSharedPreferences("shared preferences", Context.MODE_PRIVATE);
        this.moCategory = (LinearLayout) view.findViewById(R.id.search_mo);
        this.pmCategory = (LinearLayout) view.findViewById(R.id.search_pm);
        this.cmCategory = (LinearLayout) view.findViewById(R.id.search_cm);
        this.dsCategory = (LinearLayout) view.findViewById(R.id.search_ds);
        this.soCategory = (LinearLayout) view.findViewById(R.id.search_so);
        this.yoCategory = (LinearLayout) view.findViewById(R.id.search_yo);
        this.roCategory = (LinearLayout) view.findViewById(R.id.search_ro);
        this.fsCategory = (LinearLayout) view.findViewById(R.id.search_fs);
        this.svCategory = (LinearLayout) view.findViewById(R.id.search_sv);
        this.boCategory = (LinearLayout) view.findViewById(R.id.search_bo);
        LinearLayout hbCategory = (LinearLayout) view.findViewById(R.id.search_hb);
        this.foCategory = (LinearLayout) view.findViewById(R.id.search_fo);
        LinearLayout mpCategory = (LinearLayout) view.findViewById(R.id.search_mp);
        this.poCategory = (LinearLayout) view.findViewById(R.id.search_po);
        this.smCategory = (LinearLayout) view.findViewById(R.id.search_sm);
        this.zoCategory = (LinearLayout) view.findViewById(R.id.search_zo);
        this.fhCategory = (LinearLayout) view.findViewById(R.id.search_fh);
        this.saCategory = (LinearLayout) view.findViewById(R.id.search_sa);
        this.joCategory = (LinearLayout) view.findViewById(R.id.search_jo);
        this.bnCategory = (LinearLayout) view.findViewById(R.id.search_bn);
        this.topSearchesList = (RecyclerView) view.findViewById(R.id.top_searches_rv);
        this.searchProgressBar = (ProgressBar) view.findViewById(R.id.searching_progress_bar);
        this.moResultList = (RecyclerView) view.findViewById(R.id.searched_result_mo);
        this.pmResultList = (RecyclerView) view.findViewById(R.id.searched_result_pm);
        this.cmResultList = (RecyclerView) view.findViewById(R.id.searched_result_cm);
        this.dsResultList = (RecyclerView) view.findViewById(R.id.searched_result_ds);
        this.soResultList = (RecyclerView) view.findViewById(R.id.searched_result_so);
        this.yoResultList = (RecyclerView) view.findViewById(R.id.searched_result_yo);
        this.roResultList = (RecyclerView) view.findViewById(R.id.searched_result_ro);
        this.fsResultList = (RecyclerView) view.findViewById(R.id.searched_result_fs);
        this.svResultList = (RecyclerView) view.findViewById(R.id.searched_result_sv);
        this.boResultList = (RecyclerView) view.findViewById(R.id.searched_result_bo);
        this.hbResultList = (RecyclerView) view.findViewById(R.id.searched_result_hb);
        this.foResultList = (RecyclerView) view.findViewById(R.id.searched_result_fo);
        this.mpResultList = (RecyclerView) view.findViewById(R.id.searched_result_mp);
        this.poResultList = (RecyclerView) view.findViewById(R.id.searched_result_po);
        this.smResultList = (RecyclerView) view.findViewById(R.id.searched_result_sm);
        this.zoResultList = (RecyclerView) view.findViewById(R.id.searched_result_zo);
        this.fhResultList = (RecyclerView) view.findViewById(R.id.searched_result_fh);
        this.saResultList = (RecyclerView) view.findViewById(R.id.searched_result_sa);
        this.joResultList = (RecyclerView) view.findViewById(R.id.searched_result_jo);
        this.bnResultList = (RecyclerView) view.findViewById(R.id.searched_result_bn);
        this.emptySearchView = (LinearLayout) view.findViewById(R.id.empty_search);
        this.searchQueryEditText = (EditText) view.findViewById(R.id.search_query_et);
        this.queryIcon = (ImageView) view.findViewById(R.id.query_search_icon);
        this.clearQueryIcon = (ImageView) view.findViewById(R.id.clearED);
        this.clearHistoryButton = (MaterialButton) view.findViewById(R.id.clear_history);
        this.moTextLayout = (LinearLayout) view.findViewById(R.id.liner_text_mo);
        this.pmTextLayout = (LinearLayout) view.findViewById(R.id.liner_text_pm);
        this.cmTextLayout = (LinearLayout) view.findViewById(R.id.liner_text_cm);
        this.dsTextLayout = (LinearLayout) view.findViewById(R.id.liner_text_ds);
        this.soTextLayout = (LinearLayout) view.findViewById(R.id.liner_text_so);
        this.yoTextLayout = (LinearLayout) view.findViewById(R.id.liner_text_yo);
        this.roTextLayout = (LinearLayout) view.findViewById(R.id.liner_text_ro);
        this.fsTextLayout = (LinearLayout) view.findViewById(R.id.liner_text_fs);
        this.svTextLayout = (LinearLayout) view.findViewById(R.id.liner_text_sv);
        this.boTextLayout = (LinearLayout) view.findViewById(R.id.liner_text_bo);
        this.hbTextLayout = (LinearLayout) view.findViewById(R.id.liner_text_hb);
        this.foTextLayout = (LinearLayout) view.findViewById(R.id.liner_text_fo);
        this.mpTextLayout = (LinearLayout) view.findViewById(R.id.liner_text_mp);
        this.poTextLayout = (LinearLayout) view.findViewById(R.id.liner_text_po);
        this.smTextLayout = (LinearLayout) view.findViewById(R.id.liner_text_sm);
        this.zoTextLayout = (LinearLayout) view.findViewById(R.id.liner_text_zo);
        this.fhTextLayout = (LinearLayout) view.findViewById(R.id.liner_text_fh);
        this.saTextLayout = (LinearLayout) view.findViewById(R.id.liner_text_sa);
        this.joTextLayout = (LinearLayout) view.findViewById(R.id.liner_text_jo);
        this.bnTextLayout = (LinearLayout) view.findViewById(R.id.liner_text_bn);
        TextView notSearchView = (TextView) view.findViewById(R.id.not_search);
        // Each title layout gets a DialogOpenListener with a row code, for example 10 for mo and 0
        // for bo. Codes 0 to 19 are each used once across the twenty rows.
        this.moTextLayout.setOnClickListener(new DialogOpenListener(this, view, 10));
        this.pmTextLayout.setOnClickListener(new DialogOpenListener(this, view, 12));
        this.cmTextLayout.setOnClickListener(new DialogOpenListener(this, view, 13));
        this.dsTextLayout.setOnClickListener(new DialogOpenListener(this, view, 14));
        this.soTextLayout.setOnClickListener(new DialogOpenListener(this, view, 15));
        this.yoTextLayout.setOnClickListener(new DialogOpenListener(this, view, 16));
        this.roTextLayout.setOnClickListener(new DialogOpenListener(this, view, 17));
        this.fsTextLayout.setOnClickListener(new DialogOpenListener(this, view, 18));
        this.svTextLayout.setOnClickListener(new DialogOpenListener(this, view, 19));
        this.boTextLayout.setOnClickListener(new DialogOpenListener(this, view, 0));
        this.hbTextLayout.setOnClickListener(new DialogOpenListener(this, view, 1));
        this.foTextLayout.setOnClickListener(new DialogOpenListener(this, view, 2));
        this.mpTextLayout.setOnClickListener(new DialogOpenListener(this, view, 3));
        this.poTextLayout.setOnClickListener(new DialogOpenListener(this, view, 4));
        this.smTextLayout.setOnClickListener(new DialogOpenListener(this, view, 5));
        this.zoTextLayout.setOnClickListener(new DialogOpenListener(this, view, 6));
        this.fhTextLayout.setOnClickListener(new DialogOpenListener(this, view, 7));
        this.saTextLayout.setOnClickListener(new DialogOpenListener(this, view, 8));
        this.joTextLayout.setOnClickListener(new DialogOpenListener(this, view, 9));
        this.bnTextLayout.setOnClickListener(new DialogOpenListener(this, view, 11));
        this.searchAdapter = new SearchSuggestionAdapter();

        // updateHistoryView uses searchAdapter, so the adapter is created first. Its
        // historyListener is set only after this first fill.
        this.updateHistoryView();
        this.searchAdapter.historyListener = new ErrorToastCallback(this);
        this.queryIcon.setOnClickListener(new HistoryClickListener(this, 0));
        this.searchQueryEditText.setOnEditorActionListener(new SearchActionListener(this, 1));
        this.clearHistoryButton.setOnClickListener(new HistoryClickListener(this, 1));
        this.clearQueryIcon.setOnClickListener(new HistoryClickListener(this, 2));
        // Tells each RecyclerView that adapter changes do not alter its own size, so it can skip a
        // full relayout when items change.
        this.moResultList.setHasFixedSize(true);
        this.pmResultList.setHasFixedSize(true);
        this.cmResultList.setHasFixedSize(true);
        this.dsResultList.setHasFixedSize(true);
        this.soResultList.setHasFixedSize(true);
        this.yoResultList.setHasFixedSize(true);
        this.roResultList.setHasFixedSize(true);
        this.fsResultList.setHasFixedSize(true);
        this.svResultList.setHasFixedSize(true);
        this.boResultList.setHasFixedSize(true);
        this.hbResultList.setHasFixedSize(true);
        this.foResultList.setHasFixedSize(true);
        this.mpResultList.setHasFixedSize(true);
        this.poResultList.setHasFixedSize(true);
        this.smResultList.setHasFixedSize(true);
        this.zoResultList.setHasFixedSize(true);
        this.fhResultList.setHasFixedSize(true);
        this.saResultList.setHasFixedSize(true);
        this.joResultList.setHasFixedSize(true);
        this.bnResultList.setHasFixedSize(true);
        // Text changes in the query field go to SearchTextWatcher, which is given this fragment
        // and code 2.
        this.searchQueryEditText.addTextChangedListener(new SearchTextWatcher(this, 2));

        // If the application already holds PageData, the domains are applied now. Otherwise a
        // SourceFetcher is started with ResultDispatcher code 12, and searches have no domains
        // until applyDomains runs.
        PageData pageData = ((MyApplication) this.getActivity().getApplication()).interstitialListener;
        if (pageData != null) {
            this.applyDomains(pageData);
        } else {
            SourceFetcher sourceFetcher = new SourceFetcher(null);
            sourceFetcher.connectWhenReady(new ResultDispatcher(this, 12));
        }

        // If the application already holds AppState, the gates are set now. Otherwise a fetch is
        // retried with an ErrorToastCallback, and until the gates arrive each search posts delayed
        // calls instead of sending.
        AppState appState = ((MyApplication) this.getActivity().getApplication()).rewardedListener;
        if (appState != null) {
            this.applyUrls(appState);
        } else {
            new modules.SourceFetcher(26).retryOnline(new ErrorToastCallback(this));
        }

        linkRowAliases();
        return view;
    }

    /** Points the alias fields at the rows made in onCreateView. */
    private void linkRowAliases() {
        section0Items = fsResults;
        section0Title = fsTextLayout;
        section0Badge = fsCategory;
        section0Recycler = fsResultList;
        section1Items = joResults;
        section1Title = joTextLayout;
        section1Badge = joCategory;
        section1Recycler = joResultList;
        section2Items = saResults;
        section2Title = saTextLayout;
        section2Badge = saCategory;
        section2Recycler = saResultList;
        section3Items = bnResults;
        section3Title = bnTextLayout;
        section3Badge = bnCategory;
        section3Recycler = bnResultList;
        section4Items = foResults;
        section4Title = foTextLayout;
        section4Badge = foCategory;
        section4Recycler = foResultList;
        section5Items = roResults;
        section5Title = roTextLayout;
        section5Badge = roCategory;
        section5Recycler = roResultList;
        section6Items = fhResults;
        section6Title = fhTextLayout;
        section6Badge = fhCategory;
        section6Recycler = fhResultList;
        section7Items = soResults;
        section7Title = soTextLayout;
        section7Badge = soCategory;
        section7Recycler = soResultList;
        section8Items = zoResults;
        section8Title = zoTextLayout;
        section8Badge = zoCategory;
        section8Recycler = zoResultList;
        section9Items = smResults;
        section9Title = smTextLayout;
        section9Badge = smCategory;
        section9Recycler = smResultList;
        section10Items = boResults;
        section10Title = boTextLayout;
        section10Badge = boCategory;
        section10Recycler = boResultList;
        section11Items = pmResults;
        section11Title = pmTextLayout;
        section11Badge = pmCategory;
        section11Recycler = pmResultList;
        section12Items = cmResults;
        searchResults = cmResults;
        section12Title = cmTextLayout;
        section12Badge = cmCategory;
        section12Recycler = cmResultList;
        section13Items = dsResults;
        section13Title = dsTextLayout;
        section13Badge = dsCategory;
        section13Recycler = dsResultList;
        section14Items = svResults;
        section14Title = svTextLayout;
        section14Badge = svCategory;
        section14Recycler = svResultList;
        section15Items = moResults;
        section15Title = moTextLayout;
        section15Badge = moCategory;
        toPath = moResultList;
        progressView = searchProgressBar;
        // emptySearchView is aliased twice, as loadingLayout and as emptyHistoryView.
        loadingLayout = emptySearchView;
        historyList = topSearchesList;
        emptyHistoryView = emptySearchView;
        castEntries = moResults;
        episodes = fsResults;
        defaultEntries = saResults;
        holders = foResults;
        fhImages = fhResults;
        serverBriefs = zoResults;
        boItems = boResults;
        genreEntries = poResults;
        hitItems = joResults;
        bnSearchItems = bnResults;
        movieEntries = soResults;
        mediaItems = smResults;
        smallBoxItems = pmResults;
        sourceViewC = moResultList;
        sourceViewD = pmResultList;
        sourceViewF = cmResultList;
        sourceViewG = dsResultList;
        sourceViewH = soResultList;
        sourceViewI = yoResultList;
        sourceViewJ = roResultList;
        sourceViewK = fsResultList;
        sourceViewL = svResultList;
        sourceViewM = boResultList;
        sourceViewN = hbResultList;
        sourceViewO = foResultList;
        sourceViewP = mpResultList;
        sourceViewQ = poResultList;
        sourceViewR = smResultList;
        sourceViewS = zoResultList;
        sourceViewT = fhResultList;
        sourceViewU = saResultList;
        sourceViewV = joResultList;
        sourceViewE = bnResultList;
        sourceViewG0 = moTextLayout;
        sourceViewI0 = pmTextLayout;
        sourceViewL0 = cmTextLayout;
        sourceViewJ0 = dsTextLayout;
        sourceViewK0 = soTextLayout;
        sourceViewM0 = yoTextLayout;
        sourceViewN0 = roTextLayout;
        sourceViewO0 = fsTextLayout;
        sourceViewP0 = svTextLayout;
        sourceViewQ0 = boTextLayout;
        sourceViewR0 = hbTextLayout;
        sourceViewS0 = foTextLayout;
        sourceViewT0 = mpTextLayout;
        sourceViewU0 = poTextLayout;
        sourceViewH0 = smTextLayout;
        sourceViewV0 = zoTextLayout;
        sourceViewW0 = fhTextLayout;
        sourceViewX0 = saTextLayout;
        sourceViewY0 = joTextLayout;
        sourceViewZ0 = bnTextLayout;
    }

    /**
     * Numbered entry points, each forwarding to one site search; N matches the sectionN aliases.
     * There is no loadSection12, because section 12's coolcima search needs a type and goes
     * through loadCategory.
     */
    public final void loadSection0(int retries, int delayMillis) {
        searchFasel(retries, delayMillis);
    }

    public final void loadSection1(int retries, int delayMillis) {
        searchAnimeWitcher(retries, delayMillis);
    }

    public final void loadSection2(int retries, int delayMillis) {
        searchAnimeSlayer(retries, delayMillis);
    }

    public final void loadSection3(int retries, int delayMillis) {
        searchArabicToons(retries, delayMillis);
    }

    public final void loadSection4(int retries, int delayMillis) {
        searchAflaam(retries, delayMillis);
    }

    public final void loadSection5(int retries, int delayMillis) {
        searchDramaworld(retries, delayMillis);
    }

    public final void loadSection6(int retries, int delayMillis) {
        searchIfushaar(retries, delayMillis);
    }

    public final void loadSection7(int retries, int delayMillis) {
        searchSeedrama(retries, delayMillis);
    }

    public final void loadSection8(int retries, int delayMillis) {
        searchMovizhome(retries, delayMillis);
    }

    public final void loadSection9(int retries, int delayMillis) {
        searchWecima(retries, delayMillis);
    }

    public final void loadSection10(int retries, int delayMillis) {
        searchWitcher(retries, delayMillis);
    }

    public final void loadSection11(int retries, int delayMillis) {
        searchTopcinema(retries, delayMillis);
    }

    public final void loadSection13(int retries, int delayMillis) {
        searchDramaslayer(retries, delayMillis);
    }

    public final void loadSection14(int retries, int delayMillis) {
        searchEisk(retries, delayMillis);
    }

    public final void loadSection15(int retries, int delayMillis) {
        searchTimemovies(retries, delayMillis);
    }

    /**
     * Forwards to searchCoolcima with the given type, the row that linkRowAliases names section
     * 12.
     */
    public final void loadCategory(int retries, int delayMillis, String type) {
        searchCoolcima(retries, delayMillis, type);
    }


    /**
     * Refills the history list from storage and sets which of the list, empty view, progress bar
     * and clear button are shown. loadHistory runs twice here, and each run replaces
     * searchHistory, so the adapter gets the second run's list, which is also the list
     * searchHistory points to afterwards.
     */
    public final void updateHistoryView() {
        // load search history
        View hiddenView;
        if (loadHistory() != null) {
            searchAdapter.items = loadHistory();
            searchAdapter.notifyDataSetChanged();
            topSearchesList.setAdapter(searchAdapter);

            emptySearchView.setVisibility(View.GONE);
            topSearchesList.setVisibility(View.VISIBLE);
            clearHistoryButton.setVisibility(View.VISIBLE);
            // In this branch the progress bar is the view hidden after the if. The other branch
            // hides the empty view instead.
            hiddenView = searchProgressBar;
        } else {
            topSearchesList.setVisibility(View.GONE);
            searchProgressBar.setVisibility(View.GONE);
            clearHistoryButton.setVisibility(View.GONE);
            hiddenView = emptySearchView;
        }
        // hiddenView lets both branches share this one call that sets a view to GONE.
        hiddenView.setVisibility(View.GONE);

        // The clear button's final state depends only on whether the history is empty and
        // overrides what either branch set. For example, with no saved queries it ends hidden.
        if (!searchHistory.isEmpty()) {
            clearHistoryButton.setVisibility(View.VISIBLE);
        } else {
            clearHistoryButton.setVisibility(View.GONE);
        }
    }
}
