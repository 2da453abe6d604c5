/*
 * Hooks into WebView navigation, resource loading and request interception, and forwards each URL
 * seen there to the server activity that created the client, as a task that runs on that
 * activity's UI thread. The `kind` value picks which activity class, which task class and which
 * blocked-part field apply, and every callback branches on it. The intercept path also checks each
 * request URL against the owner's blocked part and returns an empty response when it matches.
 * Returning false or null everywhere else leaves loading to the WebView.
 */
package app.callbacks;

import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.dialog.BaseActivity;
import app.extractor2.SaViewUrlTask;
import app.handlers.SoViewUrlTask;
import app.player.WebViewTask;

import com.lanrivex.see.Server_BO.Activity.Server_Activity_BO;
import com.lanrivex.see.Server_DS.Activity.Server_Activity_DS;
import com.lanrivex.see.Server_FH.Activity.Server_Activity_FH;
import com.lanrivex.see.Server_JO.Activity.Server_Activity_JO;
import com.lanrivex.see.Server_RO.Activity.Server_Activity_RO;
import com.lanrivex.see.Server_SA.Activity.Server_Activity_SA;
import com.lanrivex.see.Server_SM.Activity.Server_Activity_SM;
import com.lanrivex.see.Server_SO.Activity.Server_Activity_SO;
import com.lanrivex.see.Server_SV.Activity.Server_Activity_SV;
import com.lanrivex.see.Server_ZO.Activity.Server_Activity_ZO;

/**
 * Each instance is tied to one server activity type for its whole life, because `kind`, `owner`
 * and `activity` are final and set together in a single constructor.
 */
public class ActivityWebViewClient extends WebViewClient {

    public static final int DEFAULT_KIND = 0;

    /**
     * Read by the intercept* methods, for both the task posting and the blocked-part lookup.
     */
    public final BaseActivity owner;
    /**
     * Read by dispatchUrl to post tasks. Every constructor takes it as the same concrete type as
     * `owner`.
     */
    public final BaseActivity activity;
    // Which server activity this client serves: 0 = BO, 1 = DS, 2 = FH, 3 = JO, 4 = RO,
    // 5 = SA, 6 = SM, 7 = SO, 8 = SV, anything else = ZO.
    public final int kind;

    /**
     * Each constructor overload fixes `kind` to match its parameter type. That pairing means every
     * cast on `owner` or `activity` in the switches below matches the real object.
     */
    public ActivityWebViewClient(Server_Activity_BO owner, Server_Activity_BO activity) {
        this.kind = 0;
        this.owner = owner;
        this.activity = activity;
    }

    public ActivityWebViewClient(Server_Activity_DS owner, Server_Activity_DS activity) {
        this.kind = 1;
        this.owner = owner;
        this.activity = activity;
    }

    public ActivityWebViewClient(Server_Activity_FH owner, Server_Activity_FH activity) {
        this.kind = 2;
        this.owner = owner;
        this.activity = activity;
    }

    public ActivityWebViewClient(Server_Activity_JO owner, Server_Activity_JO activity) {
        this.kind = 3;
        this.owner = owner;
        this.activity = activity;
    }

    public ActivityWebViewClient(Server_Activity_RO owner, Server_Activity_RO activity) {
        this.kind = 4;
        this.owner = owner;
        this.activity = activity;
    }

    public ActivityWebViewClient(Server_Activity_SA owner, Server_Activity_SA activity) {
        this.kind = 5;
        this.owner = owner;
        this.activity = activity;
    }

    public ActivityWebViewClient(Server_Activity_SM owner, Server_Activity_SM activity) {
        this.kind = 6;
        this.owner = owner;
        this.activity = activity;
    }

    public ActivityWebViewClient(Server_Activity_SO owner, Server_Activity_SO activity) {
        this.kind = 7;
        this.owner = owner;
        this.activity = activity;
    }

    public ActivityWebViewClient(Server_Activity_SV owner, Server_Activity_SV activity) {
        this.kind = 8;
        this.owner = owner;
        this.activity = activity;
    }

    /**
     * Stores 9, which no switch lists, so ZO is reached through the `default` branches.
     */
    public ActivityWebViewClient(Server_Activity_ZO owner, Server_Activity_ZO activity) {
        this.kind = 9;
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        dispatchUrl(view, url);
        // false lets the WebView load the URL itself, so forwarding the URL never blocks
        // navigation.
        return false;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The handle* results are ignored here. Each branch returns false itself, so every kind
        // lets navigation go ahead.
        switch (kind) {
            case 0:
                handleBo(view, request);
                return false;
            case 1:
                handleDs(view, request);
                return false;
            case 2:
                handleFh(view, request);
                return false;
            case 3:
                handleJo(view, request);
                return false;
            case 4:
                handleRo(view, request);
                return false;
            case 5:
                handleSa(view, request);
                return false;
            case 6:
                handleSm(view, request);
                return false;
            case 7:
                handleSo(view, request);
                return false;
            case 8:
                handleSv(view, request);
                return false;
            default:
                handleZo(view, request);
                return false;
        }
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        dispatchUrl(view, url);
    }

