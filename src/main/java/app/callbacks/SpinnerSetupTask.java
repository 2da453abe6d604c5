/*
 * Runnable that fills a season spinner on one of three episode activities and attaches a
 * SeasonSelectListener to it. The mode picks the target's type: 0 is a ServerTaskHandler wrapping
 * an Episeod_Activity_BO, 1 is Episeod_Activity_PM, and any other value is Episeod_Activity_SM.
 * The same mode number is passed on to the listener, so both sides cast the target the same way.
 */
package app.callbacks;

import android.content.SharedPreferences;

import com.lanrivex.see.Server_BO.Activity.Episeod_Activity_BO;
import com.lanrivex.see.Server_PM.Activity.Episeod_Activity_PM;
import com.lanrivex.see.Server_SM.Activity.Episeod_Activity_SM;

import app.media.sources.ServerTaskHandler;
import app.ui.history.SpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class SpinnerSetupTask implements Runnable {
    public final int mode;
    /**
     * Its runtime type must match mode, because run casts it without a check and a mismatch throws
     * ClassCastException.
     */
    public final Object target;
    /**
     * Entries shown in the spinner through SpinnerAdapter.
     */
    public final List items;
    /**
     * Index given to setSelection, so it must fall within the items list.
     */
    public final int selection;
    /**
     * Passed only to SeasonSelectListener and not shown in the spinner.
     */
    public final List list;
    public final SharedPreferences preferences;

    public SpinnerSetupTask(Object obj, ArrayList arrayList, int i, ArrayList arrayList2, SharedPreferences sharedPreferences, int i2) {
        this.mode = i2;
        this.target = obj;
        this.items = arrayList;
        this.selection = i;
        this.list = arrayList2;
        this.preferences = sharedPreferences;
    }

    @Override
    public final void run() {
        int i = this.mode;
        SharedPreferences sharedPreferences = this.preferences;
        List list2 = this.list;
        int i2 = this.selection;
        List list3 = this.items;
        Object obj = this.target;
        // mode picks which episode activity variant the target belongs to
        switch (i) {
            case 0:
                // In the BO variant the spinner is the activity's retryImage field, reached
                // through the handler's activity.
                ServerTaskHandler serverTaskHandler = (ServerTaskHandler) obj;
                serverTaskHandler.getClass();
                SpinnerAdapter spinnerAdapter = new SpinnerAdapter((Episeod_Activity_BO) serverTaskHandler.activity, list3);
                ((Episeod_Activity_BO) serverTaskHandler.activity).retryImage.setAdapter(spinnerAdapter);
                ((Episeod_Activity_BO) serverTaskHandler.activity).retryImage.setSelection(i2);
                ((Episeod_Activity_BO) serverTaskHandler.activity).retryImage.setOnItemSelectedListener(new SeasonSelectListener(serverTaskHandler, list2, sharedPreferences, 0));
                return;
            case 1:
                Episeod_Activity_PM pm = (Episeod_Activity_PM) obj;
                int i3 = Episeod_Activity_PM.currentPosition;
                pm.getClass();
                // The adapter is built with the activity as its context before it is attached to
                // the spinner.
                SpinnerAdapter spinnerAdapter2 = new SpinnerAdapter(pm, list3);
                pm.seasonSpinner.setAdapter(spinnerAdapter2);
                pm.seasonSpinner.setSelection(i2);
                // The listener gets mode 1 so it treats its target as the PM activity.
                pm.seasonSpinner.setOnItemSelectedListener(new SeasonSelectListener(pm, list2, sharedPreferences, 1));
                return;
            default:
                Episeod_Activity_SM sm = (Episeod_Activity_SM) obj;
                int i4 = Episeod_Activity_SM.currentPosition;
                sm.getClass();
                SpinnerAdapter spinnerAdapter3 = new SpinnerAdapter(sm, list3);
                sm.seasonSpinner.setAdapter(spinnerAdapter3);
                sm.seasonSpinner.setSelection(i2);
                // The listener gets mode 2 here, even though this branch also runs for any mode
                // above 2.
                sm.seasonSpinner.setOnItemSelectedListener(new SeasonSelectListener(sm, list2, sharedPreferences, 2));
                return;
        }
    }
}
