/*
 * Turns the HTTP responses of several unrelated search and listing requests into model items on a
 * SearchFragment and reports failures to it. The int `type` fixed at construction chooses
 * everything. In onResponse it picks one JSON or HTML parser, which appends items to one of the
 * fragment's lists and then posts a numbered UiTask or ViewUpdateTask through runOnUiThread. In
 * onFailure it picks the numbered DataLoaderTask or RequestResultRunnable posted once retries run
 * out. Retries re-enqueue the same request with this same callback, counted in an int array shared
 * with whoever built the callback.
 */
package app.scrape2;

import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.appcompat.widget.BaseRequest;

import app.model4.AnimeItem;

import html.HtmlElement;
import html.HtmlNode;

import select.HtmlElements;

import parser.HtmlParser;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpResponse;
import net.jalvovia.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import calls.HttpCall;

import app.genre.GenreEntry;
import model.CastEntry;
import model.BnSearchItem;
import app.model.MediaItem;
import app.model.MovieEntry;
import app.records.ThreeStringRecord;
import app.scraper2.ViewUpdateTask;
import app.listeners.DataLoaderTask;

/**
 * One instance serves one request; the client and request fields exist so a failed call can be
 * re-enqueued with `this`, keeping the same type and counter.
 */
public final class PageCallback implements HttpCallback {
    /**
     * Selects the branch in both onResponse and onFailure; 0 to 7 have their own cases and every
     * other value falls to the default branches (parseWorks and RequestResultRunnable).
     */
    public final int type;
    public final SearchFragment fragment;
    /**
     * A one-element array, so the count in slot 0 is held by reference and every retry of this
     * callback, plus anything else given the same array, sees and raises the same value.
     */
    public final int[] attempts;   //  **عداد المحاولات**
    public final HttpClient2 client;
    public final BaseRequest request;
    /**
     * The fragment must stay usable for the whole call, since both callbacks read its lists and
     * call getActivity() on it.
     */
    public PageCallback(SearchFragment searchFragment, int[] attempts, HttpClient2 httpClient, BaseRequest httpRequest, int type) {
        this.type = type;
        this.fragment = searchFragment;
        this.attempts = attempts;     //  **تهيئة العداد**
        this.client = httpClient;
        this.request = httpRequest;
    }
    /**
     * Handles type 7: reads an HTML page and builds one AnimeItem per anchor in the home items
     * block, appending to fragment.svResults.
     */
    private void parseHomeItems(HttpResponse httpResponse) {
        try{
            // A failed response adds nothing and posts no UI task; onResponse has already read and
            // discarded its body.
            if (!httpResponse.isSuccessful) {
                return;
            }
            HtmlElement parseHtml = HtmlParser.parse(httpResponse.body.string());
            // The anchors, images and titles come from three separate selections and are paired by
            // index, so the code relies on each anchor having exactly one image and one title in
            // the same document order.
            HtmlElements el = parseHtml.select("div.home-items-sec ul.home-items-container li.type_item_box a.type_item");
            String bl="div.home-items-sec ul.home-items-container li.type_item_box a.type_item div.item_wrapper img";
            HtmlElements images = parseHtml.select(bl);
            String tl="div.home-items-sec ul.home-items-container li.type_item_box a.type_item div.item_wrapper div.item_title";
            HtmlElements titles = parseHtml.select(tl);
            // The anchor count alone bounds the loop; images.eq(i) and titles.eq(i) are read at
            // the same positions.
            int listSize = el.size();

            for (int i = 0; i < listSize; i++) {
                String imageUrl = images.eq(i).attr("data-image");
                String link = "";
                try {
                    // The link is not an href: it is the data-clse attribute, Base64-decoded and
                    // read as UTF-8 text.
                    String encodedString = el.eq(i).attr("data-clse");
                    byte[] decodedBytes = Base64.decode(encodedString, Base64.DEFAULT);
                    link = new String(decodedBytes, StandardCharsets.UTF_8);
                    Log.d("DecodedURL", "الرابط: " + link);
                } catch (IllegalArgumentException e) {
                    Log.e("DecodeError", "خطأ في فك Base64: " + e.getMessage());
                } catch (Exception e) {
                    Log.e("DecodeError", "حدث خطأ غير متوقع: " + e.getMessage());
                }
                // Each replaceFirst removes only the first occurrence of its word, and one call
                // swaps a word for another spelling rather than removing it. The final replace
                // removes every occurrence of its phrase before trimming.
                String title = titles.eq(i).text()
                        .replaceFirst("الكرتون","")
                        .replaceFirst("عربي","")
                        .replaceFirst("مسلسلات","")
                        .replaceFirst("كرتون","")
                        .replaceFirst("الكرتون","")
                        .replaceFirst("كاملة","")
                        .replaceFirst("اوفا","")
                        .replaceFirst("أوفا","")
                        .replaceFirst("جميع","")
                        .replaceFirst("حلقات","")
                        .replaceFirst("ارك","آرك")
                        .replaceFirst("كامل","")
                        .replaceFirst("مشاهدة","")
                        .replaceFirst("مسلسل","")
                        .replaceFirst("انمي","")
                        .replaceFirst("فيلم","")
                        .replaceFirst("سلسلة","")
                        .replaceFirst("افلام","")
                        .replaceFirst("اون لاين","")
                        .replaceFirst("الحلقة","")
                        .replace("مترجم + مدبلج","").trim();
                // Items are appended, never cleared here, so repeated calls accumulate in
                // svResults.
                this.fragment.svResults.add(new AnimeItem(imageUrl, title, link));
            }
            // The UI step is skipped when getActivity() returns null; the parsed items stay in the
            // list either way.
            if (this.fragment.getActivity() != null) {
                this.fragment.getActivity().runOnUiThread(new UiTask(this,14));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Handles every type not in 0 to 7: expects a JSON object whose result.works array holds
     * objects with _id, title and poster, and appends a CastEntry for each to
     * fragment.castEntries.
     */
    private void parseWorks(HttpResponse httpResponse) {
        try {
           if (!httpResponse.isSuccessful) {
            return;
            }
            String jsonString = httpResponse.body.string();

            try {
                JSONObject rootObject = new JSONObject(jsonString);
                // getJSONObject, getJSONArray and getString throw JSONException on a missing or
                // mistyped key.
                JSONObject resultObject = rootObject.getJSONObject("result");
                JSONArray worksArray = resultObject.getJSONArray("works");

                // If any work lacks a required key, the loop stops there: earlier entries stay in
                // castEntries and the UiTask at the end is not posted.
                for (int i = 0; i < worksArray.length(); i++) {
                    JSONObject workObject = worksArray.getJSONObject(i);
                    String id = workObject.getString("_id");
                    String title = workObject.getString("title");
                    String imageUrl = workObject.getString("poster");
                    this.fragment.castEntries.add(new CastEntry(imageUrl, title, id));
                }
                if (this.fragment.getActivity() != null) {
                    this.fragment.getActivity().runOnUiThread(new UiTask(this,16));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
       }catch (Exception e) {
            e.printStackTrace();
            }
    }
    /**
     * Every branch prints the trace and retries while attempts[0] < 3. Only the code handed to
     * DataLoaderTask differs between cases 0 to 7, and the default case posts
     * RequestResultRunnable instead.
     */
    @Override
    public final void onFailure(IOException iOException) {
        switch (this.type) {
            case 0:
                iOException.printStackTrace();
                //  زيادة العداد في كل فشل ضمن حالات 0 - 7:
                if (this.attempts[0] < 3) {
                    // Example with the counter starting at 0: failures one to three raise it to 1,
                    // 2 and 3 and re-enqueue. The fourth failure sees 3, skips the retry and posts
                    // the error task with code 14. A counter already at 3 from other calls gets no
                    // retry at all.
                    this.attempts[0]++;
                    this.client.newCall(this.request).enqueue(this);
                } else {
                    if (this.fragment.getActivity() != null) {
                        this.fragment.getActivity().runOnUiThread(new DataLoaderTask(this,iOException,14));
                    }
                }
                return;
            case 1:
                iOException.printStackTrace();
                //  زيادة العداد في كل فشل ضمن حالات 0 - 7:
                if (this.attempts[0] < 3) {
                    this.attempts[0]++;
                    this.client.newCall(this.request).enqueue(this);
                } else {
                    if (this.fragment.getActivity() != null) {
                        this.fragment.getActivity().runOnUiThread(new DataLoaderTask(this,iOException,16));
                    }
                }

                return;
            case 2:
                iOException.printStackTrace();
                //  زيادة العداد في كل فشل ضمن حالات 0 - 7:
                if (this.attempts[0] < 3) {
                    this.attempts[0]++;
                    this.client.newCall(this.request).enqueue(this);
                } else {
                    if (this.fragment.getActivity() != null) {
                        this.fragment.getActivity().runOnUiThread(new DataLoaderTask(this,iOException,18));
                    }
                }
                return;
            case 3:
                iOException.printStackTrace();
                //  زيادة العداد في كل فشل ضمن حالات 0 - 7:
                if (this.attempts[0] < 3) {
                    this.attempts[0]++;
                    this.client.newCall(this.request).enqueue(this);
                } else {
                    if (this.fragment.getActivity() != null) {
                        this.fragment.getActivity().runOnUiThread(new DataLoaderTask(this,iOException,20));
                    }
                }
                return;
            case 4:
                iOException.printStackTrace();
                //  زيادة العداد في كل فشل ضمن حالات 0 - 7:
                if (this.attempts[0] < 3) {
                    this.attempts[0]++;
                    this.client.newCall(this.request).enqueue(this);
                } else {
                    if (this.fragment.getActivity() != null) {
                        this.fragment.getActivity().runOnUiThread(new DataLoaderTask(this,iOException,22));
                    }
                }
                return;
            case 5:
                iOException.printStackTrace();
                //  زيادة العداد في كل فشل ضمن حالات 0 - 7:
                if (this.attempts[0] < 3) {
                    this.attempts[0]++;
                    this.client.newCall(this.request).enqueue(this);
                } else {
                    if (this.fragment.getActivity() != null) {
                        this.fragment.getActivity().runOnUiThread(new DataLoaderTask(this,iOException,24));
                    }
                }
                return;
            case 6:
                iOException.printStackTrace();
                //  زيادة العداد في كل فشل ضمن حالات 0 - 7:
                if (this.attempts[0] < 3) {
                    this.attempts[0]++;
                    this.client.newCall(this.request).enqueue(this);
                } else {
                    if (this.fragment.getActivity() != null) {
                        this.fragment.getActivity().runOnUiThread(new DataLoaderTask(this,iOException,26));
                    }
                }
                return;
             case 7:
                iOException.printStackTrace();
                //  زيادة العداد في كل فشل ضمن حالات 0 - 7:
                if (this.attempts[0] < 3) {
                    this.attempts[0]++;
                    this.client.newCall(this.request).enqueue(this);
                } else {
                    if (this.fragment.getActivity() != null) {
                        this.fragment.getActivity().runOnUiThread(new DataLoaderTask(this,iOException,29));
                    }
                }
                return;
            default:
                iOException.printStackTrace();

                //  زيادة العداد في كل فشل ضمن الحالات الأخرى:
                if (this.attempts[0] < 3) {
                    this.attempts[0]++;
                    this.client.newCall(this.request).enqueue(this);
                } else {
                    if (this.fragment.getActivity() != null) {
                        this.fragment.getActivity().runOnUiThread(new RequestResultRunnable(this,1,iOException));
                    }
                }
                return;
        }
    }
    @Override
    public final void onResponse(HttpCall httpCall, HttpResponse httpResponse) {
        // For a non-successful response the body is read once here and dropped. Every case below
        // then does nothing for it, because each one checks isSuccess or, for 7 and the default,
        // isSuccessful itself.
        ResponseBody responseBody = httpResponse.body;
        boolean isSuccess = httpResponse.isSuccessful;
        if (!isSuccess) {
            try {
                responseBody.string();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Cases 0 to 6 parse inline, 7 delegates to parseHomeItems and every other type to
        // parseWorks. In every case a parse exception is printed and swallowed, so the caller only
        // sees whether a UI task was posted.
        switch (this.type) {
            case 0:
                if (isSuccess) {
                    try {
                        String body = responseBody.string();
                        // Type 0: the body is a top-level JSON array of genre-like objects.
                        JSONArray jsonArray = new JSONArray(body);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // optString with "" defaults means missing fields never abort the
                            // loop; the item is added with empty strings.
                            String id = jsonObject.optString("id", "");
                            String title = jsonObject.optString("title", "");
                            String thumb = jsonObject.optString("thumb", "");
                            String type = jsonObject.optString("type", "");
                            this.fragment.genreEntries.add(new GenreEntry(thumb, title, id, type));
                        }

                        if (this.fragment.getActivity() != null) {
                            // Unlike the other cases, this one posts a ViewUpdateTask rather than
                            // a UiTask.
                            this.fragment.getActivity().runOnUiThread(new ViewUpdateTask(this,29));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 1:
                if (isSuccess) {
                    try {
                        String body = responseBody.string();
                        JSONObject jsonObjectFull = new JSONObject(body);
                        // Type 1: a missing or null hits field is not an error; the loop is
                        // skipped but the UiTask is still posted.
                        if (jsonObjectFull.has("hits") && !jsonObjectFull.isNull("hits")) {
                            JSONArray hitsArray = jsonObjectFull.getJSONArray("hits");
                            for (int i = 0; i < hitsArray.length(); i++) {
                                JSONObject currentHit = hitsArray.getJSONObject(i);
                                // Each field is read only after has() and isNull() both pass, so
                                // absent values fall back to fixed placeholder strings instead of
                                // throwing.
                                String collectionId = currentHit.has("objectID") && !currentHit.isNull("objectID") ? currentHit.getString("objectID") : "Unknown";
                                String mainName = currentHit.has("name") && !currentHit.isNull("name") ? currentHit.getString("name") : "Untitled";
                                String coverUrl = "default_url"; // ضع قيمة افتراضية
                                // Cover choice order: poster.large, else poster.medium, else (only
                                // when poster is absent or null) poster_uri. A poster object with
                                // neither size keeps the placeholder and does not look at
                                // poster_uri.
                                if (currentHit.has("poster") && !currentHit.isNull("poster")) {
                                    JSONObject posterObject = currentHit.getJSONObject("poster");
                                    if (posterObject.has("large") && !posterObject.isNull("large")){
                                        coverUrl = posterObject.getString("large");
                                    } else if (posterObject.has("medium") && !posterObject.isNull("medium")) {
                                        coverUrl = posterObject.getString("medium");
                                    }
                                } else if(currentHit.has("poster_uri") && !currentHit.isNull("poster_uri")){
                                    coverUrl = currentHit.getString("poster_uri");
                                }

                                // The state string from details.state, or a fixed default when
                                // details or state is missing.
                                String availability = "غير معروف";
                                if (currentHit.has("details") && !currentHit.isNull("details")) {
                                    JSONObject detailsObject = currentHit.getJSONObject("details");
                                    if (detailsObject.has("state") && !detailsObject.isNull("state")){
                                        availability = detailsObject.getString("state");
                                    }
                                }
                                // Hits whose state contains this fixed phrase are dropped; the
                                // default value does not contain it, so items without a state are
                                // kept.
                                if(!availability.contains("لم يتم بثه بعد")){
                                    this.fragment.hitItems.add(new app.model3.MediaItem(coverUrl, mainName, collectionId));
                                }
                            }
                        }

                        if (this.fragment.getActivity() != null) {
                            this.fragment.getActivity().runOnUiThread(new UiTask(this,1));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 2:
               if (isSuccess) {
                    try {
                        String body = responseBody.string();
                        // Type 2: a top-level JSON array where url, name, img and type are all
                        // required. A missing one throws, leaves the earlier items in
                        // bnSearchItems and skips the UiTask.
                        JSONArray jsonArray = new JSONArray(body);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String url = jsonObject.getString("url");
                            String name = jsonObject.getString("name");
                            String img = jsonObject.getString("img");
                            String type = jsonObject.getString("type");
                            this.fragment.bnSearchItems.add(new BnSearchItem(img, name, url, type));
                        }
                        if (this.fragment.getActivity() != null) {
                            this.fragment.getActivity().runOnUiThread(new UiTask(this,3));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 3:
               if (isSuccess) {
                    try {
                        String body = responseBody.string();
                        try {
                            // Type 3: a JSON object whose posters array must exist, since
                            // getJSONArray throws otherwise. Each poster's fields use optString,
                            // so individual entries cannot abort the loop.
                            JSONObject jsonObjectFull = new JSONObject(body);
                            JSONArray postersArray = jsonObjectFull.getJSONArray("posters");
                            for (int i = 0; i < postersArray.length(); i++) {
                                JSONObject jsonObject = postersArray.getJSONObject(i);
                                String id = jsonObject.optString("id", "");
                                String title = jsonObject.optString("title", "");
                                String image = jsonObject.optString("image", "");
                                String type = jsonObject.optString("type", "");
                                String description = jsonObject.optString("description", "");
                                String year = jsonObject.optString("year", "");
                                String duration = jsonObject.optString("duration", "");
                                String classification = jsonObject.optString("classification", "").trim();
                                String genres;
                                if (!classification.isEmpty()) {
                                    // Comma-separated classification becomes a bullet list; for
                                    // example "Drama , Comedy" gives "Drama • Comedy". An empty
                                    // classification gets a fixed single-word default instead.
                                    genres = classification.replaceAll("\\s*,\\s*", " • ");
                                } else {
                                    genres = "ترفيهي";
                                }
                                // fragment.dramaworldExtra is inserted into the regex as an
                                // alternation inside word boundaries, so each listed word is
                                // removed wherever it appears, leaving its surrounding bullets
                                // behind.
                                String cleanedGenres = genres.replaceAll("\\b(" + this.fragment.dramaworldExtra + ")\\b", "");
                                // Example: removing X from "Drama • X • Comedy" leaves "Drama •  •
                                // Comedy". This step turns the whitespace around the first bullet
                                // into single spaces, giving "Drama • • Comedy".
                                cleanedGenres = cleanedGenres.replaceAll("\\s+•\\s+", " • ").trim();
                                // Removes a bullet left at the very start or end, for example when
                                // the first or last genre was the one removed.
                                cleanedGenres = cleanedGenres.replaceAll("(^•\\s*|\\s*•$)", "");
                                // Collapses the adjacent bullet pair from the example above, so
                                // "Drama • • Comedy" becomes "Drama • Comedy".
                                cleanedGenres = cleanedGenres.replaceAll("•\\s*•", "•").trim();
                                // This is the drama-package AnimeItem, a different type from the
                                // one imported and used by parseHomeItems.
                                this.fragment.roResults.add(new app.drama.model.AnimeItem(image, title, id, cleanedGenres, year, duration, type, description));
                            }
                            if (this.fragment.getActivity() != null) {
                                this.fragment.getActivity().runOnUiThread(new UiTask(this,5));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 4:
               if (isSuccess) {
                    try {
                        String body = responseBody.string();
                        try {
                            JSONObject jsonObjectFull = new JSONObject(body);
                            JSONArray postersArray = jsonObjectFull.getJSONArray("posters");
                            for (int i = 0; i < postersArray.length(); i++) {
                                JSONObject jsonObject = postersArray.getJSONObject(i);
                                String id = jsonObject.optString("id", "");
                                String title = jsonObject.optString("title", "");
                                String image = jsonObject.optString("image", "");
                                String type = jsonObject.optString("type", "");
                                String description = jsonObject.optString("description", "");
                                String year = jsonObject.optString("year", "");
                                String duration = jsonObject.optString("duration", "");
                                // fragment.seedramaExtra is a "|"-separated list of genre titles;
                                // only genres whose title exactly equals one entry are shown. It
                                // is re-split for every poster.
                                List<String> validCodes = Arrays.asList(this.fragment.seedramaExtra.split("\\|"));
                                // A missing or non-array genres field is allowed and yields an
                                // empty genre string.
                                JSONArray genresArray = jsonObject.optJSONArray("genres");
                                StringBuilder genresBuilder = new StringBuilder();
                                if (genresArray != null) {
                                    for (int j = 0; j < genresArray.length(); j++) {
                                        JSONObject genre = genresArray.optJSONObject(j);
                                        if (genre != null) {
                                            // A genre object without a title gets a fixed default
                                            // title, which is kept only if that default is itself
                                            // in the allowed list.
                                            String genreTitle = genre.optString("title", "دراما");
                                            // Several source titles map to the same short label,
                                            // so a poster tagged with two of them can show that
                                            // label twice.
                                            if (validCodes.contains(genreTitle)) {
                                                // Replace specific substrings
                                                String modifiedGenreTitle = genreTitle
                                                        .replace("أفلام ومسلسلات زمان", "زمان")
                                                        .replace("BluRay ☣✨", "بلوراي")
                                                        .replace("أفلام عربية", "عربي")
                                                        .replace("أفلام أنمي", "انمي")
                                                        .replace("مسلسلات عربية", "عربي")
                                                        .replace("مسلسلات أنمي", "انمي");
                                                // The separator is added before every kept genre
                                                // except the first, so the result never starts or
                                                // ends with a bullet.
                                                if (genresBuilder.length() > 0) {
                                                    genresBuilder.append(" • ");
                                                }
                                                genresBuilder.append(modifiedGenreTitle);
                                            }
                                        }
                                    }
                                }
                                String genres = genresBuilder.toString();
                                JSONArray sourcesArray = jsonObject.optJSONArray("sources");
                                // The sources array is kept as its JSON text, with "[]" when
                                // absent, so MovieEntry always receives parseable JSON.
                                String sources = (sourcesArray != null) ? sourcesArray.toString() : "[]";
                                // Skip entries whose title contains the excluded text
                                if (!title.contains(this.fragment.excludedTitleText)) {
                                    // Reached only for titles that do not contain
                                    // fragment.excludedTitleText; those entries are dropped
                                    // silently.
                                    this.fragment.movieEntries.add(new MovieEntry(image, title, id, genres, year, duration, type, description, sources));
                                }
                            }
                            // Posted even if every poster was filtered out.
                            if (this.fragment.getActivity() != null) {
                                this.fragment.getActivity().runOnUiThread(new UiTask(this,7));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 5:
               if (isSuccess) {
                    try {
                        String html = responseBody.string();
                        HtmlElement doc = HtmlParser.parse(html);
                        // Type 5: an HTML grid page, where each grid item yields at most one
                        // MediaItem.
                        HtmlElements outerGridItems = doc.select("div.Grid--WecimaPosts div.GridItem");
                        Iterator<HtmlElement> iterator = outerGridItems.iterator();
                        boolean newLinkFound = false; // Keep track of new items found in this page processing
                        // Use a HashSet for efficient checking of processed links
                        HashSet<String> processedLinks = new HashSet<>();
                        // Populate with links already added in previous pages
                         for (MediaItem existingItem : this.fragment.mediaItems) {
                            // Seeds the set with links already in fragment.mediaItems, so a later
                            // page cannot add an item an earlier page already added.
                            processedLinks.add(existingItem.link);
                        }
                        // An item is considered only if the anchor, background span and year
                        // element are all present; otherwise it is ignored without error.
                        while (iterator.hasNext()) {
                            HtmlElement currentItem = iterator.next();
                            HtmlNode linkNode = currentItem.selectFirst("div.Thumb--GridItem a");
                            HtmlNode backgroundNode = currentItem.selectFirst("div.Thumb--GridItem a span.BG--GridItem");
                            HtmlElement yearElement = currentItem.selectFirst("div.Thumb--GridItem a strong.hasyear");
                            if (linkNode != null && backgroundNode != null && yearElement != null) {
                                String currentLink = linkNode.attr("href");
                                // Check if the link has already been processed
                                if (processedLinks.contains(currentLink)) {
                                    // Duplicates within the same page are also caught, because
                                    // each accepted link is added to the set below.
                                    continue; // Skip this duplicate and move to the next item
                                }
                                // The image URL lives in the lazy-load style attribute as
                                // url(...), not in an img tag.
                                String styleAttribute = backgroundNode.attr("data-lazy-style");
                                String extractedImageUrl = null;
                                // The non-greedy group takes the text up to the first closing
                                // parenthesis. When no url( is present, extractedImageUrl stays
                                // null and the item is still added.
                                Pattern pattern = Pattern.compile("url\\((.*?)\\)");
                                Matcher matcher = pattern.matcher(styleAttribute);
            
                                if (matcher.find()) {
                                    String imagePath = matcher.group(1);
                                    // The captured path goes through fragment.toPath and is then
                                    // prefixed with fragment.wecimaDomain.
                                    String fullImageUrl = this.fragment.wecimaDomain + this.fragment.toPath(imagePath);
                                    try {
                                        // Strips a size suffix before the extension:
                                        // "poster-300x450.jpg" and "poster-300x450-1.jpg" both
                                        // become "poster.jpg".
                                        extractedImageUrl = fullImageUrl.replaceAll("-(\\d+)x(\\d+)(?:-\\d+)?\\.", ".");
                                    } catch (Exception e) {
                                        System.err.println("An error occurred: " + e.getMessage());
                                    }
                                }
            
                                // The dubbed flag must be read before the em children are removed
                                // on the next line.
                                boolean isTranslated = yearElement.select("em.modablaj").text().contains("مدبلجة");
                                // These removals change the parsed element so its text is the bare
                                // title without the badge and year. The document is discarded
                                // afterwards, so nothing else sees the change.
                                yearElement.select("em").remove();
                                yearElement.select("span.year").remove();
            
                                // Each pattern is case-insensitive and removes only its first
                                // match; the trim runs before the removals, so spaces left by them
                                // remain.
                                String itemTitle = yearElement.text().trim()
                                    .replaceFirst("(?i)مشاهدة", "")
                                    .replaceFirst("(?i)مشاهده", "")
                                    .replaceFirst("(?i)فيلم", "")
                                    .replaceFirst("(?i)مسلسل", "");
            
                                // The dubbed marker is appended after the word removals, so those
                                // removals never touch it.
                                if (isTranslated) {
                                    itemTitle += " - مدبلج";
                                }
            
                                String lowerCaseTitle = itemTitle.toLowerCase();
                                // Titles containing an episode or trailer word are skipped. They
                                // are not added to processedLinks, so a repeat of the same link is
                                // checked again and skipped again.
                                if (lowerCaseTitle.contains("حلقة") || lowerCaseTitle.contains("اعلان") || lowerCaseTitle.contains("إعلان")) {
                                    continue;
                                }
            
                                this.fragment.mediaItems.add(new MediaItem(extractedImageUrl, itemTitle, currentLink));
                                // Recorded only after a successful add, which is what makes later
                                // copies of the same link skip at the duplicate check.
                                processedLinks.add(currentLink); // Add link to the set of processed links
                                newLinkFound = true; // Mark that we added at least one new item
                            }
                        }
                    // fragment.pendingRequests is raised only when this page contributed at least
                    // one new item; the UiTask is posted either way.
                    if (newLinkFound) {
                        this.fragment.pendingRequests.incrementAndGet(); // Advance the counter if new links were found
                    } 
                        if (this.fragment.getActivity() != null) {
                        this.fragment.getActivity().runOnUiThread(new UiTask(this, 9));
                        }
                    } catch (Exception e) {
                    e.printStackTrace();
                    }
                }
                return;
            case 6:
               if (isSuccess) {
                    try {
                        // Type 6: three parallel selections paired by index, with the anchor count
                        // bounding the loop, as in parseHomeItems.
                        HtmlElement document = HtmlParser.parse(responseBody.string());
                        HtmlElements links = document.select("ul[class=Posts--List SixInRow] div.Small--Box a");
                        HtmlElements images = document.select("ul[class=Posts--List SixInRow] div.Small--Box a div.Poster img");
                        HtmlElements titleTitles = document.select("ul[class=Posts--List SixInRow] div.Small--Box a h3.title");
                        int size = links.size();
                        for (int i = 0; i < size; i++) {
                            // The image comes from data-src and gets the same size-suffix removal
                            // as type 5. If that throws, the image stays null and the item is
                            // still added.
                            String wrrr = images.eq(i).attr("data-src");
                            String wrr = null;
                            try {
                                wrr = wrrr.replaceAll("-(\\d+)x(\\d+)(?:-\\d+)?\\.", ".");
                            } catch (Exception e) {
                            }
                            // Unlike type 7, the link is the plain href.
                            String link = links.eq(i).attr("href");
                            // Each word is removed once at its first occurrence; there is no trim,
                            // so leading or trailing spaces can remain.
                            String title = titleTitles.eq(i).text()
                                    .replaceFirst("الكرتون","")
                                    .replaceFirst("عربي","")
                                    .replaceFirst("مسلسلات","")
                                    .replaceFirst("كرتون","")
                                    .replaceFirst("الكرتون","")
                                    .replaceFirst("كامل","")
                                    .replaceFirst("مشاهدة","")
                                    .replaceFirst("مسلسل","")
                                    .replaceFirst("انمي","")
                                    .replaceFirst("فيلم","")
                                    .replaceFirst("سلسلة","")
                                    .replaceFirst("افلام","")
                                    .replaceFirst("اون لاين","")
                                    .replaceFirst("مترجم","");
                            // Appended to fragment.smallBoxItems with image, title and link in
                            // that order.
                            this.fragment.smallBoxItems.add(new ThreeStringRecord(wrr, title, link));
                        }
                        if (this.fragment.getActivity() != null) {
                            this.fragment.getActivity().runOnUiThread(new UiTask(this,11));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 7:
               // parseHomeItems and parseWorks check success themselves, so these two cases do not
               // test isSuccess here.
               parseHomeItems(httpResponse);
                return;
            default:
                 // Any type outside 0 to 7 is treated as a works request.
                 parseWorks(httpResponse);
                return;
        }
    }
}
