/*
 * Receives the result of the home fragment's second list load, plus info and data callbacks, and
 * moves every view change onto the activity's UI thread. onResponse reads a list of documents with
 * nested fields into the fragment's listTwo and then posts SetupListRunnable, whose kind picks
 * between binding the list and showing the offline view. onInfo and onData forward their payload
 * to TaskRunner, and onError hides loading and shows the offline view. Network failures go to
 * UiTask with code 23 and parse failures with code 24; nothing is posted once the fragment has no
 * activity.
 */
package app.search;

import android.app.Activity;

import java.io.IOException;

import json.DecodedResult;
import json.JsonElementHolder;
import json.JsonObjectHolder;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpResponse;

import connection.HttpCall;

import helpers.ColorStateHelper;

import app.core.AppState;
import app.core.DataListener;
import app.core.InfoListener;
import app.core.PageData;
import app.callbacks2.UiTask;
import app.model3.MediaItem;
import app.scraper2.TaskRunner;

public final class FirestoreLoadCallback implements InfoListener, DataListener, HttpCallback {
    /**
     * Read only by onError, where both branches have the same visible effect through different
     * runnable classes.
     */
    public final int kind;
    public final HomeFragment owner;

    public FirestoreLoadCallback(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.owner = homeFragment;
    }

    /**
     * TaskRunner code 15 receives the page data. When the fragment is detached, the data is not
     * delivered.
     */
    @Override
    public final void onData(PageData pageData) {
        HomeFragment homeFragment = this.owner;
        if (homeFragment.getActivity() != null) {
            homeFragment.getActivity().runOnUiThread(new TaskRunner(this, 15, pageData));
        }
    }

    /**
     * The error text is not used; only the view state changes.
     */
    @Override
    public final void onError(String str) {
        int i = this.kind;
        HomeFragment homeFragment = this.owner;
        switch (i) {
            case 0:
                if (homeFragment.getActivity() != null) {
                    homeFragment.getActivity().runOnUiThread(new HideLoadingRunnable(this, 1));
                    return;
                }
                return;
            default:
                if (homeFragment.getActivity() != null) {
                    homeFragment.getActivity().runOnUiThread(new HideLoadingTask(this, 1));
                    return;
                }
                return;
        }
    }

    /**
     * Transport failures are reported with code 23, distinct from the parse-error code 24 below.
     */
    @Override
    public final void onFailure(IOException iOException) {
        iOException.printStackTrace();
        HomeFragment homeFragment = this.owner;
        if (homeFragment.getActivity() != null) {
            homeFragment.getActivity().runOnUiThread(new UiTask(this, iOException, 23));
        }
    }

    @Override
    public final void onInfo(AppState appState) {
        HomeFragment homeFragment = this.owner;
        if (homeFragment.getActivity() != null) {
            homeFragment.getActivity().runOnUiThread(new TaskRunner(this, 14, appState));
        }
    }

    /**
     * The response is parsed off the UI thread and only appends to listTwo here; the views are
     * updated by the posted SetupListRunnable.
     */
    @Override
    public final void onResponse(HttpCall call, HttpResponse response) {
        HomeFragment homeFragment = this.owner;
        try {
            Activity activity;
            SetupListRunnable task;
            if (response.isSuccessful) {
                JsonElementHolder parsed = ColorStateHelper.parse(response.body.string());
                if (parsed instanceof DecodedResult) {
                    // Each entry of the query result wraps a "document" with its "fields".
                    for (JsonElementHolder element : (Iterable<JsonElementHolder>) parsed.elements()) {
                        if (element != null && element instanceof JsonObjectHolder) {
                            JsonObjectHolder document = element.asObject().getObject("document");
                            if (document != null && document.has("fields")) {
                                JsonObjectHolder fields = document.getObject("fields");
                                // Missing fields fall back to "Unknown" and "default_url", so each
                                // document with "fields" still adds one item.
                                boolean hasName = fields.has("name");
                                String documentName = "Unknown";
                                String name = hasName && fields.getObject("name").has("stringValue")
                                        ? fields.getObject("name").getValue("stringValue").getAsString()
                                        : "Unknown";
                                String poster = "default_url";
                                // Both the medium and the large entries must hold a stringValue
                                // for the poster to be used, yet only the large URL is taken. A
                                // document that has only "large" keeps "default_url".
                                if (fields.has("poster") && fields.getObject("poster").has("mapValue")
                                        && fields.getObject("poster").getObject("mapValue").has("fields")
                                        && fields.getObject("poster").getObject("mapValue").getObject("fields").has("medium")
                                        && fields.getObject("poster").getObject("mapValue").getObject("fields").getObject("medium").has("stringValue")
                                        && fields.getObject("poster").getObject("mapValue").getObject("fields").has("large")
                                        && fields.getObject("poster").getObject("mapValue").getObject("fields").getObject("large").has("stringValue")) {
                                    poster = fields.getObject("poster").getObject("mapValue").getObject("fields").getObject("large").getValue("stringValue").getAsString();
                                }
                                // The document's "name" is passed as the third MediaItem argument.
                                if (document.has("name")) {
                                    documentName = document.getValue("name").getAsString();
                                }
                                homeFragment.listTwo.add(new MediaItem(poster, name, documentName));
                            }
                        }
                    }
                } else if (homeFragment.getActivity() != null) {
                    homeFragment.getActivity().runOnUiThread(new SetupListRunnable(this, 0));
                }
                if (homeFragment.getActivity() == null) {
                    return;
                }
                activity = homeFragment.getActivity();
                // Kind 1 reverses listTwo and shows the sections when it has items.
                task = new SetupListRunnable(this, 1);
            } else {
                if (homeFragment.getActivity() == null) {
                    return;
                }
                activity = homeFragment.getActivity();
                // Kind 2 hides loading and shows the offline view for a failed status.
                task = new SetupListRunnable(this, 2);
            }
            activity.runOnUiThread(task);
        } catch (Exception e) {
            // Any exception while reading or parsing stops the remaining documents and reports
            // code 24; no SetupListRunnable is posted.
            e.printStackTrace();
            if (homeFragment.getActivity() != null) {
                homeFragment.getActivity().runOnUiThread(new UiTask(this, e, 24));
            }
        }
    }
}