    @Override
    @Nullable
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        dispatchUrl(view, url);
        // With this String overload nothing is ever blocked. The blocked-part check exists only in
        // the WebResourceRequest path.
        return null;
    }

    // Every intercepted request is reported to the owner; requests whose URL contains the
    // owner's blocked part get an empty response instead of being loaded.
    @Override
    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // The WebView calls this method off the UI thread, which is why each intercept* posts its
        // task with runOnUiThread rather than doing the work inline.
        switch (kind) {
            case 0:
                return interceptBo(view, request);
            case 1:
                return interceptDs(view, request);
            case 2:
                return interceptFh(view, request);
            case 3:
                return interceptJo(view, request);
            case 4:
                return interceptRo(view, request);
            case 5:
                return interceptSa(view, request);
            case 6:
                return interceptSm(view, request);
            case 7:
                return interceptSo(view, request);
            case 8:
                return interceptSv(view, request);
            default:
                return interceptZo(view, request);
        }
    }

    /**
     * Shared by both String callbacks, onLoadResource, dispatchUrlWithoutView and every handle*
     * method. For example, kind 5 wraps the URL in a SaViewUrlTask and posts it on the
     * Server_Activity_SA. runOnUiThread runs the task at once when already on the UI thread, and
     * otherwise queues it.
     */
    public final void dispatchUrl(final WebView view, final String url) {
        // Each case constructs its task with (client, view, url). The intercept* methods pass
        // (client, url, view) instead, which selects a different constructor of the same task
        // class.
        switch (kind) {
            case 0:
                ((Server_Activity_BO) activity).runOnUiThread(new UrlGuardTask(this, view, url));
                return;
            case 1:
                ((Server_Activity_DS) activity).runOnUiThread(new app.embed.UriGuardTask(this, view, url));
                return;
            case 2:
                ((Server_Activity_FH) activity).runOnUiThread(new app.scrape3.UriGuardTask(this, view, url));
                return;
            case 3:
                ((Server_Activity_JO) activity).runOnUiThread(new app.scrape.UrlGuardTask(this, view, url));
                return;
            case 4:
                ((Server_Activity_RO) activity).runOnUiThread(new WebViewTask(this, view, url));
                return;
            case 5:
                ((Server_Activity_SA) activity).runOnUiThread(new SaViewUrlTask(this, view, url));
                return;
            case 6:
                ((Server_Activity_SM) activity).runOnUiThread(new app.runnables.UriGuardTask(this, view, url));
                return;
            case 7:
                ((Server_Activity_SO) activity).runOnUiThread(new SoViewUrlTask(this, view, url));
                return;
            case 8:
                ((Server_Activity_SV) activity).runOnUiThread(new app.extractor3.UrlGuardTask(this, view, url));
                return;
            default:
                ((Server_Activity_ZO) activity).runOnUiThread(new app.server.UriGuardRunnable(this, view, url));
                return;
        }
    }

    public final void dispatchUrlWithoutView(final String url) {
        // The task receives a null WebView, so any task reached this way must not rely on its view
        // argument.
        dispatchUrl(null, url);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final boolean handleBo(WebView view, WebResourceRequest request) {
        // Converts the request's Uri to a String so the request path shares dispatchUrl with the
        // String callbacks.
        dispatchUrl(view, request.getUrl().toString());
        return false;
    }

    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final WebResourceResponse interceptBo(WebView view, WebResourceRequest request) {
        // Computed once and used both for the posted task and for the blocked-part match, so both
        // see the same text.
        final String requestUrl = request.getUrl().toString();
        ((Server_Activity_BO) owner).runOnUiThread(new UrlGuardTask(this, requestUrl, view));
        // This is a plain substring match anywhere in the URL. A null removeGurad makes
        // contains throw NullPointerException on the request thread.
        if (requestUrl.contains(((Server_Activity_BO) owner).removeGurad)) {
            // A null data stream yields an empty text/plain body, so the WebView gets no content
            // for the blocked resource instead of fetching it. For example, with a blocked part of
            // "/ads/", a request for "/static/ads/banner.js" gets this empty response, while
            // "/static/app.js" falls through to null.
            return new WebResourceResponse("text/plain", "UTF-8", null);
        }
        // null tells the WebView to perform the request normally.
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final boolean handleDs(WebView view, WebResourceRequest request) {
        dispatchUrl(view, request.getUrl().toString());
        return false;
    }

    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final WebResourceResponse interceptDs(WebView view, WebResourceRequest request) {
        final String requestUrl = request.getUrl().toString();
        ((Server_Activity_DS) owner).runOnUiThread(new app.embed.UriGuardTask(this, requestUrl, view));
        // The task is posted before the match is checked, so a blocked URL is still reported to
        // the activity.
        if (requestUrl.contains(((Server_Activity_DS) owner).removeGurad)) {
            return new WebResourceResponse("text/plain", "UTF-8", null);
        }
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final boolean handleFh(WebView view, WebResourceRequest request) {
        dispatchUrl(view, request.getUrl().toString());
        return false;
    }

    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final WebResourceResponse interceptFh(WebView view, WebResourceRequest request) {
        final String requestUrl = request.getUrl().toString();
        ((Server_Activity_FH) owner).runOnUiThread(new app.scrape3.UriGuardTask(this, requestUrl, view));
        // FH keeps its blocked part in `blockedUrlPart` rather than `removeGurad`. The match
        // itself is the same substring test.
        if (requestUrl.contains(((Server_Activity_FH) owner).blockedUrlPart)) {
            return new WebResourceResponse("text/plain", "UTF-8", null);
        }
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final boolean handleJo(WebView view, WebResourceRequest request) {
        dispatchUrl(view, request.getUrl().toString());
        return false;
    }

    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final WebResourceResponse interceptJo(WebView view, WebResourceRequest request) {
        final String requestUrl = request.getUrl().toString();
        ((Server_Activity_JO) owner).runOnUiThread(new app.scrape.UrlGuardTask(this, requestUrl, view));
        if (requestUrl.contains(((Server_Activity_JO) owner).removeGurad)) {
            return new WebResourceResponse("text/plain", "UTF-8", null);
        }
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final boolean handleRo(WebView view, WebResourceRequest request) {
        dispatchUrl(view, request.getUrl().toString());
        return false;
    }

    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final WebResourceResponse interceptRo(WebView view, WebResourceRequest request) {
        final String requestUrl = request.getUrl().toString();
        ((Server_Activity_RO) owner).runOnUiThread(new WebViewTask(this, requestUrl, view));
        // An empty blocked part would match every URL, because any string contains the empty
        // string, and every request would then get the empty response.
        if (requestUrl.contains(((Server_Activity_RO) owner).blockedUrlPart)) {
            return new WebResourceResponse("text/plain", "UTF-8", null);
        }
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final boolean handleSa(WebView view, WebResourceRequest request) {
        dispatchUrl(view, request.getUrl().toString());
        return false;
    }

    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final WebResourceResponse interceptSa(WebView view, WebResourceRequest request) {
        final String requestUrl = request.getUrl().toString();
        ((Server_Activity_SA) owner).runOnUiThread(new SaViewUrlTask(this, requestUrl, view));
        // SA's blocked part lives in `removeGurad`, as in BO, DS and JO.
        if (requestUrl.contains(((Server_Activity_SA) owner).removeGurad)) {
            return new WebResourceResponse("text/plain", "UTF-8", null);
        }
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final boolean handleSm(WebView view, WebResourceRequest request) {
        dispatchUrl(view, request.getUrl().toString());
        return false;
    }

    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final WebResourceResponse interceptSm(WebView view, WebResourceRequest request) {
        final String requestUrl = request.getUrl().toString();
        ((Server_Activity_SM) owner).runOnUiThread(new app.runnables.UriGuardTask(this, requestUrl, view));
        // SM reads `blockedUrlPart`, as in FH, RO, SO and ZO.
        if (requestUrl.contains(((Server_Activity_SM) owner).blockedUrlPart)) {
            return new WebResourceResponse("text/plain", "UTF-8", null);
        }
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final boolean handleSo(WebView view, WebResourceRequest request) {
        dispatchUrl(view, request.getUrl().toString());
        return false;
    }

    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final WebResourceResponse interceptSo(WebView view, WebResourceRequest request) {
        final String requestUrl = request.getUrl().toString();
        ((Server_Activity_SO) owner).runOnUiThread(new SoViewUrlTask(this, requestUrl, view));
        // Returning from inside the if keeps the empty response specific to matching URLs; others
        // reach the null below.
        if (requestUrl.contains(((Server_Activity_SO) owner).blockedUrlPart)) {
            return new WebResourceResponse("text/plain", "UTF-8", null);
        }
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final boolean handleSv(WebView view, WebResourceRequest request) {
        dispatchUrl(view, request.getUrl().toString());
        return false;
    }

    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final WebResourceResponse interceptSv(WebView view, WebResourceRequest request) {
        final String requestUrl = request.getUrl().toString();
        ((Server_Activity_SV) owner).runOnUiThread(new app.extractor3.UrlGuardTask(this, requestUrl, view));
        // SV is the one kind whose blocked part comes from `removeGuradValue`.
        if (requestUrl.contains(((Server_Activity_SV) owner).removeGuradValue)) {
            return new WebResourceResponse("text/plain", "UTF-8", null);
        }
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final boolean handleZo(WebView view, WebResourceRequest request) {
        // Like every handle* method, this reports the URL and returns false. Its return value is
        // not used by shouldOverrideUrlLoading.
        dispatchUrl(view, request.getUrl().toString());
        return false;
    }

    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final WebResourceResponse interceptZo(WebView view, WebResourceRequest request) {
        final String requestUrl = request.getUrl().toString();
        ((Server_Activity_ZO) owner).runOnUiThread(new app.server.UriGuardRunnable(this, requestUrl, view));
        // Substring match against the ZO owner's `blockedUrlPart`. A match returns the empty
        // response, anything else returns null.
        if (requestUrl.contains(((Server_Activity_ZO) owner).blockedUrlPart)) {
            return new WebResourceResponse("text/plain", "UTF-8", null);
        }
        return null;
    }
}
