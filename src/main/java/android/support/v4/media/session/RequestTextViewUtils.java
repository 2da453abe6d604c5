package android.support.v4.media.session;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.BaseRequest;

import java.io.PrintStream;

import net.jalvovia.HttpClient;
import net.jalvovia.call.HttpCall;
import app.http.HttpRequest;

/**
 * Small static helpers that R8 gathered into this one class of the media.session package (none of
 * them is media code): request builders and calls, string building, printing and row inflation.
 */
public final class RequestTextViewUtils {
    private RequestTextViewUtils() {
    }

    /** A GET request builder for url (the bottom builder class, so it fits every builder name). */
    public static HttpRequest newRequest(String url) {
        return new HttpRequest(url);
    }

    /** The call that runs the builder's request on client. */
    public static HttpCall newCall(okhttp3.Request.Builder builder, HttpClient client) {
        return client.newCall(new BaseRequest(builder));
    }

    /** sb + a + b. */
    public static String concat(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /** sb + a + b + c. */
    public static String concat(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    /** Prints a + b on out. */
    public static void printConcat(String a, String b, PrintStream out) {
        out.println(a + b);
    }

    /** Prints sb + a on out. */
    public static void appendAndPrint(StringBuilder sb, String a, PrintStream out) {
        sb.append(a);
        out.println(sb.toString());
    }

    /** Inflates layout for parent's context into root. */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /** Kotlin's null check on a value that must not be null. */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** Name of a WorkInfo.State held as its ordinal + 1. */
    public static String workStateName(int state) {
        switch (state) {
            case 1:
                return "ENQUEUED";
            case 2:
                return "RUNNING";
            case 3:
                return "SUCCEEDED";
            case 4:
                return "FAILED";
            case 5:
                return "BLOCKED";
            case 6:
                return "CANCELLED";
            default:
                return "null";
        }
    }
}
