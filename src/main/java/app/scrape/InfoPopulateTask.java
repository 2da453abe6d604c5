/*
 * Runs UI work for the info screen, reaching the activity through the owner of a ScrapeTask, which
 * must be an Info_Activity_JO or every cast throws. Every kind except 1 just calls
 * Info_Activity_JO.finishLoading. Kind 1 copies the values scraped onto the activity into its
 * views. Each value gets its own fallback text, and the episode count has special handling for
 * films. The branch then hides the loader, shows the detail views and adjusts two views based on
 * the text they ended up with. Any exception in kind 1 is printed and ignored.
 */
package app.scrape;

import android.view.View;

import com.lanrivex.see.Server_JO.Activity.Info_Activity_JO;

import app.click.ServerActionListener;
import app.scrape4.ScrapeTask;

public final class InfoPopulateTask implements Runnable {
    public final int kind;
    public final ScrapeTask holder;

    public InfoPopulateTask(ScrapeTask holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Info_Activity_JO.finishLoading((Info_Activity_JO) holder.owner);
                return;

            case 1:
                try {
                    ((Info_Activity_JO) holder.owner).adsUrl.setOnClickListener(new ServerActionListener(this, 9));

                    // Each value falls back when null or empty. story goes into retryButton, with
                    // "غير متوفر" (not available) as the fallback.
                    if (((Info_Activity_JO) holder.owner).story != null &&
                            !((Info_Activity_JO) holder.owner).story.isEmpty()) {
                        ((Info_Activity_JO) holder.owner).retryButton.setText(((Info_Activity_JO) holder.owner).story);
                    } else {
                        ((Info_Activity_JO) holder.owner).retryButton.setText("غير متوفر");
                    }

                    // genres goes into dnsLayout, with "ترفيهي" as the fallback.
                    if (((Info_Activity_JO) holder.owner).genres != null &&
                            !((Info_Activity_JO) holder.owner).genres.isEmpty()) {
                        ((Info_Activity_JO) holder.owner).dnsLayout.setText(((Info_Activity_JO) holder.owner).genres);
                    } else {
                        ((Info_Activity_JO) holder.owner).dnsLayout.setText("ترفيهي");
                    }

                    // mediaType goes into showTitle and falls back to "N/A". It is read again
                    // below to decide the episode count.
                    if (((Info_Activity_JO) holder.owner).mediaType != null &&
                            !((Info_Activity_JO) holder.owner).mediaType.isEmpty()) {
                        ((Info_Activity_JO) holder.owner).showTitle.setText(((Info_Activity_JO) holder.owner).mediaType);
                    } else {
                        ((Info_Activity_JO) holder.owner).showTitle.setText("N/A");
                    }

                    // year goes into detailUrl and falls back to "N/A".
                    if (((Info_Activity_JO) holder.owner).year != null &&
                            !((Info_Activity_JO) holder.owner).year.isEmpty()) {
                        ((Info_Activity_JO) holder.owner).detailUrl.setText(((Info_Activity_JO) holder.owner).year);
                    } else {
                        ((Info_Activity_JO) holder.owner).detailUrl.setText("N/A");
                    }

                    // A mediaType containing the film word or "movie" forces an episode count of 1,
                    // which takes priority over episodeCount. Otherwise episodeCount is shown with
                    // the word for episode removed wherever \b matches around it.
                    if (((Info_Activity_JO) holder.owner).mediaType != null &&
                            (((Info_Activity_JO) holder.owner).mediaType.contains("فيلم") ||
                            ((Info_Activity_JO) holder.owner).mediaType.contains("movie") ||
                            ((Info_Activity_JO) holder.owner).mediaType.contains("movies"))) {
                        ((Info_Activity_JO) holder.owner).dnsButton.setText(
                                "عدد الحلقات : 1");
                    } else if (((Info_Activity_JO) holder.owner).episodeCount != null &&
                            !((Info_Activity_JO) holder.owner).episodeCount.isEmpty()) {
                        ((Info_Activity_JO) holder.owner).dnsButton.setText(
                                ((Info_Activity_JO) holder.owner).episodeCount.replaceAll("\\b" + "حلقة" + "\\b", ""));

                    } else {
                        ((Info_Activity_JO) holder.owner).dnsButton.setText(
                                "عدد الحلقات : " + "N/A");
                    }

                    ((Info_Activity_JO) holder.owner).loaderUrl.setVisibility(View.GONE);
                    ((Info_Activity_JO) holder.owner).mirrorHost.setVisibility(View.VISIBLE);
                    ((Info_Activity_JO) holder.owner).adsUrl.setVisibility(View.VISIBLE);
                    ((Info_Activity_JO) holder.owner).backButton.setVisibility(View.VISIBLE);
                    ((Info_Activity_JO) holder.owner).episodeNumber.setVisibility(View.VISIBLE);
                    ((Info_Activity_JO) holder.owner).retryImage.setVisibility(View.VISIBLE);
                    ((Info_Activity_JO) holder.owner).checkLayout.setVisibility(View.VISIBLE);
                    ((Info_Activity_JO) holder.owner).showTitle.setVisibility(View.VISIBLE);
                    ((Info_Activity_JO) holder.owner).detailUrl.setVisibility(View.VISIBLE);
                    ((Info_Activity_JO) holder.owner).dnsButton.setVisibility(View.VISIBLE);
                    ((Info_Activity_JO) holder.owner).videoList.setVisibility(View.VISIBLE);
                    ((Info_Activity_JO) holder.owner).items.setVisibility(View.VISIBLE);
                    ((Info_Activity_JO) holder.owner).retryButton.setVisibility(View.VISIBLE);
                    ((Info_Activity_JO) holder.owner).dnsLayout.setVisibility(View.VISIBLE);
                    ((Info_Activity_JO) holder.owner).progressView.setVisibility(View.VISIBLE);

                    // retryText visibility is decided by the text read back from retryButton, not
                    // by story. It is shown only when that text is empty.
                    if (((Info_Activity_JO) holder.owner).retryButton.getText().toString().isEmpty()) {
                        ((Info_Activity_JO) holder.owner).retryText.setVisibility(View.VISIBLE);
                    } else {
                        ((Info_Activity_JO) holder.owner).retryText.setVisibility(View.GONE);
                    }

                    // The same read-back check applies here. An empty dnsLayout is forced visible
                    // and given the "ترفيهي" fallback again.
                    if (((Info_Activity_JO) holder.owner).dnsLayout.getText().toString().isEmpty()) {
                        ((Info_Activity_JO) holder.owner).dnsLayout.setVisibility(View.VISIBLE);
                        ((Info_Activity_JO) holder.owner).dnsLayout.setText("ترفيهي");
                    }
                } catch (Exception e) {
                    // The loader is hidden only near the end of the block. An exception before
                    // that point leaves it visible, along with any views already changed.
                    e.printStackTrace();
                }
                return;

            default:
                // Kinds other than 0 and 1 behave exactly like kind 0.
                Info_Activity_JO.finishLoading((Info_Activity_JO) holder.owner);
        }
    }
}
