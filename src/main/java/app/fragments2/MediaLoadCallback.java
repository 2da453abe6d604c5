/*
 * Acts as the HTTP callback for one home-fragment section, chosen by mode, and as a UI callback
 * that resets the screen. Mode 0 fills otherList, mode 2 fills movieList with banner items, and
 * any other mode fills animeList. Each reads a JSON array of objects with url, name, img and type
 * keys and hands the result to the UI thread through a runnable. resetUi hides every section view,
 * shows the loading animation, clears the four lists and asks the fragment to load again, so the
 * appending handlers start from empty lists.
 */
package app.fragments2;

import android.view.View;

import app.actions.UiTaskRunnable;

import java.io.IOException;
import java.util.Collections;

import model.BannerItem;
import model.BnSearchItem;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpResponse;
import net.jalvovia.ResponseBody;
import net.internal.HttpCall;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ui.UiCallback;

public final class MediaLoadCallback implements HttpCallback, UiCallback {

    /**
     * Picks which list a response fills and which task codes onFailure and onResponse post.
     */
    public final int mode;
    public final HomeFragment owner;

    public MediaLoadCallback(HomeFragment owner, int mode){
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void resetUi() {
        // The sections and the offline layout are hidden so that only the loading animation shows
        // while data reloads.
        owner.previewViewPager.setVisibility(View.GONE);
        owner.movieRecycler.setVisibility(View.GONE);
        owner.seriesRecycler.setVisibility(View.GONE);
        owner.animeRecycler.setVisibility(View.GONE);
        owner.rowRecyclerFive.setVisibility(View.GONE);
        owner.rowRecyclerSix.setVisibility(View.GONE);
        owner.rowRecyclerSeven.setVisibility(View.GONE);
        owner.rowRecyclerEight.setVisibility(View.GONE);
        owner.rowRecyclerFour.setVisibility(View.GONE);
        owner.rowRecyclerOne.setVisibility(View.GONE);
        owner.rowRecyclerTen.setVisibility(View.GONE);
        owner.rowRecyclerTwo.setVisibility(View.GONE);
        owner.rowRecyclerThree.setVisibility(View.GONE);
        owner.rowRecyclerEleven.setVisibility(View.GONE);
        owner.appBarLayout.setVisibility(View.GONE);
        owner.offlineLayout.setVisibility(View.GONE);
        owner.loadingAnimation.setVisibility(View.VISIBLE);


        // Clear lists before refreshing
        owner.movieList.clear();
        owner.seriesList.clear();
        owner.animeList.clear();
        owner.otherList.clear();

        // Runs last so that the reload starts from empty lists, because the response handlers
        // append and never clear.
        owner.loadHomeData();
    }

    @Override
    public final void onFailure(IOException e) {
        // Every mode prints the stack trace and posts an error task. Only the task code differs:
        // 13 for mode 0, 15 for mode 2 and 19 otherwise.
        switch(mode) {
            case 0:
                 e.printStackTrace();
                if (owner.getActivity() != null) {
                    owner.getActivity().runOnUiThread(new app.analytics.TaskRunnable2(this, 13, e));
                }
                break;
            case 2:
                e.printStackTrace();
                if (owner.getActivity() != null) {
                    owner.getActivity().runOnUiThread(new app.analytics.TaskRunnable2(this, 15, e));
                }
                break;
            default:
                 e.printStackTrace();
                if (owner.getActivity() != null) {
                    owner.getActivity().runOnUiThread(new app.analytics.TaskRunnable2(this, 19, e));
                }
                break;
        }
    }

    @Override
    public final void onResponse(HttpCall call, HttpResponse response) {
        // The body and the success flag are read once here and shared by every mode branch.
        final ResponseBody body =response.body;
        final boolean successful = response.successful;
        switch(mode) {
            case 0:
                // Mode 0 ignores an unsuccessful response: nothing is posted and the UI is left as
                // it was.
                if (successful) {
                    try {
                        String jsonData = body.readString();
                        JSONArray jsonArray = new JSONArray(jsonData);

                        // Each element needs all four keys. getString throws on a missing one, and
                        // the catch below only prints it, so the earlier items stay in otherList
                        // and no UI task is posted.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            String url = jsonObject.getString("url");
                            String name = jsonObject.getString("name");
                            String imgUrl = jsonObject.getString("img");
                            String text2 = jsonObject.getString("type");

                            owner.otherList.add(new BnSearchItem(imgUrl, name, url, text2));
                        }

                        // The list is shuffled only after every item is added, so the displayed
                        // order changes on each load.
                        Collections.shuffle(owner.otherList);

                        if (owner.getActivity() != null) {
                            owner.getActivity().runOnUiThread(new UiTaskRunnable(this, 1));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 2:
                // An unsuccessful response posts holder mode 1. Any failure, such as reading the
                // body or parsing the JSON, posts the error task.
                try {
                    if (successful) {
                        String jsonData = body.readString();

                        // The inner catch handles JSONException from parsing, element access or a
                        // missing key. An IOException from readString falls to the outer catch.
                        // Both post task code 16.
                        try {
                            JSONArray jsonArray = new JSONArray(jsonData);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                String url = jsonObject.getString("url");
                                String name = jsonObject.getString("name");
                                String imgUrl = jsonObject.getString("img");
                                String text2 = jsonObject.getString("type");

                                System.out.println("url: " + url);
                                System.out.println("Name: " + name);
                                System.out.println("Image URL: " + imgUrl);

                                // BannerItem takes the name before the image url, the reverse of
                                // the BnSearchItem argument order used by the other modes.
                                owner.movieList.add(new BannerItem(name, imgUrl, url, text2));
                            }

                            // Reached only after a complete parse; a failure partway through
                            // leaves the items added so far, unshuffled, in movieList.
                            Collections.shuffle(owner.movieList);

                            if (owner.getActivity() != null) {
                                owner.getActivity().runOnUiThread(new LoadDataRunnable(this, 0));
                            }

                        } catch (JSONException e) {

                            // A malformed array is logged and the error task is posted.
                            e.printStackTrace();
                            if (owner.getActivity() != null) {
                                owner.getActivity().runOnUiThread(new app.analytics.TaskRunnable2(this, 16, e));
                            }
                        }
                    } else {
                        // Handle failed response
                        if (owner.getActivity() != null) {
                            owner.getActivity().runOnUiThread(new LoadDataRunnable(this, 1));
                        }
                    }
                } catch (Exception e) {
                    // Catches anything else thrown while reading the body and posts the same code
                    // 16 as a parse failure.
                    e.printStackTrace();
                    if (owner.getActivity() != null) {
                        owner.getActivity().runOnUiThread(new app.analytics.TaskRunnable2(this, 16, e));
                    }
                }
                break;
            default:
                // Any mode other than 0 and 2 lands here. Unlike otherList and movieList,
                // animeList is not shuffled, so the server's order is kept.
                if (successful) {
                    try {
                        String jsonData = body.readString();
                        JSONArray jsonArray = new JSONArray(jsonData);

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            String url = jsonObject.getString("url");
                            String name = jsonObject.getString("name");
                            String imgUrl = jsonObject.getString("img");
                            String text2 = jsonObject.getString("type");

                            owner.animeList.add(new BnSearchItem(imgUrl, name, url, text2));
                        }

                        if (owner.getActivity() != null) {
                            owner.getActivity().runOnUiThread(new UiTaskRunnable(this, 3));
                        }

                    } catch (Exception e) {
                        // A failure here is only printed and no UI task is posted.
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

}
