package app.callback;

import app.media.sources.DelayedTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The string listener of DelayedTask kind 9 (DelayedTask.loadVideoPage): reads the video link out
 * of the host's "/v/" page (the robotlink element's text, a quoted prefix joined with a quoted
 * tail cut by one or more substring(n) calls) and gives it to the task's target, a StreamCallback
 * (onStream(url)); a page without it or a failed request goes to onError.
 */
public final class StreamResponseListener {
    private static final Pattern ROBOTLINK = Pattern.compile(
            "getElementById\\(['\"]robotlink['\"]\\)\\.innerHTML\\s*=\\s*['\"]([^'\"]*)['\"]\\s*\\+\\s*\\(?\\s*['\"]([^'\"]*)['\"]\\s*\\)?((?:\\.substring\\(\\d+\\))*)");
    private static final Pattern SUBSTRING = Pattern.compile("\\.substring\\((\\d+)\\)");

    public final DelayedTask task;

    public StreamResponseListener(DelayedTask task) {
        this.task = task;
    }

    public void onResponse(String body) {
        Matcher matcher = ROBOTLINK.matcher(body);
        String link = null;
        while (matcher.find()) {
            String tail = matcher.group(2);
            Matcher cut = SUBSTRING.matcher(matcher.group(3));
            while (cut.find()) {
                int from = Integer.parseInt(cut.group(1));
                tail = from <= tail.length() ? tail.substring(from) : "";
            }
            // The last assignment in the page is the one the player uses.
            link = matcher.group(1) + tail;
        }
        StreamCallback callback = (StreamCallback) this.task.target;
        if (link == null || link.isEmpty()) {
            callback.onError("No video link found");
            return;
        }
        if (link.startsWith("//")) {
            link = "https:" + link;
        }
        callback.onStream(link + "&stream=1");
    }

    public void onError(Exception error) {
        ((StreamCallback) this.task.target).onError(String.valueOf(error.getMessage()));
    }
}
