package app.listener;

import android.view.View;
import android.widget.AdapterView;

import com.lanrivex.see.Server_PM.Activity.Episeod_Activity_PM;

/**
 * The retry button of the topcinema (PM) episodes screen, set when a season request failed
 * (app.callbacks.DispatchRunnable 27; mode 1 is the only one the app builds): it hides the error
 * text and requests the chosen season again through the spinner's own listener
 * (app.callbacks.SeasonSelectListener 1, which shows the loader and sends the request).
 */
public final class EpisodeClickHandler implements View.OnClickListener {
    public final Episeod_Activity_PM activity;
    public final int mode;

    public EpisodeClickHandler(Episeod_Activity_PM activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        activity.errorView.setVisibility(View.GONE);
        AdapterView.OnItemSelectedListener listener = activity.seasonSpinner.getOnItemSelectedListener();
        int position = activity.seasonSpinner.getSelectedItemPosition();
        if (listener != null && position != AdapterView.INVALID_POSITION) {
            listener.onItemSelected(activity.seasonSpinner, activity.seasonSpinner.getSelectedView(), position,
                    activity.seasonSpinner.getSelectedItemId());
        }
    }
}
