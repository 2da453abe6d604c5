/*
 * Handles HTTP responses for three more home rows, selected by mode. Mode 0 fills pendingItems and
 * posts UiTaskRunnable 15. Mode 2 reads a hits array into cachedItems and posts SearchTask. Any
 * other mode fills watchlist and posts UiTaskRunnable 17. Mode 0 and the default mode use the same
 * document walk as MovieHomeCallback, while mode 2 parses a different shape with org.json. A
 * successful mode-2 load chains through SearchTask into a POST handled by MovieHomeCallback.
 * onRefresh resets the screen and clears all five lists before reloading, because every parser
 * only appends.
 */
package app.ui2;

import android.view.View;

import app.actions.UiTaskRunnable;
import app.callbacks.ResultDispatcher;

import calls.HttpCall;

import helpers.ColorStateHelper;

import java.io.IOException;
import java.util.Collections;

import json.DecodedResult;
import json.JsonElementHolder;
import json.JsonObjectHolder;

import app.bosearch.BoSearchItem;
import model.ServerItemHolder;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpResponse;
import net.jalvovia.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import siteReferer.UiCallback;

public final class MovieListCallback implements HttpCallback, UiCallback {
    /**
     * Chooses the row in onResponse (0, 2 or anything else); onFailure matches these with
     * ResultDispatcher codes 6, 8 and 12.
     */
    public final int mode;
    public final HomeFragment fragment;
    public MovieListCallback(HomeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
    @Override
    public final void onFailure(final IOException e) {
        // Every branch prints the trace and differs only in the code passed to ResultDispatcher;
        // nothing is posted while the fragment is detached.
        switch (mode) {
            case 0:
                e.printStackTrace();
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new ResultDispatcher(this,e,6));
                }
                break;
            case 2:
                e.printStackTrace();
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new ResultDispatcher(this,e,8));
                }
                break;
            default:
                e.printStackTrace();
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new ResultDispatcher(this,e,12));
                }
                break;
        }
    }

    @Override
    public final void onResponse(final HttpCall call, final HttpResponse response) {
        final ResponseBody body = response.body;
        final boolean isSuccessful = response.successful;
        switch (mode) {
            case 0:
                // Mode 0 drops unsuccessful responses without any UI update.
                if (isSuccessful) {
                    try {
                        final JsonElementHolder root = ColorStateHelper.parse(body.string());
                        // Same walk as the other document branches. Each array element whose
                        // document holds fields becomes BoSearchItem(poster, name, document name),
                        // with "default_url" and "Unknown" as fallbacks.
                        if (root instanceof DecodedResult) {
                            for (JsonElementHolder element : root.getAsArray()) {
                                if (element != null && element instanceof JsonObjectHolder) {

                                    final JsonObjectHolder document = element.getAsObject().getObject("document");

                                    if (document != null && document.has("fields")) {
                                        // Extract fields from the document
                                        final JsonObjectHolder fields = document.getObject("fields");
                                        // Extract name
                                        final String name = fields.has("name") && fields.getObject("name").has("stringValue")
                                                ? fields.getObject("name").get("stringValue").getAsString()
                                                : "Unknown";

                                        // Extract poster image URL
                                        String posterImageUrl = "default_url";
                                        // Only the medium key under poster.mapValue.fields is read
                                        // for the image.
                                        if (fields.has("poster") && fields.getObject("poster").has("mapValue")) {
                                            final JsonObjectHolder mapValue = fields.getObject("poster").getObject("mapValue");
                                            if (mapValue.has("fields")) {
                                                final JsonObjectHolder innerFields = mapValue.getObject("fields");
                                                if (innerFields.has("medium") && innerFields.getObject("medium").has("stringValue")) {
                                                    posterImageUrl = innerFields.getObject("medium").get("stringValue").getAsString();
                                                }
                                            }
                                        }

                                        final String documentName = document.has("name")
                                                ? document.get("name").getAsString()
                                                : "Unknown";
                                        // Add to ArrayList
                                        fragment.pendingItems.add(new BoSearchItem(posterImageUrl, name, documentName));
                                    }
                                }
                            }
                        }
                        // Task 15 is posted once, after the loop, with the full pendingItems list.
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(new UiTaskRunnable(this,15));
                        }
                    } catch (Exception e) {
                        // A parse failure leaves any items already added in pendingItems and posts
                        // nothing.
                        e.printStackTrace();
                    }
                }
                break;
            case 2:
                // Mode 2 wraps everything in the try, so a malformed body or a non-object hit
                // sends the exception to ResultDispatcher with code 9 on the UI thread.
                try {
                    if (isSuccessful) {
                        final String responseData = body.string();
                        // The whole body is read into one string and parsed as a single JSON
                        // object; a top-level array throws here and goes to the catch.
                        final JSONObject data = new JSONObject(responseData);
                        // A missing or JSON-null hits key posts SearchTask 0, which shows the
                        // retry layout; SearchTask 1 below is still posted after it.
                        if (data.has("hits") && !data.isNull("hits")) {
                            final JSONArray hitsArray = data.getJSONArray("hits");
                            // Each hit becomes one ServerItemHolder. Example:
                            // {"movie_id":"7","name":"X","poster":{"large":"u"}} gives
                            // ServerItemHolder("X", "u", "7"); note the argument order is name,
                            // poster, id.
                            for (int i = 0; i < hitsArray.length(); i++) {
                                final JSONObject movie = hitsArray.getJSONObject(i);
                                final String movieId;
                                // Missing or null values fall back to "Unknown" for the id,
                                // "Untitled" for the name and "default_url" for the poster. A
                                // poster object without a large key also keeps "default_url".
                                if (movie.has("movie_id") && !movie.isNull("movie_id")) {
                                    movieId = movie.getString("movie_id");
                                } else {
                                    movieId = "Unknown";
                                }
                                final String name;
                                if (movie.has("name") && !movie.isNull("name")) {
                                    name = movie.getString("name");
                                } else {
                                    name = "Untitled";
                                }
                                String largePoster = "default_url";
                                if (movie.has("poster") && !movie.isNull("poster")) {
                                    final JSONObject poster = movie.getJSONObject("poster");
                                    if (poster.has("large") && !poster.isNull("large")) {
                                        largePoster = poster.getString("large");
                                    }
                                }
                                // Each hit is also written to standard output as four lines.
                                System.out.println("Movie ID: " + movieId);
                                System.out.println("Name: " + name);
                                System.out.println("Large Poster: " + largePoster);
                                System.out.println("--------------------");
                                final ServerItemHolder item = new ServerItemHolder(name,largePoster,movieId);
                                fragment.cachedItems.add(item);

                            }
                            // Shuffled after all hits are in, so the preview pager's order changes
                            // from load to load; this runs only when hits was present.
                            Collections.shuffle(fragment.cachedItems);
                        } else {
                            if (fragment.getActivity() != null) {
                                fragment.getActivity().runOnUiThread(new SearchTask(this,0));
                            }
                        }

                        if (fragment.getActivity() != null) {
                            // SearchTask 1 sets the pager adapter from cachedItems and starts the
                            // next request, so it needs the list to be complete and shuffled
                            // first.
                            fragment.getActivity().runOnUiThread(new SearchTask(this,1));
                        }

                    } else {
                        if (fragment.getActivity() != null) {
                            // A non-success status skips parsing and shows the retry layout
                            // through SearchTask 2.
                            fragment.getActivity().runOnUiThread(new SearchTask(this,2));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new ResultDispatcher(this,e,9));
                    }
                }
                break;
            default:
                // The default mode mirrors mode 0 but appends to watchlist and posts task 17;
                // unsuccessful responses and parse errors likewise post nothing.
                if (isSuccessful) {
                    try {
                        final JsonElementHolder root = ColorStateHelper.parse(body.string());
                        if (root instanceof DecodedResult) {
                            for (JsonElementHolder element : root.getAsArray()) {
                                if (element != null && element instanceof JsonObjectHolder) {
                                    JsonObjectHolder document = element.getAsObject().getObject("document");

                                    if (document != null && document.has("fields")) {
                                        // Extract fields from the document
                                        JsonObjectHolder fields = document.getObject("fields");
                                        // Extract name
                                        String name = fields.has("name") && fields.getObject("name").has("stringValue")
                                                ? fields.getObject("name").get("stringValue").getAsString()
                                                : "Unknown";

                                        // Extract poster image URL
                                        String posterImageUrl = "default_url";
                                        if (fields.has("poster") && fields.getObject("poster").has("mapValue")) {
                                            JsonObjectHolder mapValue = fields.getObject("poster").getObject("mapValue");
                                            if (mapValue.has("fields")) {
                                                JsonObjectHolder innerFields = mapValue.getObject("fields");
                                                if (innerFields.has("medium") && innerFields.getObject("medium").has("stringValue")) {
                                                    posterImageUrl = innerFields.getObject("medium").get("stringValue").getAsString();
                                                }
                                            }
                                        }

                                        String documentName = document.has("name")
                                                ? document.get("name").getAsString()
                                                : "Unknown";
                                        // Add to ArrayList
                                        fragment.watchlist.add(new BoSearchItem(posterImageUrl, name, documentName));
                                    }
                                }
                            }
                        }
                        // If the fragment has detached, the filled watchlist is kept but task 17
                        // is not posted.
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(new UiTaskRunnable(this,17));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }

    }

    /**
     * Resets the home screen for a fresh load: it hides every row, header view and the retry
     * layout, shows the loader, empties all five lists and then calls loadHomeData.
     */
    @Override
    public final void onRefresh() {
        // These are the same views ShowResultsTask hides for an empty result: the pager, rcv_2 to
        // rcv_8, the header linears and views, and the app bar.
        fragment.previewViewPager.setVisibility(View.GONE);
        fragment.rcv_2.setVisibility(View.GONE);
        fragment.rcv_3.setVisibility(View.GONE);
        fragment.rcv_4.setVisibility(View.GONE);
        fragment.rcv_5.setVisibility(View.GONE);
        fragment.rcv_6.setVisibility(View.GONE);
        fragment.rcv_7.setVisibility(View.GONE);
        fragment.rcv_8.setVisibility(View.GONE);
        fragment.linear2.setVisibility(View.GONE);
        fragment.view2.setVisibility(View.GONE);
        fragment.linear3.setVisibility(View.GONE);
        fragment.view3.setVisibility(View.GONE);
        fragment.view4.setVisibility(View.GONE);
        fragment.linear4.setVisibility(View.GONE);
        fragment.view5.setVisibility(View.GONE);
        fragment.linear5.setVisibility(View.GONE);
        fragment.appbar.setVisibility(View.GONE);
        // The retry layout is hidden too, so only the loading animation stays visible while data
        // is fetched again.
        fragment.ly_refresh_internet.setVisibility(View.GONE);
        fragment.loadingAnimation.setVisibility(View.VISIBLE);
        // The lists are cleared before loadHomeData because every response branch only appends;
        // without this step, a refresh would show each item twice.
        fragment.cachedItems.clear();
        fragment.favoriteItems.clear();
        fragment.watchlist.clear();
        fragment.historyItems.clear();
        fragment.pendingItems.clear();
        fragment.loadHomeData();
    }
}
