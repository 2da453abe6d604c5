package com.google.android.material.datepicker;

import android.graphics.Point;
import android.view.Display;
import android.view.View;

import java.net.Proxy;

import net.jalvovia.HttpSession;
import app.http.HttpRequest;

/** Helpers of {@link w_2} under the descriptive names some files use. */
public final class NetUtils {
    private NetUtils() {
    }

    public static HttpRequest requestWithHeader(String url, String name, String value) {
        return w_2.r(url, name, value);
    }

    public static HttpRequest buildRequest(String url, String name, String value) {
        return w_2.r(url, name, value);
    }

    public static androidx.appcompat.widget.HttpRequest addHeader(okhttp3.Request.Builder builder, String name, String value, okhttp3.Request.Builder target) {
        return w_2.g(builder, name, value, target);
    }

    /** Adds the header name = sb + value to builder and returns the request that target builds. */
    public static androidx.appcompat.widget.HttpRequest buildCookieRequest(StringBuilder sb, String value, okhttp3.Request.Builder builder, String name, okhttp3.Request.Builder target) {
        return w_2.f(sb, value, builder, name, target);
    }

    public static HttpSession clientBuilderWithProxy(Proxy proxy) {
        return w_2.p(proxy);
    }

    public static HttpSession createProxyBuilder(Proxy proxy) {
        return w_2.p(proxy);
    }

    public static HttpSession clientWithProxy(Proxy proxy) {
        return w_2.p(proxy);
    }

    public static HttpSession withProxy(Proxy proxy) {
        return w_2.p(proxy);
    }

    public static int selectIndex(int n) {
        return w_2.b(n);
    }

    public static int pickIndex(int n) {
        return w_2.b(n);
    }

    public static Object newOptions() {
        return w_2.h();
    }

    public static Point getScreenSize(Display display) {
        return w_2.d(display);
    }

    public static void applyInsets(int screenIndex, View view) {
        w_2.u(screenIndex, view);
    }

    public static void applyWindowInsets(int screenIndex, View view) {
        w_2.u(screenIndex, view);
    }
}
