/*
 * Receives a link with its cookie string, or an error message.
 */
package app.callback;

public interface MailRuCallback {
    void onMailRuLink(String arg1, String arg2);

    void onError(String arg1);
}
