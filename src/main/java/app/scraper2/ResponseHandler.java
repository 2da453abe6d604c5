package app.scraper2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.widget.BaseRequest;
import androidx.fragment.app.Fragment;

import com.lanrivex.see.Server_MO.Activity.Episeod_Activity_MO;
import com.lanrivex.see.Server_MO.Activity.Info_Activity_MO;
import com.lanrivex.see.Server_MO.Activity.SearchActivity_Mo;

import app.analytics.TaskRunnable;
import app.callbacks2.UiTask;
import app.listeners.DataLoaderTask;
import app.scrape2.HomeFragment;
import app.scrape2.SearchDialogFragment;

import model.CastEntry;
import model.SeasonItem;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * HTTP callback shared by many screens; kind selects the screen, the parser and the runnables it
 * posts. state is the one-element retry counter: a failed call is sent again up to three times
 * with the same client and request before the screen's failure runnable is posted. owner is the
 * screen (target is the same object under the name some runnables read).
 * Kinds parsed here: 2 HB search sheet, 3 MO episodes, 9 SM list, 10 SO list, 4 MO info, 5 MO search, 6 MO home rows, 7 MO search sheet,
 * 8 MP info, 11 PM info, 12 PM search, 13 PO info, 14 PO list, 15 HB category list, 17 RO seasons, 18 SA search, 19 RO servers, 20 SA info, 21 RO search, 22 SA search sheet, 23 MP search, 24 SM watch page / SM search sheet, 28 SV info, 29 SV search. The other kinds the app
 * starts (16) only has its failure path here.
 */
public final class ResponseHandler extends app.scrape.ResponseHandler2 implements HttpCallback {
    public final int kind;
    public final Object target;
    public final int[] state;
    public final Object client;
    public final Object request;

    public ResponseHandler(Object owner, int[] state, Object client, Object request, int kind) {
        super(owner);
        this.kind = kind;
        this.target = owner;
        this.state = state;
        this.client = client;
        this.request = request;
    }

    /** Sends the same request again while fewer than three retries were made; true if it did. */
    private boolean retry() {
        if (state != null && state[0] < 3) {
            state[0]++;
            ((net.jalvovia.HttpClient) client).newCall((BaseRequest) request).enqueue(this);
            return true;
        }
        return false;
    }

    /** Runs r on the UI thread of the owner (an Activity, or a Fragment that is still attached). */
    private void post(Runnable r) {
        if (owner instanceof Activity) {
            ((Activity) owner).runOnUiThread(r);
        } else if (owner instanceof Fragment) {
            Activity activity = ((Fragment) owner).getActivity();
            if (activity != null) {
                activity.runOnUiThread(r);
            }
        }
    }

    @Override
    public final void onFailure(IOException e) {
        e.printStackTrace();
        if (retry()) {
            return;
        }
        switch (kind) {
            case 3:
                post(new UiTask(this, e, 27));
                return;
            case 4:
                post(new DataLoaderTask(this, e, 0));
                return;
            case 5:
                post(new DataLoaderTask(this, e, 3));
                return;
            case 6:
                post(new DataLoaderTask(this, e, 9));
                return;
            case 7:
                post(new DataLoaderTask(this, e, 12));
                return;
            default:
                onOtherFailure(e);
        }
    }

    @Override
    public final void onResponse(net.jalvovia.call.HttpCall call, HttpResponse response) throws IOException {
        if (!response.successful) {
            response.close();
            onFailure(new IOException("HTTP " + response.code));
            return;
        }
        String body = response.body.string();
        switch (kind) {
            case 3:
                parseEpisodesMo(body);
                return;
            case 4:
                parseInfoMo(body);
                return;
            case 5:
                parseSearchMo(body);
                return;
            case 6:
                // The MO home rows: DataLoaderTask 10 parses featured and the six categories.
                post(new DataLoaderTask(this, body, 10));
                return;
            case 7:
                parseSearchDialogMo(body);
                return;
            default:
                onOtherResponse(body);
        }
    }

    /**
     * MO seasons: result.seasons (or a result array) of season objects. The spinner shows their
     * titles; the saved season id (prefs "SpinnerPrefs" under activity.prefKey) is preselected.
     */
    private void parseEpisodesMo(String body) {
        Episeod_Activity_MO activity = (Episeod_Activity_MO) owner;
        try {
            JSONObject root = new JSONObject(body);
            JSONObject result = root.optJSONObject("result");
            JSONArray seasons = result != null ? result.optJSONArray("seasons") : root.optJSONArray("result");
            if (seasons == null || seasons.length() == 0) {
                activity.runOnUiThread(new UiTask(this, new JSONException("no seasons"), 28));
                return;
            }
            ArrayList seasonNames = new ArrayList();
            ArrayList episodesList = new ArrayList();
            SharedPreferences prefs = activity.getSharedPreferences("SpinnerPrefs", Context.MODE_PRIVATE);
            String savedId = prefs.getString(activity.prefKey, null);
            int defaultIndex = 0;
            for (int i = 0; i < seasons.length(); i++) {
                JSONObject season = seasons.getJSONObject(i);
                String name = season.optString("title", season.optString("name", "الموسم " + (i + 1)));
                String id = season.optString("_id", season.optString("id", ""));
                seasonNames.add(new SeasonItem(name));
                episodesList.add(season);
                if (savedId != null && savedId.equals(id)) {
                    defaultIndex = i;
                }
            }
            activity.runOnUiThread(new TaskRunnable(this, seasonNames, defaultIndex, episodesList, prefs, 2));
        } catch (JSONException e) {
            e.printStackTrace();
            activity.runOnUiThread(new UiTask(this, e, 28));
        }
    }

