/*
 * Fills the title details screen held by a ScrapeTask's owner, which every branch casts to
 * Info_Activity_BO. Kind 1 copies the scraped story, genres, media type, year and season count
 * into their views, with fallback text for null or empty values. It then hides the loader and
 * reveals the detail views. Every other kind only passes the owner to showDetails. Android views
 * may only be changed on the UI thread, so this must be posted there.
 */
package app.callbacks;

import android.view.View;

import com.lanrivex.see.Server_BO.Activity.Info_Activity_BO;
import app.dialog.ClickDispatcher;
import app.scrape4.ScrapeTask;

public final class InfoFillTask implements Runnable {
    public final int kind;
    public final ScrapeTask holder;

    public InfoFillTask(ScrapeTask scrapeTask, int i) {
        this.kind = i;
        this.holder = scrapeTask;
    }

    @Override
    public final void run() {
        int i = this.kind;
        ScrapeTask scrapeTask = this.holder;
        switch (i) {
            case 0:
                Info_Activity_BO.showDetails((Info_Activity_BO) scrapeTask.owner);
                return;
            case 1:
                try {
                    ((Info_Activity_BO) scrapeTask.owner).adsUrl.setOnClickListener(
                            new ClickDispatcher(this, 11));

                    // Each field follows the same rule: a non-null, non-empty value is shown as it
                    // is, and otherwise a fallback text is written in its place.
                    if (((Info_Activity_BO) scrapeTask.owner).story != null &&
                            !((Info_Activity_BO) scrapeTask.owner).story.isEmpty()) {
                        ((Info_Activity_BO) scrapeTask.owner).retryButton.setText
                                (((Info_Activity_BO) scrapeTask.owner).story);
                    } else {
                        ((Info_Activity_BO) scrapeTask.owner).retryButton.setText("غير متوفر");
                    }
                    // Empty or null genres fall back to a default genre label rather than "N/A",
                    // unlike the media type and year fields.
                    if (((Info_Activity_BO) scrapeTask.owner).genres != null &&
                            !((Info_Activity_BO) scrapeTask.owner).genres.isEmpty()) {
                        ((Info_Activity_BO) scrapeTask.owner).dnsLayout.setText
                                (((Info_Activity_BO) scrapeTask.owner).genres);
                    } else {
                        ((Info_Activity_BO) scrapeTask.owner).dnsLayout.setText("ترفيهي");
                    }
                    // mediaType also drives the movie check below, so its content decides both
                    // showTitle and the episode or season label.
                    if (((Info_Activity_BO) scrapeTask.owner).mediaType != null &&
                            !((Info_Activity_BO) scrapeTask.owner).mediaType.isEmpty()) {
                        ((Info_Activity_BO) scrapeTask.owner).showTitle.setText
                                (((Info_Activity_BO) scrapeTask.owner).mediaType);
                    } else {
                        ((Info_Activity_BO) scrapeTask.owner).showTitle.setText("N/A");
                    }
                    // The year falls back to "N/A". The movie test that follows uses
                    // case-sensitive contains, so a media type of "Movie" does not match and gets
                    // the season label instead.
                    if (((Info_Activity_BO) scrapeTask.owner).year != null &&
                            !((Info_Activity_BO) scrapeTask.owner).year.isEmpty()) {
                        ((Info_Activity_BO) scrapeTask.owner).yearView.setText
                                (((Info_Activity_BO) scrapeTask.owner).year);
                    } else {
                        ((Info_Activity_BO) scrapeTask.owner).yearView.setText("N/A");
                    }
                    /** Movies count as a single episode; otherwise show the season count */
                    if (((Info_Activity_BO) scrapeTask.owner).mediaType != null &&
                            (((Info_Activity_BO) scrapeTask.owner).mediaType.contains("فيلم") ||
                            ((Info_Activity_BO) scrapeTask.owner).mediaType.contains("movie") ||
                            ((Info_Activity_BO) scrapeTask.owner).mediaType.contains("movies"))) {
                        ((Info_Activity_BO) scrapeTask.owner).dnsButton.setText("عدد الحلقات : 1");
                    } else {
                        // For non-movies, seasonCount is appended to the season-count label. For
                        // example, "3" gives a label ending in ": 3", while null or empty gives
                        // "N/A".
                        if (((Info_Activity_BO) scrapeTask.owner).seasonCount != null &&
                                !((Info_Activity_BO) scrapeTask.owner).seasonCount.isEmpty()) {
                            ((Info_Activity_BO) scrapeTask.owner).dnsButton.setText
                                    ("عدد المواسم : " + ((Info_Activity_BO) scrapeTask.owner).seasonCount);
                        } else {
                            ((Info_Activity_BO) scrapeTask.owner).dnsButton.setText
                                    ("عدد المواسم : N/A");
                        }
                    }
                    ((Info_Activity_BO) scrapeTask.owner).loaderUrl.setVisibility(View.GONE);
                    ((Info_Activity_BO) scrapeTask.owner).mirrorHost.setVisibility(View.VISIBLE);
                    ((Info_Activity_BO) scrapeTask.owner).adsUrl.setVisibility(View.VISIBLE);
                    ((Info_Activity_BO) scrapeTask.owner).backButton.setVisibility(View.VISIBLE);
                    ((Info_Activity_BO) scrapeTask.owner).episodeNumber.setVisibility(View.VISIBLE);
                    ((Info_Activity_BO) scrapeTask.owner).retryImage.setVisibility(View.VISIBLE);
                    ((Info_Activity_BO) scrapeTask.owner).checkLayout.setVisibility(View.VISIBLE);
                    ((Info_Activity_BO) scrapeTask.owner).showTitle.setVisibility(View.VISIBLE);
                    ((Info_Activity_BO) scrapeTask.owner).yearView.setVisibility(View.VISIBLE);
                    ((Info_Activity_BO) scrapeTask.owner).dnsButton.setVisibility(View.VISIBLE);
                    ((Info_Activity_BO) scrapeTask.owner).videoList.setVisibility(View.VISIBLE);
                    ((Info_Activity_BO) scrapeTask.owner).items.setVisibility(View.VISIBLE);
                    ((Info_Activity_BO) scrapeTask.owner).retryButton.setVisibility(View.VISIBLE);
                    ((Info_Activity_BO) scrapeTask.owner).dnsLayout.setVisibility(View.VISIBLE);
                    ((Info_Activity_BO) scrapeTask.owner).progressView.setVisibility(View.VISIBLE);

                    // Reads back the text written above, so retryText is shown only when
                    // retryButton displays nothing and is hidden otherwise.
                    if (((Info_Activity_BO) scrapeTask.owner).retryButton.getText().toString().isEmpty()) {
                        ((Info_Activity_BO) scrapeTask.owner).retryText.setVisibility(View.VISIBLE);
                    } else {
                        ((Info_Activity_BO) scrapeTask.owner).retryText.setVisibility(View.GONE);
                    }

                    // Applies the same read-back check to dnsLayout: if its text is empty, it is
                    // made visible and given the default genre label.
                    if (((Info_Activity_BO) scrapeTask.owner).dnsLayout.getText().toString().isEmpty()) {
                        ((Info_Activity_BO) scrapeTask.owner).dnsLayout.setVisibility(View.VISIBLE);
                        ((Info_Activity_BO) scrapeTask.owner).dnsLayout.setText("ترفيهي");
                    }

                } catch (Exception e) {

                    // Any exception, such as a null view or an owner of another type, stops the
                    // remaining updates and is only printed. Views changed before the failure keep
                    // their new state, and the loader may stay visible.
                    e.printStackTrace();
                }
                return;
            // Any kind other than 0 or 1 lands here and, like case 0, passes the owner to
            // showDetails.
            default:
                Info_Activity_BO.showDetails((Info_Activity_BO) scrapeTask.owner);
                return;
        }
    }
}
