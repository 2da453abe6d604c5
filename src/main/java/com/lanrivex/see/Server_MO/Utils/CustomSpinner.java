package com.lanrivex.see.Server_MO.Utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import app.core.ProgressListener;

/**
 * The season spinner of the episode screens: a Spinner that tells its listener when its
 * drop-down opens (on click) and closes (when the window gets the focus back), so the screen can
 * swap the spinner's background.
 */
public class CustomSpinner extends AppCompatSpinner {
    public ProgressListener spinnerEventsListener;
    public boolean openInitiated;

    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSpinnerEventsListener(ProgressListener listener) {
        this.spinnerEventsListener = listener;
    }

    @Override
    public boolean performClick() {
        openInitiated = true;
        if (spinnerEventsListener != null) {
            spinnerEventsListener.onSpinnerOpened();
        }
        return super.performClick();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (openInitiated && hasWindowFocus) {
            openInitiated = false;
            if (spinnerEventsListener != null) {
                spinnerEventsListener.onSpinnerClosed();
            }
        }
    }
}