    /** MO title details (the same fields ResponseRouter 1 reads), shown by ViewUpdateTask 20. */
    private void parseInfoMo(String body) {
        Info_Activity_MO activity = (Info_Activity_MO) owner;
        try {
            JSONObject data = new JSONObject(body).getJSONObject("result");
            activity.releaseYear = data.getString("release_year");
            activity.description = data.getString("overview_ar");
            activity.seasonCount = data.getString("season_count");
            activity.isMovie = data.getString("is_movie");
            JSONArray genresArray = data.getJSONArray("genres_ar");
            StringBuilder genres = new StringBuilder();
            for (int i = 0; i < genresArray.length(); i++) {
                genres.append(genresArray.getString(i));
                if (i < genresArray.length() - 1) {
                    genres.append(" • ");
                }
            }
            activity.genres = genres.toString();
            activity.syncAliases();
            activity.runOnUiThread(new ViewUpdateTask(this, 20));
        } catch (JSONException e) {
            e.printStackTrace();
            activity.runOnUiThread(new DataLoaderTask(this, new IOException(e), 0));
        }
    }

    /** MO search page: result.works; page 1 fills results, later pages newResults (TaskRunnable 1). */
    private void parseSearchMo(String body) {
        SearchActivity_Mo activity = (SearchActivity_Mo) owner;
        try {
            JSONArray works = new JSONObject(body).getJSONObject("result").getJSONArray("works");
            ArrayList page = new ArrayList();
            for (int i = 0; i < works.length(); i++) {
                JSONObject work = works.getJSONObject(i);
                page.add(new CastEntry(work.getString("poster"), work.getString("title"), work.getString("_id")));
            }
            activity.runOnUiThread(() -> {
                if (activity.currentPage == 1) {
                    activity.results.addAll(page);
                    if (activity.adapter != null) {
                        activity.adapter.notifyDataSetChanged();
                    }
                }
                activity.newResults = page;
                new app.scrape.TaskRunnable(this, works, body, 1).run();
                // Lets InfiniteScrollListener 15 ask for the next page unless this was the last.
                activity.pathSearch1 = false;
                activity.hasMore = activity.isLastPage;
            });
        } catch (JSONException e) {
            e.printStackTrace();
            activity.runOnUiThread(new DataLoaderTask(this, new IOException(e), 3));
        }
    }

    /** MO search sheet: result.works, first page into resultItems, later into pendingItems. */
    private void parseSearchDialogMo(String body) {
        SearchDialogFragment fragment = (SearchDialogFragment) owner;
        try {
            JSONArray works = new JSONObject(body).getJSONObject("result").getJSONArray("works");
            ArrayList page = new ArrayList();
            for (int i = 0; i < works.length(); i++) {
                JSONObject work = works.getJSONObject(i);
                page.add(new CastEntry(work.getString("poster"), work.getString("title"), work.getString("_id")));
            }
            post(() -> {
                if (fragment.pageIndex == 0) {
                    fragment.resultItems.addAll(page);
                } else {
                    fragment.pendingItems.clear();
                    fragment.pendingItems.addAll(page);
                }
                new ViewUpdateTask(this, 27).run();
            });
        } catch (JSONException e) {
            e.printStackTrace();
            post(new DataLoaderTask(this, new IOException(e), 12));
        }
    }

    /**
     * The failure runnables of the other screens that start this callback: the retry/error views
     * of their sites (HB search sheet 2, MP info 8, PM info 11, PO search sheet 16, SA info 20,
     * SA search sheet 22, SV info 28, SV search 29).
     */
    private void onOtherFailure(IOException e) {
        switch (kind) {
            case 2:
                post(new app.callbacks2.UiTask(this, e, 4));
                return;
            case 8:
                post(new app.scrape2.RequestResultRunnable(this, 3, e));
                return;
            case 11:
                post(new app.scrape2.RequestResultRunnable(this, 18, e));
                return;
            case 12:
                post(new app.scrape2.RequestResultRunnable(this, 21, e));
                return;
            case 13:
                post(new app.browse.ActionRunner(this, e, 3));
                return;
            case 9:
                post(new app.runnables.DispatchTask(this, e, 1));
                return;
            case 10:
                post(new app.runnables.DispatchTask(this, e, 20));
                return;
            case 14:
                post(new app.browse.ActionRunner(this, e, 7));
                return;
            case 15:
                post(new app.scraper2.ViewUpdateTask(this, 0));
                return;
            case 16:
                post(new app.browse.ActionRunner(this, e, 16));
                return;
            case 17:
                post(new app.browse.ActionRunner(this, e, 20));
                return;
            case 19:
                post(new app.player.HideProgressTask(this, 0));
                return;
            case 18:
                post(new app.callback2.ErrorHandlerTask(this, e, 13));
                return;
            case 20:
                post(new app.callback2.ErrorHandlerTask(this, e, 8));
                return;
            case 21:
                post(new app.browse.ActionRunner(this, e, 22));
                return;
            case 22:
                post(new app.callback2.ErrorHandlerTask(this, e, 24));
                return;
            case 23:
                post(new app.scrape2.RequestResultRunnable(this, 6, e));
                return;
            case 24:
                if (owner instanceof com.lanrivex.see.Server_SM.Activity.Server_Activity_SM) {
                    post(() -> com.lanrivex.see.Server_SM.Activity.Server_Activity_SM.resetCheckLayout((com.lanrivex.see.Server_SM.Activity.Server_Activity_SM) owner));
                    return;
                }
                post(new app.runnables.DispatchTask(this, e, 15));
                return;
            case 28:
                post(new app.browse2.ActionRunnable(this, e, 5));
                return;
            case 29:
                post(new app.browse2.ActionRunnable(this, e, 8));
                return;
            default:
        }
    }

