/*
 * Bundles unrelated behaviours behind one adapter class that picks its behaviour from an integer
 * kind and acts on a stored target object. The (Object, int) constructor serves the UI and network
 * callbacks: each callback switches on kind, casts target to the matching activity, fragment,
 * adapter or listener, and either posts a runnable to the UI thread or parses an HTTP body for
 * video links and hands them on. The Bundle constructor sets kind 0 and backs the
 * notification-parameter readers, which look up "gcm.n." keys with a "gcm.notification." fallback
 * through getParamValue. The protobuf-writer constructor sets kind 2 and registers itself on the
 * writer, so the typed write*Field methods forward each field to it. Each group of methods works
 * only on an instance built by its matching constructor, because each casts target to a fixed
 * type.
 */
package app.media.sources;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.ServerActivityTask;
import app.callback.ErrorPairCallback;
import app.callback.FinishListener;
import app.callback.LinkCallback;
import app.callback.MessageListener;
import app.callback.PairSink;
import app.callback.StreamResponseListener;
import app.callback.TextAndItemsCallback;
import app.callbacks.HideResultsTask;
import app.callbacks.InfoHideTask;
import app.click.AnimationHideTask;
import app.core.DataListener;
import app.core.AppState;
import app.core.InfoListener;
import app.core.PageData;
import app.details.DetailsUiRunnable;
import app.download.Downloader;
import app.drama2.HideLoaderRunnable;
import app.embed.DispatchTask;
import app.embed.EpisodeLoadRunnable;
import app.embed.InfoHostRunnable;
import app.arabictoons.ServerEntry;
import app.errors.HttpError;
import app.extractor.CardHolder;
import app.fetch.FetchRequest;
import app.fetch.FetchRequestBuilder;
import app.fragments2.HideProgressRunnable2;
import json.JsonBuilder;
import json.JsonCodec;
import data.records.MediaEntry;
import app.model4.EpisodeItem;
import app.overview.OverviewUiRunnable;
import app.refresh.UiCallback;
import app.requests.RequestFactory;
import app.results.ResultCallback;
import app.scraper.ProgressHideTask;
import handlers.VideoLinkCallback;
import app.showinfo.ShowInfoRunnable;
import app.task.UiTask;
import app.episodes.EpisodeAdapter;
import app.ui.adapters3.StreamUiRunnable;
import app.ui2.HidePreviewRunnable;

import com.google.protobuf.k1_2;
import com.lanrivex.see.Server_BN.Activity.SearchActivity_BN;
import com.lanrivex.see.Server_BN.Activity.Server_Activity_BN;
import com.lanrivex.see.Server_BO.Activity.Info_Activity_BO;
import com.lanrivex.see.Server_BO.Activity.List_Activity_BO;
import com.lanrivex.see.Server_CM.Activity.Info_Activity_CM;
import com.lanrivex.see.Server_CM.Activity.Server_Activity_CM;
import com.lanrivex.see.Server_DS.Activity.Episeod_Activity_DS;
import com.lanrivex.see.Server_DS.Activity.Info_Activity_DS;
import com.lanrivex.see.Server_FH.Activity.Info_Activity_FH;
import com.lanrivex.see.Server_FO.Activity.Info_Activity_FO;
import com.lanrivex.see.Server_FO.Activity.SearchActivity_FO;
import com.lanrivex.see.Server_FS.Activity.Info_Activity_FS;

import html.HtmlParser;
import html.dom.HtmlElement;
import html.select.HtmlElements;

import net.call.HttpCall;
import net.jalvovia.HttpBody;
import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient;
import net.jalvovia.HttpClientBuilder;
import net.jalvovia.HttpRequestBuilder;
import net.jalvovia.HttpResponse;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.MissingFormatArgumentException;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every callback and helper reads the same kind and target pair, so any new branch must cast
 * target to the type that its kind was constructed with.
 */
