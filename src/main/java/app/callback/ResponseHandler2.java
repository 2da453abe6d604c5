package app.callback;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.callback3.UiTaskRunnable;
import app.callbacks.DispatchRunnable;
import app.callbacks2.UiTask;
import app.embed.ServerVideoCallback;
import model.ServerEntrySe;
import modules.SourceFetcher;
import app.model3.Episode;
import app.model4.StreamInfo;
import app.runnables.FileHostCallback;
import app.runnables.ServerResultListener;
import app.scraper2.TaskRunner;
import app.scraper2.ViewUpdateTask;
import app.ui.updater.ResponseRunnable;

import com.lanrivex.see.Server_DS.Activity.Server_Activity_DS;
import com.lanrivex.see.Server_JO.Activity.Episeod_Activity_JO;
import com.lanrivex.see.Server_JO.Activity.Server_Activity_JO;
import com.lanrivex.see.Server_MO.Activity.MainActivity;
import com.lanrivex.see.Server_SA.Activity.Server_Activity_SA;
import com.lanrivex.see.Server_SM.Activity.Server_Activity_SM;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.rpc.internal.c4_2;
import app.rpc.internal.i5_2;
import app.rpc.internal.p3_2;
import app.rpc.internal.r3_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements a string-request listener, an HTTP callback and a stream-style interface at once;
 * which fields a method may cast depends on the constructor used, so a method should only be
 * called on an instance whose kind its code expects.
 */
public final class ResponseHandler2 implements i3.StringRequestListener, net.jalvovia.HttpCallback, kf.q0_2 {
    /**
     * Kind 15 stores the host in client, which both request URLs are built from, and the Cookie
     * header value in data. It also creates the HTTP client used for both requests in
     * resolve.
     */
    public ResponseHandler2(String dns, String mainCookie) {
        this.kind = 15;
        this.emptyQuoteWarning = new net.jalvovia.HttpSession();
        this.client = dns;
        this.data = mainCookie;
    }

    /**
     * T and close take the same dispatch path through data (cast to p3_2), differing only in the
     * selector handed to kf.g_2: 0 here, 1 in close.
     */
    @Override
    public void T() {
        ((p3_2) this.data).a(new c4.m_2(this, new kf.g_2(this, 0), 0));
    }

    /**
     * The Q flag on client is set before the task is handed to data, so the flag is already set by
     * the time that task is queued.
     */
    @Override
    public void close() {
        ((r3_2) this.client).Q = true;
        ((p3_2) this.data).a(new c4.m_2(this, new kf.g_2(this, 1), 0));
    }

    /**
     * Wraps the argument in a ResponseRunnable with selector 25 and sends it through the same data
     * dispatcher as T and close.
     */
    @Override
    public void c(int i) {
        ((p3_2) this.data).a(new c4.m_2(this, new ResponseRunnable(i, 25, this), 0));
    }

    /**
     * Builds a kf.h_2 from two helpers that both receive the call and passes it to the data
     * dispatcher.
     */
    @Override
    public void I(c4_2 call) {
        ((p3_2) this.data).a(new kf.h_2(this, new kf.t1_2(this, 1, call), new kf.f_2(call)));
    }

    // Selects which of the bundled behaviours this handler performs.
    public int kind;
    /**
     * Meaning depends on kind: the host name (15), the activity that receives results (1 uses data
     * instead, 17, 18, 19, 20), the parameter-type array (28), an r3_2 (26), gRPC Metadata (22),
     * or the source fetcher whose getClass() the string-response branches call.
     */
    public Object client;
    /**
     * Meaning depends on kind: the Cookie header value (15), the FragmentManager (20), the method
     * name (28), the gRPC Status (22), a link prefix (18) or a URL (19).
     */
    public Object data;
    /**
     * Meaning depends on kind: the HTTP session (15, 19), the fragment container (20), the
     * required return type (28), or the listener that the onError and onResponse branches cast and
     * notify.
     */
    public Object emptyQuoteWarning;

    /**
     * Looks up the fragment for a position by tag and reattaches it if one exists; otherwise it
     * creates one for positions 0 to 22 and adds it to the container. It then detaches the
     * previous primary fragment and commits synchronously.
     */
    public void showFragment(int position) {
        // Tag is "android:fragment:" + container id + ":" + position; for example, container id
        // 100 and position 3 give "android:fragment:100:3". This makes the fragment for each
        // position findable again by findFragmentByTag.
        String name = "android:fragment:" + ((ViewGroup) emptyQuoteWarning).getId() + ":" + ((long) position);
        FragmentManager fragmentManager = ((FragmentManager) data);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(name);
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = new app.scrape2.HomeFragment();
                    break;
                case 1:
                    fragment = new app.scrape2.SearchFragment();
                    break;
                case 2:
                    fragment = new app.scrape2.NewsFragment();
                    break;
                case 3:
                    fragment = new app.scrape2.SettingsFragment();
                    break;
                case 4:
                    fragment = new app.browse.HomeFragment();
                    break;
                case 5:
                    fragment = new app.callback3.HomeFragment();
                    break;
                case 6:
                    fragment = new app.drama2.HomeFragment();
                    break;
                case 7:
                    fragment = new app.browse2.HomeFragment();
                    break;
                case 8:
                    fragment = new app.content.HomeFragment();
                    break;
                case 9:
                    fragment = new app.callback2.SeriesFragment();
                    break;
                case 10:
                    fragment = new app.fragments.HomeFragment();
                    break;
                case 11:
                    fragment = new app.search2.HomeFragment();
                    break;
                case 12:
                    fragment = new app.ui2.HomeFragment();
                    break;
                case 13:
                    fragment = new app.callbacks2.AnimeFragment();
                    break;
                case 14:
                    fragment = new app.ui.HomeFragment();
                    break;
                case 15:
                    fragment = new app.click.HomeFragment();
                    break;
                case 16:
                    fragment = new app.home3.HomeFragment();
                    break;
                case 17:
                    fragment = new app.detail.HomeFragment();
                    break;
                case 18:
                    fragment = new app.home.HomeFragment();
                    break;
                case 19:
                    fragment = new app.home4.HomeFragment();
                    break;
                case 20:
                    fragment = new app.home2.HomeFragment();
                    break;
                case 21:
                    fragment = new app.search.HomeFragment();
                    break;
                case 22:
                    fragment = new app.fragments2.HomeFragment();
                    break;
                default:
                    fragment = null;
                    break;
            }

