/*
 * Runs UI work for Info_Activity_ZO, reaching the activity through the owner field of a
 * ResponseRouter. Kind 0 copies the loaded description, genre and year into their text views,
 * substituting a fixed text for any null or empty value. It then sets the fixed type and
 * episode-count texts, calls bindDetails, and adjusts visibility from what the views end up
 * showing. Every other kind only calls hideLoading. It touches views, so it must run on the UI
 * thread.
 */
package app.server;

import android.view.View;

import app.scrape.ResponseRouter;

import com.lanrivex.see.Server_ZO.Activity.Info_Activity_ZO;

/** Runnables of Info_Activity_ZO; variant selected by {@code kind}.
 *  <ul>
 *  <li>0 — fill the detail views with the loaded values, using fallbacks for missing ones</li>
 *  <li>any other — end the loading state</li>
 *  </ul> */
public final class InfoBindRunnable implements Runnable {

    public final int kind;
    public final ResponseRouter holder;

    public InfoBindRunnable(ResponseRouter holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
        // Any exception while binding is printed and swallowed, so a failure leaves the views
        // partly filled instead of crashing the screen.
        try {
            // Both the null check and the isEmpty check are needed: either case takes the fallback
            // text instead of showing nothing.
            if (((Info_Activity_ZO) holder.owner).description != null && !((Info_Activity_ZO) holder.owner).description.isEmpty()) {
                ((Info_Activity_ZO) holder.owner).retryButton.setText(((Info_Activity_ZO) holder.owner).description);
            } else {
                ((Info_Activity_ZO) holder.owner).retryButton.setText("غير متوفر");
            }

            if (((Info_Activity_ZO) holder.owner).genre != null && !((Info_Activity_ZO) holder.owner).genre.isEmpty()) {
                ((Info_Activity_ZO) holder.owner).dnsLayout.setText(((Info_Activity_ZO) holder.owner).genre);
            } else {
                ((Info_Activity_ZO) holder.owner).dnsLayout.setText("ترفيهي");
            }

            if (((Info_Activity_ZO) holder.owner).year != null && !((Info_Activity_ZO) holder.owner).year.isEmpty()) {
                ((Info_Activity_ZO) holder.owner).pageUrlText.setText(((Info_Activity_ZO) holder.owner).year);
            } else {
                ((Info_Activity_ZO) holder.owner).pageUrlText.setText("N/A");
            }

            ((Info_Activity_ZO) holder.owner).showTitle.setText("فيلم");
            ((Info_Activity_ZO) holder.owner).dnsButton.setText("عدد الحلقات : " + 1);

            // The checks below come after bindDetails, so they read the texts as bindDetails
            // leaves them.
            Info_Activity_ZO.bindDetails((Info_Activity_ZO) holder.owner);

            // retryButton was given either a value or a fallback above, so it can be empty here
            // only if something after that setText cleared it; only then is retryText shown.
            if (((Info_Activity_ZO) holder.owner).retryButton.getText().toString().isEmpty()) {
                ((Info_Activity_ZO) holder.owner).retryText.setVisibility(View.VISIBLE);
            } else {
                ((Info_Activity_ZO) holder.owner).retryText.setVisibility(View.GONE);
            }

            // The same guard for dnsLayout: if its text ended up empty, the view is made visible
            // and the fallback text is restored.
            if (((Info_Activity_ZO) holder.owner).dnsLayout.getText().toString().isEmpty()) {
                ((Info_Activity_ZO) holder.owner).dnsLayout.setVisibility(View.VISIBLE);
                ((Info_Activity_ZO) holder.owner).dnsLayout.setText("ترفيهي");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
          break;
            default:
                // Every kind other than 0 skips the binding and only ends the loading state.
                Info_Activity_ZO.hideLoading((Info_Activity_ZO) holder.owner);
                break;
        }
    }
}
