/*
 * Handles three home-page network loads and the reset action for HomeFragment, turning JSON
 * responses into item lists held on the fragment. The kind given at construction picks the parser:
 * 0 reads "hits" into listFour, 2 reads highlighted "hits" into listOne and then chains the next
 * request, and any other value reads a list of documents with nested fields into listThree.
 * Parsing runs on the callback thread and only appends to lists; view changes are posted to the
 * activity's UI thread, and nothing is posted once the fragment has no activity. Failures and
 * exceptions are printed and handed to UiTask with a code per kind.
 */
package app.search;

import android.app.Activity;

import java.io.IOException;
import java.util.Collections;

import json.DecodedResult;
import json.JsonElementHolder;
import json.JsonObjectHolder;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpResponse;
import net.jalvovia.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import connection.HttpCall;

import siteReferer.UiCallback;

import helpers.ColorStateHelper;

import app.callbacks.DispatchRunnable;
import app.callbacks2.UiTask;
import app.model3.AnimeSummary;
import app.model3.MediaItem;
import app.scraper2.ViewUpdateTask;

public final class ContentLoadCallback implements HttpCallback, UiCallback {
    /**
     * Either 0, 2 or any other value; see onResponse. The same value also picks the UiTask code in
     * onFailure.
     */
    public final int kind;
    public final HomeFragment fragment;