            // Adding under the tag is what lets the next call for this position take the attach
            // branch instead of building a new instance.
            fragmentTransaction.add(((ViewGroup) emptyQuoteWarning).getId(), fragment, name);

        } else {
            // Reattaching reuses the existing instance and its state rather than recreating it.
            fragmentTransaction.attach(fragment);
        }

        Fragment currentPrimaryNavFragment = fragmentManager.getPrimaryNavigationFragment();

        // The manager's current primary fragment is detached only when it differs from the one
        // being shown, so the same fragment is never both detached and made primary.
        if (currentPrimaryNavFragment != null && currentPrimaryNavFragment != fragment) {
                fragmentTransaction.detach(currentPrimaryNavFragment);

        }
        // Recording the shown fragment as primary is how the next call knows which fragment to
        // detach.
        fragmentTransaction.setPrimaryNavigationFragment(fragment);
        fragmentTransaction.setReorderingAllowed(true);
        // Committing now rather than asynchronously makes the change visible to the next
        // findFragmentByTag and getPrimaryNavigationFragment call; the state-loss variant does not
        // throw when the activity's state has already been saved.
        fragmentTransaction.commitNowAllowingStateLoss();
    }

    public String resolve(String videoId) throws Exception {
        String base = "https://";
        String embedLabel = "/e/";
        String webUrl = base + (String) this.client + embedLabel + videoId;
        System.out.println("Step1: WebUrl = " + webUrl);

        String apiLabel1 = "token";

        String AGENT1 = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";

        app.http.HttpRequest httpRequest = new app.http.HttpRequest();
        httpRequest.e(webUrl);
        httpRequest.a("User-Agent", AGENT1);
        // Adds the Cookie header from data and builds the first request; both requests go through
        // the session created by the kind-15 constructor.
        androidx.appcompat.widget.BaseRequest request = com.google.android.material.datepicker.LogRequestDialogUtils.addHeaderAndBuild(httpRequest, "Cookie", (String) this.data, httpRequest);
        app.http.HttpResponse response = ((net.jalvovia.HttpSession) emptyQuoteWarning).a(request).execute();

        androidx.appcompat.widget.BaseRequest response1 = response.A;
        // Redirects are detected by comparing the response's final request URL with the one sent;
        // the final URL replaces webUrl so the later Referer header names the page actually
        // served.
        String finalEmbedUrl = response1.url().toString();
        if (!webUrl.equals(finalEmbedUrl)) {
            System.out.println("Step2: Redirected WebUrl = " + (webUrl = finalEmbedUrl));
        }


        // The body is read once into html; both regexes below search this same string.
        String html = response.G.l();
        System.out.println("Step3: HTML length = " + html.length());
        // Math.min limits the preview to 500 characters without going past the end of a shorter
        // page, for example all 120 characters of a 120-character page.
        System.out.println("Step3 Preview: " + html.substring(0, Math.min(html.length(), 500)));

        // Captures the content value after name="token" up to the next double quote, so a value
        // cannot contain a quote; only the first occurrence is used.
        Matcher tokenMatcher = Pattern.compile("name=\"token\"\\s*content=\"([^\"]+)").matcher(html);
        String token = tokenMatcher.find() ? tokenMatcher.group(1) : null;

        // Captures the data-base attribute value, again only from its first occurrence.
        Matcher baseMatcher = Pattern.compile("data-base=\"([^\"]+)").matcher(html);
        String baseVideo = baseMatcher.find() ? baseMatcher.group(1) : null;

        System.out.println("Step4: Token = " + token);
        System.out.println("Step4: BaseVideo = " + baseVideo);

        HashMap<String, String> headers = new HashMap<>();

        // Both values are needed to build the final URL, so a page missing either one ends the
        // method before the second request is sent.
        if (token == null || baseVideo == null) {
            throw new Exception("File Not Found or Removed");
        }

        String apiUrl = base + (String) this.client + "/api/file/url/" + videoId;
        System.out.println("Step5: API = " + apiUrl);

        ArrayList<String> encodedNames = new ArrayList<>();
        ArrayList<String> encodedValues = new ArrayList<>();

        // The field name and value both go through canonicalize with the same character set and
        // flags; addEncoded then takes them as already encoded, so they are not encoded a second
        // time.
        encodedNames.add(app.urls.UrlEncoding.canonicalize(
                apiLabel1, 0,
                0, " !\"#$&'()+,/:;<=>?@[\\]^`{|}~",
                false, false, false, false,
                null, 91
        ));

        encodedValues.add(app.urls.UrlEncoding.canonicalize(
                token, 0,
                0, " !\"#$&'()+,/:;<=>?@[\\]^`{|}~",
                false, false, false, false,
                null, 91
        ));

        // The form has exactly one field, the token value under the name "token".
        okhttp3.FormBody formBody1 = new okhttp3.FormBody.Builder().addEncoded(encodedNames.get(0), encodedValues.get(0)).build();

        // The second request carries an Origin built from the host, a Referer of the possibly
        // redirected embed page, an XMLHttpRequest marker and the same cookie as the first
        // request.
        app.http.HttpRequest request1 = com.google.android.material.datepicker.LogRequestDialogUtils.requestWithHeader(apiUrl, "User-Agent", AGENT1);
        request1.a("Origin", "https://" + (String) this.client);
        request1.a("Referer", webUrl);
        request1.a("X-Requested-With", "XMLHttpRequest");
        request1.a("Cookie", (String) this.data);
        request1.method("POST", formBody1);

        // Request2 is the built form of request1, including the POST method and form body set
        // above.
        androidx.appcompat.widget.BaseRequest request2 = new androidx.appcompat.widget.BaseRequest(request1);

        app.http.HttpResponse response2 = ((net.jalvovia.HttpSession) emptyQuoteWarning).a(request2).execute();
        String apiResponse = response2.G.l();
        System.out.println("Step6: API response = " + apiResponse);

        // A reply that is not a JSON object makes the constructor throw JSONException, which
        // propagates to the caller.
        JSONObject json = new JSONObject(apiResponse);
        if ("ok".equals(json.optString("status"))) {
            // The result joins the scraped base address and the JSON token; for example, base "B"
            // and token "T" give "B/stream/T".
            String videoUrl = baseVideo + "/stream/" + json.optString("token");
            StringBuilder finalUrlBuilder = new StringBuilder(videoUrl);

            HashMap<String, String> headers1 = new HashMap<>();
            headers1.put("Origin", webUrl);
            headers1.put("Referer", webUrl);
            headers1.put("X-Requested-With", "XMLHttpRequest");

            String finalUrl = finalUrlBuilder + "" + "";
            System.out.println("Step7: Final Video URL = " + finalUrl);
            return finalUrl;
        }

        // Any status other than "ok", including a missing one (optString then yields an empty
        // string), ends in the same exception as a page with no token.
        System.out.println("Step6: API status = " + json.optString("status"));
        throw new Exception("File Not Found or Removed");
    }

    /**
     * Treats every request error the same way: the listener stored in emptyQuoteWarning gets
     * onStart, which the string onResponse also calls when no link is found. The cast depends on
     * kind, and any kind not listed, such as 1 or 15, is cast to ListLoadListener.
     */
    @Override
    public final void onError(h3.ANError event) {
        switch (this.kind) {
            case 0:
                {
                    ItemsCallback0 userLoader = (ItemsCallback0) this.emptyQuoteWarning;
                    userLoader.onStart();
                    break;
                }
            case 2:
                {
                    ItemsSink2 configurationLoader = (ItemsSink2) this.emptyQuoteWarning;
                    configurationLoader.onStart();
                    break;
                }
            case 3:
                {
                    GroupLoadListener configurationLoader2 = (GroupLoadListener) this.emptyQuoteWarning;
                    configurationLoader2.onStart();
                    break;
                }
            case 4:
                {
                    PairsLoadListener stateLoader = (PairsLoadListener) this.emptyQuoteWarning;
                    stateLoader.onStart();
                    break;
                }
            case 5:
                {
                    ServerResultListener listLoader = (ServerResultListener) this.emptyQuoteWarning;
                    listLoader.onStart();
                    break;
                }
            case 6:
                {
                    ItemsLoader itemsLoader = (ItemsLoader) this.emptyQuoteWarning;
                    itemsLoader.onStart();
                    break;
                }
            case 7:
                {
                    ItemsNotifier choiceLoader = (ItemsNotifier) this.emptyQuoteWarning;
                    choiceLoader.onStart();
                    break;
                }
            case 8:
                {
                    RefererListener refererLoader = (RefererListener) this.emptyQuoteWarning;
                    // Kind 8 tolerates a null listener and does nothing in that case; every other
                    // branch calls onStart directly.
                    if (refererLoader != null) {
                        refererLoader.onStart();
                    }

                    break;
                }
            case 9:
                {
                    ServerVideoCallback callback = (ServerVideoCallback) this.emptyQuoteWarning;
                    callback.onStart();
                    break;
                }
            case 10:
                {
                    ItemsSender callback = (ItemsSender) this.emptyQuoteWarning;
                    callback.onStart();
                    break;
                }
            case 11:
                {
                    PairsCallback callback = (PairsCallback) this.emptyQuoteWarning;
                    callback.onStart();
                    break;
                }
            case 12:
                {
                    FileHostCallback callback = (FileHostCallback) this.emptyQuoteWarning;
                    callback.onStart();
                    break;
                }
            case 13:
                {
                    ItemListener callback = (ItemListener) this.emptyQuoteWarning;
                    callback.onStart();
                    break;
                }
            case 14:
                {
                    ItemsListener callback = (ItemsListener) this.emptyQuoteWarning;
                    callback.onStart();
                    break;
                }
            default:
                {
                    ListLoadListener listLoader2 = (ListLoadListener) this.emptyQuoteWarning;
                    listLoader2.onStart();
                    break;
                }
        }
    }

    /**
     * Replaces each character reference (&amp;, &#39;, ...) with its character; an '&' that starts
     * no known reference is kept literally.
     */
    public static String unescapeHtml(String string) {
        return org.jsoup.parser.Parser.unescapeEntities(string, false);
    }

    /**
     * Searches for a public method by name and exact parameter types. A class that is not public
     * is skipped by recursing to its superclass, and the search ends with null once the superclass
     * is null. Bit 1 of the modifiers is Modifier.PUBLIC.
     */
    public static Method findMethod(Class<?> clazz, String name, Class<?>[] classArray) {
        if (clazz == null) {
            return null;
        }
        Method method = null;
        try {
            // Only public classes are searched; otherwise walk up to the superclass.
            if ((clazz.getModifiers() & 1) == 0) return findMethod(clazz.getSuperclass(), name, classArray);
            // getMethod also finds inherited public methods, so a public class that inherits the
            // method from a non-public parent still returns it.
            method = clazz.getMethod(name, classArray);
            // A method that getMethod returns is checked again for the public bit; if the bit is
            // absent the result is null.
            if ((method.getModifiers() & 1) != 0) return method;
            return null;
        }
        catch (NoSuchMethodException e) {
            // When a public class lacks the method, the search stops here and does not continue to
            // its superclass.
            return null;
        }
    }

    /**
     * Handles a page body according to kind. Most branches collect group 1 of every regex match in
     * page order, turn an empty list into null, and then pass the list to the listener in
     * emptyQuoteWarning or call its onStart. Kind 3 delegates extraction to SourceFetcher, kind 8
     * keeps only the first match, and kinds 9 and 12 write straight into an activity's list
     * instead of calling the listener.
     */
    @Override
    public void onResponse(String html) {
        int kind = this.kind;
        ArrayList<String> links = null;
        switch (kind) {
            case 0:
            ((net.jalvovia.SourceFetcher)this.client).getClass();
            // Matches the exact text sources: [{file:"..."}] with one space after the colon; for
            // example, sources: [{file:"a.m3u8"}] yields a.m3u8, while the same text with two
            // spaces does not match.
            String regex = "sources: \\[\\{file:\"([^\"]+)\"\\}\\]";
            int flags = Pattern.MULTILINE;


            // Every match is collected in page order.
            Matcher matcher = Pattern.compile(regex, flags).matcher(html);
            ArrayList<String> links2 = new ArrayList<String>();
            while (matcher.find()) {
                String link = matcher.group(1);
                links2.add(link);
            }
            if (links2.isEmpty()) {
                links2 = null;
            }
            ItemsCallback0 callback = (ItemsCallback0) this.emptyQuoteWarning;
            if (links2 != null) {
                callback.onItems3(links2);
            } else {
                callback.onStart();
            }
            break;
            case 2:
                ((net.jalvovia.SourceFetcher)this.client).getClass();

                String regex1 = "file:\\s*\"([^\"]+)\"";
                // Flag 8 is Pattern.MULTILINE; none of these patterns use ^ or $, so the flag does
                // not change what they match.
                int flags1 = 8;


                // Any amount of whitespace may follow file:, and every file entry on the page is
                // collected, not only those inside a sources block.
                Matcher matcher1 = Pattern.compile(regex1, flags1).matcher(html);
                ArrayList<String> links3 = new ArrayList<String>();
                while (matcher1.find()) {
                    String link = matcher1.group(1);
                    links3.add(link);
                }
                if (links3.isEmpty()) {
                    links3 = null;
                }
                ItemsSink2 callback1 = (ItemsSink2) this.emptyQuoteWarning;
                if (links3 != null) {
                    callback1.onItems3(links3);
                } else {
                    callback1.onStart();
                }
                break;
            case 3:
                try {
                    String link = SourceFetcher.extractStreamUrl((SourceFetcher)this.client, html);
                    if (link != null) {
                        GroupLoadListener loader = (GroupLoadListener) this.emptyQuoteWarning;
                        String serverName = "سيرفر : SM";
                        loader.onGroup(serverName, link);
                    } else {
                        GroupLoadListener loader1 = (GroupLoadListener) this.emptyQuoteWarning;
                        loader1.onStart();
                    }
                }
                catch (Exception loader) {
                    GroupLoadListener loader1 = (GroupLoadListener) this.emptyQuoteWarning;
                    loader1.onStart();
                }
                break;
            case 4:
                ((net.jalvovia.SourceFetcher)this.client).getClass();

                // With no DOTALL flag, the greedy .* stays on one line and backtracks to the last
                // usable "file" on that line, so each line gives at most one link; for example,
                // sources:[{file:"a.mp4",label:"x"}] yields a.mp4.
                String regex2 = "sources.*file.*?\"(.*?)\",";
                int flags2 = 8;


                Matcher matcher2 = Pattern.compile(regex2, flags2).matcher(html);
                ArrayList<String> links4 = new ArrayList<String>();
                while (matcher2.find()) {
                    String link = matcher2.group(1);
                    links4.add(link);
                }
                if (links4.isEmpty()) {
                    links4 = null;
                }

                ((net.jalvovia.SourceFetcher)this.client).getClass();

                ArrayList<String> servers2 = new ArrayList<String>();
                servers2.add("سيرفر : VB");

                PairsLoadListener stateLoader = (PairsLoadListener) this.emptyQuoteWarning;
                if (links4 != null) {
                    while (servers2.size() < links4.size()) servers2.add(servers2.get(0));
                    stateLoader.onPairs(links4, servers2);
                } else {
                    stateLoader.onStart();
                }
                break;
            case 5:
                ((SourceFetcher)this.client).getClass();

                String regex4 = "sources.*file.*?\"(.*?)\",";
                int flags4 = 8;


                Matcher matcher4 = Pattern.compile(regex4, flags4).matcher(html);
                ArrayList<String> links5 = new ArrayList<String>();
                while (matcher4.find()) {
                    String link = matcher4.group(1);
                    links5.add(link);
                }
                if (links5.isEmpty()) {
                    links5 = null;
                }

                ((SourceFetcher)this.client).getClass();

                ArrayList<String> servers3 = new ArrayList<String>();
                servers3.add("سيرفر : VB");

                ServerResultListener listLoader2 = (ServerResultListener) this.emptyQuoteWarning;
                if (links5 != null) {
                    // Unlike kinds 4 and 11, this branch passes the single-entry label list
                    // whatever the number of links.
                    listLoader2.onPairs(links5, servers3);
                } else {
                    listLoader2.onStart();
                }
                break;
            case 6:
                ((net.jalvovia.SourceFetcher)this.client).getClass();

                String regex6 = "sources: \\[\\{file:\"([^\"]+)\"\\}\\]";
                int flags6 = 8;


                Matcher matcher6 = Pattern.compile(regex6, flags6).matcher(html);
                ArrayList<String> links7 = new ArrayList<String>();
                while (matcher6.find()) {
                    String link = matcher6.group(1);
                    links7.add(link);
                }
                if (links7.isEmpty()) {
                    links7 = null;
                }
                ItemsLoader itemsLoader = (ItemsLoader) this.emptyQuoteWarning;
                if (links7 != null) {
                    itemsLoader.onItems3(links7);
                } else {
                    itemsLoader.onStart();
                }
                break;
            case 7:
                ((SourceFetcher)this.client).getClass();

                String regex7 = "sources.*file.*?\"(.*?)\",";
                int flags7 = 8;


                Matcher matcher7 = Pattern.compile(regex7, flags7).matcher(html);
                ArrayList<String> links8 = new ArrayList<String>();
                while (matcher7.find()) {
                    String link = matcher7.group(1);
                    links8.add(link);
                }
                if (links8.isEmpty()) {
                    links8 = null;
                }
                ItemsNotifier choiceLoader = (ItemsNotifier) this.emptyQuoteWarning;
                if (links8 != null) {
                    choiceLoader.onItems3(links8);
                } else {
                    choiceLoader.onStart();
                }
                break;
            case 8:
                ((net.jalvovia.SourceFetcher)this.client).getClass();

                // Allows any whitespace after sources:, and only the first match is kept, as the
                // one-element list links.
                String regex8 = "sources:\\s*\\[\\{file:\"([^\"]+)\"\\}\\]";


                Matcher matcher8 = Pattern.compile(regex8).matcher(html);
                if (matcher8.find()) {
                    String url = matcher8.group(1);
                    Log.d("vidmoly", url);
                    ArrayList<String> urls = new ArrayList<String>();
                    urls.add(url);
                    links = urls;
                }
                // A null listener takes the else branch, which then does nothing, so a missing
                // listener never causes a NullPointerException here.
                if (links != null && ((RefererListener) this.emptyQuoteWarning) != null) {
                    String link = links.get(0);
                    RefererListener refererLoader = (RefererListener) this.emptyQuoteWarning;
                    refererLoader.onGroup("سيرفر : VM", link);
                } else {
                    RefererListener refererLoader = (RefererListener) this.emptyQuoteWarning;
                    if (refererLoader != null) {
                        refererLoader.onStart();
                    }
                }
                break;
            case 9:
                ((SourceFetcher)this.client).getClass();

                // Matches the first src value inside a sourcesCode array, allowing whitespace
                // around the brace and after both colons.
                String regex9 = "sourcesCode:\\s*\\[\\{\\s*src:\\s*\"([^\"]+)\"";
                int flags9 = 8;


                Matcher matcher9 = Pattern.compile(regex9, flags9).matcher(html);
                ArrayList<String> links9 = new ArrayList<String>();
                while (matcher9.find()) {
                    String link = matcher9.group(1);
                    links9.add(link);
                }
                if (links9.isEmpty()) {
                    links9 = null;
                }

                ServerVideoCallback callback2 = (ServerVideoCallback) this.emptyQuoteWarning;
                if (links9 != null) {
                    callback2.getClass();
                    int index = 0;


                    while (index < links9.size()) {
                        String link = links9.get(index);
                        Log.d("processVidoza", link);
                        // Each link is appended to the activity's videoItems with a fixed server
                        // label, the activity's episode number and title, and the callback's
                        // source, and refreshUi runs after every addition, once per link.
                        callback2.activity.videoItems.add(new StreamInfo(link, "سيرفر : ZV", callback2.activity.episodeNumber, callback2.activity.title, callback2.source));
                        callback2.activity.refreshUi();
                        ++index;
                    }
                } else {
                    callback2.onStart();
                }
                break;
            case 10:
                ((net.jalvovia.SourceFetcher)this.client).getClass();

                String regex10 = "sources: \\[\\{file:\"([^\"]+)\"\\}\\]";
                int flags10 = 8;


                Matcher matcher10 = Pattern.compile(regex10, flags10).matcher(html);
                ArrayList<String> links11 = new ArrayList<String>();
                while (matcher10.find()) {
                    String link = matcher10.group(1);
                    links11.add(link);
                }
                if (links11.isEmpty()) {
                    links11 = null;
                }
                ItemsSender callback3 = (ItemsSender) this.emptyQuoteWarning;
                if (links11 != null) {
                    callback3.onItems3(links11);
                } else {
                    callback3.onStart();
                }
                break;
            case 11:
                ((SourceFetcher)this.client).getClass();

                String regex11 = "sources: \\[\\{file:\"([^\"]+)\"\\}\\]";
                int flags11 = 8;


                Matcher matcher11 = Pattern.compile(regex11, flags11).matcher(html);
                ArrayList<String> links12 = new ArrayList<String>();
                while (matcher11.find()) {
                    String link = matcher11.group(1);
                    links12.add(link);
                }
                if (links12.isEmpty()) {
                    links12 = null;
                }

                ((SourceFetcher)this.client).getClass();

                ArrayList<String> servers9 = new ArrayList<String>();
                servers9.add("سيرفر : VC");

                PairsCallback stateLoader4 = (PairsCallback) this.emptyQuoteWarning;
                if (links12 != null) {
                    while (servers9.size() < links12.size()) servers9.add(servers9.get(0));
                    stateLoader4.onPairs(links12, servers9);
                } else {
                    stateLoader4.onStart();
                }
                break;
            case 12:
                ((net.jalvovia.SourceFetcher)this.client).getClass();

                String regex12 = "sources: \\[\\{file:\"([^\"]+)\"\\}\\]";
                int flags12 = 8;


                Matcher matcher12 = Pattern.compile(regex12, flags12).matcher(html);
                ArrayList<String> links13 = new ArrayList<String>();
                while (matcher12.find()) {
                    String link = matcher12.group(1);
                    links13.add(link);
                }
                if (links13.isEmpty()) {
                    links13 = null;
                }

                ((net.jalvovia.SourceFetcher)this.client).getClass();

                ArrayList<String> servers10 = new ArrayList<String>();
                servers10.add("سيرفر : VC");

                if (links13 != null) {
                    FileHostCallback callback4 = (FileHostCallback) this.emptyQuoteWarning;
                    callback4.getClass();
                    int index = 0;


                    while (index < links13.size()) {
                        String link = links13.get(index);
                        // All links share the single label in servers10.
                        String serverName = servers10.get(0);
                        Log.d("processVidshar", link);
                        // Writes each link into the activity's items with its episodes, show name,
                        // detail URL and the callback's tag, then refreshes the activity once per
                        // link, the same as kind 9.
                        callback4.activity.items.add(new ServerEntrySe(link, serverName, callback4.activity.episodes, callback4.activity.showName, callback4.activity.detailUrl, callback4.tag));
                        Server_Activity_SM.refreshUi(callback4.activity);
                        ++index;
                    }
                } else {
                    ((FileHostCallback) this.emptyQuoteWarning).onStart();
                }
                break;
            case 13:
                ((SourceFetcher)this.client).getClass();

                String regex13 = "sources: \\[\\{file:\"([^\"]+)\"\\}\\]";
                int flags13 = 8;


                Matcher matcher13 = Pattern.compile(regex13, flags13).matcher(html);
                ArrayList<String> links14 = new ArrayList<String>();
                while (matcher13.find()) {
                    String link = matcher13.group(1);
                    links14.add(link);
                }
                if (links14.isEmpty()) {
                    links14 = null;
                }

                ItemListener callback5 = (ItemListener) this.emptyQuoteWarning;
                if (links14 != null) {
                    callback5.onItems3(links14);
                } else {
                    callback5.onStart();
                }
                break;
            case 14:
                ((net.jalvovia.SourceFetcher)this.client).getClass();

                String regex14 = "sources: \\[\\{file:\"([^\"]+)\"\\}\\]";
                int flags14 = 8;


                Matcher matcher14 = Pattern.compile(regex14, flags14).matcher(html);
                ArrayList<String> links15 = new ArrayList<String>();
                while (matcher14.find()) {
                    String link = matcher14.group(1);
                    links15.add(link);
                }
                if (links15.isEmpty()) {
                    links15 = null;
                }

                ItemsListener callback6 = (ItemsListener) this.emptyQuoteWarning;
                if (links15 != null) {
                    callback6.onItems3(links15);
                } else {
                    callback6.onStart();
                }
                break;
            default:
                ((SourceFetcher)this.client).getClass();

                // Matches only single-quoted file values that end in .mp4; for example, file:
                // 'v.mp4' yields v.mp4, but file: 'v.m3u8' and double-quoted values do not match.
                String regex15 = "file:\\s*'([^']+\\.mp4)'";
                int flags15 = 8;


                Matcher matcher15 = Pattern.compile(regex15, flags15).matcher(html);
                ArrayList<String> links16 = new ArrayList<String>();
                while (matcher15.find()) {
                    String link = matcher15.group(1);
                    links16.add(link);
                }
                if (links16.isEmpty()) {
                    links16 = null;
                }
                ListLoadListener listLoader3 = (ListLoadListener) this.emptyQuoteWarning;

                if (links16 != null) {
                    listLoader3.onItems3(links16);
                } else {
                    listLoader3.onStart();
                }

                break;
        }
    }

    /**
     * Uses the method name in data, the parameter types in client and the required return type in
     * emptyQuoteWarning, which are set by the kind-28 constructor. It returns the found method
     * when no return type is required or the method's return type is assignable to it. For
     * example, a required type of Object accepts a method returning String, but a required type of
     * String rejects one returning Object and yields null; a null name also yields null.
     */
    public final Method findMethodFor(Class<?> cls) {
        Method findMethod;
        String str = (String) this.data;
        if (str != null && ((findMethod = findMethod(cls, str, (Class[]) this.client)) == null || ((Class) this.emptyQuoteWarning) == null || ((Class) this.emptyQuoteWarning).isAssignableFrom(findMethod.getReturnType()))) {
            return findMethod;
        }
        return null;
    }

    /**
     * Stores the value in the B field of client, an r3_2.
     */
    @Override
    public void e(int n){
        ((r3_2)this.client).B = n;
    }

    /**
     * Resolves the method from the target's runtime class on every call. An unsupported target
     * throws AssertionError naming the method and the object, and an IllegalAccessException is
     * wrapped as the cause of an AssertionError. Exceptions thrown by the invoked method reach the
     * caller wrapped in InvocationTargetException.
     */
    public final Object invokeMethod(Object[] arrobject, Object object) throws InvocationTargetException {
        Method method = findMethodFor(object.getClass());
        if (method == null) {
            throw new AssertionError("Method " + (String)this.data + " not supported for object " + object);
        }
        try {
            return method.invoke(object, arrobject);
        }
        catch (IllegalAccessException illegalAccessException) {
            AssertionError assertionError = new AssertionError("Unexpectedly could not call: " + method);
            assertionError.initCause(illegalAccessException);
            throw assertionError;
        }
    }

    /**
     * Unwraps the target's exception: a RuntimeException is rethrown as is, while checked
     * exceptions and Errors become the cause of an AssertionError.
     */
    public final Object invokeUnwrapped(Object[] arrobject, Object object) {
        try {
            return invokeMethod(arrobject, object);
        }
        catch (InvocationTargetException invocationTargetException) {
            Throwable throwable = invocationTargetException.getTargetException();
            if (throwable instanceof RuntimeException) {
                throw (RuntimeException)throwable;
            }
            AssertionError assertionError = new AssertionError("Unexpected exception");
            assertionError.initCause(throwable);
            throw assertionError;
        }
    }

    /**
     * Unlike invokeMethod, this returns silently when no matching method exists or when access is
     * refused; exceptions from the invoked method are unwrapped in the same way as in
     * invokeUnwrapped.
     */
    public final void invokeVoid(Object[] arrobject, Object object) {
        Method method = findMethodFor(object.getClass());
        if (method != null) {
            try {
                method.invoke(object, arrobject);
            }
            catch (IllegalAccessException illegalAccessException) {
                // ignored: an inaccessible method is treated as unsupported
            }
            catch (InvocationTargetException invocationTargetException) {
                Throwable throwable = invocationTargetException.getTargetException();
                if (throwable instanceof RuntimeException) {
                    throw (RuntimeException)throwable;
                }
                AssertionError assertionError = new AssertionError("Unexpected exception");
                assertionError.initCause(throwable);
                throw assertionError;
            }
        }
    }

    /**
     * Passes the listener through to the r3_2 held in client.
     */
    @Override
    public void l(io.grpc.internal.ClientStreamListener instanceListener) {
        ((r3_2)this.client).l(instanceListener);
    }

    /**
     * Only kinds 18 and 1 notify the UI after a failed request: kind 18 posts a DispatchRunnable
     * to the episode activity in client, and kind 1 posts to the activity in data without printing
     * the trace. All other kinds only print the stack trace.
     */
    @Override
    public void onFailure(IOException error) {
        int code = this.kind;
        switch (code) {
            case 17:
                error.printStackTrace();
                break;
            case 18:
            error.printStackTrace();
            ((Episeod_Activity_JO)this.client).runOnUiThread(new DispatchRunnable(this, 18));
            break;
            case 19:
                error.printStackTrace();
                break;
            case 1:
            ((Activity)this.data).runOnUiThread(new androidx.activity.InfoScreenTask(this,25));
            break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            default:
                error.printStackTrace();
        }
    }

    /**
     * Branches on kind and on the response's P flag. Kind 19 parses player links and requests each
     * one, kind 18 builds episodes from a JSON document, kind 1 collects video sources, and kind
     * 17 and the default check only the status code. Every kind other than 1, 17, 18 and 19 takes
     * the default branch.
     */
    @Override
    public void onResponse(net.jalvovia.call.HttpCall call, app.http.HttpResponse response) throws IOException {
        String page;
        int code = this.kind;
        boolean success = response.P;
        switch (code) {
            case 19:
                if (success) {
                    try {
                        page = response.G.l();

                        // Selects the player blocks using the selector held by the activity;
                        // totalServer sets how many link and label pairs are read.
                        html.HtmlElements servers = html.HtmlParser.parse(page).select(((Server_Activity_JO)this.client).playerHeaders);
                        int totalServer = servers.size();
                        int i = 0;

                        while (i < totalServer) {


                            // The i-th anchor and the i-th label are taken across all selected
                            // blocks, so links and qualities are paired by position.
                            String playerLink = servers.select("a").get(i).attr("href");
                            String quality = servers.select("label").get(i).text();
                            // Keeps only the text between the first '[' and the following ']' when
                            // both exist; for example, "HD [720p]" becomes "720p" and "1080" stays
                            // as it is, before the fixed prefix is added.
                            int open = quality.indexOf('['), end = quality.indexOf(']', open + 1);
                            quality = "جودة  "+ (open >= 0 && end > open ? quality.substring(open + 1, end) : quality);

                            app.http.HttpRequest kk = new app.http.HttpRequest();
                            kk.e(playerLink);

                            // The Cookie header joins three activity fields with no separator
                            // between them.
                            kk.a("Cookie", ((Server_Activity_JO)this.client).embedLabel + ((Server_Activity_JO)this.client).domainTag + ((Server_Activity_JO)this.client).checkMode);
                            String finalQuality = quality;
                            androidx.appcompat.widget.BaseRequest request113 = new androidx.appcompat.widget.BaseRequest(kk);
                            (((net.jalvovia.HttpSession)this.emptyQuoteWarning).a(request113)).enqueue(new VideoSourceHandler(this, 3, finalQuality));
                            i++;
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 18:
                if (success) {

                    page = response.G.l();
                    try {
                        JSONObject json = new JSONObject(page);

                        JSONArray episeodsArray = null;
                        // Follows the path fields.episodes.arrayValue.values and leaves
                        // episeodsArray null when any step is absent or null, which produces an
                        // empty list instead of an error.
                        if (json.has("fields") && !json.isNull("fields")) {
                            JSONObject fields = json.getJSONObject("fields");

                            if (fields.has("episodes") && !fields.isNull("episodes")) {
                                JSONObject episodes = fields.getJSONObject("episodes");

                                JSONObject arrayValue = episodes.optJSONObject("arrayValue");
                                if (arrayValue != null && arrayValue.has("values") && !arrayValue.isNull("values")) {
                                    episeodsArray = arrayValue.getJSONArray("values");
                                }
                            }
                        }
                        ArrayList<Episode> items = new ArrayList<>();
                        if (episeodsArray != null) {
                            for (int i = 0; i < episeodsArray.length(); ++i) {
                                JSONObject item = episeodsArray.getJSONObject(i);
                                JSONObject mapValue = item.optJSONObject("mapValue");
                                JSONObject postFields = mapValue.optJSONObject("fields");
                                if (postFields != null) {
                                    String title = postFields.has("name") && !postFields.isNull("name") ?
                                            postFields.getJSONObject("name").optString("stringValue", "غير متوفر") : "غير متوفر";
                                    String docLabel = postFields.has("doc_id") && !postFields.isNull("doc_id") ?
                                            postFields.getJSONObject("doc_id").optString("stringValue", "") : "";
                                    // The episode link is the prefix in data followed by doc_id;
                                    // for example, prefix "P/" and doc_id "42" give "P/42".
                                    String cutdata = (String)this.data + docLabel;
                                    items.add(new Episode(title, cutdata, ((Episeod_Activity_JO)this.client).showTitle, ((Episeod_Activity_JO)this.client).posterUrl, ((Episeod_Activity_JO)this.client).showLink, ((Episeod_Activity_JO)this.client).posterUrl));
                                }
                            }
                        }


                        ((Episeod_Activity_JO)this.client).runOnUiThread(new TaskRunner(this, 7, items));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ((Episeod_Activity_JO)this.client).runOnUiThread(new UiTask(this, e, 5));
                    }

                } else {
                    ((Episeod_Activity_JO)this.client).runOnUiThread(new ViewUpdateTask(this, 6));
                }
                break;
            case 17:
                // The body is closed without being read, because this branch depends only on the P
                // flag and a status code of 200.
                response.close();
                if (success && response.D == 200) {
                    ((Server_Activity_DS)this.client).runOnUiThread(new UiTaskRunnable(this, 8));
                } else {
                    System.out.println("ERROR Qiwi Link");
                }
                break;

            case 1:

                try {

                    if (success) {
                        String html2 = response.G.l();

                        html.HtmlElements firstDiv = html.HtmlParser.parse(html2).select("div.vid");
                        for (int i =0 ; i <firstDiv.size();i ++) {
                            // For each div.vid element, the i-th source inside the video elements
                            // across all matched divs is read, and each non-empty src is reported
                            // through its own onGroup call, so a page can trigger several
                            // callbacks.
                            String urls = firstDiv.select("video").select("source").get(i).attr("src");

                            if (!urls.isEmpty()) {

                                DonePairCallback stateLoader = (DonePairCallback)this.emptyQuoteWarning;
                                if (stateLoader != null) {

                                    stateLoader.onGroup("سيرفر : SN", urls);

                                }


                            } else {
                                Log.d("sendvid", "sendvid is empty");

                            }

                        }




                    } else {
                        DonePairCallback stateLoader = (DonePairCallback)this.emptyQuoteWarning;
                        if (stateLoader != null) {

                            stateLoader.onStart();

                        }
                    }

                } catch (Exception e) {
                    // Any failure while parsing, including an index past the number of sources, is
                    // reported as onStart, the same as an unsuccessful response.
                    e.printStackTrace();
                    DonePairCallback stateLoader = (DonePairCallback)this.emptyQuoteWarning;
                    if (stateLoader != null) {

                        stateLoader.onStart();

                    }
                }

                break;
            default:

                // Works like kind 17 but posts a DispatchRunnable with selector 14 to the activity
                // in client; a failed check is only printed.
                response.close();
                if (success && response.D == 200) {
                    ((Server_Activity_SA)this.client).runOnUiThread(new app.player.DispatchRunnable(this, 14));
                } else {
                    System.out.println("ERROR Qiwi Link");
                }

        }
    }

    /**
     * Generic constructor for the listener kinds: a goes to client, b to data and c to
     * emptyQuoteWarning, unchanged, for the onError and onResponse branches to cast.
     */
    public ResponseHandler2(int kind, Object a, Object b, Object c) {
        this.kind = kind;
        this.client = a;
        this.data = b;
        this.emptyQuoteWarning = c;
    }

    /**
     * Kind 20 prepares showFragment: the manager goes to data and the container, whose id is used
     * in every tag, goes to emptyQuoteWarning.
     */
    public ResponseHandler2(MainActivity mainActivity, RelativeLayout container, FragmentManager manager) {
        this.kind = 20;
        this.client = mainActivity;
        this.data = manager;
        this.emptyQuoteWarning = container;
    }

    public ResponseHandler2(io.grpc.Status status, Object value, io.grpc.Metadata details){
        this.kind = 22;
        // A null status throws NullPointerException with the message "status"; value and details
        // are stored without checks.
        com.google.common.base.Preconditions.checkNotNull(status, "status");
        this.data = status;
        this.emptyQuoteWarning = value;
        this.client = details;
    }

    /**
     * The mask argument is not stored, so this builds the same kind-22 instance as the
     * three-argument constructor.
     */
    public ResponseHandler2(io.grpc.Status status, Object value, io.grpc.Metadata details, int mask){
        this(status, value, details);
    }

    /**
     * Wraps the first lf.k_2 in an i5_2 kept in data, then wraps that together with the second
     * lf.k_2 in a kf.j_2. The same kf.j_2 is stored both in emptyQuoteWarning and in client.A, so
     * the handler and the r3_2 share one object.
     */
    public ResponseHandler2(lf.k_2 warning, lf.k_2 emptyQuoteWarning, r3_2 client) {
        this.kind = 26;
        i5_2 inner = new i5_2(warning);
        this.data = inner;
        kf.j_2 outer = new kf.j_2(inner, emptyQuoteWarning);
        this.emptyQuoteWarning = outer;
        client.A = outer;
        this.client = client;
    }

    /**
     * Kind 28 configures the reflection helpers: cls is the required return type (null accepts
     * any), the name is the method to look up, and paramTypes are the exact parameter types passed
     * to getMethod.
     */
    public ResponseHandler2(Class<?> cls, String firiendlyName, Class<?>[] paramTypes) {
        this.kind = 28;
        this.emptyQuoteWarning = cls;
        this.data = firiendlyName;
        this.client = paramTypes;
    }

    /**
     * Kind 29 stores the token in data, the shared constant ii.c0_2.c in client and a fresh
     * ii.b0_2 in emptyQuoteWarning.
     */
    public ResponseHandler2(ii.b_2 startTagToken) {
        this.kind = 29;
        this.data = startTagToken;
        this.client = ii.c0_2.c;
        this.emptyQuoteWarning = new ii.b0_2();
    }

    /**
     * Kind 19 keeps the HTTP client in emptyQuoteWarning; onResponse() uses it for every player link.
     */
    public ResponseHandler2(Server_Activity_JO serverActivityJo, net.jalvovia.HttpSession emptyQuoteWarning, String url) {
        this.kind = 19;
        this.client = serverActivityJo;
        this.emptyQuoteWarning = emptyQuoteWarning;
        this.data = url;
    }

}
