/*
 * Receives the responses and events of the home screen's requests and hands the results to the
 * HomeFragment's UI thread. onResponse parses an HTML page into at most twelve EpisodeEntry items.
 * It fills seriesList for kind 0 and newsList for any other kind, then posts a ScreenLoadTask to
 * refresh the views. onError posts a task that hides loading and shows retry. onFailure, onData
 * and onInfo forward their payloads to UI tasks. Every UI task is posted only while the fragment
 * is still attached to an activity, so callbacks that arrive after detaching are dropped.
 */
package app.fragments;

import android.util.Log;

import java.io.IOException;
import java.util.Iterator;

import app.click.ViewUpdateTask;
import app.core.AppState;
import app.core.DataListener;
import app.core.InfoListener;
import app.core.PageData;
import app.data.EpisodeEntry;
import app.embed.DispatchTask;
import app.home4.ScreenLoadTask;

import html.nodes.HtmlElement;
import html.parser.HtmlParser;
import html.select.HtmlElements;

import net.connection.HttpCall;
import net.jalvovia.HttpCallback;
import net.jalvovia.HttpResponse;
import net.jalvovia.ResponseBody;

public final class PageLoadCallback implements HttpCallback, InfoListener, DataListener {
    public final int kind;
    public final HomeFragment fragment;

    public PageLoadCallback(HomeFragment home, int mode) {
        this.kind = mode;
        this.fragment = home;
    }

