/*
 * Every method forwards its arguments unchanged to the LogRequestDialogUtils helper it names, so
 * several names reach one implementation. There are two for a header request, four for a proxied
 * client builder, two for a random index and two for insets. The class holds no state and adds no
 * checks. Changing behaviour therefore means changing LogRequestDialogUtils, and that change
 * reaches every alias at once.
 */
package com.google.android.material.datepicker;

import android.graphics.Point;
import android.view.Display;
import android.view.View;

import java.net.Proxy;

import net.jalvovia.HttpSession;
import app.http.HttpRequest;

/** Helpers of {@link LogRequestDialogUtils} under the descriptive names some files use. */
public final class NetUtils {
    /**
     * No instances; every member is static.
     */
    private NetUtils() {
    }

    /**
     * Same result as buildRequest: a GET builder for url carrying one header.
     */
    public static HttpRequest requestWithHeader(String url, String name, String value) {
        return LogRequestDialogUtils.requestWithHeader(url, name, value);
    }

    public static HttpRequest buildRequest(String url, String name, String value) {
        return LogRequestDialogUtils.requestWithHeader(url, name, value);
    }

    /**
     * The header goes onto builder while the returned request wraps target, so callers pass both.
     */
    public static androidx.appcompat.widget.HttpRequest addHeader(okhttp3.Request.Builder builder, String name, String value, okhttp3.Request.Builder target) {
        return LogRequestDialogUtils.addHeaderAndBuild(builder, name, value, target);
    }

    /** Adds the header name = sb + value to builder and returns the request that target builds. */
    public static androidx.appcompat.widget.HttpRequest buildCookieRequest(StringBuilder sb, String value, okhttp3.Request.Builder builder, String name, okhttp3.Request.Builder target) {
        // sb is changed in place: value is appended before the header is added, so sb holds the
        // full header value afterwards.
        return LogRequestDialogUtils.buildCookieRequest(sb, value, builder, name, target);
    }

    public static HttpSession clientBuilderWithProxy(Proxy proxy) {
        return LogRequestDialogUtils.clientBuilderWithProxy(proxy);
    }

    public static HttpSession createProxyBuilder(Proxy proxy) {
        return LogRequestDialogUtils.clientBuilderWithProxy(proxy);
    }

    public static HttpSession clientWithProxy(Proxy proxy) {
        return LogRequestDialogUtils.clientBuilderWithProxy(proxy);
    }

    public static HttpSession withProxy(Proxy proxy) {
        return LogRequestDialogUtils.clientBuilderWithProxy(proxy);
    }

    /**
     * Draws from one shared Random; n must be positive, as Random.nextInt rejects zero or less.
     * For example, n = 3 gives 0, 1 or 2.
     */
    public static int selectIndex(int n) {
        return LogRequestDialogUtils.randomIndex(n);
    }

    public static int pickIndex(int n) {
        return LogRequestDialogUtils.randomIndex(n);
    }

    /**
     * Typed as Object here, so callers cast it back to the image options type.
     */
    public static Object newOptions() {
        return LogRequestDialogUtils.newImageOptions();
    }

    /**
     * Allocates a new Point on each call and fills it from the display.
     */
    public static Point getScreenSize(Display display) {
        return LogRequestDialogUtils.getDisplaySize(display);
    }

    /**
     * screenIndex is handed to WindowInsetsPadder, which chooses how the view is padded.
     */
    public static void applyInsets(int screenIndex, View view) {
        LogRequestDialogUtils.applyWindowInsets(screenIndex, view);
    }

    public static void applyWindowInsets(int screenIndex, View view) {
        LogRequestDialogUtils.applyWindowInsets(screenIndex, view);
    }
}