    private void onOtherResponse(String body) {
        switch (kind) {
            case 2:
                parseSearchSheetHb(body);
                return;
            case 9:
                parseListSm(body);
                return;
            case 10:
                parseListSo(body);
                return;
            case 14:
                parseListPo(body);
                return;
            case 15:
                parseListHb(body);
                return;
            case 18:
                parseSearchSa(body);
                return;
            case 20:
                parseInfoSa(body);
                return;
            case 8:
                parseInfoMp(body);
                return;
            case 11:
                parseInfoPm(body);
                return;
            case 12:
                parseSearchPm(body);
                return;
            case 13:
                parseInfoPo(body);
                return;
            case 17:
                parseSeasonsRo(body);
                return;
            case 19:
                parseServersRo(body);
                return;
            case 28:
                parseInfoSv(body);
                return;
            case 29:
                parseSearchSv(body);
                return;
            case 21:
                parseSearchRo(body);
                return;
            case 23:
                parseSearchMp(body);
                return;
            case 24:
                // The SM watch page (ServerNetworkTask 1) and the SM search sheet share this kind.
                if (owner instanceof com.lanrivex.see.Server_SM.Activity.Server_Activity_SM) {
                    parseWatchSm(body);
                    return;
                }
                parseSearchSheetSm(body);
                return;
            case 22:
                parseSearchSheetSa(body);
                return;
            default:
        }
    }

