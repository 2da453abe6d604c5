package app.scrape;

import android.view.View;

import com.lanrivex.see.Server_JO.Activity.Info_Activity_JO;

import app.click.ServerActionListener;
import app.scrape4.ScrapeTask;

/**
 * Kind 1 fills and reveals the info screen. Every other kind only calls finishLoading.
 * holder.target must be an Info_Activity_JO.
 */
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
                Info_Activity_JO.finishLoading((Info_Activity_JO) holder.target);
                return;

            case 1:
                // An exception stops the remaining updates at that point and is only printed.
                // Views changed before it keep their new state.
                try {
                    ((Info_Activity_JO) holder.target).adsUrl.setOnClickListener(new ServerActionListener(this, 9));

                    // Each text field falls back to a fixed label when its source is null or
                    // empty.
                    if (((Info_Activity_JO) holder.target).refreshLabel != null &&
                            !((Info_Activity_JO) holder.target).refreshLabel.isEmpty()) {
                        ((Info_Activity_JO) holder.target).retryButton.setText(((Info_Activity_JO) holder.target).refreshLabel);
                    } else {
                        ((Info_Activity_JO) holder.target).retryButton.setText("غير متوفر");
                    }

                    if (((Info_Activity_JO) holder.target).userAgentText != null &&
                            !((Info_Activity_JO) holder.target).userAgentText.isEmpty()) {
                        ((Info_Activity_JO) holder.target).dnsLayout.setText(((Info_Activity_JO) holder.target).userAgentText);
                    } else {
                        ((Info_Activity_JO) holder.target).dnsLayout.setText("ترفيهي");
                    }

                    if (((Info_Activity_JO) holder.target).jsonUrl != null &&
                            !((Info_Activity_JO) holder.target).jsonUrl.isEmpty()) {
                        ((Info_Activity_JO) holder.target).showTitle.setText(((Info_Activity_JO) holder.target).jsonUrl);
                    } else {
                        ((Info_Activity_JO) holder.target).showTitle.setText("N/A");
                    }

                    if (((Info_Activity_JO) holder.target).jsonLabel != null &&
                            !((Info_Activity_JO) holder.target).jsonLabel.isEmpty()) {
                        ((Info_Activity_JO) holder.target).detailUrl.setText(((Info_Activity_JO) holder.target).jsonLabel);
                    } else {
                        ((Info_Activity_JO) holder.target).detailUrl.setText("N/A");
                    }

                    // A jsonUrl containing the film word or "movie" forces an episode count of 1,
                    // which takes priority over pageUrl. Otherwise pageUrl is shown with the word
                    // for episode removed wherever \b matches around it.
                    if (((Info_Activity_JO) holder.target).jsonUrl != null &&
                            (((Info_Activity_JO) holder.target).jsonUrl.contains("فيلم") ||
                            ((Info_Activity_JO) holder.target).jsonUrl.contains("movie") ||
                            ((Info_Activity_JO) holder.target).jsonUrl.contains("movies"))) {
                        ((Info_Activity_JO) holder.target).dnsButton.setText(
                                "عدد الحلقات : 1");
                    } else if (((Info_Activity_JO) holder.target).pageUrl != null &&
                            !((Info_Activity_JO) holder.target).pageUrl.isEmpty()) {
                        ((Info_Activity_JO) holder.target).dnsButton.setText(
                                ((Info_Activity_JO) holder.target).pageUrl.replaceAll("\\b" + "حلقة" + "\\b", ""));

                    } else {
                        ((Info_Activity_JO) holder.target).dnsButton.setText(
                                "عدد الحلقات : " + "N/A");
                    }

                    ((Info_Activity_JO) holder.target).loaderUrl.setVisibility(View.GONE);
                    ((Info_Activity_JO) holder.target).mirrorHost.setVisibility(View.VISIBLE);
                    ((Info_Activity_JO) holder.target).adsUrl.setVisibility(View.VISIBLE);
                    ((Info_Activity_JO) holder.target).backButton.setVisibility(View.VISIBLE);
                    ((Info_Activity_JO) holder.target).episodeNumber.setVisibility(View.VISIBLE);
                    ((Info_Activity_JO) holder.target).retryImage.setVisibility(View.VISIBLE);
                    ((Info_Activity_JO) holder.target).checkLayout.setVisibility(View.VISIBLE);
                    ((Info_Activity_JO) holder.target).showTitle.setVisibility(View.VISIBLE);
                    ((Info_Activity_JO) holder.target).detailUrl.setVisibility(View.VISIBLE);
                    ((Info_Activity_JO) holder.target).dnsButton.setVisibility(View.VISIBLE);
                    ((Info_Activity_JO) holder.target).videoList.setVisibility(View.VISIBLE);
                    ((Info_Activity_JO) holder.target).items.setVisibility(View.VISIBLE);
                    ((Info_Activity_JO) holder.target).retryButton.setVisibility(View.VISIBLE);
                    ((Info_Activity_JO) holder.target).dnsLayout.setVisibility(View.VISIBLE);
                    ((Info_Activity_JO) holder.target).progressView.setVisibility(View.VISIBLE);

                    // retryText is shown only when retryButton ended up with empty text.
                    if (((Info_Activity_JO) holder.target).retryButton.getText().toString().isEmpty()) {
                        ((Info_Activity_JO) holder.target).retryText.setVisibility(View.VISIBLE);
                    } else {
                        ((Info_Activity_JO) holder.target).retryText.setVisibility(View.GONE);
                    }

                    // If dnsLayout is still empty at this point, it gets the default label.
                    if (((Info_Activity_JO) holder.target).dnsLayout.getText().toString().isEmpty()) {
                        ((Info_Activity_JO) holder.target).dnsLayout.setVisibility(View.VISIBLE);
                        ((Info_Activity_JO) holder.target).dnsLayout.setText("ترفيهي");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            default:
                Info_Activity_JO.finishLoading((Info_Activity_JO) holder.target);
        }
    }
}
