/*
 * Fills the RO info screen in two steps. Mode 0 wires the episodes button and, for anything not
 * typed as a movie, enqueues an HTTP request whose response goes to ResponseHandler mode 17. For
 * movies, mode 0 posts mode 1 straight to the UI thread instead. Any non-zero mode writes the
 * detail texts, using fixed fallbacks for missing fields, and then makes every detail view
 * visible.
 */
package app.player;

import android.view.View;

import com.lanrivex.see.Server_RO.Activity.Info_Activity_RO;

import app.scraper2.ResponseHandler;

import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;

public final class InfoPopulateTask implements Runnable {
    public final int mode;
    public final Info_Activity_RO activity;

    public InfoPopulateTask(Info_Activity_RO activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // The episodes layout opens the episode list through InfoClickListener mode 2.
                activity.episodesLayout.setOnClickListener(new InfoClickListener(activity, 2));

                // A null or empty type counts as not a movie and takes the network path.
                if (activity.type == null || activity.type.isEmpty() || !activity.type.contains("movie")) {
                    // The request URL is the plain concatenation of resolvedUrl, referer,
                    // detailUrl and cookie, in that order, with no separators added.
                    String url = activity.resolvedUrl + activity.referer + activity.detailUrl + activity.cookie;
                    HttpClient2 client = new HttpClient2();
                    // The request gets a fixed User-Agent header and is wrapped in BaseRequest
                    // before HttpClient2 executes it. The same client and wrapped request are
                    // passed to ResponseHandler as well.
                    HttpRequest request = com.google.android.material.datepicker.LogRequestDialogUtils.requestWithHeader(url,
                            "User-Agent", "okhttp/4.12.0");
                    androidx.appcompat.widget.BaseRequest wrapped = new androidx.appcompat.widget.BaseRequest(request);

                    // A one-element array gives ResponseHandler an int it can change and this
                    // caller can see; it starts at 0.
                    final int[] code = new int[]{0};
                    client.execute(wrapped).enqueue(new ResponseHandler(activity, code, client, wrapped, 17));
                } else {
                    // A movie has no episode list to fetch, so only the details are shown
                    activity.runOnUiThread(new InfoPopulateTask(activity, 1));
                }
                break;

            default:
                if (activity.description != null && !activity.description.isEmpty()) {
                    // Several fixed phrases in the description are swapped for replacement
                    // phrases. String.replace is case-sensitive, so the lower-case and capitalised
                    // spellings each need their own call.
                    String cleanedDescription = activity.description
                            .replace("وي سيما", "سيما كلاود")
                            .replace("see drama", "cima cloud")
                            .replace("See Drama", "Cima Cloud")
                            .replace("عالم دراما", "سيما كلاود")
                            .replace("drama world", "cima cloud");
                    activity.story.setText(cleanedDescription);
                } else {
                    // A null or empty description shows a fixed placeholder text instead.
                    activity.story.setText("غير متوفر");
                }

                // Set movie/series rate
                if (activity.type != null && !activity.type.isEmpty() && activity.type.contains("serie")) {
                    activity.movieRate.setText("مسلسل");
                } else if (activity.type != null && !activity.type.isEmpty() && activity.type.contains("movie")) {
                    activity.movieRate.setText("فيلم");
                } else {
                    activity.movieRate.setText("N/A");
                }

                // Set genres
                if (activity.genres != null && !activity.genres.isEmpty()) {
                    activity.category.setText(activity.genres);
                } else {
                    activity.category.setText("ترفيهي");
                }

                // Set year
                if (activity.year != null && !activity.year.isEmpty()) {
                    activity.movieDate.setText(activity.year);
                } else {
                    activity.movieDate.setText("N/A");
                }

                // Set episode info
                if (activity.type != null && !activity.type.isEmpty() && activity.type.contains("movie")) {
                    // Only movie types get a fixed count of 1. Every other type shows the count as
                    // N/A here.
                    activity.movieTime.setText("عدد الحلقات : 1");
                } else {
                    activity.movieTime.setText("عدد الحلقات : N/A");
                }

                // Hide progress bar
                activity.progressBar.setVisibility(View.GONE);

                activity.storyCard.setVisibility(View.VISIBLE);
                activity.episodesLayout.setVisibility(View.VISIBLE);
                activity.poster.setVisibility(View.VISIBLE);
                activity.movieName.setVisibility(View.VISIBLE);
                activity.storyName.setVisibility(View.VISIBLE);
                activity.episodesButton.setVisibility(View.VISIBLE);
                activity.movieRate.setVisibility(View.VISIBLE);
                activity.movieDate.setVisibility(View.VISIBLE);
                activity.movieTime.setVisibility(View.VISIBLE);
                activity.backImage.setVisibility(View.VISIBLE);
                activity.favImage.setVisibility(View.VISIBLE);
                activity.story.setVisibility(View.VISIBLE);
                activity.category.setVisibility(View.VISIBLE);
                activity.menuButton.setVisibility(View.VISIBLE);

                // Update visibility for noStory and default category text
                if (activity.story.getText().toString().isEmpty()) {
                    activity.noStory.setVisibility(View.VISIBLE);
                } else {
                    activity.noStory.setVisibility(View.GONE);
                }
                // An empty category text is set back to the same fixed default that an empty
                // genres value gets above.
                if (activity.category.getText().toString().isEmpty()) {
                    activity.category.setVisibility(View.VISIBLE);
                    activity.category.setText("ترفيهي");
                }
                break;
        }
    }
}
