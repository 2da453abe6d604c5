/*
 * Logs the given message at error level under the tag "Extraction Error" when run; the type value
 * does not change this.
 */
package app.callbacks;

import android.util.Log;

public final class ExtractionErrorLogger implements Runnable {
    public final int type;
    public final String message;

    public ExtractionErrorLogger(String message, int i) {
        this.type = i;
        this.message = message;
    }

    @Override
    public final void run() {

                Log.e("Extraction Error", message);
    }
}