public final class DelayedTask
implements ResultCallback,
HttpCallback,
SearchView.OnQueryTextListener,
androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener,
DataListener,
InfoListener,
UiCallback {
    /**
     * Fixed at construction; a kind reaching a switch with no case of its own falls into that
     * switch's default and casts target to the default's type, which throws ClassCastException if
     * the types differ.
     */
    public final int kind;
    /**
     * Holds the object every method acts on: a copied Bundle for kind 0, the protobuf writer for
     * kind 2, otherwise the UI object or listener the callbacks report to.
     */
    public Object target;

    @Override
    public final void onRefresh() {
        // Kind 21 selects the drama2 home fragment and every other kind the click home fragment;
        // both hide the content with GONE (8), show the progress bar with VISIBLE (0), empty the
        // item lists and reload.
        switch (this.kind) {
            case 21: {
                app.drama2.HomeFragment home = (app.drama2.HomeFragment)this.target;
                home.sliderPager.setVisibility(8);
                home.latestTitle.setVisibility(8);
                home.latestRecycler.setVisibility(8);
                home.moviesTitle.setVisibility(8);
                home.moviesRecycler.setVisibility(8);
                home.seriesTitle.setVisibility(8);
                home.seriesRecycler.setVisibility(8);
                home.animeTitle.setVisibility(8);
                home.animeRecycler.setVisibility(8);
                home.showsTitle.setVisibility(8);
                home.showsRecycler.setVisibility(8);
                home.cartoonsTitle.setVisibility(8);
                home.cartoonsRecycler.setVisibility(8);
                home.programsTitle.setVisibility(8);
                home.programsRecycler.setVisibility(8);
                home.playsTitle.setVisibility(8);
                home.playsRecycler.setVisibility(8);
                home.documentariesTitle.setVisibility(8);
                home.documentariesRecycler.setVisibility(8);
                home.footerView.setVisibility(8);
                home.progressBar.setVisibility(0);
                // The lists are emptied before loadHome is called, so the reload starts from empty
                // lists.
                home.sliderItems.clear();
                home.latestItems.clear();
                home.movieItems.clear();
                home.seriesItems.clear();
                home.animeItems.clear();
                home.showItems.clear();
                home.loadHome();
                return;
            }
            default: {
                // This layout has no plays or documentaries sections, and only the slider, latest,
                // movie and series lists are cleared here.
                app.click.HomeFragment home = (app.click.HomeFragment)this.target;
                home.sliderPager.setVisibility(8);
                home.latestTitle.setVisibility(8);
                home.latestRecycler.setVisibility(8);
                home.moviesTitle.setVisibility(8);
                home.moviesRecycler.setVisibility(8);
                home.seriesTitle.setVisibility(8);
                home.seriesRecycler.setVisibility(8);
                home.animeTitle.setVisibility(8);
                home.animeRecycler.setVisibility(8);
                home.showsTitle.setVisibility(8);
                home.showsRecycler.setVisibility(8);
                home.cartoonsTitle.setVisibility(8);
                home.cartoonsRecycler.setVisibility(8);
                home.programsTitle.setVisibility(8);
                home.programsRecycler.setVisibility(8);
                home.footerView.setVisibility(8);
                home.progressBar.setVisibility(0);
                home.sliderItems.clear();
                home.latestItems.clear();
                home.movieItems.clear();
                home.seriesItems.clear();
                home.loadHome();
                return;
            }
        }
    }

    /**
     * No null check; target may be any type that the callbacks reached by this kind expect.
     */
    public DelayedTask(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void onError(String string) {
        // Each case posts a hide runnable built with code 1 to the UI thread. Fragment cases first
        // check getActivity(), because a detached fragment has no activity and the error is then
        // dropped silently.
        switch (this.kind) {
            case 13: {
                if (((app.fragments2.SearchDialogFragment)this.target).getActivity() != null) {
                    ((app.fragments2.SearchDialogFragment)this.target).getActivity().runOnUiThread(new HideProgressRunnable2(this, 1));
                }
                return;
            }
            case 14: {
                ((Info_Activity_BO)this.target).runOnUiThread(new InfoHideTask(this, 1));
                return;
            }
            case 15: {
                ((List_Activity_BO)this.target).runOnUiThread(new HideResultsTask(this, 1));
                return;
            }
            case 16: {
                if (((app.ui2.SearchDialogFragment)this.target).getActivity() != null) {
                    ((app.ui2.SearchDialogFragment)this.target).getActivity().runOnUiThread(new HidePreviewRunnable(this, 1));
                }
                return;
            }
            case 17: {
                ((Info_Activity_CM)this.target).runOnUiThread(new ProgressHideTask(this, 1));
                return;
            }
            case 19: {
                ((Info_Activity_DS)this.target).runOnUiThread(new InfoHostRunnable(this, 1));
                return;
            }
            // kind 20: selected by no first-commit call; its loader class is not in the first commit.
            case 22: {
                if (((app.drama2.SearchDialogFragment)this.target).getActivity() != null) {
                    ((app.drama2.SearchDialogFragment)this.target).getActivity().runOnUiThread(new HideLoaderRunnable(this, 1));
                }
                return;
            }
            case 23: {
                ((Info_Activity_FH)this.target).runOnUiThread(new DetailsUiRunnable(this, 1));
                return;
            }
            case 24: {
                ((Info_Activity_FO)this.target).runOnUiThread(new OverviewUiRunnable(this, 1));
                return;
            }
            case 26: {
                ((Activity)((EpisodeAdapter)this.target).context).runOnUiThread(new StreamUiRunnable(this, 1));
                return;
            }
            case 28: {
                if (((app.click.SearchDialogFragment)this.target).getActivity() != null) {
                    ((app.click.SearchDialogFragment)this.target).getActivity().runOnUiThread(new AnimationHideTask(this, 1));
                }
                return;
            }
            default: {
                ((Info_Activity_FS)this.target).runOnUiThread(new ShowInfoRunnable(this, 1));
                return;
            }
        }
    }

    public final void writeBoolField(int n, boolean bl) throws IOException {
        ((com.google.protobuf.p_2)this.target).writeBool(n, bl);
    }

    public final void writeBytesField(int n, com.google.protobuf.ByteString bytes) throws IOException {
        ((com.google.protobuf.p_2)this.target).writeBytes(n, bytes);
    }

    public final void writeDoubleField(int n, double d) throws IOException {
        com.google.protobuf.p_2 output = (com.google.protobuf.p_2)this.target;
        // The double goes out as its 64 raw IEEE bits in a fixed64 field; for example 1.0 is
        // written as 0x3FF0000000000000, and raw bits keep NaN payloads unchanged.
        output.writeFixed64(n, Double.doubleToRawLongBits(d));
    }

    public final void writeEnumField(int n, int n2) throws IOException {
        ((com.google.protobuf.p_2)this.target).writeInt32(n, n2);
    }

    public final void writeFixed32Field(int n, int n2) throws IOException {
        ((com.google.protobuf.p_2)this.target).writeFixed32(n, n2);
    }

    public final void writeFixed64Field(int n, long l) throws IOException {
        ((com.google.protobuf.p_2)this.target).writeFixed64(n, l);
    }

    /**
     * Unlike the other writers, the value comes before the field number here, and callers must
     * pass them in that order.
     */
    public final void writeFloatField(float f, int n) throws IOException {
        com.google.protobuf.p_2 output = (com.google.protobuf.p_2)this.target;
        // The float goes out as its 32 raw bits; for example 1.0f is written as 0x3F800000.
        output.writeFixed32(n, Float.floatToRawIntBits(f));
    }

    public final void writeGroupField(int n, k1_2 schema, Object object) throws IOException {
        com.google.protobuf.p_2 output = (com.google.protobuf.p_2)this.target;
        com.google.protobuf.AbstractMessageLite message = (com.google.protobuf.AbstractMessageLite)object;
        // The nested message must
        // sit between two markers carrying the same field number n, so neither call may move or be
        // dropped.
        output.writeTag(n, com.google.protobuf.WireFormat.WIRETYPE_START_GROUP);
        // The schema writes the nested fields through output.wrapper, which the writer constructor
        // set to this adapter, so they pass back through these same methods.
        schema.writeTo(message, output.wrapper);
        output.writeTag(n, com.google.protobuf.WireFormat.WIRETYPE_END_GROUP);
    }

    public final void writeInt32Field(int n, int n2) throws IOException {
        ((com.google.protobuf.p_2)this.target).writeInt32(n, n2);
    }

    public final void writeInt64Field(int n, long l) throws IOException {
        ((com.google.protobuf.p_2)this.target).writeUInt64(n, l);
    }

    public final void writeMessageField(int n, k1_2 schema, Object object) throws IOException {
        ((com.google.protobuf.p_2)this.target).writeMessage(n, (com.google.protobuf.AbstractMessageLite)object, schema);
    }

    public final void writeSFixed32Field(int n, int n2) throws IOException {
        ((com.google.protobuf.p_2)this.target).writeFixed32(n, n2);
    }

    public final void writeSFixed64Field(int n, long l) throws IOException {
        ((com.google.protobuf.p_2)this.target).writeFixed64(n, l);
    }

    // ZigZag encoding
    public final void writeSInt32Field(int n, int n2) throws IOException {
        ((com.google.protobuf.p_2)this.target).writeUInt32(n, n2 >> 31 ^ n2 << 1);
    }

    // ZigZag encoding
    public final void writeSInt64Field(int n, long l) throws IOException {
        ((com.google.protobuf.p_2)this.target).writeUInt64(n, l >> 63 ^ l << 1);
    }

    public final void writeUInt32Field(int n, int n2) throws IOException {
        ((com.google.protobuf.p_2)this.target).writeUInt32(n, n2);
    }

    public final void writeUInt64Field(int n, long l) throws IOException {
        ((com.google.protobuf.p_2)this.target).writeUInt64(n, l);
    }

    public DelayedTask(Bundle bundle) {
        // Kind 0 marks the notification-parameter mode that getParamValue and the other Bundle
        // readers rely on.
        this.kind = 0;
        if (bundle == null) {
            throw new NullPointerException("data");
        }
        // The mappings are copied into a new Bundle, so keys the caller adds or removes afterwards
        // do not change what these readers see.
        this.target = new Bundle(bundle);
    }

    public DelayedTask(com.google.protobuf.p_2 output) {
        // Kind 2 marks the protobuf-writer mode.
        this.kind = 2;
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.target = output;
        // The writer keeps a back-reference to this adapter in wrapper; writeGroupField hands it
        // to the schema, so nested fields come back through these same write methods.
        output.wrapper = this;
    }

    @Override
    public final boolean onQueryTextChange(String string) {
        // Kind 11 drives SearchActivity_BN and every other kind SearchActivity_FO. Empty text
        // hides both the list and the no-results view; any other text clears the old results and
        // shows the list. Returning false leaves the SearchView's default handling in place.
        switch (this.kind) {
            case 11: {
                if (string.isEmpty()) {
                    ((SearchActivity_BN)this.target).videoList.setVisibility(8);
                    ((SearchActivity_BN)this.target).noResultsView.setVisibility(8);
                } else {
                    ((SearchActivity_BN)this.target).results.clear();
                    ((SearchActivity_BN)this.target).videoList.setVisibility(0);
                }
                return false;
            }
            default: {
                if (string.isEmpty()) {
                    ((SearchActivity_FO)this.target).videoList.setVisibility(8);
                    ((SearchActivity_FO)this.target).noResultsView.setVisibility(8);
                } else {
                    ((SearchActivity_FO)this.target).results.clear();
                    ((SearchActivity_FO)this.target).videoList.setVisibility(0);
                }
                return false;
            }
        }
    }

    @Override
    public final void onData(PageData pageData) {
        // Each case forwards the page data to the UI thread inside a UiTask or DispatchTask whose
        // code picks the update. Fragment cases drop the data when the fragment is detached, and
        // any unlisted kind lands on the click search fragment.
        switch (this.kind) {
            case 13: {
                if (((app.fragments2.SearchDialogFragment)this.target).getActivity() != null) {
                    ((app.fragments2.SearchDialogFragment)this.target).getActivity().runOnUiThread(new UiTask(this, 9, pageData));
                }
                return;
            }
            case 14: {
                ((Info_Activity_BO)this.target).runOnUiThread(new UiTask(this, 11, pageData));
                return;
            }
            case 15: {
                ((List_Activity_BO)this.target).runOnUiThread(new UiTask(this, 13, pageData));
                return;
            }
            case 16: {
                if (((app.ui2.SearchDialogFragment)this.target).getActivity() != null) {
                    ((app.ui2.SearchDialogFragment)this.target).getActivity().runOnUiThread(new UiTask(this, 17, pageData));
                }
                return;
            }
            // kind 20: selected by no first-commit call; its loader class is not in the first commit.
            case 22: {
                if (((app.drama2.SearchDialogFragment)this.target).getActivity() != null) {
                    ((app.drama2.SearchDialogFragment)this.target).getActivity().runOnUiThread(new DispatchTask(this, 5, pageData));
                }
                return;
            }
            case 24: {
                ((Info_Activity_FO)this.target).runOnUiThread(new DispatchTask(this, 14, pageData));
                return;
            }
            case 26: {
                ((Activity)((EpisodeAdapter)this.target).context).runOnUiThread(new DispatchTask(this, 17, pageData));
                return;
            }
            default: {
                if (((app.click.SearchDialogFragment)this.target).getActivity() != null) {
                    ((app.click.SearchDialogFragment)this.target).getActivity().runOnUiThread(new DispatchTask(this, 21, pageData));
                }
                return;
            }
        }
    }

    @Override
    public final void onInfo(AppState infoData) {
        // Same pattern for info results: kinds 17, 19 and 23 go to their activities, and every
        // other kind to Info_Activity_FS with DispatchTask code 24.
        switch (this.kind) {
            case 17: {
                ((Info_Activity_CM)this.target).runOnUiThread(new UiTask(this, 20, infoData));
                return;
            }
            case 19: {
                ((Info_Activity_DS)this.target).runOnUiThread(new UiTask(this, 28, infoData));
                return;
            }
            case 23: {
                ((Info_Activity_FH)this.target).runOnUiThread(new DispatchTask(this, 7, infoData));
                return;
            }
            default: {
                ((Info_Activity_FS)this.target).runOnUiThread(new DispatchTask(this, 24, infoData));
                return;
            }
        }
    }

    @Override
    public final boolean onQueryTextSubmit(String string) {
        // Kind 11 runs the BN search here directly; every other kind resets SearchActivity_FO's
        // paging and hands the search to that activity. Both return false so the SearchView's
        // default submit handling still runs.
        switch (this.kind) {
            case 11: {
                RecyclerView.Adapter<?> adapter = ((SearchActivity_BN)this.target).adapter;
                // The adapter may still be null if no results have been shown yet, so it is
                // checked before notifying.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                ((SearchActivity_BN)this.target).results.clear();
                ((SearchActivity_BN)this.target).progressView.setVisibility(0);
                SearchActivity_BN searchActivity_BN = (SearchActivity_BN)this.target;
                searchActivity_BN.query = string;
                searchActivity_BN.noResultsView.setVisibility(8);
                HttpClientBuilder clientBuilder = new HttpClientBuilder();
                HttpClient httpClient = new HttpClient(clientBuilder);
                String detailUrl = searchActivity_BN.getIntent().getStringExtra("detailUrl");
                // The query is URL-encoded and appended to baseUrl and detailUrl.
                HttpRequestBuilder requestBuilder = android.support.v4.media.session.RequestTextViewUtils.newRequest(searchActivity_BN.baseUrl + detailUrl + Uri.encode(searchActivity_BN.query));
                androidx.appcompat.widget.BaseRequest request = new androidx.appcompat.widget.BaseRequest(requestBuilder);
                // A one-element array, so the handler receives a counter it can update across
                // calls; it starts at 0.
                int[] attempts = {0};
                httpClient.newCall(request).enqueue(new ServerTaskHandler(searchActivity_BN, attempts, httpClient, request, 30));
                return false;
            }
            default: {
                SearchActivity_FO searchActivity_FO = (SearchActivity_FO)this.target;
                // Paging state goes back to the first page with loading and more-pages flags
                // cleared, so a new query does not continue the previous query's paging.
                searchActivity_FO.page = 1;
                searchActivity_FO.pageNumber = 1;
                searchActivity_FO.isLoading = false;
                searchActivity_FO.hasMore = false;
                RecyclerView.Adapter<?> adapter = searchActivity_FO.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                ((SearchActivity_FO)this.target).results.clear();
                ((SearchActivity_FO)this.target).progressView.setVisibility(0);
                SearchActivity_FO activity = (SearchActivity_FO)this.target;
                activity.query = string;
                SearchActivity_FO.search(activity);
                return false;
            }
        }
    }

    /**
     * start, fetch and load are three names for the same call.
     */
    public final void start(String url) {
        loadVideoPage(url);
    }

    public final void fetch(String url) {
        loadVideoPage(url);
    }

    public final void load(String url) {
        loadVideoPage(url);
    }

    public final void loadVideoPage(String url) {
        if (url.contains("/e/")) {
            url = url.replace("/e/", "/v/");
        }
        if (url.endsWith("mp4")) {
            url = url.substring(0, url.lastIndexOf(47) + 1);
        }
        FetchRequestBuilder requestBuilder = RequestFactory.get(url, "User-Agent",
                "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36");
        StringBuilder referer = new StringBuilder();
        // Origin of the page URL, sent as the Referer header
        Matcher matcher = Pattern.compile("^(?:https?:\\/\\/)?(?:[^@\\n]+@)?(?:www\\.)?([^:\\/\\n?]+)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE).matcher(url);
        requestBuilder.addHeader("Referer", referer.append(matcher.find() ? matcher.group(0) : null).append("/").toString());
        requestBuilder.priority = 3;
        // The page body is delivered as a string to a StreamResponseListener that holds this
        // adapter.
        new FetchRequest(requestBuilder).getAsString(new StreamResponseListener(this));
    }

    public final boolean getBooleanParam(String string) {
        // True for "1" or any case of "true"; a missing key gives null, which Boolean.parseBoolean
        // treats as false.
        String value = this.getParamValue(string);
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    @Override
    public final void onFailure(IOException iOException) {
        // Kinds 4, 5, 6 and 8 pass an error message to their listener; every other kind must hold
        // an Episeod_Activity_DS, which gets the stack trace printed and EpisodeLoadRunnable code
        // 0 posted, the same runnable the episode parse-failure path uses.
        switch (this.kind) {
            case 4: {
                ((LinkCallback)((CardHolder)this.target).callback).onLink("\u274c \u0641\u0634\u0644 \u0641\u064a \u062a\u062d\u0645\u064a\u0644 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a: " + iOException.getMessage());
                return;
            }
            case 5: {
                ((VideoLinkCallback)this.target).onError("Failed to fetch data");
                return;
            }
            case 6: {
                ((FinishListener)this.target).onError3("Network error: " + iOException.getMessage());
                return;
            }
            case 8: {
                ((ErrorPairCallback)this.target).onError3("Failed to fetch data");
                return;
            }
            default: {
                iOException.printStackTrace();
                ((Episeod_Activity_DS)this.target).runOnUiThread(new EpisodeLoadRunnable(this, 0));
                return;
            }
        }
    }

    public final int[] getLightSettings() {
        // Expects a three-element array of a colour string and two ints; for example ["#FF0000",
        // 1000, 500] gives {-65536, 1000, 500}.
        JSONArray array = this.getJsonArrayParam("gcm.n.light_settings");
        if (array == null) {
            return null;
        }
        int[] nArray = new int[3];
        String message;
        try {
            if (array.length() != 3) {
                throw new JSONException("lightSettings don't have all three fields");
            }
            // Color.parseColor throws IllegalArgumentException for a colour it cannot read, which
            // the second catch turns into a warning and a null result.
            int color = Color.parseColor(array.optString(0));
            // A parsed colour equal to -16777216 is rejected through the same
            // IllegalArgumentException path.
            if (color == -16777216) {
                throw new IllegalArgumentException("Transparent color is invalid");
            }
            nArray[0] = color;
            // optInt returns 0 for a missing or non-numeric element instead of failing.
            nArray[1] = array.optInt(1);
            nArray[2] = array.optInt(2);
            return nArray;
        }
        catch (JSONException jSONException) {
            message = "LightSettings is invalid: " + array + ". Skipping setting LightSettings";
        }
        catch (IllegalArgumentException illegalArgumentException) {
            message = "LightSettings is invalid: " + array + ". " + illegalArgumentException.getMessage() + ". Skipping setting LightSettings";
        }
        Log.w("NotificationParams", message);
        return null;
    }

    public final Integer getIntParam(String key) {
        // A missing or empty value gives null without a warning; "42" gives 42, while "4.2" logs a
        // warning and gives null.
        String value = this.getParamValue(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value);
            }
            catch (NumberFormatException numberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(key) + "(" + value + ") into an int");
                return null;
            }
        }
        return null;
    }

    public final Uri getLinkUri() {
        // The Android-specific link takes priority; the general link is read only when it is
        // missing or empty.
        String string = this.getParamValue("gcm.n.link_android");
        if (TextUtils.isEmpty(string)) {
            string = this.getParamValue("gcm.n.link");
        }
        if (!TextUtils.isEmpty(string)) {
            return Uri.parse(string);
        }
        return null;
    }

    public final Object[] getLocalizationArgs(String key) {
        // The arguments key is the given key plus "_loc_args"; for example "gcm.n.title" reads
        // "gcm.n.title_loc_args".
        JSONArray array = this.getJsonArrayParam(key.concat("_loc_args"));
        if (array == null) {
            return null;
        }
        int n = array.length();
        String[] stringArray = new String[n];
        for (int i = 0; i < n; ++i) {
            // optString turns each element into text, so numbers in the array arrive as their
            // string form.
            stringArray[i] = array.optString(i);
        }
        return stringArray;
    }

    public final String getLocalizationKey(String string) {
        return this.getParamValue(string.concat("_loc_key"));
    }

    public final String getLocalizedString(Resources resources, String packageName, String key) {
        // A literal value wins. Otherwise the "_loc_key" value names a string resource in
        // packageName, which is formatted with the "_loc_args" values if there are any; for
        // example a resource "%1$s items" with args ["3"] gives "3 items". Every failure path ends
        // in null.
        String value = this.getParamValue(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        String resourceName = this.getLocalizationKey(key);
        if (!TextUtils.isEmpty(resourceName)) {
            int n = resources.getIdentifier(resourceName, "string", packageName);
            // getIdentifier returns 0 when no such string resource exists in the package.
            if (n == 0) {
                Log.w("NotificationParams", stripGcmPrefix(key.concat("_loc_key")) + " resource not found: " + key + " Default value will be used.");
            } else {
                Object[] objectArray = this.getLocalizationArgs(key);
                if (objectArray == null) {
                    return resources.getString(n);
                }
                try {
                    return resources.getString(n, objectArray);
                }
                catch (MissingFormatArgumentException missingFormatArgumentException) {
                    // The resource needs more arguments than were sent; the warning is logged and
                    // the method falls through to null.
                    Log.w("NotificationParams", "Missing format argument for " + stripGcmPrefix(key) + ": " + Arrays.toString(objectArray) + " Default value will be used.", missingFormatArgumentException);
                }
            }
        }
        return null;
    }

    public final Long getEventTime() {
        // Same parse-or-null handling as getIntParam, but parsed as a long.
        String value = this.getParamValue("gcm.n.event_time");
        if (!TextUtils.isEmpty(value)) {
            try {
                return Long.parseLong(value);
            }
            catch (NumberFormatException numberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of " + DelayedTask.stripGcmPrefix("gcm.n.event_time") + "(" + value + ") into a long");
                return null;
            }
        }
        return null;
    }

    public static boolean isNotificationFlagSet(Bundle bundle) {
        // Checks the flag under both the "gcm.n." and "gcm.notification." forms of the key, and
        // only the exact text "1" counts.
        return "1".equals(bundle.getString("gcm.n.e"))
                || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    @Override
    public final void onRequestError(HttpError httpError) {
        // Kind 3 only logs; kinds 7 and 10 send the error message to the downloader's listener
        // when one is set; every other kind must hold a Server_Activity_BN, which gets
        // BnListUpdateTask code 28 on the UI thread.
        switch (this.kind) {
            case 3: {
                Log.e("DoodStream", "Error fetching final video URL");
                return;
            }
            case 7: {
                TextAndItemsCallback textAndItemsCallback = (TextAndItemsCallback)((Downloader)this.target).listener;
                if (textAndItemsCallback != null) {
                    textAndItemsCallback.onText3(httpError.getMessage());
                }
                return;
            }
            case 10: {
                MessageListener messageListener = (MessageListener)((Downloader)this.target).listener;
                if (messageListener != null) {
                    messageListener.onMessage(httpError.getMessage());
                }
                return;
            }
            default: {
                ((Server_Activity_BN)this.target).runOnUiThread(new androidx.activity.BnListUpdateTask(this, 28));
                return;
            }
        }
    }

    @Override
    public final void onResponseBody(String body) {
        String extracted = null;
        int n = 0;
        // Kind 7 reads a player's quality list, kind 10 reads a sources array, and every other
        // kind builds a URL for Server_Activity_BN from four matched parts.
        switch (this.kind) {
            // kind 3 (DoodStream page): selected by no first-commit call; its handler class is not in the first commit.
            case 7: {
                ArrayList<String[]> arrayList = new ArrayList<>();
                // Only MULTILINE is set, so "." still stops at a newline and the attribute
                // value must be on one line. The non-greedy group ends at the first literal quote.
                // The JSON inside therefore has to be HTML-escaped, and it is unescaped on the
                // next line.
                Matcher matcher = Pattern.compile("data-options=\"(.*?)\"", Pattern.MULTILINE).matcher(body);
                if (matcher.find()) {
                    String options = matcher.group(1);
                    // The attribute value is HTML-unescaped into raw JSON text, using
                    // FROM_HTML_MODE_LEGACY on API 24 and above and the older one-argument call
                    // below that.
                    extracted = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(options, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(options)).toString();
                }
                if (extracted != null) {
                    try {
                        // metadata is itself a JSON string inside flashvars, so it is parsed a
                        // second time to reach the videos array.
                        String metadata = new JSONObject(extracted).getJSONObject("flashvars").getString("metadata");
                        JSONArray videos = new JSONObject(metadata).getJSONArray("videos");
                        for (; n < videos.length(); n++) {
                            String[] entry = new String[2];
                            String videoUrl = videos.getJSONObject(n).getString("url");
                            // The replacements run in order, so "lowest" must come before "low",
                            // or "lowest" would become "360pest"; with this order "lowest" gives
                            // "240p" and "hd" gives "720p", each followed by a space and a fixed
                            // label.
                            String quality = videos.getJSONObject(n).getString("name").replaceFirst("mobile", "144p")
                                    .replaceFirst("lowest", "240p").replaceFirst("low", "360p")
                                    .replaceFirst("sd", "480p").replaceFirst("hd", "720p")
                                    .replaceFirst("full", "1080p").replaceFirst("quad", "2000p")
                                    .replaceFirst("ultra", "4000p") + " \u062c\u0648\u062f\u0629";
                            String logMessage = "Extracted URL: " + videoUrl;
                            entry[0] = videoUrl;
                            entry[1] = quality;
                            Log.d("OkruHelper", logMessage);
                            arrayList.add(entry);
                        }
                    }
                    catch (JSONException jSONException) {
                        // A JSON error stops the loop, but the entries already added are still
                        // reported below.
                        jSONException.printStackTrace();
                    }
                }
                // An empty list is reported to the listener as not found.
                TextAndItemsCallback textAndItemsCallback = (TextAndItemsCallback)((Downloader)this.target).listener;
                if (textAndItemsCallback != null && !arrayList.isEmpty()) {
                    textAndItemsCallback.onItems(arrayList);
                } else if (textAndItemsCallback != null) {
                    textAndItemsCallback.onText3("No video found.");
                }
                return;
            }
            case 10: {
                // A page with the deleted-file text skips matching, so extracted stays null.
                if (!body.contains("File was deleted")) {
                    Matcher matcher = Pattern.compile("sources:.\\[(.*?)\\]", Pattern.MULTILINE).matcher(body);
                    if (matcher.find()) {
                        extracted = matcher.group(1).replaceFirst("\"", "").replaceFirst("\"", "");
                    }
                }
                if (extracted != null) {
                    MessageListener messageListener = (MessageListener)((Downloader)this.target).listener;
                    if (messageListener != null) {
                        // A found link is passed to onError4, and the return skips the not-found
                        // message.
                        messageListener.onError4(extracted);
                        return;
                    }
                }
                // Reached when nothing was extracted or there was no listener; without a listener
                // nothing is reported at all.
                MessageListener messageListener = (MessageListener)((Downloader)this.target).listener;
                if (messageListener != null) {
                    messageListener.onMessage("\u0644\u0645 \u064a\u062a\u0645 \u0627\u0644\u0639\u062b\u0648\u0631 \u0639\u0644\u0649 \u0641\u064a\u062f\u064a\u0648.");
                }
                return;
            }
            default: {
                Server_Activity_BN server_Activity_BN = (Server_Activity_BN)this.target;
                String protocol = Server_Activity_BN.matchFirst(body, server_Activity_BN.protocolPattern);
                String host = Server_Activity_BN.matchFirst(body, server_Activity_BN.hostPattern);
                String path = Server_Activity_BN.matchFirst(body, server_Activity_BN.pathPattern);
                String query = Server_Activity_BN.matchFirst(body, server_Activity_BN.queryPattern);
                // When the protocol is missing or lacks "http", all four parts are run through
                // decodePart before being used.
                if (protocol == null || !protocol.contains("http")) {
                    protocol = Server_Activity_BN.decodePart(protocol, "protocol");
                    host = Server_Activity_BN.decodePart(host, "host");
                    path = Server_Activity_BN.decodePart(path, "path");
                    query = Server_Activity_BN.decodePart(query, "query");
                }
                if (protocol != null && host != null && path != null && query != null) {
                    String url = protocol + "://" + host + "/" + path + "?" + query;
                    Log.d("FinalURL", url);
                    // Two entries with the same URL and different labels are added before
                    // ServerActivityTask code 2 is posted; if any part is missing,
                    // BnListUpdateTask code 27 is posted instead.
                    server_Activity_BN.items.add(new ServerEntry(url, "\u0633\u064a\u0631\u0641\u0631 : BN", server_Activity_BN.showTitle, server_Activity_BN.detailUrl, server_Activity_BN.posterUrl, server_Activity_BN.posterUrl));
                    server_Activity_BN.items.add(new ServerEntry(url, "\u0633\u064a\u0631\u0641\u0631 : BM", server_Activity_BN.showTitle, server_Activity_BN.detailUrl, server_Activity_BN.posterUrl, server_Activity_BN.posterUrl));
                    server_Activity_BN.runOnUiThread(new ServerActivityTask(server_Activity_BN, 2));
                } else {
                    server_Activity_BN.runOnUiThread(new androidx.activity.BnListUpdateTask(server_Activity_BN, 27));
                }
                return;
            }
        }
    }

    public final String getParamValue(String string) {
        // Requires the Bundle mode. When the key is absent and starts with "gcm.n.", the
        // "gcm.notification." form is used if present; for example a missing "gcm.n.title" reads
        // "gcm.notification.title". Bundle.getString returns null when neither key exists.
        Bundle bundle = (Bundle)this.target;
        if (!bundle.containsKey(string) && string.startsWith("gcm.n.")) {
            String alternateKey;
            if (!string.startsWith("gcm.n.")) {
                alternateKey = string;
            } else {
                alternateKey = string.replace("gcm.n.", "gcm.notification.");
            }
            if (((Bundle)this.target).containsKey(alternateKey)) {
                string = alternateKey;
            }
        }
        return bundle.getString(string);
    }

    public final long[] getVibrateTimings() {
        // At least two timings are required; for example [0, 200, 100] gives {0, 200, 100}, and
        // optLong turns a non-numeric element into 0.
        JSONArray array = this.getJsonArrayParam("gcm.n.vibrate_timings");
        if (array == null) {
            return null;
        }
        try {
            if (array.length() <= 1) {
                throw new JSONException("vibrateTimings have invalid length");
            }
            int n = array.length();
            long[] lArray = new long[n];
            for (int i = 0; i < n; ++i) {
                lArray[i] = array.optLong(i);
            }
            return lArray;
        }
        catch (JSONException | NumberFormatException throwable) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + array + ". Skipping setting vibrateTimings.");
            return null;
        }
    }

    public final JSONArray getJsonArrayParam(String key) {
        // A missing or empty value returns null quietly; text that is not a JSON array is logged
        // with the prefix stripped and also returns null.
        String value = this.getParamValue(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return new JSONArray(value);
            }
            catch (JSONException jSONException) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(key) + ": " + value + ", falling back to default");
                return null;
            }
        }
        return null;
    }

    @Override
    public final void onHtmlParsed(HttpCall call, HttpResponse response) {
        // responseBody.string() is read inside each branch's try, so a body-read failure is
        // handled like a parse failure.
        HttpBody responseBody = response.body;
        boolean bl = response.successful;
        int n = 0;
        // Kind 5 reports to a VideoLinkCallback, kind 6 to a FinishListener, kind 8 to an
        // ErrorPairCallback, and every other kind loads episodes into an Episeod_Activity_DS.
        switch (this.kind) {
            // kind 4 (iframe page): selected by no first-commit call; its iframe callback is not in the first commit.
            case 5: {
                try {
                    if (bl) {
                        Iterator iterator = HtmlParser.parse(responseBody.string()).select("div.play-parent").iterator();
                        while (iterator.hasNext()) {
                            String src = ((HtmlElement)iterator.next()).select("video source").attr("src");
                            if (!src.isEmpty()) {
                                if (!src.startsWith("https://")) {
                                    src = "https:" + src;
                                }
                                VideoLinkCallback videoLinkCallback = (VideoLinkCallback)this.target;
                                Log.d("processGameHub", src);
                                Server_Activity_CM server_Activity_CM = videoLinkCallback.activity;
                                // Each found source is added and the UI refreshed once per
                                // element, while an element without a source reports onError, so
                                // one page can produce both results and errors.
                                server_Activity_CM.items.add(new MediaEntry(src, "\u0633\u064a\u0631\u0641\u0631 :  GM", server_Activity_CM.episodeLabel, server_Activity_CM.title, videoLinkCallback.episodeName));
                                Server_Activity_CM.runOnUiTask(server_Activity_CM);
                            } else {
                                ((VideoLinkCallback)this.target).onError("No video source found");
                            }
                        }
                    } else {
                        ((VideoLinkCallback)this.target).onError("Failed to get a valid response");
                    }
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                    ((VideoLinkCallback)this.target).onError("An error occurred while parsing the response");
                }
                return;
            }
            case 6: {
                try {
                    if (!bl) {
                        ((FinishListener)this.target).onError3("Failed response: " + response.code);
                    } else {
                        HtmlElements links = HtmlParser.parse(responseBody.string()).select("div.download_link");
                        for (int i = 0; i < links.size(); ++i) {
                            // The link at index i is taken from all matching anchors across the
                            // whole selection, not only from the i-th download block.
                            String scrambledUrl = links.select("a[class=input popsok]").at(i).attr("data-scrambled-url");
                            if (scrambledUrl != null && (scrambledUrl.contains("http") || scrambledUrl.contains("https"))) {
                                if (!scrambledUrl.isEmpty()) {
                                    ((FinishListener)this.target).onSuccess(scrambledUrl);
                                } else {
                                    ((FinishListener)this.target).onError3("Empty direct URL (http/https)");
                                }
                            } else {
                                try {
                                    // A value without "http" is treated as Base64 and decoded as
                                    // UTF-8; a bad value is caught for that link alone, so later
                                    // links are still processed.
                                    byte[] decoded = Base64.decode(scrambledUrl, Base64.DEFAULT);
                                    String decodedUrl = new String(decoded, StandardCharsets.UTF_8);
                                    if (!decodedUrl.isEmpty()) {
                                        ((FinishListener)this.target).onSuccess(decodedUrl);
                                    } else {
                                        ((FinishListener)this.target).onError3("Decoded URL is empty");
                                    }
                                }
                                catch (IllegalArgumentException illegalArgumentException) {
                                    ((FinishListener)this.target).onError3("Base64 decoding failed: " + illegalArgumentException.getMessage());
                                }
                            }
                        }
                    }
                }
                catch (Exception exception) {
                    ((FinishListener)this.target).onError3("Exception while parsing: " + exception.getMessage());
                }
                return;
            }
            case 8: {
                try {
                    if (bl) {
                        // Every video element is reported separately, either as a pair with a
                        // fixed label or as an error.
                        Iterator iterator = HtmlParser.parse(responseBody.string()).select("video").iterator();
                        while (iterator.hasNext()) {
                            String src = ((HtmlElement)iterator.next()).select("source").attr("src");
                            if (!src.isEmpty()) {
                                if (!src.startsWith("https://")) {
                                    src = "https:" + src;
                                }
                                ((ErrorPairCallback)this.target).onPair(src, "\u0633\u064a\u0631\u0641\u0631 :  SE");
                            } else {
                                ((ErrorPairCallback)this.target).onError3("No video source found");
                            }
                        }
                    } else {
                        ((ErrorPairCallback)this.target).onError3("Failed to get a valid response");
                    }
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                    ((ErrorPairCallback)this.target).onError3("An error occurred while parsing the response");
                }
                return;
            }
            default: {
                // When the response is not successful, this branch posts nothing to the activity.
                if (bl) {
                    try {
                        String json = responseBody.string();
                        String result = new JSONObject(json).getString("result");
                        System.out.println("Result: " + result);
                        Episeod_Activity_DS episeod_Activity_DS = (Episeod_Activity_DS)this.target;
                        // The "result" field is decrypted with the activity's own cryptoHelper and
                        // secretKey before any episode data can be read.
                        String decrypted = episeod_Activity_DS.cryptoHelper.decrypt(result, episeod_Activity_DS.secretKey);
                        System.out.println("Decrypted: " + decrypted);
                        JsonBuilder jsonBuilder = new JsonBuilder();
                        jsonBuilder.lenient = true;
                        jsonBuilder.escapeHtml = false;
                        JsonCodec jsonCodec = jsonBuilder.build();
                        // The decrypted text is parsed with leniency on and written back out, and
                        // it is this rewritten text that org.json reads.
                        String normalized = jsonCodec.toJson(jsonCodec.fromJson(Object.class, decrypted));
                        JSONArray episodes = new JSONObject(normalized).getJSONArray("episodes");
                        for (; n < episodes.length(); n++) {
                            JSONObject episode = episodes.getJSONObject(n);
                            String episodeId = episode.getString("episode_id");
                            // The two replacements run in this order: the second's search text
                            // ends with the first's output, so it only shortens text the first
                            // step can produce.
                            String episodeName = episode.getString("episode_name")
                                    .replace("\u0641\u0644\u0645", "\u0627\u0644\u0641\u064a\u0644\u0645")
                                    .replace("\u0627\u0644\u0627\u0644\u0641\u064a\u0644\u0645", "\u0627\u0644\u0641\u064a\u0644\u0645");
                            System.out.println("Episode ID: " + episodeId + ", Name: " + episodeName);
                            Episeod_Activity_DS activity = (Episeod_Activity_DS)this.target;
                            activity.episodes.add(new EpisodeItem(episodeName, episodeId, activity.showTitle,
                                    activity.posterUrl, activity.seasonName, activity.category, activity.posterUrl));
                        }
                        ((Episeod_Activity_DS)this.target).runOnUiThread(new EpisodeLoadRunnable(this, 1));
                    }
                    catch (Exception exception) {
                        // A parse or decrypt failure is printed and the failure runnable is
                        // posted.
                        exception.printStackTrace();
                        ((Episeod_Activity_DS)this.target).runOnUiThread(new EpisodeLoadRunnable(this, 0));
                    }
                }
                return;
            }
        }
    }

    // Keeps only analytics ("google.c.a.") keys and "from"
    public final Bundle getFilteredData() {
        // Keys are removed from a copy while the original's key set is iterated, so the loop does
        // not modify the set it walks. For example {"from", "google.c.a.e", "gcm.n.title"} keeps
        // "from" and "google.c.a.e".
        Bundle bundle = new Bundle((Bundle)this.target);
        for (String key : ((Bundle)this.target).keySet()) {
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                bundle.remove(key);
            }
        }
        return bundle;
    }

    public static String stripGcmPrefix(String string) {
        // Removes the six-character "gcm.n." prefix for log messages; for example "gcm.n.title"
        // becomes "title", and "gcm.notification.title" is returned unchanged.
        return string.startsWith("gcm.n.") ? string.substring(6) : string;
    }
}
