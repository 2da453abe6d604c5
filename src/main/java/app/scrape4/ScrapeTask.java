/*
 * Handles HTTP callbacks for many screens from one class: the kind chosen at construction selects
 * which parser runs in onResponse and which screen hears about the outcome. Network kinds carry
 * the owning screen, a one-element retry counter, the client, the request and the page URL.
 * onFailure hands the same request back to the client with this same task as callback, so the
 * counter lives across attempts. onResponse parses JSON or HTML bodies and writes results straight
 * into fields or lists of the owning screen, and for most kinds posts a Runnable to that screen's
 * UI thread with a code naming the outcome.
 */
package app.scrape4;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.widget.BaseRequest;

import com.lanrivex.see.Server_BO.Activity.Info_Activity_BO;
import com.lanrivex.see.Server_CM.Activity.SearchActivity_CM;
import com.lanrivex.see.Server_JO.Activity.Info_Activity_JO;
import com.lanrivex.see.Server_PO.Activity.Server_Activity_PO;
import com.lanrivex.see.Server_SV.Activity.Server_Activity_SV;

import app.actions.UiTaskRunnable;
import app.analytics.TaskRunnable2;
import app.bosearch.BoSearchItem;
import app.browse.ActionRunner;
import app.callback3.ResponseRunnable;
import app.callbacks.InfoFillTask;
import app.callbacks.ResultDispatcher;
import app.callbacks2.UiTask;
import app.click.HomeFragment;
import app.click.LoadHomeTask;
import app.click.ViewUpdateTask;
import data.records.MediaRef;
import app.extractor3.ServerRefreshTask;
import app.holders.ContentItem;
import app.listeners.DataLoaderTask;
import app.model3.MediaItem;
import app.scrape.InfoPopulateTask;
import app.scrape2.SearchFragment;
import app.search.PopulateListTask;
import app.ui2.ListUpdateRunnable;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import html.HtmlParser;


import net.jalvovia.HttpClientConfig;
import app.http.HttpResponse;
import net.jalvovia.ResponseContent;

import org.json.JSONArray;
import org.json.JSONObject;


/**
 * Which fields matter, and what they hold, depends on kind. For kinds 9 to 17 and every other kind
 * that reaches u or j, target is the screen that gets the results, extra is an int[] retry
 * counter, payload is the HttpClientConfig client, result is the BaseRequest and source is the page URL. For
 * kind 4, extra is a lock, payload is the last DRM configuration and result is the session built
 * from it. send reads the fields as the types it casts them to.
 */
public final class ScrapeTask implements net.jalvovia.HttpCallback {
    /**
     * Fixed for the task's life; both onResponse and onFailure switch on it, and any value outside
     * 9 to 17 falls into the default branch, which treats target as Server_Activity_SV.
     */
    public final int kind;
    /**
     * For network kinds this is a one-element array that onFailure increments in place, so the
     * count survives every re-send of this same task object.
     */
    public Object extra;
    public Object payload;
    public Object result;
    /**
     * Kinds 11, 12 and 16 choose the HTML layout by whether this URL contains "series", kind 13
     * chooses the image attribute with it, kind 17 derives an origin from it, and the default kind
     * passes it on to fetchWithUserAgent.
     */
    public Object source;
    public Object target;
    /** The screen or fragment of the network kinds, the same object as target. */
    public Object owner;

    /**
     * Builds a task with no screen, client or request; only kind 4 gets an object in extra, and
     * every other kind leaves all fields null.
     */
    public ScrapeTask(int kind) {
        this.kind = kind;
        if (kind == 4) {
            // used as the lock in getDrmSession
            this.extra = new Object();
        } else if (kind == 6) {
            this.extra = null;
            this.payload = null;
            this.result = null;
            this.source = null;
            this.target = null;
        }
    }