    /**
     * SA (animeslayer) search sheet: the same "response" list as the SA search screen; the first
     * page fills items, later pages loadedItems, and ResponseRunnable 19 shows them.
     */
    private void parseSearchSheetSa(String body) {
        app.home2.SearchDialogFragment sheet = (app.home2.SearchDialogFragment) owner;
        try {
            JSONObject root = new JSONObject(body);
            JSONArray entries = new JSONArray();
            Object value = root.opt("response");
            if (value instanceof JSONArray) {
                entries = (JSONArray) value;
            } else if (value instanceof JSONObject && ((JSONObject) value).optJSONArray("data") != null) {
                entries = ((JSONObject) value).getJSONArray("data");
            }
            ArrayList page = new ArrayList();
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                if (!entry.optString("anime_status", "").contains("Not Yet Aired")) {
                    page.add(new app.model.DefaultEntry(entry.optString("anime_cover_image_url", ""), entry.optString("anime_name", ""), entry.optString("anime_id", "")));
                }
            }
            int found = entries.length();
            post(() -> {
                if (sheet.currentPage == 1) {
                    sheet.items.addAll(page);
                } else {
                    sheet.loadedItems.clear();
                    sheet.loadedItems.addAll(page);
                }
                new app.ui.updater.ResponseRunnable(found, 19, this).run();
            });
        } catch (JSONException e) {
            e.printStackTrace();
            post(new app.callback2.ErrorHandlerTask(this, new IOException(e), 24));
        }
    }

    /**
     * SM (wecima) category page: the div.Grid--WecimaPosts grid items (link, data-lazy-style
     * image made absolute and full size, strong.hasyear title without its em/year parts, "- مدبلج"
     * for dubbed), as app.home3.PageLoader reads them, into pageItems (and items on the first
     * load); DispatchTask 2 shows them (3 on a parse error).
     */
    private void parseListSm(String body) {
        com.lanrivex.see.Server_SM.Activity.List_Activity_SM activity = (com.lanrivex.see.Server_SM.Activity.List_Activity_SM) owner;
        try {
            html.HtmlElements grid = app.parser.HtmlParser.parse(body).select("div.Grid--WecimaPosts div.GridItem");
            ArrayList page = new ArrayList();
            java.util.regex.Pattern imagePattern = java.util.regex.Pattern.compile("url\\((.*?)\\)");
            for (html.HtmlElement item : grid) {
                html.HtmlElement link = item.selectFirst("div.Thumb--GridItem a");
                html.HtmlElement thumbnail = item.selectFirst("div.Thumb--GridItem a span.BG--GridItem");
                html.HtmlElement titleElement = item.selectFirst("div.Thumb--GridItem a strong.hasyear");
                if (link == null || thumbnail == null || titleElement == null) {
                    continue;
                }
                String image = null;
                java.util.regex.Matcher matcher = imagePattern.matcher(thumbnail.attr("data-lazy-style"));
                if (matcher.find()) {
                    image = (activity.mainUrl + stripHost(matcher.group(1))).replaceAll("-(\\d+)x(\\d+)(?:-\\d+)?\\.", ".");
                }
                boolean dubbed = titleElement.select("em.modablaj").text().contains("مدبلجة");
                titleElement.select("em").remove();
                titleElement.select("span.year").remove();
                String title = titleElement.ownText().trim().replaceFirst("مشاهدة", "").replaceFirst("مشاهده", "")
                        .replaceFirst("فيلم", "").replaceFirst("مسلسل", "").trim();
                if (dubbed) {
                    title += " - مدبلج";
                }
                page.add(new model.MediaItem(image, title, link.attr("href")));
            }
            activity.runOnUiThread(() -> {
                if (activity.loadCount == 1) {
                    activity.items.addAll(page);
                }
                activity.pageItems.clear();
                activity.pageItems.addAll(page);
                new app.runnables.DispatchTask(this, grid, 2).run();
            });
        } catch (Exception e) {
            e.printStackTrace();
            activity.runOnUiThread(new app.runnables.DispatchTask(this, e, 3));
        }
    }

    /**
     * SM (wecima) search sheet page (app.home3.CategoryFragment): the div.Grid--WecimaPosts cards
     * read as the SM list page is, appended to owner.items as app.model.MediaItem; pageCounter
     * counts the pages read and showResults binds them. A parse error goes to DispatchTask 16.
     */
    private void parseSearchSheetSm(String body) {
        app.home3.CategoryFragment fragment = (app.home3.CategoryFragment) owner;
        try {
            html.HtmlElements grid = app.parser.HtmlParser.parse(body).select("div.Grid--WecimaPosts div.GridItem");
            ArrayList page = new ArrayList();
            java.util.regex.Pattern imagePattern = java.util.regex.Pattern.compile("url\\((.*?)\\)");
            for (html.HtmlElement item : grid) {
                html.HtmlElement link = item.selectFirst("div.Thumb--GridItem a");
                html.HtmlElement thumbnail = item.selectFirst("div.Thumb--GridItem a span.BG--GridItem");
                html.HtmlElement titleElement = item.selectFirst("div.Thumb--GridItem a strong.hasyear");
                if (link == null || thumbnail == null || titleElement == null) {
                    continue;
                }
                String image = null;
                java.util.regex.Matcher matcher = imagePattern.matcher(thumbnail.attr("data-lazy-style"));
                if (matcher.find()) {
                    image = (fragment.host + stripHost(matcher.group(1))).replaceAll("-(\\d+)x(\\d+)(?:-\\d+)?\\.", ".");
                }
                boolean dubbed = titleElement.select("em.modablaj").text().contains("مدبلجة");
                titleElement.select("em").remove();
                titleElement.select("span.year").remove();
                String title = titleElement.ownText().trim().replaceFirst("مشاهدة", "").replaceFirst("مشاهده", "")
                        .replaceFirst("فيلم", "").replaceFirst("مسلسل", "").trim();
                if (dubbed) {
                    title += " - مدبلج";
                }
                page.add(new app.model.MediaItem(image, title, link.attr("href")));
            }
            post(() -> {
                fragment.items.addAll(page);
                fragment.pageCounter.incrementAndGet();
                fragment.showResults();
            });
        } catch (Exception e) {
            e.printStackTrace();
            post(new app.runnables.DispatchTask(this, e, 16));
        }
    }

    /**
     * PO (appsanime) list page: a JSON array of {id, title, thumb, type} read as
     * app.genre.GenreEntry(thumb, title, id, type) into items (first load) or newItems (later
     * pages); "[]" ends the paging (ListUpdateRunnable 0), any other page is shown by
     * ListUpdateRunnable 1.
     */
    private void parseListPo(String body) {
        com.lanrivex.see.Server_PO.Activity.List_Activity_PO activity = (com.lanrivex.see.Server_PO.Activity.List_Activity_PO) owner;
        try {
            org.json.JSONArray array = new org.json.JSONArray(body.trim());
            if (array.length() == 0) {
                post(new app.episode.ListUpdateRunnable(this, 0));
                return;
            }
            ArrayList page = new ArrayList();
            for (int i = 0; i < array.length(); i++) {
                org.json.JSONObject item = array.getJSONObject(i);
                page.add(new app.genre.GenreEntry(item.optString("thumb"), item.optString("title"), item.optString("id"), item.optString("type")));
            }
            post(() -> {
                if (activity.loadCount == 1) {
                    activity.items.addAll(page);
                } else {
                    activity.newItems = page;
                }
                new app.episode.ListUpdateRunnable(this, 1).run();
            });
        } catch (org.json.JSONException e) {
            e.printStackTrace();
            post(new app.browse.ActionRunner(this, new IOException(e), 7));
        }
    }

    /** An absolute URL reduced to its path and query (app.home3.HomeFragment.stripHost); other values unchanged. */
    private static String stripHost(String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return url;
        }
        try {
            java.net.URL parsed = new java.net.URL(url);
            return parsed.getPath() + (parsed.getQuery() != null ? "?" + parsed.getQuery() : "");
        } catch (java.net.MalformedURLException e) {
            return url;
        }
    }

    /**
     * MP (anime3rb) search page: the ld+json ItemList blocks, read as ResponseRouter 6 reads the
     * MP lists (names without "- Anime3rb أنمي عرب"), into newItems (and items on page 1);
     * RequestResultRunnable 7 shows them.
     */
    private void parseSearchMp(String body) {
        com.lanrivex.see.Server_MP.Activity.SearchActivity_MP activity = (com.lanrivex.see.Server_MP.Activity.SearchActivity_MP) owner;
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("<script\\s+type=\"application/ld\\+json\">(.*?)</script>", java.util.regex.Pattern.DOTALL)
                .matcher(app.parser.HtmlParser.parse(body).select("script[type=application/ld+json]").toString());
        JSONArray list = null;
        ArrayList page = new ArrayList();
        while (matcher.find()) {
            try {
                list = new JSONObject(matcher.group(1)).getJSONArray("itemListElement");
                for (int j = 0; j < list.length(); j++) {
                    JSONObject item = list.getJSONObject(j).getJSONObject("item");
                    page.add(new app.listing.AnimeItem(item.getString("image"), item.getString("name").replaceAll("- Anime3rb أنمي عرب", "").trim(), item.getString("url")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONArray found = list;
        activity.runOnUiThread(() -> {
            if (activity.page == 1) {
                activity.items.addAll(page);
            }
            activity.newItems.clear();
            activity.newItems.addAll(page);
            new app.scrape2.RequestResultRunnable(this, 7, found).run();
        });
    }

    /**
     * SO (seedrama) list page: "posters" as ResponseRouter reads the SO search (genres kept only
     * when listed in genreSo and given their short labels; titles containing nameRemove left
     * out). Page 1 fills items, later pages newItems; DispatchRunnable 10 shows them.
     */
    private void parseListSo(String body) {
        com.lanrivex.see.Server_SO.Activity.List_Activity_SO activity = (com.lanrivex.see.Server_SO.Activity.List_Activity_SO) owner;
        try {
            // The list asks the same URL as the home rows, whose answer is a bare array of posters.
            JSONArray posters = body.trim().startsWith("[") ? new JSONArray(body) : new JSONObject(body).getJSONArray("posters");
            java.util.List<String> allowed = java.util.Arrays.asList(String.valueOf(activity.genreSo).split("\\|"));
            ArrayList page = new ArrayList();
            for (int i = 0; i < posters.length(); i++) {
                JSONObject poster = posters.getJSONObject(i);
                String title = poster.optString("title", "");
                StringBuilder genres = new StringBuilder();
                JSONArray genresArray = poster.optJSONArray("genres");
                if (genresArray != null) {
                    for (int j = 0; j < genresArray.length(); j++) {
                        JSONObject genre = genresArray.optJSONObject(j);
                        String genreTitle = genre == null ? null : genre.optString("title", "دراما");
                        if (genreTitle != null && allowed.contains(genreTitle)) {
                            if (genres.length() > 0) {
                                genres.append(" • ");
                            }
                            genres.append(genreTitle.replace("أفلام ومسلسلات زمان", "زمان").replace("BluRay ☣✨", "بلوراي")
                                    .replace("أفلام عربية", "عربي").replace("أفلام أنمي", "انمي")
                                    .replace("مسلسلات عربية", "عربي").replace("مسلسلات أنمي", "انمي"));
                        }
                    }
                }
                JSONArray sources = poster.optJSONArray("sources");
                if (activity.nameRemove == null || !title.contains(activity.nameRemove)) {
                    page.add(new app.model.MovieEntry(poster.optString("image", ""), title, poster.optString("id", ""), genres.toString(),
                            poster.optString("year", ""), poster.optString("duration", ""), poster.optString("type", ""),
                            poster.optString("description", ""), sources != null ? sources.toString() : "[]"));
                }
            }
            activity.runOnUiThread(() -> {
                if (activity.loadCount == 0) {
                    activity.items.addAll(page);
                } else {
                    activity.newItems = page;
                }
                new app.runnables.DispatchRunnable(this, 10).run();
            });
        } catch (JSONException e) {
            e.printStackTrace();
            activity.runOnUiThread(new app.runnables.DispatchTask(this, new IOException(e), 20));
        }
    }

    /**
     * HB (animhq) search sheet: the same poster blocks as the HB lists, with the sheet's flex_item
     * class (dataField6), into resultItems; ViewUpdateTask 5 shows them.
     */
    private void parseSearchSheetHb(String body) {
        app.callbacks2.ListFragment sheet = (app.callbacks2.ListFragment) owner;
        org.jsoup.nodes.Document doc = org.jsoup.Jsoup.parse(body);
        String block = "div[class=content-animehq flex-row] div[class=" + sheet.dataField6 + "] ";
        org.jsoup.select.Elements links = doc.select(block + "div.poster-wrapper div[class=poster-play-button showOnmobile] a");
        org.jsoup.select.Elements images = doc.select(block + "div.poster-img");
        org.jsoup.select.Elements titles = doc.select(block + "div.poster-wrapper div.poster-title h3");
        ArrayList page = new ArrayList();
        int count = Math.min(links.size(), Math.min(images.size(), titles.size()));
        for (int i = 0; i < count; i++) {
            String title = titles.get(i).text();
            if (!title.contains("4K")) {
                page.add(new app.model2.ServerEntry(images.get(i).attr("data-src"), title, links.get(i).attr("href")));
            }
        }
        post(() -> {
            sheet.resultItems.addAll(page);
            new ViewUpdateTask(this, 5).run();
        });
    }

    /**
     * HB (animhq) category page: the posters of the flex_item blocks (link, image, title; titles
     * with "4K" skipped, as ListPageCallback reads them). Page 1 fills items, later pages
     * newItems; ResponseRunnable 15 shows them (a count of 0 ends the paging).
     */
    private void parseListHb(String body) {
        com.lanrivex.see.Server_HB.Activity.List_Activity_HB activity = (com.lanrivex.see.Server_HB.Activity.List_Activity_HB) owner;
        org.jsoup.nodes.Document doc = org.jsoup.Jsoup.parse(body);
        String block = "div[class=content-animehq flex-row] div[class=" + activity.flexItem + "] ";
        org.jsoup.select.Elements links = doc.select(block + "div.poster-wrapper div[class=poster-play-button showOnmobile] a");
        org.jsoup.select.Elements images = doc.select(block + "div.poster-img");
        org.jsoup.select.Elements titles = doc.select(block + "div.poster-wrapper div.poster-title h3");
        ArrayList page = new ArrayList();
        int count = Math.min(links.size(), Math.min(images.size(), titles.size()));
        for (int i = 0; i < count; i++) {
            String title = titles.get(i).text();
            if (!title.contains("4K")) {
                page.add(new app.model2.ServerEntry(images.get(i).attr("data-src"), title, links.get(i).attr("href")));
            }
        }
        int found = count;
        activity.runOnUiThread(() -> {
            if (activity.currentPage == 1) {
                activity.items.addAll(page);
            } else {
                activity.newItems = page;
            }
            new app.ui.updater.ResponseRunnable(found, 15, this).run();
        });
    }

    /**
     * MP (anime3rb) detail page, read with the config selectors (data*_mp): story, year, state,
     * episode count and the genres joined with " • "; TaskRunnable 5 shows them and keeps the page
     * for the episodes screen.
     */
    private void parseInfoMp(String body) {
        com.lanrivex.see.Server_MP.Activity.Info_Activity_MP activity = (com.lanrivex.see.Server_MP.Activity.Info_Activity_MP) owner;
        app.core.PageData config = ((com.lanrivex.see.Server_MO.MyApplication) activity.getApplication()).interstitialListener;
        org.jsoup.nodes.Document doc = org.jsoup.Jsoup.parse(body);
        activity.story = selectText(doc, config == null ? null : config.dataStoryMp);
        activity.releaseDate = selectText(doc, config == null ? null : config.dataYearMp);
        activity.mediaType = selectText(doc, config == null ? null : config.dataStateMp);
        activity.episodeCount = selectText(doc, config == null ? null : config.dataEpsMp);
        StringBuilder genres = new StringBuilder();
        if (config != null && config.dataGenreMp != null && !config.dataGenreMp.isEmpty()) {
            for (org.jsoup.nodes.Element genre : doc.select(config.dataGenreMp)) {
                if (genres.length() > 0) {
                    genres.append(" • ");
                }
                genres.append(genre.text());
            }
        }
        post(new app.scrape.TaskRunnable(5, this, body, genres.toString()));
    }

    /**
     * PM (topcinema) detail page: the story, up to six info rows (label span, then the row's link
     * texts), the season count and the page title; TaskRunnable 7 (bindInfoPm) shows them and keeps
     * the page for the episodes screen. The page address stands as the media type ("series").
     */
    private void parseInfoPm(String body) {
        com.lanrivex.see.Server_PM.Activity.Info_Activity_PM activity = (com.lanrivex.see.Server_PM.Activity.Info_Activity_PM) owner;
        org.jsoup.nodes.Document doc = org.jsoup.Jsoup.parse(body);
        String story = selectText(doc, "div.StoryMovieContent");
        activity.story = story.isEmpty() ? selectText(doc, "div.PostItemContent") : story;
        String[] labels = {"", "", "", "", "", ""};
        String[] values = {"", "", "", "", "", ""};
        org.jsoup.select.Elements rows = doc.select("ul.RightTaxContent li");
        for (int i = 0; i < rows.size() && i < 6; i++) {
            org.jsoup.nodes.Element label = rows.get(i).selectFirst("span");
            labels[i] = label == null ? "" : label.text();
            values[i] = rows.get(i).select("a").text();
        }
        activity.infoLabel1 = labels[0];
        activity.infoLabel2 = labels[1];
        activity.infoLabel3 = labels[2];
        activity.infoLabel4 = labels[3];
        activity.infoLabel5 = labels[4];
        activity.infoLabel6 = labels[5];
        activity.infoValue1 = values[0];
        activity.infoValue2 = values[1];
        activity.infoValue3 = values[2];
        activity.infoValue4 = values[3];
        activity.infoValue5 = values[4];
        activity.infoValue6 = values[5];
        activity.seasonCount = String.valueOf(doc.select("div.Seasons--Episodes div.List--Seasons--Episodes a").size());
        activity.mediaType = request instanceof BaseRequest && ((BaseRequest) request).url() != null ? ((BaseRequest) request).url().toString() : "";
        post(new app.scrape.TaskRunnable(7, this, body, selectText(doc, "h1")));
    }

    /**
     * PM (topcinema) search answer: the list markup that ResponseRouter route 8 reads (links,
     * data-src posters without their size, titles without the site's words) into resultItems;
     * app.scrape2.UiTask 27 shows them.
     */
    private void parseSearchPm(String body) {
        com.lanrivex.see.Server_PM.Activity.SearchActivity_PM activity = (com.lanrivex.see.Server_PM.Activity.SearchActivity_PM) owner;
        org.jsoup.select.Elements links = org.jsoup.Jsoup.parse(body).select("ul[class=Posts--List SixInRow] div.Small--Box a");
        ArrayList page = new ArrayList();
        for (org.jsoup.nodes.Element link : links) {
            org.jsoup.nodes.Element poster = link.selectFirst("div.Poster img");
            String title = link.select("h3.title").text();
            for (String word : new String[]{"الكرتون", "عربي", "مسلسلات", "كرتون", "الكرتون", "كامل", "مشاهدة", "مسلسل", "انمي", "فيلم", "سلسلة", "افلام", "اون لاين", "مترجم"}) {
                title = title.replaceFirst(word, "");
            }
            page.add(new app.records.ThreeStringRecord(com.lanrivex.see.Server_PM.Activity.List_Activity_PM.normalizePoster(poster == null ? "" : poster.attr("data-src")), title, link.attr("href")));
        }
        post(() -> {
            activity.resultItems.addAll(page);
            new app.scrape2.UiTask(this, 27).run();
        });
    }

    /** The text of the first element the selector finds ("" for no selector or no match). */
    private static String selectText(org.jsoup.nodes.Document doc, String selector) {
        if (selector == null || selector.isEmpty()) {
            return "";
        }
        org.jsoup.nodes.Element element = doc.selectFirst(selector);
        return element == null ? "" : element.text();
    }

    /**
     * PO (appsanime) title details: an object (or the first of an array, or under "data"/"result")
     * with description, year and category; ActionRunner 4 shows them.
     */
    private void parseInfoPo(String body) {
        com.lanrivex.see.Server_PO.Activity.Info_Activity_PO activity = (com.lanrivex.see.Server_PO.Activity.Info_Activity_PO) owner;
        try {
            Object root = new org.json.JSONTokener(body).nextValue();
            JSONObject info = root instanceof JSONArray ? ((JSONArray) root).getJSONObject(0) : (JSONObject) root;
            if (info.optJSONObject("data") != null) {
                info = info.getJSONObject("data");
            } else if (info.optJSONObject("result") != null) {
                info = info.getJSONObject("result");
            }
            activity.rating = info.optString("description", info.optString("story", ""));
            activity.date = info.optString("year", info.optString("date", ""));
            post(new app.browse.ActionRunner(this, info.optString("category", ""), 4));
        } catch (JSONException | ClassCastException e) {
            e.printStackTrace();
            post(new app.browse.ActionRunner(this, new IOException(e), 3));
        }
    }

    /** RO seasons of the Info screen: a JSON array, whose length ResponseRunnable 16 shows. */
    private void parseSeasonsRo(String body) {
        try {
            post(new app.ui.updater.ResponseRunnable(new JSONArray(body).length(), 16, this));
        } catch (JSONException e) {
            e.printStackTrace();
            post(new app.browse.ActionRunner(this, new IOException(e), 20));
        }
    }

    /**
     * RO servers of one episode: a JSON array of {url}; each link goes to TaskRunnable 9 (its embed
     * page is read) with the request address, then HideProgressTask 1 hides the loader.
     */
    private void parseServersRo(String body) {
        try {
            JSONArray servers = new JSONArray(body);
            String requestUrl = request instanceof BaseRequest && ((BaseRequest) request).url() != null ? ((BaseRequest) request).url().toString() : "";
            for (int i = 0; i < servers.length(); i++) {
                post(new app.scrape.TaskRunnable(9, this, servers.getJSONObject(i).optString("url"), requestUrl));
            }
            post(new app.player.HideProgressTask(this, 1));
        } catch (JSONException e) {
            e.printStackTrace();
            post(new app.player.HideProgressTask(this, 0));
        }
    }

    /**
     * SV (eisk) show page: story, genres and the date line are set on the screen, then
     * UiDispatchTask 11 caches the page for the episodes screen and fills the views with the season
     * count, and DispatchRunnable 25 shows them.
     */
    private void parseInfoSv(String body) {
        com.lanrivex.see.Server_SV.Activity.Info_Activity_SV activity = (com.lanrivex.see.Server_SV.Activity.Info_Activity_SV) owner;
        org.jsoup.nodes.Document doc = org.jsoup.Jsoup.parse(body);
        activity.networkLabel = selectText(doc, "div.wp-content p");
        StringBuilder genres = new StringBuilder();
        for (org.jsoup.nodes.Element genre : doc.select("div.sgeneros a")) {
            if (genres.length() > 0) {
                genres.append(" • ");
            }
            genres.append(genre.text());
        }
        activity.refreshLabel = genres.toString();
        activity.refreshUrl = selectText(doc, "span.date");
        int seasons = doc.select("div.seasons-wrapper div.seasons-selection ul.idTabs li a").size();
        post(new app.ui.task.UiDispatchTask(this, body, seasons, 11));
        post(new app.runnables.DispatchRunnable(this, 25));
    }

    /**
     * SV (eisk) search page, in the home rows' markup: link (base64 in data-clse), image
     * (data-image) and title by the same index, into results; the adapter is built or told, then
     * DispatchRunnable 27 ends the search.
     */
    private void parseSearchSv(String body) {
        com.lanrivex.see.Server_SV.Activity.SearchActivity_SV activity = (com.lanrivex.see.Server_SV.Activity.SearchActivity_SV) owner;
        org.jsoup.nodes.Document doc = org.jsoup.Jsoup.parse(body);
        String card = "div.home-items-sec ul.home-items-container li.type_item_box a.type_item";
        org.jsoup.select.Elements links = doc.select(card);
        org.jsoup.select.Elements images = doc.select(card + " div.item_wrapper img");
        org.jsoup.select.Elements titles = doc.select(card + " div.item_wrapper div.item_title");
        ArrayList page = new ArrayList();
        for (int i = 0; i < links.size() && i < images.size() && i < titles.size(); i++) {
            String link = "";
            try {
                link = new String(android.util.Base64.decode(links.get(i).attr("data-clse"), android.util.Base64.DEFAULT), java.nio.charset.StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            page.add(new app.model4.AnimeItem(images.get(i).attr("data-image"), titles.get(i).text(), link));
        }
        post(() -> {
            activity.results.addAll(page);
            if (activity.searchAdapter == null) {
                activity.searchAdapter = new app.adapters.ItemAdapter(5, activity, activity.results);
                activity.videoList.setLayoutManager(activity.gridLayoutManager);
                activity.videoList.setAdapter(activity.searchAdapter);
            } else {
                activity.searchAdapter.notifyDataSetChanged();
            }
            new app.runnables.DispatchRunnable(this, 27).run();
        });
    }

    /**
     * SM (wecima) watch page: the server buttons' data-url and the player iframe; each link whose
     * host carries a server_web_sm.json marker goes to its resolver, and the download list is read
     * through the proxy (ServerSourceCallback 0).
     */
    private void parseWatchSm(String body) {
        com.lanrivex.see.Server_SM.Activity.Server_Activity_SM sm = (com.lanrivex.see.Server_SM.Activity.Server_Activity_SM) owner;
        org.jsoup.nodes.Document doc = org.jsoup.Jsoup.parse(body);
        ArrayList<String> links = new ArrayList<>();
        for (org.jsoup.nodes.Element button : doc.select("ul.WatchServersList li btn[data-url]")) {
            links.add(button.attr("data-url"));
        }
        for (org.jsoup.nodes.Element frame : doc.select("div.signleWatch div.videoRow iframe[src]")) {
            links.add(frame.attr("src"));
        }
        post(() -> {
            for (String link : links) {
                if (sm.uqload != null && !sm.uqload.isEmpty() && link.contains(sm.uqload)) {
                    com.lanrivex.see.Server_SM.Activity.Server_Activity_SM.resolveUqload(sm, link);
                } else if (sm.goved != null && !sm.goved.isEmpty() && link.contains(sm.goved)) {
                    com.lanrivex.see.Server_SM.Activity.Server_Activity_SM.resolveFinalEmbed(sm, link);
                } else if (sm.wecima != null && !sm.wecima.isEmpty() && link.contains(sm.wecima)
                        || sm.checkWecima != null && !sm.checkWecima.isEmpty() && link.contains(sm.checkWecima)) {
                    com.lanrivex.see.Server_SM.Activity.Server_Activity_SM.loadWithWebView(sm, link);
                }
            }
            sm.fetchViaProxy(sm.detailUrl);
        });
    }

    /**
     * SA (animeslayer) title details: "response" holds anime_description, anime_genres, anime_type,
     * anime_release_year and the "episodes" data the episodes screen reads back from the cached
     * answer. The texts are shown, the episodes button gets ActionClickListener 8 (which caches
     * the answer and opens Episeod_Activity_SA) and DispatchRunnable 9 shows the page.
     */
    private void parseInfoSa(String body) {
        com.lanrivex.see.Server_SA.Activity.Info_Activity_SA activity = (com.lanrivex.see.Server_SA.Activity.Info_Activity_SA) owner;
        try {
            JSONObject info = new JSONObject(body).getJSONObject("response");
            JSONObject episodes = info.optJSONObject("episodes");
            int count = episodes != null && episodes.optJSONArray("data") != null ? episodes.getJSONArray("data").length() : 0;
            androidx.appcompat.widget.EpisodesButtonTask answer = new androidx.appcompat.widget.EpisodesButtonTask(this, body, null, count, 8);
            post(() -> {
                String story = info.optString("anime_description", "");
                activity.story.setText(story.isEmpty() ? "غير متوفر" : story);
                activity.noStory.setVisibility(story.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
                activity.category.setText(info.optString("anime_genres", ""));
                activity.movieRate.setText(info.optString("anime_type", "N/A"));
                activity.movieDate.setText(info.optString("anime_release_year", "N/A"));
                activity.movieTime.setText("عدد الحلقات : " + count);
                activity.episodesButton.setOnClickListener(new app.episode.ActionClickListener(answer, 8));
                new app.player.DispatchRunnable(this, 9).run();
            });
        } catch (JSONException e) {
            e.printStackTrace();
            post(new app.callback2.ErrorHandlerTask(this, e, 9));
        }
    }

    /**
     * SA (animeslayer) search page: "response" (an array, or an object with "data") of animes
     * (anime_id, anime_name, anime_cover_image_url; "Not Yet Aired" skipped, as the global search
     * reads them). Page 1 fills items, later pages newItems; ResponseRunnable 18 shows them, and
     * an empty page ends the loading (DispatchRunnable 12).
     */
    private void parseSearchSa(String body) {
        com.lanrivex.see.Server_SA.Activity.SearchActivity_SA activity = (com.lanrivex.see.Server_SA.Activity.SearchActivity_SA) owner;
        try {
            JSONObject root = new JSONObject(body);
            JSONArray entries = new JSONArray();
            Object value = root.opt("response");
            if (value instanceof JSONArray) {
                entries = (JSONArray) value;
            } else if (value instanceof JSONObject) {
                entries = ((JSONObject) value).optJSONArray("data") != null ? ((JSONObject) value).getJSONArray("data") : entries;
            }
            ArrayList page = new ArrayList();
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                if (!entry.optString("anime_status", "").contains("Not Yet Aired")) {
                    page.add(new app.model.DefaultEntry(entry.optString("anime_cover_image_url", ""), entry.optString("anime_name", ""), entry.optString("anime_id", "")));
                }
            }
            int found = entries.length();
            activity.runOnUiThread(() -> {
                if (found == 0) {
                    new app.player.DispatchRunnable(this, 12).run();
                    return;
                }
                if (activity.currentPage == 1) {
                    activity.items.addAll(page);
                } else {
                    activity.newItems = page;
                }
                new app.ui.updater.ResponseRunnable(found, 18, this).run();
            });
        } catch (JSONException e) {
            e.printStackTrace();
            activity.runOnUiThread(new app.callback2.ErrorHandlerTask(this, e, 13));
        }
    }

    /**
     * RO (dramaworld) search page: a JSON array of titles, read as ResponseRouter reads the RO
     * lists (genres cleaned of genreSo), appended to results and shown in a grid.
     */
    private void parseSearchRo(String body) {
        com.lanrivex.see.Server_RO.Activity.SearchActivity_RO activity = (com.lanrivex.see.Server_RO.Activity.SearchActivity_RO) owner;
        try {
            JSONArray list = new JSONArray(body);
            ArrayList page = new ArrayList();
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                String rawGenres = item.optString("classification", "").trim();
                String genres = rawGenres.isEmpty() ? "ترفيهي" : rawGenres.replaceAll("\\s*,\\s*", " • ");
                genres = genres.replaceAll("\\b(" + activity.genreSo + ")\\b", "");
                genres = genres.replaceAll("\\s+•\\s+", " • ").trim();
                genres = genres.replaceAll("(^•\\s*|\\s*•$)", "");
                genres = genres.replaceAll("•\\s*•", "•").trim();
                page.add(new app.drama.model.AnimeItem(item.optString("image", ""), item.optString("title", ""), item.optString("id", ""),
                        genres, item.optString("year", ""), item.optString("duration", ""), item.optString("type", ""), item.optString("description", "")));
            }
            activity.runOnUiThread(() -> {
                activity.progressView.setVisibility(android.view.View.GONE);
                activity.progressBar.setVisibility(android.view.View.GONE);
                activity.isLoading = false;
                activity.hasMore = false;
                activity.loading = page.isEmpty();
                activity.results.addAll(page);
                if (activity.searchAdapter == null) {
                    activity.searchAdapter = new app.adapter.MediaListAdapter(27, activity, activity.results);
                    activity.recyclerView.setLayoutManager(activity.layoutManager);
                    activity.recyclerView.setAdapter(activity.searchAdapter);
                } else {
                    activity.searchAdapter.notifyDataSetChanged();
                }
                if (activity.results.isEmpty()) {
                    activity.noResultsText.setText(activity.getResources().getString(com.lanrivex.see.R.string.fav));
                    activity.noResultsText.setVisibility(android.view.View.VISIBLE);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            activity.runOnUiThread(() -> {
                activity.progressView.setVisibility(android.view.View.GONE);
                activity.progressBar.setVisibility(android.view.View.GONE);
                activity.isLoading = false;
                activity.hasMore = false;
            });
        }
    }
}