    @Override
    public final void onError(String str) {
        // Kind 2 posts HideLoadingTask and any other kind posts HideLoadingRunnable, both created
        // with kind 1. Nothing is posted once the fragment has no activity.
        int mode = kind;
      HomeFragment home = fragment;
        switch (mode) {
            case 2:
                if (home.getActivity() != null) {
                    home.getActivity().runOnUiThread(new HideLoadingTask(this, 1));
                }
                break;
            default:
                if (home.getActivity() != null) {
                    home.getActivity().runOnUiThread(new HideLoadingRunnable(this, 1));
                    break;
                }
                break;
        }
    }
    @Override
    public final void onData(PageData pageData) {
        HomeFragment home = fragment;
        if (home.getActivity() != null) {
            // The page data goes unchanged to a DispatchTask with code 28 on the UI thread.
            home.getActivity().runOnUiThread(new DispatchTask(this, 28, pageData));
        }
    }
    @Override
    public final void onInfo(AppState state) {
        HomeFragment fragment = this.fragment;
        int initial = HomeFragment.INITIAL_INDEX;
        fragment.getClass();
        // The fasel text of the state is logged under the tag "fasel_home" and then passed to a
        // ViewUpdateTask with code 19.
        String message = state.fasel;
        Log.d("fasel_home", message);
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new ViewUpdateTask(fragment, message, 19));
        }
    }
    @Override
    public final void onFailure(IOException iOException) {
        int mode = this.kind;
        HomeFragment home = this.fragment;
        switch (mode) {
            case 0:
                // The stack trace is printed for every kind. Kind 0 posts code 15 and other kinds
                // post code 17, each carrying the exception.
                iOException.printStackTrace();
                if (home.getActivity() != null) {
                    home.getActivity().runOnUiThread(new ViewUpdateTask(this, iOException, 15));
                }
                break;
            default:
                iOException.printStackTrace();
                if (home.getActivity() != null) {
                    home.getActivity().runOnUiThread(new ViewUpdateTask(this, iOException, 17));
                    break;
                }
                break;
        }
    }

    @Override
    public final void onResponse(HttpCall call, HttpResponse response) {
        HomeFragment page;
        ResponseBody body = response.body;
        boolean successful = response.successful;
        int mode = this.kind;
        HomeFragment home = this.fragment;
        switch (mode) {
            case 0:
                // An unsuccessful response closes the body and returns without touching either
                // list or posting a UI task.
                if(!successful) {
                    body.close();
                    return;
                }
                try {
                    page = home;
                    // A read or parse error lands in the catch below. Entries already added
                    // stay in the list, and no UI task is posted.
                    HtmlElement document = HtmlParser.parse(body.string());
                    HtmlElements links = document.select("div[class=col-xl-2 col-lg-2 col-md-3 col-sm-3] div.postDiv a");
                    HtmlElements images = document.select("div[class=col-xl-2 col-lg-2 col-md-3 col-sm-3] div.postDiv img");
                    HtmlElements titles = document.select("div[class=col-xl-2 col-lg-2 col-md-3 col-sm-3] div.postDiv div.postInner div.h1");
                    // At most the first 12 posts are read. The three selections are paired by index,
                    // so the i-th link, image and title must belong to the same post.
                    for (int i = 0; i < 12 && i < links.size() && i < images.size() && i < titles.size(); i++) {
                        String image = images.elementAt(i).attr("data-src");
                        String imageUrl = image != null ? page.subtitleUrl.contains("checkimage") ? image : "https://www." + image.replace("https://", "") : image;
                        // replaceFirst strips only the first match of the word list from the
                        // title. The link's href becomes the entry's third field.
                        page.seriesList.add(new EpisodeEntry(HomeFragment.removeResolutionSuffix(imageUrl), titles.elementAt(i).text().replaceFirst("اوفا|اونا|برنامج|فيلم|مترجم|اون لاين|مسلسل|مشاهدة|انمي|أنمي", ""), links.elementAt(i).attr("href")));

                        Iterator<EpisodeEntry> iterator = page.seriesList.iterator();
                        while (iterator.hasNext()) {
                            EpisodeEntry entry = iterator.next();
                            if (entry.imageUrl.contains("https://?resize=400%2C600") || entry.imageUrl.contains("https://www.?resize=400%2C600")) {
                                iterator.remove();
                            }
                        }
                    }
                    // The ScreenLoadTask with code 20 is posted once, after the loop, and only
                    // while the fragment is attached.
                    if (page.getActivity() != null) {
                        page.getActivity().runOnUiThread(new ScreenLoadTask(this, 20));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();

                    return;
                }
            default:
                // This follows the same steps as kind 0, but entries go to newsList and the posted
                // ScreenLoadTask uses code 22.
                if(!successful) {
                    body.close();
                    return;
                }
                try {
                    page = home;
                    HtmlElement document = HtmlParser.parse(body.string());
                    HtmlElements links = document.select("div[class=col-xl-2 col-lg-2 col-md-3 col-sm-3] div.postDiv a");
                    HtmlElements images = document.select("div[class=col-xl-2 col-lg-2 col-md-3 col-sm-3] div.postDiv img");
                    HtmlElements titles = document.select("div[class=col-xl-2 col-lg-2 col-md-3 col-sm-3] div.postDiv div.postInner div.h1");
                    for (int i = 0; i < 12 && i < links.size() && i < images.size() && i < titles.size(); i++) {
                        String image = images.elementAt(i).attr("data-src");
                        String imageUrl = image != null ? page.subtitleUrl.contains("checkimage") ? image : "https://www." + image.replace("https://", "") : image;
                        page.newsList.add(new EpisodeEntry(HomeFragment.removeResolutionSuffix(imageUrl), titles.elementAt(i).text().replaceFirst("اوفا|اونا|برنامج|فيلم|مترجم|اون لاين|مسلسل|مشاهدة|انمي|أنمي", ""), links.elementAt(i).attr("href")));

                        Iterator<EpisodeEntry> iterator = page.newsList.iterator();
                        while (iterator.hasNext()) {
                            EpisodeEntry entry = iterator.next();
                            if (entry.imageUrl.contains("https://?resize=400%2C600") || entry.imageUrl.contains("https://www.?resize=400%2C600")) {
                                iterator.remove();
                            }
                        }
                    }
                    if (page.getActivity() != null) {
                        page.getActivity().runOnUiThread(new ScreenLoadTask(this, 22));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();

                    return;
                }
        }
    }
}
