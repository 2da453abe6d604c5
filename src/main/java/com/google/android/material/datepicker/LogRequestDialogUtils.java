package com.google.android.material.datepicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.adapter.DismissClickListener;
import app.adapter.HomePagerAdapter;
import app.listeners.WindowInsetsPadder;
import net.jalvovia.HttpSession;
import app.http.HttpRequest;

/**
 * Static helpers of the app that R8 gathered into this one class of the datepicker package (none
 * of them is date-picker code): logging, request and client builders, dialog and window setup,
 * image options and small conveniences. {@link NetUtils} offers some of them under other names.
 */
public final class LogRequestDialogUtils {
    private static final Random RANDOM = new Random();

    private LogRequestDialogUtils() {
    }

    // ---- logging ----

    /** Debug log of a + b under tag. */
    public static void logDebug(String a, String b, String tag) {
        Log.d(tag, a + b);
    }

    /** Error log of a + b under tag. */
    public static void logError(String a, String b, String tag) {
        Log.e(tag, a + b);
    }

    /** Debug log of a + b under tag, then of message under tag2. */
    public static void logDebugAndMessage(String a, String b, String tag, String tag2, String message) {
        Log.d(tag, a + b);
        Log.d(tag2, message);
    }

    /** Debug log of a + b under tag, then of c + d under tag2. */
    public static void logDebugTwice(String a, String b, String tag, String c, String d, String tag2) {
        Log.d(tag, a + b);
        Log.d(tag2, c + d);
    }

    // ---- requests and clients ----

    /** A GET request builder for url with one header (the bottom builder class, so it fits every builder name). */
    public static HttpRequest requestWithHeader(String url, String name, String value) {
        HttpRequest builder = new HttpRequest(url);
        builder.header(name, value);
        return builder;
    }

    /** A builder copied from request (request.newBuilder()) with the header name set to value. */
    public static HttpRequest copyWithHeader(androidx.appcompat.widget.BaseRequest request, androidx.appcompat.widget.BaseRequest original, String name, String value) {
        HttpRequest builder = new HttpRequest(request);
        builder.header(name, value);
        return builder;
    }

    /** Adds the header to builder and returns the request that target builds. */
    public static androidx.appcompat.widget.HttpRequest addHeaderAndBuild(okhttp3.Request.Builder builder, String name, String value, okhttp3.Request.Builder target) {
        builder.addHeader(name, value);
        return new androidx.appcompat.widget.HttpRequest(target);
    }

    /** Adds the header name = sb + value to builder and returns the request that target builds (a cookie request). */
    public static androidx.appcompat.widget.HttpRequest buildCookieRequest(StringBuilder sb, String value, okhttp3.Request.Builder builder, String name, okhttp3.Request.Builder target) {
        sb.append(value);
        return addHeaderAndBuild(builder, name, sb.toString(), target);
    }

    /** A client builder that connects through proxy (the bottom client-builder class). */
    public static HttpSession clientBuilderWithProxy(Proxy proxy) {
        HttpSession builder = new HttpSession();
        builder.proxy(proxy);
        return builder;
    }

    /** The network request that the screens' network callbacks listen with: any network with internet. */
    public static NetworkRequest internetNetworkRequest() {
        return new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
    }

    // ---- choices and strings ----

    /** A random index in [0, n). */
    public static int randomIndex(int n) {
        return RANDOM.nextInt(n);
    }

    /** a + b. */
    public static String concat(String a, String b) {
        return a + b;
    }

    /** Appends a and separator to sb and returns items[position]. */
    public static <T> T appendAndGet(StringBuilder sb, String a, String separator, List<T> items, int position) {
        sb.append(a);
        sb.append(separator);
        return items.get(position);
    }

    /** A boolean of the named preferences file. */
    public static boolean getPrefsBoolean(Context context, String prefsName, int mode, String key, boolean defaultValue) {
        return context.getSharedPreferences(prefsName, mode).getBoolean(key, defaultValue);
    }

    // ---- images ----

    /** New image request options. */
    public static imaging.ImageRequestOptions newImageOptions() {
        return new imaging.ImageRequestOptions();
    }

    /** New image request options for an adapter over items. */
    public static imaging.ImageRequestOptions newImageOptionsFor(ArrayList items) {
        items.getClass();
        return newImageOptions();
    }

    // ---- views, dialogs and windows ----

    /** The display size. */
    public static Point getDisplaySize(Display display) {
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    /** Pads view by the system-bar insets, the way the screen with this index does. */
    public static void applyWindowInsets(int screenIndex, View view) {
        view.setOnApplyWindowInsetsListener(new WindowInsetsPadder(screenIndex));
    }

    /** A dialog without a title showing layout. */
    public static Dialog newUntitledDialog(Activity activity, int layout) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        return dialog;
    }

    /** Sizes the dialog's window, sets its background drawable and whether it can be cancelled. */
    public static void setUpDialogWindow(Dialog dialog, int width, int height, int background, boolean cancelable) {
        dialog.getWindow().setLayout(width, height);
        dialog.getWindow().setBackgroundDrawableResource(background);
        dialog.setCancelable(cancelable);
    }

    /** Makes cancel dismiss the dialog, then shows it. */
    public static void showWithCancelButton(Dialog dialog, int mode, TextView cancel) {
        cancel.setOnClickListener(new DismissClickListener(dialog, mode));
        dialog.show();
    }

    /** The watch button of a home pager page opens the item at position. */
    public static void bindWatchButton(int position, int kind, HomePagerAdapter adapter, Button button) {
        button.setOnClickListener(new OpenItemClickListener(position, kind, adapter));
    }
}
