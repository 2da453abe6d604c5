/*
 * Runnable with four episode-screen jobs chosen by task id. Case 0 reads the cached page text from
 * the app's private file, parses it and looks for the more-episodes button, then posts one of two
 * follow-up tasks through runOnUiThread, passing the button's data-term to the first. Case 1 fills
 * and shows the episode list, case 2 switches to the loading state, and any other id hides the
 * list and the load-more view.
 */
package app.runnables;

import android.view.View;

import com.lanrivex.see.Server_SM.Activity.Episeod_Activity_SM;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import app.adapter.EpisodeAdapter;
import app.callback2.ErrorHandlerTask;
import app.html.HtmlParser;
import app.html.select.HtmlElements;

public final class EpisodeTask implements Runnable {
    public final Episeod_Activity_SM activity;
    public final int taskId;

    public EpisodeTask(Episeod_Activity_SM activity, int taskId) {
        this.taskId = taskId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
                int i = Episeod_Activity_SM.userAgentText;
                Episeod_Activity_SM activity = this.activity;
                StringBuilder stringBuilder = new StringBuilder();
                try {
                    // openFileInput reads from the app's private files directory. A missing file
                    // throws FileNotFoundException, an IOException, so the catch below leaves the
                    // builder empty and parsing goes on with an empty string.
                    FileInputStream inputStream = activity.openFileInput("cached_response_sm.txt");
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(inputStream, StandardCharsets.UTF_8));

                    String line;
                    while ((line = reader.readLine()) != null) {
                        // readLine drops line terminators and nothing is added back, so lines "ab"
                        // and "cd" become "abcd".
                        stringBuilder.append(line);
                    }
                    reader.close();
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String paramString = stringBuilder.toString();

                System.out.println("html : " + paramString);
                HtmlElements more_btn = HtmlParser.parse(paramString).select("div.MoreEpisodes--Button");
                if (!more_btn.isEmpty()) {
                    String data_term = more_btn.attr("data-term");
                    System.out.println("data_term : " + data_term);
                    Episeod_Activity_SM mainActivity3 = activity;
                    mainActivity3.runOnUiThread(new ErrorHandlerTask(mainActivity3, data_term, 26));
                } else {
                    Episeod_Activity_SM mainActivity4 = activity;
                    mainActivity4.runOnUiThread(new EpisodeUpdateTask(mainActivity4, 2));
                }
                break;
            }

            case 1:
                Episeod_Activity_SM activity3 = activity;
                activity3.episodesLayout.setVisibility(View.VISIBLE);
                // The adapter is built only on the first run, bound to the activity's episodes
                // list; later runs keep that adapter and only signal that its data changed.
                if (activity3.episodeAdapter == null) {
                    activity3.episodeAdapter = new EpisodeAdapter(activity3, activity3.episodes, 6);
                    activity3.recyclerView.setAdapter(activity3.episodeAdapter);
                } else {
                    activity3.episodeAdapter.notifyDataSetChanged();
                }
                activity3.recyclerView.setLayoutManager(activity3.layoutManager);
                activity3.recyclerView.setHasFixedSize(true);
                activity3.loadingView.setVisibility(View.GONE);
                activity3.recyclerView.setVisibility(View.VISIBLE);
                break;

            case 2:
                Episeod_Activity_SM activity2 = activity;
                // Loading state: the loader is shown, the list is hidden and reset to its first
                // row so the next display starts at the top, and the load-more view is hidden.
                activity2.loadingView.setVisibility(View.VISIBLE);
                activity2.recyclerView.setVisibility(View.GONE);
                activity2.recyclerView.scrollToPosition(0);
                activity2.loadMoreView.setVisibility(View.GONE);
                break;

            default:
                Episeod_Activity_SM activity4 = activity;
                // Unlike case 2, this leaves the loading view as it was.
                activity4.recyclerView.setVisibility(View.GONE);
                activity4.loadMoreView.setVisibility(View.GONE);
                break;
        }
    }
}
