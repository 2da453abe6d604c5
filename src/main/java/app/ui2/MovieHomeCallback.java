/*
 * Receives network and data callbacks for the home screen and moves their results onto the UI
 * thread for the HomeFragment it holds. The mode decides which list a response fills. Mode 0
 * parses documents into historyItems and then posts UiTaskRunnable 14. Any other mode (SearchTask
 * passes 3) parses into favoriteItems and posts ShowResultsTask, which binds that list to rcv_2.
 * Errors and failures post hide-progress tasks, or a ResultDispatcher with a mode-specific code.
 * Every UI post is skipped while getActivity() is null, so nothing is shown after the fragment
 * detaches, although parsed items are still added to the list.
 */
package app.ui2;

import app.actions.UiTaskRunnable;
import app.callbacks.ResultDispatcher;
import app.core.AppState;
import app.core.DataListener;
import app.core.InfoListener;
import app.core.PageData;
import app.task.UiTask;

import calls.HttpCall;

import helpers.ColorStateHelper;

import java.io.IOException;

import json.DecodedResult;
import json.JsonElementHolder;
import json.JsonObjectHolder;

import app.bosearch.BoSearchItem;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpResponse;
import net.jalvovia.ResponseBody;

public final class MovieHomeCallback implements HttpCallback, InfoListener, DataListener {
    /**
     * Branch selector used by onError, onFailure and onResponse; onData and onInfo ignore it.
     */
    public final int mode;
    /**
     * Owns the lists this callback appends to and the views its posted tasks change.
     */
    public final HomeFragment fragment;
    public MovieHomeCallback(HomeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
    @Override
    public final void onError(String errorMessage) {
        // Mode 1 posts HideProgressTask and every other mode posts HideProgressTask2; both hide
        // the loader and show the retry layout, and errorMessage itself is not used.
        switch (mode) {
            case 1:
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new HideProgressTask(this, 1));
                }
                break;
            default:
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new HideProgressTask2(this, 1));
                }
                break;
        }
    }

    @Override
    public final void onData(PageData pageData) {
        if (fragment.getActivity() != null) {
            // Hands pageData to a UiTask with code 16 on the UI thread; onInfo passes an AppState
            // with code 15 instead.
            fragment.getActivity().runOnUiThread(new UiTask(this,16,pageData));
        }
    }

    @Override
    public final void onInfo(final AppState appState) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new UiTask(this,15,appState));
        }
    }

    @Override
    public final void onFailure(final IOException e) {
        // Mode 0 passes the exception to ResultDispatcher with code 5 and every other mode uses
        // code 10; the stack trace is printed in both cases.
        switch (mode) {
            case 0:
                e.printStackTrace();
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new ResultDispatcher(this,e,5));
                }
                break;
            default:
                e.printStackTrace();
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new ResultDispatcher(this,e,10));
                }
                break;
        }
    }

    @Override
    public final void onResponse(final HttpCall call, final HttpResponse response) {
        // The body and the success flag are read once, up front, and both branches below use them.
        final ResponseBody body = response.body;
        final boolean isSuccessful = response.successful;
        switch (mode) {
            case 0:
                // An unsuccessful response in mode 0 is dropped: nothing is parsed and no UI task
                // is posted.
                if (isSuccessful) {
                    try {
                        final JsonElementHolder root = ColorStateHelper.parse(body.string());
                        // Only a DecodedResult root is walked as an array. Any other root skips
                        // parsing but still falls through to post task 14 below.
                        if (root instanceof DecodedResult) {
                            for (JsonElementHolder element : root.getAsArray()) {
                                if (element != null && element instanceof JsonObjectHolder) {

                                    final JsonObjectHolder document = element.getAsObject().getObject("document");

                                    // Non-object elements are skipped, and so are elements whose
                                    // document is missing or has no fields, so an entry without a
                                    // document adds nothing.
                                    if (document != null && document.has("fields")) {
                                        // Extract fields from the document
                                        final JsonObjectHolder fields = document.getObject("fields");
                                        // Extract name
                                        final String name = fields.has("name") && fields.getObject("name").has("stringValue")
                                                ? fields.getObject("name").get("stringValue").getAsString()
                                                : "Unknown";

                                        // Extract poster image URL
                                        String posterImageUrl = "default_url";
                                        // The poster URL sits in
                                        // poster.mapValue.fields.medium.stringValue. If any level
                                        // of that path is missing, the URL stays "default_url".
                                        if (fields.has("poster") && fields.getObject("poster").has("mapValue")) {
                                            final JsonObjectHolder mapValue = fields.getObject("poster").getObject("mapValue");
                                            if (mapValue.has("fields")) {
                                                final JsonObjectHolder innerFields = mapValue.getObject("fields");
                                                if (innerFields.has("medium") && innerFields.getObject("medium").has("stringValue")) {
                                                    posterImageUrl = innerFields.getObject("medium").get("stringValue").getAsString();
                                                }
                                            }
                                        }

                                        // Example:
                                        // {"document":{"name":"d/1","fields":{"name":{"stringValue":"A"}}}}
                                        // yields BoSearchItem("default_url", "A", "d/1"). A
                                        // document without a name key gets "Unknown" here.
                                        final String documentName = document.has("name")
                                                ? document.get("name").getAsString()
                                                : "Unknown";
                                        // Add to ArrayList
                                        fragment.historyItems.add(new BoSearchItem(posterImageUrl, name, documentName));
                                    }
                                }
                            }
                        }
                        // Posted only after the whole array has been walked, so task 14 sees the
                        // complete historyItems list.
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(new UiTaskRunnable(this,14));
                        }
                    } catch (Exception e) {
                        // Parse errors in mode 0 are only printed. No retry layout is shown, and
                        // items added before the failure stay in historyItems.
                        e.printStackTrace();
                    }
                }
                break;
            default:
                // Here the success check sits inside the try, so any exception, including one from
                // reading the body, reaches ResultDispatcher with code 11.
                try {
                    if (isSuccessful) {
                        final JsonElementHolder root = ColorStateHelper.parse(body.string());
                        // A root that is not a DecodedResult posts ShowResultsTask 0, which shows
                        // the retry layout. ShowResultsTask 1 below is then posted as well, so
                        // both run, in that order.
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

                                        // Same three-value extraction as mode 0, but the items go
                                        // into favoriteItems.
                                        String documentName = document.has("name")
                                                ? document.get("name").getAsString()
                                                : "Unknown";
                                        // Add to ArrayList
                                        fragment.favoriteItems.add(new BoSearchItem(posterImageUrl, name, documentName));
                                    }
                                }
                            }
                        } else {
                            if (fragment.getActivity() != null) {
                                fragment.getActivity().runOnUiThread(new ShowResultsTask(this,0));
                            }
                        }
                        // ShowResultsTask 1 reverses favoriteItems and binds it to rcv_2, so it
                        // has to be posted after the loop has finished appending.
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(new ShowResultsTask(this,1));
                        }
                    } else {
                        // A non-success status goes to ShowResultsTask 2, which hides the loader
                        // and shows the retry layout.
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(new ShowResultsTask(this,2));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new ResultDispatcher(this,e,11));
                    }
                }
                break;
        }

    }
}
