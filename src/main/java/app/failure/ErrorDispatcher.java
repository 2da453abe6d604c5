/*
 * Adapts a Volley error into a text message for a MailRuCallback; onErrorResponse does not consult
 * kind.
 */
package app.failure;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.callback.MailRuCallback;

/** Reports a failed Mail.ru meta request (kind 6) to the listener's onError. */
public final class ErrorDispatcher implements Response.ErrorListener {
    public final MailRuCallback listener;
    public final int kind;

    public ErrorDispatcher(MailRuCallback listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (listener != null) {
            // String.valueOf turns a missing message into the text "null"; with no listener the
            // error is dropped.
            listener.onError(String.valueOf(error.getMessage()));
        }
    }
}
