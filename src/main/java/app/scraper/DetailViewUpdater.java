/*
 * Fills in and reveals the detail screen of an Info_Activity_FS once its data is known. It changes
 * views, so it must run on the Android UI thread. The constructor captures a genre and season and
 * episode counts, and run reads the rest from public fields on the activity reached through
 * host.activity. A first block wires the player button and picks the load button's text and the
 * page title. Only if that block finishes without an exception does a second block set the genre,
 * cover and count texts and switch the hidden views to visible.
 */
package app.scraper;

import android.view.View;

import app.click.ServerActionListener;
import app.media.sources.ServerTaskHandler;

import com.lanrivex.see.Server_FS.Activity.Info_Activity_FS;

public final class DetailViewUpdater implements Runnable {
    /**
     * The handler whose activity field is cast to Info_Activity_FS on every access; the
     * constructor stores the same reference in holder.
     */
    public final ServerTaskHandler host;
    public final String name;
    /**
     * Shown only when the activity's serverUrl contains "seasons" and none of the movie markers
     * checked before it.
     */
    public final int seasonCount;
    public final int episodeCount;

    /**
     * Text for the genre view; null or empty falls back to a fixed default genre label.
     */
    public final String genre;
    /** The handler under the name the episodes button (app.click.ServerActionListener 1) reads. */
    public final ServerTaskHandler holder;
    /**
     * The fasel detail page's text, which the episodes button caches in cached_response_fs.txt for
     * Episeod_Activity_FS; the detail-page handler (ServerTaskHandler 25) sets it with the page it read.
     */
    public String detailUrl;

    public DetailViewUpdater(ServerTaskHandler host, String name, String genre, int seasonCount, int episodeCount) {
        this.host = host;
        this.holder = host;
        this.name = name;
        this.genre = genre;
        this.seasonCount = seasonCount;
        this.episodeCount = episodeCount;
    }