    public ContentLoadCallback(HomeFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    /**
     * Returns the screen to its loading state and refetches. Every section is set to GONE (8) and
     * the loading animation to VISIBLE (0), and the four lists are emptied before loadHomeData
     * runs.
     */
    @Override
    public final void resetViews() {
        HomeFragment homeFragment = this.fragment;
        homeFragment.homePreviewPager.setVisibility(8);
        homeFragment.sectionRecycler2.setVisibility(8);
        homeFragment.sectionRecycler3.setVisibility(8);
        homeFragment.sectionRecycler4.setVisibility(8);
        homeFragment.sectionRecycler5.setVisibility(8);
        homeFragment.sectionRecycler6.setVisibility(8);
        homeFragment.sectionRecycler7.setVisibility(8);
        homeFragment.sectionRecycler8.setVisibility(8);
        homeFragment.filterLabel2.setVisibility(8);
        homeFragment.allText.setVisibility(8);
        homeFragment.filterLabel3.setVisibility(8);
        homeFragment.dividerView3.setVisibility(8);
        homeFragment.dividerView4.setVisibility(8);
        homeFragment.filterLabel4.setVisibility(8);
        homeFragment.appBarLayout.setVisibility(8);
        homeFragment.offlineContainer.setVisibility(8);
        homeFragment.loadingAnimation.setVisibility(0);
        // The response handlers only append, so without clearing here a reload would show each
        // item twice.
        homeFragment.listOne.clear();
        homeFragment.listTwo.clear();
        homeFragment.listThree.clear();
        homeFragment.listFour.clear();
        homeFragment.loadHomeData();
    }

    /**
     * Codes 19, 21 and 25 tell UiTask which load failed. When the fragment is detached, the error
     * is only printed.
     */
    @Override
    public final void onFailure(IOException iOException) {
        int i = this.kind;
        HomeFragment homeFragment = this.fragment;
        switch (i) {
            case 0:
                iOException.printStackTrace();
                if (homeFragment.getActivity() != null) {
                    homeFragment.getActivity().runOnUiThread(new UiTask(this, iOException, 19));
                    return;
                }
                return;
            case 2:
                iOException.printStackTrace();
                if (homeFragment.getActivity() != null) {
                    homeFragment.getActivity().runOnUiThread(new UiTask(this, iOException, 21));
                    return;
                }
                return;
            default:
                iOException.printStackTrace();
                if (homeFragment.getActivity() != null) {
                    homeFragment.getActivity().runOnUiThread(new UiTask(this, iOException, 25));
                    return;
                }
                return;
        }
    }

    @Override
    public final void onResponse(HttpCall call, HttpResponse response) {
        ResponseBody body = response.body;
        boolean successful = response.isSuccessful;
        int i = this.kind;
        HomeFragment homeFragment = this.fragment;
        switch (i) {
            case 0:
                // An unsuccessful response in this branch posts nothing, so the loading state is
                // left as it was.
                if (successful) {
                    try {
                        String json = body.string();
                        JSONObject object = new JSONObject(json);
                        if (object.has("hits") && !object.isNull("hits")) {
                            JSONArray hits = object.getJSONArray("hits");
                            for (int index = 0; index < hits.length(); index++) {
                                JSONObject hit = hits.getJSONObject(index);
                                // Missing fields fall back to fixed placeholders rather than
                                // failing, so a partial hit still yields a MediaItem.
                                String objectId = hit.optString("objectID", "غير موجود");
                                String name = hit.optString("name", "غير موجود");
                                String poster = hit.optString("poster_uri", "default_url");
                                homeFragment.listFour.add(new MediaItem(poster, name, objectId));
                            }
                        }
                        // Posted even when "hits" is absent, so the UI step runs with listFour
                        // unchanged. Parse errors go to the catch and are only printed.
                        if (homeFragment.getActivity() != null) {
                            homeFragment.getActivity().runOnUiThread(new ViewUpdateTask(this, 14));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 2:
                // The try covers both parsing and dispatch, so any JSON error lands in the catch
                // below and reports code 22.
                try {
                    Activity activity;
                    SearchRequestRunnable task;
                    if (successful) {
                        String json = body.string();
                        JSONObject object = new JSONObject(json);
                        if (object.has("hits") && !object.isNull("hits")) {
                            JSONArray hits = object.getJSONArray("hits");
                            for (int index = 0; index < hits.length(); index++) {
                                JSONObject hit = hits.getJSONObject(index);
                                String objectId = hit.has("objectID") ? hit.getString("objectID") : "Unknown";
                                // getJSONObject throws when "_highlightResult" is missing. That
                                // abandons the whole loop, reports code 22 and skips the follow-up
                                // request.
                                JSONObject highlight = hit.getJSONObject("_highlightResult");
                                String name = highlight.has("name")
                                        ? highlight.getJSONObject("name").optString("value", "غير موجود")
                                        : "غير موجود";
                                String poster;
                                if (highlight.has("poster_uri")) {
                                    poster = highlight.getJSONObject("poster_uri").optString("value", "default_url");
                                } else {
                                    poster = "default_url";
                                }
                                // Joins the non-empty tag values with a bullet separator.
                                StringBuilder builder = new StringBuilder();
                                // For tag values "Drama", "" and "Action" the result is "Drama •
                                // Action". A hit with no "tags" key gets an empty string.
                                if (highlight.has("tags")) {
                                    JSONArray tags = highlight.getJSONArray("tags");
                                    for (int tagIndex = 0; tagIndex < tags.length(); tagIndex++) {
                                        String tag = tags.getJSONObject(tagIndex).optString("value", "");
                                        if (!tag.isEmpty()) {
                                            if (builder.length() > 0) {
                                                builder.append(" • ");
                                            }
                                            builder.append(tag);
                                        }
                                    }
                                }
                                String tagText = builder.toString();
                                homeFragment.listOne.add(new AnimeSummary(name, tagText, poster, objectId));
                            }
                            // The list is shuffled once after all hits are added, so the pager
                            // built from listOne shows a different order on each load.
                            Collections.shuffle(homeFragment.listOne);
                        } else if (homeFragment.getActivity() != null) {
                            homeFragment.getActivity().runOnUiThread(new DispatchRunnable(this, 22));
                        }
                        if (homeFragment.getActivity() == null) {
                            return;
                        }
                        activity = homeFragment.getActivity();
                        // Kind 0 binds listOne to the pager and then starts the request that fills
                        // listTwo, so that request only begins after this load succeeded.
                        task = new SearchRequestRunnable(this, 0);
                    } else {
                        if (homeFragment.getActivity() == null) {
                            return;
                        }
                        activity = homeFragment.getActivity();
                        // Kind 1 hides the loading animation and shows the offline view.
                        task = new SearchRequestRunnable(this, 1);
                    }
                    // Both branches reach here only with a non-null activity, since each one
                    // returns early when the fragment is detached.
                    activity.runOnUiThread(task);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (homeFragment.getActivity() != null) {
                        homeFragment.getActivity().runOnUiThread(new UiTask(this, e, 22));
                    }
                }
                return;
            default:
                // As in case 0, a failed status posts nothing.
                if (successful) {
                    try {
                        // Only a DecodedResult is iterated. Any other parsed shape adds nothing to
                        // listThree but still posts the UI update below.
                        JsonElementHolder parsed = ColorStateHelper.parse(body.string());
                        if (parsed instanceof DecodedResult) {
                            // Each entry of the query result wraps a "document" with its "fields".
                            for (JsonElementHolder element : (Iterable<JsonElementHolder>) parsed.elements()) {
                                if (element != null && element instanceof JsonObjectHolder) {
                                    JsonObjectHolder document = element.asObject().getObject("document");
                                    if (document != null && document.has("fields")) {
                                        JsonObjectHolder fields = document.getObject("fields");
                                        String name = fields.has("name") && fields.getObject("name").has("stringValue")
                                                ? fields.getObject("name").getValue("stringValue").getAsString() : "Unknown";
                                        // A poster URL is taken only from
                                        // fields.poster.mapValue.fields.large.stringValue. If any
                                        // step of that chain is absent, "default_url" is used.
                                        String poster = fields.has("poster") && fields.getObject("poster").has("mapValue")
                                                && fields.getObject("poster").getObject("mapValue").has("fields")
                                                && fields.getObject("poster").getObject("mapValue").getObject("fields").has("large")
                                                && fields.getObject("poster").getObject("mapValue").getObject("fields").getObject("large")
                                                .has("stringValue")
                                                ? fields.getObject("poster").getObject("mapValue").getObject("fields").getObject("large")
                                                .getValue("stringValue").getAsString() : "default_url";
                                        // The document's own "name" is passed as the third
                                        // MediaItem argument, the place objectID takes in case 0.
                                        String documentName = document.has("name") ? document.getValue("name").getAsString() : "Unknown";
                                        homeFragment.listThree.add(new MediaItem(poster, name, documentName));
                                    }
                                }
                            }
                        }
                        // Parse errors reach the catch and are only printed, so no UI update
                        // follows them.
                        if (homeFragment.getActivity() != null) {
                            homeFragment.getActivity().runOnUiThread(new ViewUpdateTask(this, 16));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
        }
    }
}