    private void parseEpisodeList(HttpResponse response) {
        try {
            Activity activity;
            Runnable loadHomeTask;
            // The P flag decides the branch: when it is set, the page is parsed and LoadHomeTask
            // code 0 follows; when it is clear, LoadHomeTask code 1 is posted without reading G.
            if (response.P) {
                html.HtmlElement document = HtmlParser.parse(response.G.l());
                // The three selectors come from the fragment's fields rather than constants, and
                // the three element lists are matched by index.
                html.HtmlElements Episode_Hrefs = document.select(((HomeFragment) this.target).ratingText);
                html.HtmlElements Episode_Images = document.select(((HomeFragment) this.target).durationText);
                html.HtmlElements Episode_Alternative = document.select(((HomeFragment) this.target).languageText);
                // Only the link count bounds the loop. If the image or title list is shorter,
                // get(i) throws and the catch posts ViewUpdateTask code 1, and items added before
                // that stay in the list.
                int size = Episode_Hrefs.size();
                for (int i = 0; i < size; i++) {
                    String rawImageUrl;
                    // Pages whose URL contains the fragment's genreText carry the image in src;
                    // all others are read from data-src.
                    if (((String) this.source).contains(((HomeFragment) this.target).genreText)) {
                        rawImageUrl = Episode_Images.get(i).attr("src");
                    } else {
                        rawImageUrl = Episode_Images.get(i).attr("data-src");
                    }
                    // replaceAll swaps every "/WxH/" segment, so "/up/300x450/a.jpg" becomes "/up"
                    // followed by yearText and then "a.jpg"; any slashes needed around the new
                    // segment must come from yearText.
                    String imageUrl = rawImageUrl.replaceAll("/\\d+x\\d+/", ((HomeFragment) this.target).yearText);
                    String Episode_href = Episode_Hrefs.get(i).attr("href");
                    // Each replaceFirst drops only the first occurrence of one fixed word, so a
                    // word that appears twice keeps its second copy, and one step substitutes a
                    // word rather than removing it. The final replace removes every occurrence of
                    // its phrase.
                    String Episode_name = Episode_Alternative.get(i).text().replaceFirst("الكرتون", "").replaceFirst("عربي", "").replaceFirst("مسلسلات", "").replaceFirst("كرتون", "").replaceFirst("الكرتون", "").replaceFirst("كاملة", "").replaceFirst("اوفا", "").replaceFirst("أوفا", "").replaceFirst("جميع", "").replaceFirst("حلقات", "").replaceFirst("ارك", "آرك").replaceFirst("كامل", "").replaceFirst("مشاهدة", "").replaceFirst("مسلسل", "").replaceFirst("انمي", "").replaceFirst("فيلم", "").replaceFirst("سلسلة", "").replaceFirst("افلام", "").replaceFirst("اون لاين", "").replaceFirst("الحلقة", "").replace("مترجم + مدبلج", "").trim();
                    ((HomeFragment) this.target).recentItems.add(new ContentItem(Episode_name, imageUrl, Episode_href));
                }
                // Shuffled after all items are added, so the displayed order differs from the page
                // order on each load; the shuffle runs even when the fragment is no longer
                // attached.
                Collections.shuffle(((HomeFragment) this.target).recentItems);
                // A detached fragment has no activity to post to, so the method returns and the
                // gathered items stay in recentItems with no UI task posted.
                if (((HomeFragment) this.target).getActivity() == null) {
                    return;
                }
                activity = ((HomeFragment) this.target).getActivity();
                loadHomeTask = new LoadHomeTask(this, 0);
            } else {
                if (((HomeFragment) this.target).getActivity() == null) {
                    return;
                }
                activity = ((HomeFragment) this.target).getActivity();
                loadHomeTask = new LoadHomeTask(this, 1);
            }
            activity.runOnUiThread(loadHomeTask);
        } catch (Exception e) {
            // Any parse failure, including the index mismatch above, is reported through
            // ViewUpdateTask code 1 if the fragment still has an activity; onFailure uses code 0
            // of the same class for network errors.
            e.printStackTrace();
            if (((HomeFragment) this.target).getActivity() != null) {
                ((HomeFragment) this.target).getActivity().runOnUiThread(new ViewUpdateTask(this, e, 1));
            }
        }
    }

    private void parseInfoDocument(HttpResponse response) {
        try {
            Activity activity;
            Runnable populateTask;
            if (response.P) {
                String responseBody = response.G.l();
                JSONObject rootObject = new JSONObject(responseBody);
                // The body holds its values under a top-level "fields" object, each wrapped in a
                // typed holder such as stringValue, arrayValue or mapValue, and the lookups below
                // check has and isNull before unwrapping.
                JSONObject jsonResponse = rootObject.has("fields") && !rootObject.isNull("fields") ? rootObject.getJSONObject("fields") : null;
                // If "fields" is missing, only InfoPopulateTask 0 is posted.
                if (jsonResponse != null) {
                    ((Info_Activity_JO) this.target).mediaType = (jsonResponse.has("type") && !jsonResponse.isNull("type")) ? jsonResponse.getJSONObject("type").optString("stringValue", "N/A") : "N/A";
                    StringBuilder genresBuilder = new StringBuilder();
                    if (jsonResponse.has("tags") && !jsonResponse.isNull("tags")) {
                        JSONObject tagsField = jsonResponse.getJSONObject("tags");
                        JSONObject arrayValue = tagsField.optJSONObject("arrayValue");
                        if (arrayValue != null && arrayValue.has("values") && !arrayValue.isNull("values")) {
                            JSONArray genresArray = arrayValue.getJSONArray("values");
                            // Joins the genre names with " • ", so values
                            // [{stringValue:A},{stringValue:B}] give "A • B"; an item without
                            // stringValue contributes the fixed fallback word in its place.
                            for (int i = 0; i < genresArray.length(); i++) {
                                JSONObject genreItem = genresArray.getJSONObject(i);
                                String genreName = genreItem.optString("stringValue", "ترفيهي");
                                genresBuilder.append(genreName);
                                if (i < genresArray.length() - 1) {
                                    genresBuilder.append(" • ");
                                }
                            }
                        }
                    }
                    String finalGenres = genresBuilder.toString();
                    ((Info_Activity_JO) this.target).genres = finalGenres.isEmpty() ? "ترفيهي" : finalGenres;
                    ((Info_Activity_JO) this.target).year = "N/A";
                    Info_Activity_JO info_activity_jo = (Info_Activity_JO) this.target;
                    info_activity_jo.episodeCount = "عدد الحلقات : N/A";
                    if (jsonResponse.has("details") && !jsonResponse.isNull("details")) {
                        JSONObject detailsField = jsonResponse.getJSONObject("details");
                        JSONObject mapValue = detailsField.optJSONObject("mapValue");
                        if (mapValue != null && mapValue.has("fields") && !mapValue.isNull("fields")) {
                            JSONObject detailFields = mapValue.getJSONObject("fields");
                            if (detailFields.has("year") && !detailFields.isNull("year")) {
                                ((Info_Activity_JO) this.target).year = detailFields.getJSONObject("year").optString("stringValue", "N/A");
                            }
                            if (detailFields.has("eps_num") && !detailFields.isNull("eps_num")) {
                                JSONObject seasonsObj = detailFields.getJSONObject("eps_num");
                                String seasonsStr = seasonsObj.optString("stringValue", "N/A");
                                // Only digits are kept for the test. "12 x" yields "12", so the
                                // original text is shown after the label. "0", or a value with no
                                // digits, falls back to N/A. "00" stays "00", which is not equal
                                // to "0", so it is shown.
                                String numericOnly = seasonsStr.replaceAll("\\D+", "");
                                if (!numericOnly.isEmpty() && !numericOnly.equals("0")) {
                                    ((Info_Activity_JO) this.target).episodeCount = "عدد الحلقات : " + seasonsStr;
                                } else {
                                    ((Info_Activity_JO) this.target).episodeCount = "عدد الحلقات : N/A";
                                }
                            } else {
                                ((Info_Activity_JO) this.target).episodeCount = "عدد الحلقات : N/A";
                            }
                        }
                    }
                    ((Info_Activity_JO) this.target).story = (jsonResponse.has("story") && !jsonResponse.isNull("story")) ? jsonResponse.getJSONObject("story").optString("stringValue", "غير متوفر") : "غير متوفر";
                } else {
                    ((Info_Activity_JO) this.target).runOnUiThread(new InfoPopulateTask(this, 0));
                    return;
                }
                System.out.println("Type: " + ((Info_Activity_JO) this.target).mediaType);
                System.out.println("Genres: " + ((Info_Activity_JO) this.target).genres);
                System.out.println("Year: " + ((Info_Activity_JO) this.target).year);
                System.out.println("Seasons: " + ((Info_Activity_JO) this.target).episodeCount);
                System.out.println("Storyline: " + ((Info_Activity_JO) this.target).story);
                // InfoPopulateTask code 1 follows a full parse and code 2 a clear P flag; in both
                // cases the task runs on the activity's UI thread after the fields are written.
                activity = (Info_Activity_JO) this.target;
                populateTask = new InfoPopulateTask(this, 1);
            } else {
                activity = (Info_Activity_JO) this.target;
                populateTask = new InfoPopulateTask(this, 2);
            }
            activity.runOnUiThread(populateTask);
        } catch (Exception e) {
            // JSON errors and wrongly typed values go to UiTask code 8, distinct from code 7,
            // which onFailure uses once retries are spent.
            e.printStackTrace();
            ((Info_Activity_JO) this.target).runOnUiThread(new UiTask(this, e, 8));
        }
    }

