/*
 * Fills and reveals the detail screen once its data fields on the activity are populated. Mode 0
 * wires the episodes button and then posts mode 1 to the UI thread. Any other mode writes the text
 * views from jsonLabel, pageLabel, pageUrl, jsonUrl and userAgentText, using placeholder text
 * where a field is null or empty. It then hides the loading view and makes the content views
 * visible. The binding therefore runs as a second UI-thread step after the click listener is
 * attached.
 */
package app.handlers;

import android.view.View;

import com.lanrivex.see.Server_SO.Activity.Info_Activity_SO;

public final class InfoBindRunnable implements Runnable {
    public final int mode;
    public final Info_Activity_SO activity;

    public InfoBindRunnable(Info_Activity_SO activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Info_Activity_SO activity = this.activity;
        switch (mode) {
            case 0: {
                // Mode 3 of InfoActivityClickListener falls into its default branch, which
                // launches the episode screen with this activity's fields.
                activity.episodesButton.setOnClickListener(
                        new InfoActivityClickListener(activity, 3));
                activity.runOnUiThread(new InfoBindRunnable(activity, 1));
                break;
            }
            default: {
                if (activity.userAgentText != null && !activity.userAgentText.isEmpty()) {
                    // The description shown on retryButton has a brand name replaced in each
                    // script and casing it appears in. Empty or null text gets the "not available"
                    // placeholder.
                    activity.retryButton.setText(
                            activity.userAgentText
                                    .replace("وي سيما", "نوفا ستريم")
                                    .replace("see drama", "nova stream")
                                    .replace("See Drama", "Nova Stream"));
                } else {
                    activity.retryButton.setText("غير متوفر");
                }
                // "serie" is tested before "movie", so a label containing both is shown as a
                // series. A label containing neither, or a null or empty label, shows "N/A".
                if (activity.jsonLabel != null && !activity.jsonLabel.isEmpty()
                        && activity.jsonLabel.contains("serie")) {
                    activity.showTitle.setText("مسلسل");
                } else if (activity.jsonLabel != null && !activity.jsonLabel.isEmpty()
                        && activity.jsonLabel.contains("movie")) {
                    activity.showTitle.setText("فيلم");
                } else {
                    activity.showTitle.setText("N/A");
                }
                if (activity.pageUrl != null
                        && !activity.pageUrl.isEmpty()) {
                    activity.genresText.setText(activity.pageUrl);
                } else {
                    activity.genresText.setText("دراما");
                }
                // pageLabel falls back to "N/A" when it is null or empty.
                activity.detailUrl.setText(
                        (activity.pageLabel != null && !activity.pageLabel.isEmpty())
                    ? activity.pageLabel : "N/A");
                // Movies always show an episode count of 1, whatever jsonUrl holds. Only non-movie
                // labels use jsonUrl as a season count.
                if (activity.jsonLabel != null && !activity.jsonLabel.isEmpty()
                        && activity.jsonLabel.contains("movie")) {
                    activity.dnsButton.setText("عدد الحلقات : 1");
                } else {
                    if (activity.jsonUrl != null && !activity.jsonUrl.isEmpty()) {
                        // This overwrites the activity's jsonUrl field, so later readers see the
                        // stripped value, such as the favourites record or the count_eps extra. A
                        // case-insensitive match removes the word: "3 Seasons" becomes "3 " and
                        // "Season 2" becomes " 2".
                        activity.jsonUrl = activity.jsonUrl.replaceAll(
                                "(?i)seasons?|season", "");
                        activity.dnsButton.setText(
                                "عدد المواسم : " + activity.jsonUrl);
                    } else {
                        activity.dnsButton.setText("عدد المواسم : N/A");
                    }
                }
                // adsUrl serves as the loading indicator, so hiding it here ends the loading state
                // started before loadDetails.
                activity.adsUrl.setVisibility(View.GONE);
                activity.contentLayout.setVisibility(View.VISIBLE);
                activity.episodesButton.setVisibility(View.VISIBLE);
                activity.posterImage.setVisibility(View.VISIBLE);
                activity.titleText.setVisibility(View.VISIBLE);
                activity.infoLayout.setVisibility(View.VISIBLE);
                activity.detailsLayout.setVisibility(View.VISIBLE);
                activity.showTitle.setVisibility(View.VISIBLE);
                activity.detailUrl.setVisibility(View.VISIBLE);
                activity.dnsButton.setVisibility(View.VISIBLE);
                activity.backButton.setVisibility(View.VISIBLE);
                activity.favoriteButton.setVisibility(View.VISIBLE);
                activity.retryButton.setVisibility(View.VISIBLE);
                activity.genresText.setVisibility(View.VISIBLE);
                activity.menuButton.setVisibility(View.VISIBLE);
                // The placeholder for an empty description is shown only when retryButton ended up
                // with no text.
                if (activity.retryButton.getText().toString().isEmpty()) {
                    activity.emptyDescriptionText.setVisibility(View.VISIBLE);
                } else {
                    activity.emptyDescriptionText.setVisibility(View.GONE);
                }
                // A final guard: if the genres view is still empty after binding, it is shown with
                // the default "drama" text.
                if (activity.genresText.getText().toString().isEmpty()) {
                    activity.genresText.setVisibility(View.VISIBLE);
                    activity.genresText.setText("دراما");
                }
                break;
            }
        }
    }
}