    @Override
    public void run() {
        // Any exception in this block, such as a host.activity that is not an Info_Activity_FS, is
        // printed and ends run early, so the second block never reveals the views. The player
        // first gets a ServerActionListener with code 1 that holds this object.
        try {
            ((Info_Activity_FS) host.activity).player.setOnClickListener(new ServerActionListener(this, 1));
            // The load button shows the first of networkLabel, refreshUrl, refreshLabel,
            // userAgentText, jsonUrl and jsonLabel that is non-null and non-empty, checked in that
            // order. If all six are empty it gets a fixed placeholder.
            if (((Info_Activity_FS) host.activity).networkLabel != null && !((Info_Activity_FS) host.activity).networkLabel.isEmpty()) {
                ((Info_Activity_FS) host.activity).loadButton.setText(((Info_Activity_FS) host.activity).networkLabel);
            } else if (((Info_Activity_FS) host.activity).refreshUrl != null && !((Info_Activity_FS) host.activity).refreshUrl.isEmpty()) {
                ((Info_Activity_FS) host.activity).loadButton.setText(((Info_Activity_FS) host.activity).refreshUrl);
            } else if (((Info_Activity_FS) host.activity).refreshLabel != null && !((Info_Activity_FS) host.activity).refreshLabel.isEmpty()) {
                ((Info_Activity_FS) host.activity).loadButton.setText(((Info_Activity_FS) host.activity).refreshLabel);
            } else if (((Info_Activity_FS) host.activity).userAgentText != null && !((Info_Activity_FS) host.activity).userAgentText.isEmpty()) {
                ((Info_Activity_FS) host.activity).loadButton.setText(((Info_Activity_FS) host.activity).userAgentText);
            } else if (((Info_Activity_FS) host.activity).jsonUrl != null && !((Info_Activity_FS) host.activity).jsonUrl.isEmpty()) {
                ((Info_Activity_FS) host.activity).loadButton.setText(((Info_Activity_FS) host.activity).jsonUrl);
            } else if (((Info_Activity_FS) host.activity).jsonLabel != null && !((Info_Activity_FS) host.activity).jsonLabel.isEmpty()) {
                ((Info_Activity_FS) host.activity).loadButton.setText(((Info_Activity_FS) host.activity).jsonLabel);
            } else {
                ((Info_Activity_FS) host.activity).loadButton.setText("غير متوفر");
            }
            ((Info_Activity_FS) host.activity).loaderText = ((Info_Activity_FS) host.activity).getIntent().getStringExtra("detailUrl");
            // loaderText, just copied from the intent's detailUrl extra, picks the title by
            // substring: "movies" or "hindi" gives the film label, and "seasons", "anime" or
            // "asian-series" gives the series label. The branches are tried in order, so a URL
            // matching both groups gets the film label. A null extra gives N/A.
            if (((Info_Activity_FS) host.activity).loaderText != null && (((Info_Activity_FS) host.activity).loaderText.contains("movies") || ((Info_Activity_FS) host.activity).loaderText.contains("hindi"))) {
                ((Info_Activity_FS) host.activity).pageTitle.setText("فيلم");
            } else if (((Info_Activity_FS) host.activity).loaderText != null && (((Info_Activity_FS) host.activity).loaderText.contains("seasons") || ((Info_Activity_FS) host.activity).loaderText.contains("anime") || ((Info_Activity_FS) host.activity).loaderText.contains("asian-series"))) {
                ((Info_Activity_FS) host.activity).pageTitle.setText("مسلسل");
            } else if (((Info_Activity_FS) host.activity).loaderText != null && (((Info_Activity_FS) host.activity).loaderText.contains("tvseasons") || ((Info_Activity_FS) host.activity).loaderText.contains("tvshows"))) {
                ((Info_Activity_FS) host.activity).pageTitle.setText("برنامج");
            } else {
                ((Info_Activity_FS) host.activity).pageTitle.setText("N/A");
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            return;
        }

        // Reached only when the first block completed. An exception here is printed, and views
        // already changed keep their new state because nothing is undone.
        try {
            if (genre != null && !genre.isEmpty()) {
                ((Info_Activity_FS) host.activity).genre.setText(genre);
            } else {
                ((Info_Activity_FS) host.activity).genre.setText("ترفيهي");
            }
            // The cover view is given text, either the activity's coverUrl or N/A, rather than an
            // image.
            if (((Info_Activity_FS) host.activity).coverUrl != null && !((Info_Activity_FS) host.activity).coverUrl.isEmpty()) {
                ((Info_Activity_FS) host.activity).coverImage.setText(((Info_Activity_FS) host.activity).coverUrl);
            } else {
                ((Info_Activity_FS) host.activity).coverImage.setText("N/A");
            }

            // serverUrl must be non-null, or the exception goes to the catch below before any view
            // is revealed. Example: a serverUrl containing "movie" shows a count of 1, and one
            // containing "seasons" with seasonCount 4 shows the seasons label with 4.
            if (((Info_Activity_FS) host.activity).serverUrl.contains("movies") || ((Info_Activity_FS) host.activity).serverUrl.contains("movie") || ((Info_Activity_FS) host.activity).serverUrl.contains("hindi")) {
                ((Info_Activity_FS) host.activity).seasonCount.setText("عدد الحلقات : 1");
            } else if (((Info_Activity_FS) host.activity).serverUrl.contains("seasons")) {
                ((Info_Activity_FS) host.activity).seasonCount.setText("عدد المواسم : " + seasonCount);
            } else {
                // Only the sign of episodeCount is used: with 5 the text shows the activity's
                // totalEpisodes, not 5, and with 0 or -1 it shows N/A.
                if (episodeCount == 0) {
                    ((Info_Activity_FS) host.activity).seasonCount.setText("عدد الحلقات : N/A");
                } else if (episodeCount > 0) {
                    ((Info_Activity_FS) host.activity).seasonCount.setText("عدد الحلقات : " + ((Info_Activity_FS) host.activity).totalEpisodes);
                } else {
                    ((Info_Activity_FS) host.activity).seasonCount.setText("عدد الحلقات : N/A");
                }
            }
            ((Info_Activity_FS) host.activity).progressView.setVisibility(View.GONE);
            ((Info_Activity_FS) host.activity).adBanner.setVisibility(View.VISIBLE);
            ((Info_Activity_FS) host.activity).player.setVisibility(View.VISIBLE);
            ((Info_Activity_FS) host.activity).backButton.setVisibility(View.VISIBLE);
            ((Info_Activity_FS) host.activity).detailsView.setVisibility(View.VISIBLE);
            ((Info_Activity_FS) host.activity).loadIcon.setVisibility(View.VISIBLE);
            ((Info_Activity_FS) host.activity).premiumBadge.setVisibility(View.VISIBLE);
            ((Info_Activity_FS) host.activity).pageTitle.setVisibility(View.VISIBLE);
            ((Info_Activity_FS) host.activity).coverImage.setVisibility(View.VISIBLE);
            ((Info_Activity_FS) host.activity).seasonCount.setVisibility(View.VISIBLE);
            ((Info_Activity_FS) host.activity).videoContainer.setVisibility(View.VISIBLE);
            ((Info_Activity_FS) host.activity).contentView.setVisibility(View.VISIBLE);
            ((Info_Activity_FS) host.activity).loadButton.setVisibility(View.VISIBLE);
            ((Info_Activity_FS) host.activity).genre.setVisibility(View.VISIBLE);
            ((Info_Activity_FS) host.activity).progressBar.setVisibility(View.VISIBLE);
            // globalText is visible only when the load button's text is empty; that text was set
            // by the first block.
            if (((Info_Activity_FS) host.activity).loadButton.getText().toString().isEmpty()) {
                ((Info_Activity_FS) host.activity).globalText.setVisibility(View.VISIBLE);
            } else {
                ((Info_Activity_FS) host.activity).globalText.setVisibility(View.GONE);
            }
            // If the genre view is still empty at this point, it is shown and given the default
            // genre label again.
            if (((Info_Activity_FS) host.activity).genre.getText().toString().isEmpty()) {
                ((Info_Activity_FS) host.activity).genre.setVisibility(View.VISIBLE);
                ((Info_Activity_FS) host.activity).genre.setText("ترفيهي");
            }

        } catch (Exception exception1) {
            exception1.printStackTrace();
        }
    }
}