    private void parseSeriesPage(HttpResponse response) {
        try {
            if (response.P) {
                html.HtmlElement document = HtmlParser.parse(response.G.l());
                // The URL decides the layout. A URL containing "series" uses series__box blocks
                // with a plain link and div.title___; any other URL uses li.box__xs__2 blocks with
                // a.movie__block and an h3 title.
                if (((String) this.source).contains("series")) {
                    for (html.HtmlElement block : document.select("div.series__list ul.blocks__ul li.box__xs__1 div.series__box")) {
                        html.HtmlElement href = block.selectFirst("a");
                        html.HtmlElement img = block.selectFirst("div.image__poster img");
                        html.HtmlElement title = block.selectFirst("div.title___");
                        // A block lacking any of the link, poster or title is skipped rather than
                        // added with blanks.
                        if (href != null && img != null && title != null) {
                            String url = href.attr("href");
                            // The alternation lists fixed words, each replaced by a single space;
                            // trim clears only the ends, so spaces left inside the title remain.
                            String cleanTitle = title.ownText().replaceAll("(?i)(\\b)(الكرتون|للعربية|عربي|مسلسلات|كرتون|كاملة|مترجمة?|اوفا|أوفا|جميع|حلقات|ارك|كامل|مشاهدة|مسلسل|انمي|فيلم|سلسلة|افلام|اون لاين|مترجم|كول سيما|كول مان|مواسم|مترجم \\+ مدبلج)(\\b|\\p{Punct})", " ").trim();
                            // Both layouts read the poster from data-src, not src.
                            String imgUrl = img.attr("data-src");
                            ((SearchFragment) this.target).searchResults.add(new MediaRef(imgUrl, cleanTitle, url));
                        }
                    }
                } else {
                    for (html.HtmlElement block2 : document.select("li.box__xs__2")) {
                        html.HtmlElement href2 = block2.selectFirst("a.movie__block");
                        html.HtmlElement img2 = block2.selectFirst("div.post__image img");
                        html.HtmlElement title2 = block2.selectFirst("div.post__info h3");
                        if (href2 != null && img2 != null && title2 != null) {
                            String url2 = href2.attr("href");
                            String cleanTitle2 = title2.ownText().replaceAll("(?i)(\\b)(الكرتون|للعربية|عربي|مسلسلات|كرتون|كاملة|مترجمة?|اوفا|أوفا|جميع|حلقات|ارك|كامل|مشاهدة|مسلسل|انمي|فيلم|سلسلة|افلام|اون لاين|مترجم|كول سيما|كول مان|مواسم|مترجم \\+ مدبلج)(\\b|\\p{Punct})", " ").trim();
                            String imgUrl2 = img2.attr("data-src");
                            ((SearchFragment) this.target).searchResults.add(new MediaRef(imgUrl2, cleanTitle2, url2));
                        }
                    }
                }
                // The UI task is posted only after P is set and parsing finishes; a clear P flag
                // or an exception posts nothing, so the fragment gets no signal in those cases.
                if (((SearchFragment) this.target).getActivity() != null) {
                    ((SearchFragment) this.target).getActivity().runOnUiThread(new app.scrape2.UiTask(this, 12));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void parseDashUrls(HttpResponse response) {
        try {
            if (response.P) {
                String url_manifest = response.G.l();
                // escape stray '%' so that the decoder does not reject the page
                String safeHtml = url_manifest.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                try {
                    // Decoding follows the escape. "a%20b 50%off" first becomes "a%20b 50%25off"
                    // and then "a b 50%off", and a '+' also turns into a space.
                    // UnsupportedEncodingException is only printed, and the escaped text is used
                    // as it is.
                    safeHtml = URLDecoder.decode(safeHtml, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The photo URL is taken from the decoded text before HTML parsing. When found, it
                // is passed to playStream as the third argument for every player; otherwise the
                // stream URL itself fills that slot.
                String url_photo = Server_Activity_PO.extractPhotoUrl(safeHtml);
                if (url_photo != null) {
                    System.out.println("url_photo2: " + url_photo);
                }
                html.HtmlElement document = HtmlParser.parse(safeHtml);
                // The selector, and the suffix later appended to each data-url, both come from the
                // activity's fields.
                html.HtmlElements playerElements = document.select(((Server_Activity_PO) this.target).playerSelector);
                int count = playerElements.size();
                // playStream is called once per matching element, so a page with several players
                // makes several calls in page order, and a page with no match makes none.
                for (int i = 0; i < count; i++) {
                    String url = playerElements.get(i).attr("data-url");
                    Server_Activity_PO server_activity_po = (Server_Activity_PO) this.target;
                    String str = (String) this.source;
                    // getClass on the cast target throws NullPointerException when target is null,
                    // before the origin is built.
                    server_activity_po.getClass();
                    // origin of the page url: scheme://authority
                    String host = null;
                    if (!TextUtils.isEmpty(str)) {
                        Uri uri = Uri.parse(str);
                        String scheme = uri.getScheme();
                        String authority = uri.getAuthority();
                        if (!TextUtils.isEmpty(scheme) && !TextUtils.isEmpty(authority)) {
                            host = scheme + "://" + authority;
                        }
                    }
                    System.out.println("origin2: " + host);
                    String fullUrl = url + ((Server_Activity_PO) this.target).urlSuffix;
                    System.out.println("urimpd: " + fullUrl);
                    if (url_photo != null) {
                        ((Server_Activity_PO) this.target).playStream(fullUrl, host, url_photo);
                    } else {
                        ((Server_Activity_PO) this.target).playStream(fullUrl, host, fullUrl);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void followMetaRedirect(HttpResponse response) {
        try {
            if (response.P) {
                String metaResponeBody = response.G.l();
                Server_Activity_SV server_Activity_SV = (Server_Activity_SV) this.target;
                // As in parseDashUrls, getClass throws NullPointerException when target is null,
                // before any matching.
                server_Activity_SV.getClass();
                // target of a <meta http-equiv="refresh"> tag
                Matcher matcher = Pattern.compile("<meta[^>]*http-equiv=[\"']refresh[\"'][^>]*content=[\"'][0-9]+;URL=([^\"']+)[\"']", Pattern.CASE_INSENSITIVE).matcher(metaResponeBody);
                String redirectUrl = matcher.find() ? matcher.group(1) : null;
                // With no match, redirectUrl stays null and is still passed to fetchWithUserAgent
                // together with the page URL.
                System.out.println("redirectUrl : " + redirectUrl);
                ((Server_Activity_SV) this.target).fetchWithUserAgent(redirectUrl, (String) this.source);
            }
        } catch (IOException e) {
            // Only IOException is caught here and reported through ServerRefreshTask code 1;
            // runtime errors from the matching or the cast propagate to onResponse's caller.
            e.printStackTrace();
            ((Server_Activity_SV) this.target).runOnUiThread(new ServerRefreshTask(this, 1));
        }
    }

    // createDrmSession/getDrmSession: ExoPlayer's DefaultDrmSessionManagerProvider (DRM session set-up), merged here by R8; no call of the app selects them.

    // send: Firebase's datatransport event sender, merged here by R8; no call of the app selects it.

    // Each failure re-sends the same request until three retries are used up.
    @Override
    public final void onFailure(IOException e) {
        // The branch decides only which screen and which Runnable report the final failure; the
        // retry logic is identical in every case.
        switch (this.kind) {
            case 9: {
                e.printStackTrace();
                int[] retries = (int[]) this.extra;
                // retries[0] passes the check at 0, 1 and 2, so a counter starting at 0 sends the
                // request four times in all and reports the fourth failure; a counter created at 3
                // reports on the first failure.
                if (retries[0] < 3) {
                    // Counting before the re-send means the counter already includes the attempt
                    // now in flight.
                    retries[0] = retries[0] + 1;
                    ((HttpClientConfig) this.payload).a((BaseRequest) this.result).e(this);
                } else {
                    ((Info_Activity_BO) this.target).runOnUiThread(new TaskRunnable2(this, 24, e));
                }
                return;
            }
            // Kind 10 reports through ResultDispatcher code 13, but a detached dialog fragment
            // gets nothing once retries are spent; the counter stays at 3 and no further send
            // happens.
            case 10: {
                e.printStackTrace();
                int[] retries = (int[]) this.extra;
                if (retries[0] < 3) {
                    retries[0] = retries[0] + 1;
                    ((HttpClientConfig) this.payload).a((BaseRequest) this.result).e(this);
                } else if (((app.ui2.SearchDialogFragment) this.target).getActivity() != null) {
                    ((app.ui2.SearchDialogFragment) this.target).getActivity().runOnUiThread(new ResultDispatcher(this, e, 13));
                }
                return;
            }
            // Kind 11 reports to SearchActivity_CM through ResultDispatcher code 21; as an
            // activity, it needs no attachment check.
            case 11: {
                e.printStackTrace();
                int[] retries = (int[]) this.extra;
                if (retries[0] < 3) {
                    retries[0] = retries[0] + 1;
                    ((HttpClientConfig) this.payload).a((BaseRequest) this.result).e(this);
                } else {
                    ((SearchActivity_CM) this.target).runOnUiThread(new ResultDispatcher(this, e, 21));
                }
                return;
            }
            // Kind 12 reports through ResponseRunnable code 5, only while its fragment has an
            // activity.
            case 12: {
                e.printStackTrace();
                int[] retries = (int[]) this.extra;
                if (retries[0] < 3) {
                    retries[0] = retries[0] + 1;
                    ((HttpClientConfig) this.payload).a((BaseRequest) this.result).e(this);
                } else if (((app.callback3.SearchDialogFragment) this.target).getActivity() != null) {
                    ((app.callback3.SearchDialogFragment) this.target).getActivity().runOnUiThread(new ResponseRunnable(this, e, 5));
                }
                return;
            }
            // Kind 13 uses ViewUpdateTask code 0, while parseEpisodeList uses code 1 of the same
            // class for parse errors.
            case 13: {
                e.printStackTrace();
                int[] retries = (int[]) this.extra;
                if (retries[0] < 3) {
                    retries[0] = retries[0] + 1;
                    ((HttpClientConfig) this.payload).a((BaseRequest) this.result).e(this);
                } else if (((HomeFragment) this.target).getActivity() != null) {
                    ((HomeFragment) this.target).getActivity().runOnUiThread(new ViewUpdateTask(this, e, 0));
                }
                return;
            }
            // Kind 14 reports UiTask code 7 on the info activity; code 8 is used for parse errors.
            case 14: {
                e.printStackTrace();
                int[] retries = (int[]) this.extra;
                if (retries[0] < 3) {
                    retries[0] = retries[0] + 1;
                    ((HttpClientConfig) this.payload).a((BaseRequest) this.result).e(this);
                } else {
                    ((Info_Activity_JO) this.target).runOnUiThread(new UiTask(this, e, 7));
                }
                return;
            }
            // Kind 15 reports UiTask code 26, only while the dialog fragment has an activity.
            case 15: {
                e.printStackTrace();
                int[] retries = (int[]) this.extra;
                if (retries[0] < 3) {
                    retries[0] = retries[0] + 1;
                    ((HttpClientConfig) this.payload).a((BaseRequest) this.result).e(this);
                } else if (((app.search.SearchDialogFragment) this.target).getActivity() != null) {
                    ((app.search.SearchDialogFragment) this.target).getActivity().runOnUiThread(new UiTask(this, e, 26));
                }
                return;
            }
            // Kind 16 reports DataLoaderTask code 27 while its fragment has an activity; its
            // success path posts a different class, app.scrape2.UiTask.
            case 16: {
                e.printStackTrace();
                int[] retries = (int[]) this.extra;
                if (retries[0] < 3) {
                    retries[0] = retries[0] + 1;
                    ((HttpClientConfig) this.payload).a((BaseRequest) this.result).e(this);
                } else if (((SearchFragment) this.target).getActivity() != null) {
                    ((SearchFragment) this.target).getActivity().runOnUiThread(new DataLoaderTask(this, e, 27));
                }
                return;
            }
            // Kind 17 reports ActionRunner code 9 on the player activity; its success path calls
            // playStream without posting any Runnable.
            case 17: {
                e.printStackTrace();
                int[] retries = (int[]) this.extra;
                if (retries[0] < 3) {
                    retries[0] = retries[0] + 1;
                    ((HttpClientConfig) this.payload).a((BaseRequest) this.result).e(this);
                } else {
                    ((Server_Activity_PO) this.target).runOnUiThread(new ActionRunner(this, e, 9));
                }
                return;
            }
            // Every other kind is treated as the meta-redirect screen and reports
            // ServerRefreshTask code 0, while an IOException caught in followMetaRedirect uses
            // code 1.
            default: {
                e.printStackTrace();
                int[] retries = (int[]) this.extra;
                if (retries[0] < 3) {
                    retries[0] = retries[0] + 1;
                    ((HttpClientConfig) this.payload).a((BaseRequest) this.result).e(this);
                } else {
                    ((Server_Activity_SV) this.target).runOnUiThread(new ServerRefreshTask(this, 0));
                }
                return;
            }
        }
    }

    @Override
    public final void onResponse(net.jalvovia.call.HttpCall call, HttpResponse response) {
        ResponseContent body = response.G;
        // When P is clear the body is closed at once; every branch below reads G only when P is
        // set, so a closed body is never read.
        boolean bool = response.P;
        if (!bool) {
            body.close();
        }
        switch (this.kind) {
            case 9:
                try {
                    Activity activity;
                    Runnable fillTask;
                    if (bool) {
                        String responseJson = body.l();
                        JSONObject rootObject = new JSONObject(responseJson);
                        // Kind 9 parses the same typed-value layout as kind 14 but into
                        // Info_Activity_BO, reading genres under "genres" and the story under
                        // "storyline".
                        JSONObject jsonResponse1 = rootObject.has("fields") && !rootObject.isNull("fields") ? rootObject.getJSONObject("fields") : null;
                        // A missing or null "fields" object posts InfoFillTask code 0 and returns
                        // early; code 1 follows a full parse and code 2 a clear P flag.
                        if (jsonResponse1 != null) {
                            ((Info_Activity_BO) this.target).mediaType = (jsonResponse1.has("type") && !jsonResponse1.isNull("type")) ? jsonResponse1.getJSONObject("type").optString("stringValue", "N/A") : "N/A";
                            StringBuilder genresBuilder = new StringBuilder();
                            if (jsonResponse1.has("genres") && !jsonResponse1.isNull("genres")) {
                                JSONObject genresField = jsonResponse1.getJSONObject("genres");
                                JSONObject arrayValue = genresField.optJSONObject("arrayValue");
                                if (arrayValue != null && arrayValue.has("values") && !arrayValue.isNull("values")) {
                                    JSONArray genresArray = arrayValue.getJSONArray("values");
                                    for (int i = 0; i < genresArray.length(); i++) {
                                        JSONObject genreItem = genresArray.getJSONObject(i);
                                        String genreName = genreItem.optString("stringValue", "ترفيهي");
                                        genresBuilder.append(genreName);
                                        if (i < genresArray.length() - 1) {
                                            genresBuilder.append(" • ");
                                        }
                                    }
                                }
                            }
                            String finalGenres = genresBuilder.toString();
                            ((Info_Activity_BO) this.target).genres = finalGenres.isEmpty() ? "ترفيهي" : finalGenres;
                            ((Info_Activity_BO) this.target).year = "N/A";
                            // Unlike kind 14, the year and the seasons come from integerValue, and
                            // seasonCount is not reset when the details are missing. A value that
                            // is present is stored as the bare number, while the fallback carries
                            // the label.
                            if (jsonResponse1.has("details") && !jsonResponse1.isNull("details")) {
                                JSONObject detailsField2 = jsonResponse1.getJSONObject("details");
                                JSONObject mapValue2 = detailsField2.optJSONObject("mapValue");
                                if (mapValue2 != null && mapValue2.has("fields") && !mapValue2.isNull("fields")) {
                                    JSONObject detailFields2 = mapValue2.getJSONObject("fields");
                                    JSONObject yearObj = detailFields2.optJSONObject("year");
                                    ((Info_Activity_BO) this.target).year = yearObj != null ? yearObj.optString("integerValue", "N/A") : "N/A";
                                    JSONObject seasonsObj2 = detailFields2.optJSONObject("seasons");
                                    ((Info_Activity_BO) this.target).seasonCount = seasonsObj2 != null ? seasonsObj2.optString("integerValue", "عدد المواسم : N/A") : "عدد المواسم : N/A";
                                }
                            }
                            ((Info_Activity_BO) this.target).story = (jsonResponse1.has("storyline") && !jsonResponse1.isNull("storyline")) ? jsonResponse1.getJSONObject("storyline").optString("stringValue", "غير متوفر") : "غير متوفر";
                        } else {
                            ((Info_Activity_BO) this.target).runOnUiThread(new InfoFillTask(this, 0));
                            return;
                        }
                        System.out.println("Type: " + ((Info_Activity_BO) this.target).mediaType);
                        System.out.println("Genres: " + ((Info_Activity_BO) this.target).genres);
                        System.out.println("Year: " + ((Info_Activity_BO) this.target).year);
                        System.out.println("Seasons: " + ((Info_Activity_BO) this.target).seasonCount);
                        System.out.println("Storyline: " + ((Info_Activity_BO) this.target).story);
                        activity = (Info_Activity_BO) this.target;
                        fillTask = new InfoFillTask(this, 1);
                    } else {
                        activity = (Info_Activity_BO) this.target;
                        fillTask = new InfoFillTask(this, 2);
                    }
                    activity.runOnUiThread(fillTask);
                } catch (Exception e) {
                    // Parse errors go to TaskRunnable2 code 25 with the exception; code 24 is used
                    // by onFailure.
                    e.printStackTrace();
                    ((Info_Activity_BO) this.target).runOnUiThread(new TaskRunnable2(this, 25, e));
                }
                return;
            // Kind 10 reads a JSON search result with a top-level "hits" array; a response without
            // that array adds nothing but still posts ListUpdateRunnable code 0.
            case 10:
                try {
                    Activity activity;
                    Runnable listUpdate;
                    if (bool) {
                        String body9 = body.l();
                        JSONObject objectID2 = new JSONObject(body9);
                        if (objectID2.has("hits") && !objectID2.isNull("hits")) {
                            JSONArray hits3 = objectID2.getJSONArray("hits");
                            for (int i = 0; i < hits3.length(); i++) {
                                JSONObject media2 = hits3.getJSONObject(i);
                                // Each hit becomes one BoSearchItem even when fields are missing:
                                // objectID falls back to "Unknown", name to "Untitled", and the
                                // poster to the literal "default_url" unless poster.medium exists.
                                String itemKey2 = null;
                                if (media2.has("objectID") && !media2.isNull("objectID")) {
                                    itemKey2 = media2.getString("objectID");
                                } else {
                                    itemKey2 = "Unknown";
                                }
                                String str2 = "";
                                String name3 = null;
                                if (media2.has("name") && !media2.isNull("name")) {
                                    name3 = media2.getString("name");
                                } else {
                                    name3 = "Untitled";
                                }
                                String img10 = null;
                                if (media2.has("poster") && !media2.isNull("poster")) {
                                    JSONObject jsonObject3 = media2.getJSONObject("poster");
                                    if (jsonObject3.has("medium") && !jsonObject3.isNull("medium")) {
                                        str2 = jsonObject3.getString("medium");
                                        img10 = str2;
                                    } else {
                                        img10 = "default_url";
                                    }
                                } else {
                                    img10 = "default_url";
                                }
                                ((app.ui2.SearchDialogFragment) this.target).searchResults.add(new BoSearchItem(img10, name3, itemKey2));
                            }
                        }
                        // Items are added before this check, so a detached fragment keeps the new
                        // entries with no update posted.
                        if (((app.ui2.SearchDialogFragment) this.target).getActivity() == null) {
                            return;
                        }
                        activity = ((app.ui2.SearchDialogFragment) this.target).getActivity();
                        listUpdate = new ListUpdateRunnable(this, 0);
                    } else {
                        if (((app.ui2.SearchDialogFragment) this.target).getActivity() == null) {
                            return;
                        }
                        activity = ((app.ui2.SearchDialogFragment) this.target).getActivity();
                        listUpdate = new ListUpdateRunnable(this, 1);
                    }
                    activity.runOnUiThread(listUpdate);
                } catch (Exception e) {
                    // Exceptions are only printed and no UI task is posted, so the list may hold
                    // only part of the hits.
                    e.printStackTrace();
                }
                return;
            // Kind 11 fills SearchActivity_CM.results using the same two layouts and title cleanup
            // as parseSeriesPage.
            case 11:
                try {
                    // A clear P flag posts UiTaskRunnable code 24. A full parse posts
                    // ResultDispatcher code 22 together with the selected blocks, which can
                    // include blocks skipped for lacking a part.
                    if (bool) {
                        html.HtmlElement searchResults13 = HtmlParser.parse(body.l());
                        html.HtmlElements resultBlocks;
                        if (((String) this.source).contains("series")) {
                            resultBlocks = searchResults13.select("div.series__list ul.blocks__ul li.box__xs__1 div.series__box");
                            for (html.HtmlElement block9 : resultBlocks) {
                                html.HtmlElement href9 = block9.selectFirst("a");
                                html.HtmlElement img11 = block9.selectFirst("div.image__poster img");
                                html.HtmlElement title9 = block9.selectFirst("div.title___");
                                if (href9 != null && img11 != null && title9 != null) {
                                    String url10 = href9.attr("href");
                                    String cleanTitle9 = title9.ownText().replaceAll("(?i)(\\b)(الكرتون|للعربية|عربي|مسلسلات|كرتون|كاملة|مترجمة?|اوفا|أوفا|جميع|حلقات|ارك|كامل|مشاهدة|مسلسل|انمي|فيلم|سلسلة|افلام|اون لاين|مترجم|كول سيما|كول مان|مواسم|مترجم \\+ مدبلج)(\\b|\\p{Punct})", " ").trim();
                                    String imgUrl9 = img11.attr("data-src");
                                    ((SearchActivity_CM) this.target).results.add(new MediaRef(imgUrl9, cleanTitle9, url10));
                                }
                            }
                        } else {
                            resultBlocks = searchResults13.select("li.box__xs__2");
                            for (html.HtmlElement block10 : resultBlocks) {
                                html.HtmlElement href10 = block10.selectFirst("a.movie__block");
                                html.HtmlElement img12 = block10.selectFirst("div.post__image img");
                                html.HtmlElement title10 = block10.selectFirst("div.post__info h3");
                                if (href10 != null && img12 != null && title10 != null) {
                                    String url11 = href10.attr("href");
                                    String cleanTitle10 = title10.ownText().replaceAll("(?i)(\\b)(الكرتون|للعربية|عربي|مسلسلات|كرتون|كاملة|مترجمة?|اوفا|أوفا|جميع|حلقات|ارك|كامل|مشاهدة|مسلسل|انمي|فيلم|سلسلة|افلام|اون لاين|مترجم|كول سيما|كول مان|مواسم|مترجم \\+ مدبلج)(\\b|\\p{Punct})", " ").trim();
                                    String imgUrl10 = img12.attr("data-src");
                                    ((SearchActivity_CM) this.target).results.add(new MediaRef(imgUrl10, cleanTitle10, url11));
                                }
                            }
                        }
                        ((SearchActivity_CM) this.target).runOnUiThread(new ResultDispatcher(this, resultBlocks, 22));
                    } else {
                        ((SearchActivity_CM) this.target).runOnUiThread(new UiTaskRunnable(this, 24));
                    }
                } catch (Exception e) {
                    // Exceptions are only printed, so neither UI task is posted.
                    e.printStackTrace();
                }
                return;
            // Kind 12 parses only when P is set; a clear flag returns without posting anything.
            case 12:
                if (bool) {
                    try {
                        html.HtmlElement searchResults7 = HtmlParser.parse(body.l());
                        html.HtmlElements resultBlocks;
                        if (((String) this.source).contains("series")) {
                            resultBlocks = searchResults7.select("div.series__list ul.blocks__ul li.box__xs__1 div.series__box");
                            for (html.HtmlElement block5 : resultBlocks) {
                                html.HtmlElement href5 = block5.selectFirst("a");
                                html.HtmlElement img6 = block5.selectFirst("div.image__poster img");
                                html.HtmlElement title5 = block5.selectFirst("div.title___");
                                if (href5 != null && img6 != null && title5 != null) {
                                    String url6 = href5.attr("href");
                                    String cleanTitle5 = title5.ownText().replaceAll("(?i)(\\b)(الكرتون|للعربية|عربي|مسلسلات|كرتون|كاملة|مترجمة?|اوفا|أوفا|جميع|حلقات|ارك|كامل|مشاهدة|مسلسل|انمي|فيلم|سلسلة|افلام|اون لاين|مترجم|كول سيما|كول مان|مواسم|مترجم \\+ مدبلج)(\\b|\\p{Punct})", " ").trim();
                                    String imgUrl5 = img6.attr("data-src");
                                    ((app.callback3.SearchDialogFragment) this.target).results.add(new MediaRef(imgUrl5, cleanTitle5, url6));
                                }
                            }
                        } else {
                            resultBlocks = searchResults7.select("li.box__xs__2");
                            for (html.HtmlElement block6 : resultBlocks) {
                                html.HtmlElement href6 = block6.selectFirst("a.movie__block");
                                html.HtmlElement img7 = block6.selectFirst("div.post__image img");
                                html.HtmlElement title6 = block6.selectFirst("div.post__info h3");
                                if (href6 != null && img7 != null && title6 != null) {
                                    String url7 = href6.attr("href");
                                    String cleanTitle6 = title6.ownText().replaceAll("(?i)(\\b)(الكرتون|للعربية|عربي|مسلسلات|كرتون|كاملة|مترجمة?|اوفا|أوفا|جميع|حلقات|ارك|كامل|مشاهدة|مسلسل|انمي|فيلم|سلسلة|افلام|اون لاين|مترجم|كول سيما|كول مان|مواسم|مترجم \\+ مدبلج)(\\b|\\p{Punct})", " ").trim();
                                    String imgUrl6 = img7.attr("data-src");
                                    ((app.callback3.SearchDialogFragment) this.target).results.add(new MediaRef(imgUrl6, cleanTitle6, url7));
                                }
                            }
                        }
                        // ResponseRunnable code 6 receives the selected blocks and runs only while
                        // the fragment has an activity.
                        if (((app.callback3.SearchDialogFragment) this.target).getActivity() != null) {
                            ((app.callback3.SearchDialogFragment) this.target).getActivity().runOnUiThread(new ResponseRunnable(this, resultBlocks, 6));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 13:
                parseEpisodeList(response);
                return;
            case 14:
                parseInfoDocument(response);
                return;
            // Kind 15 uses the same hits format as kind 10, but prefers poster.large, then
            // poster.medium, then a top-level poster_uri, before falling back to "default_url".
            case 15:
                try {
                    Activity activity;
                    Runnable populateTask;
                    if (bool) {
                        String json2 = body.l();
                        JSONObject searchResponse = new JSONObject(json2);
                        if (searchResponse.has("hits") && !searchResponse.isNull("hits")) {
                            JSONArray hits5 = searchResponse.getJSONArray("hits");
                            for (int i = 0; i < hits5.length(); i++) {
                                JSONObject hit = hits5.getJSONObject(i);
                                String id = null;
                                if (hit.has("objectID") && !hit.isNull("objectID")) {
                                    id = hit.getString("objectID");
                                } else {
                                    id = "Unknown";
                                }
                                String title12 = null;
                                if (hit.has("name") && !hit.isNull("name")) {
                                    title12 = hit.getString("name");
                                } else {
                                    title12 = "Untitled";
                                }
                                String img14 = null;
                                if (hit.has("poster") && !hit.isNull("poster")) {
                                    JSONObject jsonObject5 = hit.getJSONObject("poster");
                                    if (jsonObject5.has("large") && !jsonObject5.isNull("large")) {
                                        img14 = jsonObject5.getString("large");
                                    } else if (jsonObject5.has("medium") && !jsonObject5.isNull("medium")) {
                                        img14 = jsonObject5.getString("medium");
                                    } else {
                                        img14 = "default_url";
                                    }
                                } else if (hit.has("poster_uri") && !hit.isNull("poster_uri")) {
                                    img14 = hit.getString("poster_uri");
                                } else {
                                    img14 = "default_url";
                                }
                                // A hit without details.state keeps this fixed default, which does
                                // not contain the filtered phrase, so such hits are kept.
                                String status2 = "غير معروف";
                                if (hit.has("details") && !hit.isNull("details")) {
                                    JSONObject jsonObject6 = hit.getJSONObject("details");
                                    if (jsonObject6.has("state") && !jsonObject6.isNull("state")) {
                                        status2 = jsonObject6.getString("state");
                                    }
                                }
                                // skip titles that have not aired yet
                                if (!status2.contains("لم يتم بثه بعد")) {
                                    ((app.search.SearchDialogFragment) this.target).resultList.add(new MediaItem(img14, title12, id));
                                }
                            }
                        }
                        // As in kind 10, the list is filled before the activity check;
                        // PopulateListTask code 0 follows a parse and code 1 a clear P flag.
                        if (((app.search.SearchDialogFragment) this.target).getActivity() == null) {
                            return;
                        }
                        activity = ((app.search.SearchDialogFragment) this.target).getActivity();
                        populateTask = new PopulateListTask(this, 0);
                    } else {
                        if (((app.search.SearchDialogFragment) this.target).getActivity() == null) {
                            return;
                        }
                        activity = ((app.search.SearchDialogFragment) this.target).getActivity();
                        populateTask = new PopulateListTask(this, 1);
                    }
                    activity.runOnUiThread(populateTask);
                } catch (Exception e) {
                    // Exceptions, such as a hit whose poster is not an object, are only printed
                    // and no task is posted.
                    e.printStackTrace();
                }
                return;
            case 16:
                parseSeriesPage(response);
                return;
            case 17:
                parseDashUrls(response);
                return;
            // Any kind without its own case is handled as a meta-refresh page.
            default:
                followMetaRedirect(response);
                return;
        }
    }

    /**
     * Assigns the five fields directly in the order extra, payload, result, source, target; owner
     * stays null here, unlike in the network constructor.
     */
    public ScrapeTask(Object extra, Object payload, Object result, Object source, Object target, int kind) {
        this.kind = kind;
        this.extra = extra;
        this.payload = payload;
        this.result = result;
        this.source = source;
        this.target = target;
    }

    /**
     * Network constructor: owner and target get the same object, and the retry array is kept by
     * reference, so increments made in onFailure are visible to whoever passed it in.
     */
    public ScrapeTask(Object owner, int[] retryCount, HttpClientConfig client, BaseRequest request, String urlString, int kind) {
        this.kind = kind;
        this.target = owner;
        this.owner = owner;
        this.extra = retryCount;
        this.payload = client;
        this.result = request;
        this.source = urlString;
    }
}
