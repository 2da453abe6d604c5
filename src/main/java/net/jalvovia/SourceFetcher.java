package net.jalvovia;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.media.session.RequestTextViewUtils;
import android.util.Log;

import androidx.cardview.widget.CardView;

import app.callback.ItemListCallback;
import app.callback.ItemListListener;
import app.callback.ItemsCallback0;
import app.callback.ItemsErrorListener;
import app.callback.ItemsFetchListener;
import app.callback.ItemsListener;
import app.callback.ItemsLoadListener;
import app.callback.ItemsLoader;
import app.callback.ItemsReceiver;
import app.callback.ItemsReceiver2;
import app.callback.ItemsSender;
import app.callback.ItemsSink;
import app.callback.ItemsSink2;
import app.callback.PairsLoadListener;
import app.callback.RefererListener;
import app.callback.ResponseHandler2;
import app.callback.SuccessFailListener;
import app.callback.ErrorLinkCallback;
import app.core.PageData;
import app.core.DataListener;
import app.core.NetworkWaiter;
import app.core.ReadyReceiver;
import app.extractor.CardHolder;
import app.extractor.MultiHostScraper;

import com.google.firebase.components.ComponentRegistrar;
import com.lanrivex.see.Server_MO.MyApplication;

import common.AdManager;
import tasks.TaskContinuation;
import tasks.TaskResult;
import tasks.TaskSource;
import bitmap.RequestInterceptor;
import card.CardDrawable;
import card.CardMath;
import com.google.android.exoplayer2.Format;
import collections.AddressList;
import collections.EmptyAddressList;
import player.LooperListener;
import connection.HttpCall;
import listener.ResponseListener;
import forms.ConsentForm;
import messaging.BundleKeys;
import hooks.NetworkHook;
import tls.TlsProvider;
import drm.CodecDefaults;
import drm.DrmRequest;
import drm.DrmSession;
import drm.SessionBuilder;
import drm.SessionConfig;
import drm.SessionLoader;
import drm.SessionWrapper;
import platform.ConscryptFlags;
import socket.SocketAdapter;
import socket.SocketAdapterFactory;
import socket.SocketHandler;
import cache.CacheListener;
import json.ColorParseException;
import json.ColorReader;
import checks.Preconditions2;
import app.scrape4.ColorTransform;
import components.ComponentInfo;
import components.ComponentSource;
import util.HttpUtils;
import app.http.HttpClient;
import tracing.ComponentWrapper;
import source.SourceItem;
import source.SourceProvider;
import app.network2.ApiRequest;

import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;
import org.conscrypt.ConscryptHostnameVerifier;
import org.json.JSONException;
import org.json.JSONObject;

public class SourceFetcher implements NetworkPolicy, ConnectionHandler, RequestInterceptor,
        ResponseListener, TaskContinuation, TaskSource,
        NetworkHook, ComponentSource, SourceProvider,
        TlsProvider, DrmSession, ConscryptHostnameVerifier,
        SocketHandler, ColorTransform, CacheListener {
    /**
     * The class keeps no instance state, so every instance, shared or new, behaves the same.
     */
    public static final SourceFetcher SEVENTH_INSTANCE = new SourceFetcher();
    /**
     * Only membership matters here. addValidCode scans the array linearly, so entry order has no
     * effect, but its loop bound is fixed at the array length.
     */
    public static final int[] VALID_CODES = {8, 13, 11, 2, 0, 1, 7};
    public SourceFetcher() {
    }
    /**
     * Both extra constructors ignore their argument and build the same empty object.
     */
    public SourceFetcher(int i) {
    }
    public SourceFetcher(Object o) {
    }
    /**
     * This only checks that the arguments are non-null. A failed connect has no further effect
     * here.
     */
    public static void onConnectFailed(HttpCall httpCall, InetSocketAddress inetSocketAddress, Proxy proxy, IOException iOException) {
        Preconditions2.checkNotNullParameter(httpCall, "call");
        Preconditions2.checkNotNullParameter(inetSocketAddress, "inetSocketAddress");
        Preconditions2.checkNotNullParameter(proxy, "proxy");
    }
    // Unpacks Mixdrop's packed scripts and returns the URL held in their wurl variable.
    public static String extractMixdropUrl(SourceFetcher SourceFetcher, String str) {
        // This is only a null check on the instance: a null argument throws NullPointerException
        // before any parsing.
        SourceFetcher.getClass();
        // With DOTALL a packed block may span lines. The reluctant group ends
        // each match at the first split after the eval header.
        Matcher matcher = Pattern.compile("eval\\(function\\(p,a,c,k,e,d\\)(.*?)split", Pattern.DOTALL).matcher(str);
        String str2 = null;
        while (true) {
            if (!matcher.find()) {
                break;
            }
            // The match leaves out the fixed header and trailer, so both are put back to give a
            // complete expression for the unpacker.
            String m10 = HttpUtils.appendGroup(matcher, 1, new StringBuilder("eval(function(p,a,c,k,e,d)"), "split('|'),0,{}))");
            System.out.println("jsPacked Mixdrop: " + m10);
            // Only blocks that mention file are unpacked. Other blocks are passed over and the
            // search goes on.
            if (m10.contains("file")) {
                String u6 = HttpUtils.unpack(m10, 4);
                System.out.println("Unpacked Mixdrop: " + u6);
                Matcher wurlMatcher = Pattern.compile("wurl=\"(.*?)\";").matcher(u6);
                if (wurlMatcher.find()) {
                    str2 = "https:" + wurlMatcher.group(1);
                    break;
                }
            }
        }
        // Null when no block yields a wurl assignment.
        return str2;
    }
    /**
     * Builds a PageData from JSON text. Only text that is not a JSON object throws. A missing
     * settings or ads section leaves those fields at their PageData defaults, and a missing key
     * inside settings gives the empty string, never null.
     */
    public static PageData parseSettings(SourceFetcher SourceFetcher, String str) throws JSONException {
        SourceFetcher.getClass();
        JSONObject jSONObject = new JSONObject(str);
        PageData config = new PageData();
        // Settings fields are filled only when the settings object exists.
        JSONObject optJSONObject = jSONObject.optJSONObject("settings");
        if (optJSONObject != null) {
            optJSONObject.optString("original_signature", "");
            config.timemovies = optJSONObject.optString("timemovies", "");
            config.ai = optJSONObject.optString("ai", "");
            config.valueAi = optJSONObject.optString("value_Ai", "");
            config.pathsignin = optJSONObject.optString("pathsignin", "");
            config.homepath = optJSONObject.optString("homepath", "");
            config.xB = optJSONObject.optString("x_b", "");
            config.xT = optJSONObject.optString("x_t", "");
            config.valueXb = optJSONObject.optString("value_Xb", "");
            config.valueXt = optJSONObject.optString("value_Xt", "");
            config.auth = optJSONObject.optString("auth", "");
            config.textLastseries = optJSONObject.optString("text_lastseries", "");
            config.textLastmovie = optJSONObject.optString("text_lastmovie", "");
            config.textLastanime = optJSONObject.optString("text_lastanime", "");
            config.textLastkorean = optJSONObject.optString("text_lastkorean", "");
            config.textLastturkey = optJSONObject.optString("text_lastturkey", "");
            config.textLasthindi = optJSONObject.optString("text_lasthindi", "");
            config.textLastnetflix = optJSONObject.optString("text_lastnetflix", "");
            config.searchpath = optJSONObject.optString("searchpath", "");
            config.seriespath = optJSONObject.optString("seriespath", "");
            config.moviepath = optJSONObject.optString("moviepath", "");
            config.animepath = optJSONObject.optString("animepath", "");
            config.infopath = optJSONObject.optString("infopath", "");
            config.cover = optJSONObject.optString("cover", "");
            config.checkMo = optJSONObject.optString("check_mo", "");
            config.checkArabic = optJSONObject.optString("check_arabic", "");
            config.checkEnglish = optJSONObject.optString("check_english", "");
            optJSONObject.optString("appkey_iroun", "");
            config.checkAds = optJSONObject.optString("check_ads", "");
            config.topcinema = optJSONObject.optString("topcinema", "");
            config.searchpathPm = optJSONObject.optString("searchpath_pm", "");
            config.seriespathPm = optJSONObject.optString("seriespath_pm", "");
            config.moviepathPm = optJSONObject.optString("moviepath_pm", "");
            config.animepathPm = optJSONObject.optString("animepath_pm", "");
            config.koreanpathPm = optJSONObject.optString("koreanpath_pm", "");
            config.netflixpathPm = optJSONObject.optString("netflixpath_pm", "");
            config.postcinemalink = optJSONObject.optString("postcinemalink", "");
            config.packageName = optJSONObject.optString("package_name", "");
            config.actionVideo = optJSONObject.optString("action_video", "");
            config.nameVideo = optJSONObject.optString("name_video", "");
            config.checkVideo = optJSONObject.optString("check_video", "");
            config.serverShet = optJSONObject.optString("server_shet", "");
            config.seriespathCm = optJSONObject.optString("seriespath_cm", "");
            config.moviepathCm = optJSONObject.optString("moviepath_cm", "");
            config.cartoonpathCm = optJSONObject.optString("cartoonpath_cm", "");
            config.moviekoreanpathCm = optJSONObject.optString("moviekoreanpath_cm", "");
            config.moviehindipathCm = optJSONObject.optString("moviehindipath_cm", "");
            config.coolcima = optJSONObject.optString("coolcima", "");
            config.dramaslayer = optJSONObject.optString("dramaslayer", "");
            config.clientsecret = optJSONObject.optString("clientsecret", "");
            config.clientid = optJSONObject.optString("clientid", "");
            optJSONObject.optString("acceptdrama", "");
            config.pathinfoDs = optJSONObject.optString("pathinfo_ds", "");
            config.pathepisodeDs = optJSONObject.optString("pathepisode_ds", "");
            config.bodydramaIdDs = optJSONObject.optString("bodydrama_id_ds", "");
            config.bodyepisodeIdDs = optJSONObject.optString("bodyepisode_id_ds", "");
            config.bodyserverNDs = optJSONObject.optString("bodyserver_n_ds", "");
            config.pathserverDs = optJSONObject.optString("pathserver_ds", "");
            config.lastseriesDs = optJSONObject.optString("lastseries_ds", "");
            config.lastmovieDs = optJSONObject.optString("lastmovie_ds", "");
            config.lastkoreanDs = optJSONObject.optString("lastkorean_ds", "");
            config.lastchinaDs = optJSONObject.optString("lastchina_ds", "");
            config.lastjapanDs = optJSONObject.optString("lastjapan_ds", "");
            config.pathsearch1Ds = optJSONObject.optString("pathsearch1_ds", "");
            config.pathsearch2Ds = optJSONObject.optString("pathsearch2_ds", "");
            config.pathsearch3Ds = optJSONObject.optString("pathsearch3_ds", "");
            config.pathsearch4Ds = optJSONObject.optString("pathsearch4_ds", "");
            config.pathseries1Ds = optJSONObject.optString("pathseries1_ds", "");
            config.pathseries2Ds = optJSONObject.optString("pathseries2_ds", "");
            config.pathseries3Ds = optJSONObject.optString("pathseries3_ds", "");
            config.pathmovie1Ds = optJSONObject.optString("pathmovie1_ds", "");
            config.pathmovie2Ds = optJSONObject.optString("pathmovie2_ds", "");
            config.pathmovie3Ds = optJSONObject.optString("pathmovie3_ds", "");
            config.pathkorean1Ds = optJSONObject.optString("pathkorean1_ds", "");
            config.pathkorean2Ds = optJSONObject.optString("pathkorean2_ds", "");
            config.pathkorean3Ds = optJSONObject.optString("pathkorean3_ds", "");
            config.passwordDs = optJSONObject.optString("password_ds", "");
            config.pathlinkDs = optJSONObject.optString("pathlink_ds", "");
            config.seedrama = optJSONObject.optString("seedrama", "");
            config.pathseriesSo = optJSONObject.optString("pathseries_so", "");
            config.pathmovieSo = optJSONObject.optString("pathmovie_so", "");
            config.pathcartoonSo = optJSONObject.optString("pathcartoon_so", "");
            config.patharabSo = optJSONObject.optString("patharab_so", "");
            config.pathtukeySo = optJSONObject.optString("pathtukey_so", "");
            config.pathsearchSo = optJSONObject.optString("pathsearch_so", "");
            config.pathcodeSo = optJSONObject.optString("pathcode_so", "");
            config.genreSo = optJSONObject.optString("genre_so", "");
            config.pathepisodeSo = optJSONObject.optString("pathepisode_so", "");
            config.coverSo = optJSONObject.optString("cover_so", "");
            config.ipFs = optJSONObject.optString("ip_fs", "");
            config.portFs = optJSONObject.optString("port_fs", "");
            config.usernameFs = optJSONObject.optString("username_fs", "");
            config.passwordFs = optJSONObject.optString("password_fs", "");
            config.weyak = optJSONObject.optString("weyak", "");
            config.refererWeyak = optJSONObject.optString("referer_weyak", "");
            config.seriepathYo = optJSONObject.optString("seriepath_yo", "");
            config.moviepathYo = optJSONObject.optString("moviepath_yo", "");
            config.cartoonpathYo = optJSONObject.optString("cartoonpath_yo", "");
            config.searchpathYo = optJSONObject.optString("searchpath_yo", "");
            config.infoepspathYo = optJSONObject.optString("infoepspath_yo", "");
            config.serverpathYo = optJSONObject.optString("serverpath_yo", "");
            config.codecartoonYo = optJSONObject.optString("codecartoon_yo", "");
            config.checkserverYo = optJSONObject.optString("checkserver_yo", "");
            config.coverYo = optJSONObject.optString("cover_yo", "");
            config.dramaworld = optJSONObject.optString("dramaworld", "");
            config.pathseriesRo = optJSONObject.optString("pathseries_ro", "");
            config.pathmovieRo = optJSONObject.optString("pathmovie_ro", "");
            config.pathcartoonRo = optJSONObject.optString("pathcartoon_ro", "");
            config.patharabRo = optJSONObject.optString("patharab_ro", "");
            config.pathturkeyRo = optJSONObject.optString("pathturkey_ro", "");
            config.pathsearchRo = optJSONObject.optString("pathsearch_ro", "");
            config.pathcodeRo = optJSONObject.optString("pathcode_ro", "");
            config.pathepisodeRo = optJSONObject.optString("pathepisode_ro", "");
            config.pathserverRo = optJSONObject.optString("pathserver_ro", "");
            config.genreRo = optJSONObject.optString("genre_ro", "");
            config.pathservermovieRo = optJSONObject.optString("pathservermovie_ro", "");
            config.fasel = optJSONObject.optString("fasel", "");
            config.pathseriesFs = optJSONObject.optString("pathseries_fs", "");
            config.pathmovieFs = optJSONObject.optString("pathmovie_fs", "");
            config.pathcartoonFs = optJSONObject.optString("pathcartoon_fs", "");
            config.pathkoreanFs = optJSONObject.optString("pathkorean_fs", "");
            config.pathhindiFs = optJSONObject.optString("pathhindi_fs", "");
            config.categoryfiltercartoonFs = optJSONObject.optString("categoryfiltercartoon_fs", "");
            config.searchpathFs = optJSONObject.optString("searchpath_fs", "");
            config.pathcartoonhomeFs = optJSONObject.optString("pathcartoonhome_fs", "");
            config.checkimageFs = optJSONObject.optString("checkimage_fs", "");
            config.pSeasonFs = optJSONObject.optString("p_season_fs", "");
            config.checkAutoFs = optJSONObject.optString("check_auto_fs", "");
            config.eisk = optJSONObject.optString("eisk", "");
            config.pathseriesSv = optJSONObject.optString("pathseries_sv", "");
            config.pathmovieSv = optJSONObject.optString("pathmovie_sv", "");
            config.pathdubSv = optJSONObject.optString("pathdub_sv", "");
            config.pathsearchSv = optJSONObject.optString("pathsearch_sv", "");
            config.allowedCategoriesSv = optJSONObject.optString("allowedCategories_sv", "");
            config.moviewitcher = optJSONObject.optString("moviewitcher", "");
            config.pathviewpagerBo = optJSONObject.optString("pathviewpager_bo", "");
            config.firestorewitcher = optJSONObject.optString("firestorewitcher", "");
            config.firestorerun = optJSONObject.optString("firestorerun", "");
            config.pathsearchBo = optJSONObject.optString("pathsearch_bo", "");
            optJSONObject.optString("pathfirestore_bo", "");
            config.appkeyBo = optJSONObject.optString("appkey_bo", "");
            config.appidBo = optJSONObject.optString("appid_bo", "");
            config.firstseriesdocBo = optJSONObject.optString("firstseriesdoc_bo", "");
            config.firstseriesnameBo = optJSONObject.optString("firstseriesname_bo", "");
            config.firstmoviesdocBo = optJSONObject.optString("firstmoviesdoc_bo", "");
            config.firstmoviesnameBos = optJSONObject.optString("firstmoviesname_bos", "");
            config.projectsEquals = optJSONObject.optString("projectsEquals", "");
            config.mainInfoFiresStore = optJSONObject.optString("mainInfoFiresStore", "");
            config.movieInfoString = optJSONObject.optString("movieInfoString", "");
            config.coverBo = optJSONObject.optString("cover_bo", "");
            config.replaceinfofavBo = optJSONObject.optString("replaceinfofav_bo", "");
            config.serieshomename = optJSONObject.optString("serieshomename", "");
            config.serieshomedoc = optJSONObject.optString("serieshomedoc", "");
            config.movieshomename = optJSONObject.optString("movieshomename", "");
            config.movieshomedoc = optJSONObject.optString("movieshomedoc", "");
            config.animhq = optJSONObject.optString("animhq", "");
            config.pathseriesHb = optJSONObject.optString("pathseries_hb", "");
            config.pathmovieHb = optJSONObject.optString("pathmovie_hb", "");
            config.pathmovieanimeHb = optJSONObject.optString("pathmovieanime_hb", "");
            config.pathdubHb = optJSONObject.optString("pathdub_hb", "");
            config.pathsearchHb = optJSONObject.optString("pathsearch_hb", "");
            config.cookieHb = optJSONObject.optString("cookie_hb", "");
            optJSONObject.optString("checkmovie_hb", "");
            config.flexItemHb = optJSONObject.optString("flex_item_hb", "");
            config.embedHb = optJSONObject.optString("embed_hb", "");
            config.epSeriesHb = optJSONObject.optString("epSeries_hb", "");
            config.epMovieHb = optJSONObject.optString("epMovie_hb", "");
            config.methodServerHb = optJSONObject.optString("method_server_hb", "");
            config.methodServerMovieHb = optJSONObject.optString("method_server_movie_hb", "");
            config.cimacloud = optJSONObject.optString("cimacloud", "");
            config.appsanime = optJSONObject.optString("appsanime", "");
            config.pathseriesdubPo = optJSONObject.optString("pathseriesdub_po", "");
            config.pathseriessubPo = optJSONObject.optString("pathseriessub_po", "");
            config.pathmoviedubPo = optJSONObject.optString("pathmoviedub_po", "");
            config.pathmoviesubPo = optJSONObject.optString("pathmoviesub_po", "");
            config.pathviewpager1Po = optJSONObject.optString("pathviewpager1_po", "");
            optJSONObject.optString("pathviewpager2_po", "");
            optJSONObject.optString("pathviewpager3_po", "");
            config.authPo = optJSONObject.optString("auth_po", "");
            config.pathinfoPo = optJSONObject.optString("pathinfo_po", "");
            config.pathseasonPo = optJSONObject.optString("pathseason_po", "");
            config.pathepsPo = optJSONObject.optString("patheps_po", "");
            config.checkImgPo = optJSONObject.optString("check_img_po", "");
            config.foundPo = optJSONObject.optString("found_po", "");
            config.nameOkruPo = optJSONObject.optString("name_okru_po", "");
            config.namePhotosPo = optJSONObject.optString("name_photos_po", "");
            config.checkCookiePo = optJSONObject.optString("check_cookie_po", "");
            config.checkPhotoPo = optJSONObject.optString("check_photo_po", "");
            config.showAutoPo = optJSONObject.optString("show_auto_po", "");
            config.mpdVersionPo = optJSONObject.optString("mpd_version_po", "");
            config.htmlPhotoPo = optJSONObject.optString("html_photo_po", "");
            config.nameLh3Po = optJSONObject.optString("name_lh3_po", "");
            config.nameDailymotionPo = optJSONObject.optString("name_dailymotion_po", "");
            config.nameGdplayerproPo = optJSONObject.optString("name_gdplayerpro_po", "");
            config.ipPm = optJSONObject.optString("ip_pm", "");
            config.portPm = optJSONObject.optString("port_pm", "");
            config.usernamePm = optJSONObject.optString("username_pm", "");
            config.passwordPm = optJSONObject.optString("password_pm", "");
            config.aflaam = optJSONObject.optString("aflaam", "");
            config.pathseriesFo = optJSONObject.optString("pathseries_fo", "");
            config.pathmoviesFo = optJSONObject.optString("pathmovies_fo", "");
            config.pathcartoonFo = optJSONObject.optString("pathcartoon_fo", "");
            config.pathsearchFo = optJSONObject.optString("pathsearch_fo", "");
            config.coverFo = optJSONObject.optString("cover_fo", "");
            config.sizeImgFo = optJSONObject.optString("size_img_fo", "");
            config.dataFo = optJSONObject.optString("data_fo", "");
            config.dataImgFo = optJSONObject.optString("dataImg_fo", "");
            config.dataTitleFo = optJSONObject.optString("dataTitle_fo", "");
            config.sizeEpsFo = optJSONObject.optString("size_eps_fo", "");
            config.dataIframeFo = optJSONObject.optString("data_iframe_fo", "");
            config.wecima = optJSONObject.optString("wecima", "");
            config.pathseriesSm = optJSONObject.optString("pathseries_sm", "");
            config.pathmoviesSm = optJSONObject.optString("pathmovies_sm", "");
            config.pathcartoonSm = optJSONObject.optString("pathcartoon_sm", "");
            config.pathsearchSm = optJSONObject.optString("pathsearch_sm", "");
            config.pathsearchcartoonSm = optJSONObject.optString("pathsearchcartoon_sm", "");
            config.pathsearchseriesSm = optJSONObject.optString("pathsearchseries_sm", "");
            config.pathkoreanSm = optJSONObject.optString("pathkorean_sm", "");
            config.pathajaxSm = optJSONObject.optString("pathajax_sm", "");
            config.ipSm = optJSONObject.optString("ip_sm", "");
            config.portSm = optJSONObject.optString("port_sm", "");
            config.usernameSm = optJSONObject.optString("username_sm", "");
            config.passwordSm = optJSONObject.optString("password_sm", "");
            config.anime3rb = optJSONObject.optString("anime3rb", "");
            config.pathseriesMp = optJSONObject.optString("pathseries_mp", "");
            config.pathmovieMp = optJSONObject.optString("pathmovie_mp", "");
            config.pathovaMp = optJSONObject.optString("pathova_mp", "");
            config.pathonaMp = optJSONObject.optString("pathona_mp", "");
            config.pathsearchMp = optJSONObject.optString("pathsearch_mp", "");
            config.ipMp = optJSONObject.optString("ip_mp", "");
            config.portMp = optJSONObject.optString("port_mp", "");
            config.usernameMp = optJSONObject.optString("username_mp", "");
            config.passwordMp = optJSONObject.optString("password_mp", "");
            config.dataStoryMp = optJSONObject.optString("data_story_mp", "");
            config.dataYearMp = optJSONObject.optString("data_year_mp", "");
            config.dataGenreMp = optJSONObject.optString("data_genre_mp", "");
            config.dataEpsMp = optJSONObject.optString("data_eps_mp", "");
            config.dataStateMp = optJSONObject.optString("data_state_mp", "");
            config.dataShoweps1Mp = optJSONObject.optString("data_showeps1_mp", "");
            config.dataShoweps2Mp = optJSONObject.optString("data_showeps2_mp", "");
            config.regexMp = optJSONObject.optString("regex_mp", "");
            config.premiumMp = optJSONObject.optString("premium_mp", "");
            config.dataIframeMp = optJSONObject.optString("data_iframe_mp", "");
            config.dataDownloadMp = optJSONObject.optString("data_download_mp", "");
            config.checkServerMp = optJSONObject.optString("check_server_mp", "");
            config.cookiesMp = optJSONObject.optString("cookies_mp", "");
            config.checkIframejsonMp = optJSONObject.optString("check_iframejson_mp", "");
            config.checkServerWebviewMp = optJSONObject.optString("check_server_webview_mp", "");
            config.dataIframewebviewMp = optJSONObject.optString("data_iframewebview_mp", "");
            config.attrSrcwebviewMp = optJSONObject.optString("attr_srcwebview_mp", "");
            config.dataIframe2Mp = optJSONObject.optString("data_iframe2_mp", "");
            optJSONObject.optString("unity_ad", "");
            config.nameRemoveSo = optJSONObject.optString("name_remove_so", "");
            config.checkadsvideo = optJSONObject.optString("checkadsvideo", "");
            optJSONObject.optString("check_unity", "");
            optJSONObject.optString("check_applovin", "");
            optJSONObject.optString("appkey_applovin", "");
            optJSONObject.optString("check_status_ads", "");
            config.pathsearchPo = optJSONObject.optString("pathsearch_po", "");
            config.ipSv = optJSONObject.optString("ip_sv", "");
            config.portSv = optJSONObject.optString("port_sv", "");
            config.usernameSv = optJSONObject.optString("username_sv", "");
            config.passwordSv = optJSONObject.optString("password_sv", "");
            optJSONObject.optString("data_server_cm", "");
            optJSONObject.optString("name_vidker", "");
            optJSONObject.optString("data_servervk1_cm", "");
            optJSONObject.optString("data_servervk2_cm", "");
            optJSONObject.optString("date_servervk3_cm", "");
            optJSONObject.optString("check_server_cm", "");
            optJSONObject.optString("post_cm", "");
            optJSONObject.optString("datawatchserver_cm", "");
            optJSONObject.optString("embedserver_cm", "");
            optJSONObject.optString("data_eps_cm", "");
            optJSONObject.optString("data_btnwatch_cm", "");
            optJSONObject.optString("check_info_cm", "");
            optJSONObject.optString("data_info1_cm", "");
            optJSONObject.optString("data_info2_cm", "");
            optJSONObject.optString("data_info3_cm", "");
            optJSONObject.optString("check_eps_cm", "");
            optJSONObject.optString("check_embed_cm", "");
            optJSONObject.optString("regex_server_cm", "");
            config.movizhome = optJSONObject.optString("movizhome", "");
            config.pathmovieZo = optJSONObject.optString("pathmovie_zo", "");
            config.pathmoviehindiZo = optJSONObject.optString("pathmoviehindi_zo", "");
            config.pathmoviecartoonZo = optJSONObject.optString("pathmoviecartoon_zo", "");
            config.pathsearchZo = optJSONObject.optString("pathsearch_zo", "");
            config.pathmoviekoreanZo = optJSONObject.optString("pathmoviekorean_zo", "");
            config.pathmovieturkeyZo = optJSONObject.optString("pathmovieturkey_zo", "");
            config.checkproxyMp = optJSONObject.optString("checkproxy_mp", "");
            config.ifushaar = optJSONObject.optString("ifushaar", "");
            config.pathmovieFh = optJSONObject.optString("pathmovie_fh", "");
            config.pathcomeidiaFh = optJSONObject.optString("pathcomeidia_fh", "");
            config.pathdramaFh = optJSONObject.optString("pathdrama_fh", "");
            config.pathsearchFh = optJSONObject.optString("pathsearch_fh", "");
            config.dataLinkFh = optJSONObject.optString("data_link_fh", "");
            config.checkServerFh = optJSONObject.optString("check_server_fh", "");
            config.dataTitleFh = optJSONObject.optString("data_title_fh", "");
            config.animeslayer = optJSONObject.optString("animeslayer", "");
            config.pathanime1Sa = optJSONObject.optString("pathanime1_sa", "");
            config.pathanime2Sa = optJSONObject.optString("pathanime2_sa", "");
            config.pathmovie1Sa = optJSONObject.optString("pathmovie1_sa", "");
            config.pathmovie2Sa = optJSONObject.optString("pathmovie2_sa", "");
            config.pathova1Sa = optJSONObject.optString("pathova1_sa", "");
            config.pathova2Sa = optJSONObject.optString("pathova2_sa", "");
            optJSONObject.optString("pathona1_sa", "");
            optJSONObject.optString("pathona2_sa", "");
            config.pathsearch1Sa = optJSONObject.optString("pathsearch1_sa", "");
            config.pathsearch2Sa = optJSONObject.optString("pathsearch2_sa", "");
            config.pathsearch3Sa = optJSONObject.optString("pathsearch3_sa", "");
            config.clientsecretSa = optJSONObject.optString("clientsecret_sa", "");
            config.clientidSa = optJSONObject.optString("clientid_sa", "");
            config.pathanimehomeSa = optJSONObject.optString("pathanimehome_sa", "");
            config.pathmoviehomeSa = optJSONObject.optString("pathmoviehome_sa", "");
            config.pathovahomeSa = optJSONObject.optString("pathovahome_sa", "");
            config.pathonahomeSa = optJSONObject.optString("pathonahome_sa", "");
            config.pathinfoepsSa = optJSONObject.optString("pathinfoeps_sa", "");
            config.animewitcher = optJSONObject.optString("animewitcher", "");
            config.pathviewpagerJo = optJSONObject.optString("pathviewpager_jo", "");
            config.appkeyJo = optJSONObject.optString("appkey_jo", "");
            config.appidJo = optJSONObject.optString("appid_jo", "");
            config.firestoreanimewitcher = optJSONObject.optString("firestoreanimewitcher", "");
            config.firestorerunanimewitcher = optJSONObject.optString("firestorerunanimewitcher", "");
            config.pathsearchJo = optJSONObject.optString("pathsearch_jo", "");
            config.pathfirestoreJo = optJSONObject.optString("pathfirestore_jo", "");
            config.animeInfoString = optJSONObject.optString("animeInfoString", "");
            config.appkeycartoonJo = optJSONObject.optString("appkeycartoon_jo", "");
            config.appidcartoonJo = optJSONObject.optString("appidcartoon_jo", "");
            config.pathcartoonJo = optJSONObject.optString("pathcartoon_jo", "");
            config.bodyviewpagerJo = optJSONObject.optString("bodyviewpager_jo", "");
            config.bodyseriesJo = optJSONObject.optString("bodyseries_jo", "");
            config.bodymovieJo = optJSONObject.optString("bodymovie_jo", "");
            config.bodyseriespaginJo = optJSONObject.optString("bodyseriespagin_jo", "");
            config.bodymoviespaginJo = optJSONObject.optString("bodymoviespagin_jo", "");
            config.bodypaginJo = optJSONObject.optString("bodypagin_jo", "");
            config.pathcartoonhomepage = optJSONObject.optString("pathcartoonhomepage", "");
            config.bodysearchJo = optJSONObject.optString("bodysearch_jo", "");
            config.projectsEqualsJo = optJSONObject.optString("projectsEquals_jo", "");
            config.replaceinfofavJo = optJSONObject.optString("replaceinfofav_jo", "");
            config.episodesSummerJo = optJSONObject.optString("episodes_summer_jo", "");
            config.pathserverJo = optJSONObject.optString("pathserver_jo", "");
            config.checkproxyFs = optJSONObject.optString("checkproxy_fs", "");
            config.checkproxysecondFs = optJSONObject.optString("checkproxysecond_fs", "");
            config.checkmethodFs = optJSONObject.optString("checkmethod_fs", "");
            config.cehckServerFasel = optJSONObject.optString("cehck_server_fasel", "");
            config.hostExtractFasel = optJSONObject.optString("host_extract_fasel", "");
            config.checkWebviewMp = optJSONObject.optString("check_webview_mp", "");
            config.checkJwplayerMp = optJSONObject.optString("check_jwplayer_mp", "");
            config.regexMp2 = optJSONObject.optString("regex_mp2", "");
            config.replace1srcMp = optJSONObject.optString("replace1src_mp", "");
            config.replace2srcMp = optJSONObject.optString("replace2src_mp", "");
            config.arabictoons = optJSONObject.optString("arabictoons", "");
            config.data1Bn = optJSONObject.optString("data_1_bn", "");
            config.dataTitle1Bn = optJSONObject.optString("dataTitle_1_bn", "");
            config.gtoon = optJSONObject.optString("gtoon", "");
            config.pathseriesBn = optJSONObject.optString("pathseries_bn", "");
            config.pathmovieBn = optJSONObject.optString("pathmovie_bn", "");
            config.pathallBn = optJSONObject.optString("pathall_bn", "");
            config.pathsearchBn = optJSONObject.optString("pathsearch_bn", "");
            config.dataEpsBn = optJSONObject.optString("data_eps_bn", "");
            config.dataStoryBn = optJSONObject.optString("data_story_bn", "");
            config.rawProtocolBn = optJSONObject.optString("rawProtocol_bn", "");
            config.rawHostBn = optJSONObject.optString("rawHost_bn", "");
            config.rawPathBn = optJSONObject.optString("rawPath_bn", "");
            config.rawQueryBn = optJSONObject.optString("rawQuery_bn", "");
            config.checkServerBn = optJSONObject.optString("check_server_bn", "");
            config.containsVideoBn = optJSONObject.optString("contains_video_bn", "");
            config.jojpos = optJSONObject.optString("jojpos", "");
            config.tlatasop = optJSONObject.optString("tlatasop", "");
            config.cokpos2 = optJSONObject.optString("cokpos2", "");
            config.kocpos3 = optJSONObject.optString("kocpos3", "");
            config.packageNamePage = optJSONObject.optString("package_name_page", "");
            optJSONObject.optString("adsvideo", "");
            optJSONObject.optString("adsinter", "");
            // Writes one field to standard output once all settings have been read.
            PrintStream out = System.out;
            RequestTextViewUtils.appendAndPrint(new StringBuilder("DataLoaderString : "), config.coolcima, out);
        }
        JSONObject optJSONObject2 = jSONObject.optJSONObject("ads");
        // Each ad id is set only when its own sub-object exists, so any of the three can keep its
        // default.
        if (optJSONObject2 != null) {
            JSONObject optJSONObject3 = optJSONObject2.optJSONObject("interstitial_1_wecima");
            if (optJSONObject3 != null) {
                config.interstitial1AdId = optJSONObject3.optString("ad_id", "");
            }
            JSONObject optJSONObject4 = optJSONObject2.optJSONObject("interstitial_2_wecima");
            if (optJSONObject4 != null) {
                config.interstitial2AdId = optJSONObject4.optString("ad_id", "");
            }
            JSONObject optJSONObject5 = optJSONObject2.optJSONObject("rewarded_video_1_wecima");
            if (optJSONObject5 != null) {
                config.rewardedVideo1AdId = optJSONObject5.optString("ad_id", "");
            }
        }
        return config;
    }
    /**
     * Appends i only when it appears in VALID_CODES and is not already in the list. The list
     * therefore stays free of duplicates and keeps insertion order, and an unknown code leaves it
     * untouched.
     */
    public static void addValidCode(int i, ArrayList arrayList) {
        int i10;
        int[] iArr = VALID_CODES;
        int i11 = 0;
        while (true) {
            // The bound of 7 is the length of VALID_CODES. A code added to the array is never
            // found until this bound grows with it.
            if (i11 >= 7) {
                i10 = -1;
                break;
            } else if (iArr[i11] == i) {
                i10 = i11;
                break;
            } else {
                i11++;
            }
        }
        // Because of the short-circuit, contains runs only for a valid code, so a null list fails
        // only then. Boxing to Integer makes contains compare by value.
        if (i10 != -1 && !arrayList.contains(Integer.valueOf(i))) {
            arrayList.add(Integer.valueOf(i));
        }
    }

    // === DATA METHODS ===
    public void fetchHtmlWithReferer(String url, ItemsFetchListener callback) {
        // A null url does nothing: no request is sent and the callback is never called. The page
        // is sent as its own Referer.
        if (url != null) {
            HttpRequest req = HttpUtils.withHeader(url, "Referer", url);
            req.userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";
            new HttpClient(req).execute(new ConsentForm(this, url, callback, 16));
        }
    }
    /**
     * The url is not checked for null here. It goes straight into HttpRequest.
     */
    public void fetchHtml(String url, ItemsReceiver callback) {
        HttpRequest req = new HttpRequest(url);
        req.userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";
        new HttpClient(req).execute(new ConsentForm(this, url, callback, 18));
    }
    /**
     * The url is not checked for null. It is used both as target and as Referer.
     */
    public void fetchPageWithReferer(String url, ItemsSink callback) {
        HttpRequest req = HttpUtils.withHeader(url, "Referer", url);
        req.userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";
        new HttpClient(req).execute(new ConsentForm(this, url, callback, 19));
    }
    /**
     * A null url is ignored and the callback never runs. No custom user agent is set.
     */
    public void fetchRaw(String url, ItemsReceiver2 callback) {
        if (url != null) {
            HttpRequest req = new HttpRequest(url);
            new HttpClient(req).execute(new ConsentForm(this, url, callback, 22));
        }
    }
    /**
     * The Referer comes from the caller instead of the url. No user agent is set, and a null url
     * is ignored.
     */
    public void fetchWithCustomReferer(String url, String referer, ItemListCallback callback) {
        if (url != null) {
            HttpRequest req = HttpUtils.withHeader(url, "Referer", referer);
            new HttpClient(req).execute(new ConsentForm(this, url, callback, 24));
        }
    }
    public void fetchContent(String url, ItemsErrorListener callback) {
        HttpRequest req = new HttpRequest(url);
        req.userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";
        new HttpClient(req).execute(new ConsentForm(this, url, callback, 26));
    }
    public void fetchScriptWithReferer(String url, ItemsCallback0 callback) {
        HttpRequest req = HttpUtils.withHeader(url, "Referer", url);
        req.userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";
        new HttpClient(req).execute(new ResponseHandler2(0, this, url, callback));
    }
    public void fetchList(String url, ItemsSink2 callback) {
        if (url != null) {
            HttpRequest req = new HttpRequest(url);
            req.userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";
            new HttpClient(req).execute(new ResponseHandler2(2, this, url, callback));
        }
    }
    public void fetchFileWithReferer(String url, PairsLoadListener callback) {
        if (url != null) {
            HttpRequest req = HttpUtils.withHeader(url, "Referer", url);
            new HttpClient(req).execute(new ResponseHandler2(4, this, url, callback));
        }
    }
    /**
     * This is the only fetch that reports a null url: the callback's onStart (its failure call)
     * runs instead of a request being sent.
     */
    public void fetchOrFail(String url, RefererListener callback) {
        if (url != null) {
            HttpRequest req = new HttpRequest(url);
            new HttpClient(req).execute(new ResponseHandler2(8, this, url, callback));
        } else {
            callback.onStart();
        }
    }
    public void fetchJson(String url, ItemsSender callback) {
        if (url != null) {
            HttpRequest req = new HttpRequest(url);
            req.userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";
            new HttpClient(req).execute(new ResponseHandler2(10, this, url, callback));
        }
    }
    public void fetchEmbedPage(String url, SuccessFailListener callback) {
        String processedUrl = url.contains("/f/") ? url.replace("/f/", "/e/") : url;
        HttpRequest req = HttpUtils.withHeader(processedUrl, "Referer", processedUrl);
        req.userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";
        new HttpClient(req).execute(new ConsentForm(this, processedUrl, callback, 28));
    }
    public void fetchUrlWithReferer(String url, ItemsLoader callback) {
        HttpRequest req = HttpUtils.withHeader(url, "Referer", url);
        req.userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";
        new HttpClient(req).execute(new ResponseHandler2(6, this, url, callback));
    }
    /**
     * There is no null check and no custom user agent.
     */
    public void fetchImage(String url, ErrorLinkCallback callback) {
        HttpRequest req = new HttpRequest(url);
        new HttpClient(req).execute(new MultiHostScraper(this, callback, 29));
    }
    public void fetchResult(String url, ItemListListener callback) {
        if (url != null) {
            HttpRequest req = new HttpRequest(url);
            new HttpClient(req).execute(new MultiHostScraper(this, callback, 19));
        }
    }
    public void fetchData(String url, ItemsLoadListener callback) {
        if (url != null) {
            HttpRequest req = new HttpRequest(url);
            req.userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";
            new HttpClient(req).execute(new ConsentForm(this, url, callback, 15));
        }
    }
    public void fetchMedia(String url, ItemsListener callback) {
        if (url != null) {
            HttpRequest req = new HttpRequest(url);
            req.userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";
            new HttpClient(req).execute(new ResponseHandler2(14, this, url, callback));
        }
    }

    // === LOGIC METHODS ===
    public boolean isOnline() {
        // getActiveNetworkInfo returns null when there is no active network, and that counts as
        // offline.
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
    /**
     * Starts the connect cycle with the attempt value 7. That value is passed on unchanged to the
     * response callback or the network waiter.
     */
    public void connectWhenReady(DataListener callback) {
        connectOrWait(new HttpClient2(), callback, 7);
    }

    /** connectWhenReady under the name some callers use. */
    public void fetch(DataListener callback) {
        connectWhenReady(callback);
    }
    /**
     * Returns every address for the host. An empty lookup gives the shared empty list, one address
     * gives a single-element list, and more give a new ArrayList copy. A failed lookup passes on
     * the UnknownHostException from getAllByName.
     */
    public List resolveHost(String hostname) throws UnknownHostException {
        Preconditions2.checkNotNullParameter(hostname, "hostname");
        try {
            InetAddress[] allByName = InetAddress.getAllByName(hostname);
            Preconditions2.checkNotNullValue(allByName, "getAllByName(hostname)");
            int length = allByName.length;
            // A NullPointerException from the lookup is rethrown as UnknownHostException with the
            // original as its cause, so callers only have to handle one exception type.
            return length != 0 ? length != 1 ? new ArrayList(new AddressList(allByName, false)) : AdManager.listOf(allByName[0]) : EmptyAddressList.INSTANCE;
        } catch (NullPointerException unused) {
            UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(hostname));
            unknownHostException.initCause(unused);
            throw unknownHostException;
        }
    }
    /**
     * Stores the given value as the background drawable's padding, then recomputes the shadow
     * padding the card reserves around it.
     */
    public void updateCardPadding(CardHolder card, float radius) {
        CardDrawable cardDrawable = (CardDrawable) card.cardBackground;
        boolean useCompatPadding = ((CardView) card.cardView).getUseCompatPadding();
        boolean preventCornerOverlap = card.getPreventCornerOverlap();
        // The drawable's bounds are updated and it is redrawn only when one of the three values
        // changed. Repeated calls with the same state skip that work.
        if (radius != cardDrawable.padding || cardDrawable.insetForPadding != useCompatPadding || cardDrawable.insetForRadius != preventCornerOverlap) {
            cardDrawable.padding = radius;
            cardDrawable.insetForPadding = useCompatPadding;
            cardDrawable.insetForRadius = preventCornerOverlap;
            cardDrawable.updateBounds(null);
            cardDrawable.invalidateSelf();
        }
        // Without compat padding no room is kept for the shadow, so all four sides are set to
        // zero.
        if (!((CardView) card.cardView).getUseCompatPadding()) {
            card.setShadowPadding(0, 0, 0, 0);
            return;
        }
        CardDrawable cardDrawable2 = (CardDrawable) card.cardBackground;
        float f10 = cardDrawable2.padding;
        float f11 = cardDrawable2.radius;
        // Rounding up keeps the reserved space from ever being smaller than the computed inset:
        // 3.2 becomes 4. Left and right share one value, and top and bottom share the other.
        int ceil = (int) Math.ceil(CardMath.horizontalPadding(f10, f11, card.getPreventCornerOverlap()));
        int ceil2 = (int) Math.ceil(CardMath.verticalPadding(f10, f11, card.getPreventCornerOverlap()));
        card.setShadowPadding(ceil, ceil2, ceil, ceil2);
    }

    // === INTERNAL METHODS ===
    public void connectOrWait(HttpClient2 httpClient, DataListener listener, int attempt) {
        // When offline, a network waiter is registered instead of sending the request now.
        if (!isOnline()) {
            waitForNetwork(httpClient, listener, attempt);
            return;
        }
        RequestTextViewUtils.newCall(RequestTextViewUtils.newRequest(net.jalvovia.ServerSetting.url("https://config.example/api.php?key=YOUR_API_KEY")), httpClient)
                .enqueue(new ApiRequest(this, httpClient, listener, attempt));
    }
    public void waitForNetwork(HttpClient2 httpClient, DataListener listener, int attempt) {
        Log.d("NetworkMonitor", "Waiting for network...");
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // API 24 and later use a default network callback, and older releases listen for the
        // connectivity broadcast. Both are registered on the application context, so neither is
        // tied to an activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cm.registerDefaultNetworkCallback(new NetworkWaiter(this, cm, httpClient, listener, attempt, 0));
        } else {
            ReadyReceiver waiter = new ReadyReceiver(this, httpClient, listener, attempt, 0);
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            MyApplication.getAppContext().registerReceiver(waiter, filter);
        }
    }
    public static final SourceFetcher DEFAULT_INSTANCE = new SourceFetcher();
    public static final SourceFetcher FIFTH_INSTANCE = new SourceFetcher();
    public static final SourceFetcher FOURTH_INSTANCE = new SourceFetcher();
    public static final SourceFetcher SECOND_INSTANCE = new SourceFetcher();
    public static final SourceFetcher SIXTH_INSTANCE = new SourceFetcher();
    public static SourceFetcher instance = null;
    public static final SourceFetcher THIRD_INSTANCE = new SourceFetcher();
    /**
     * Allocates a new bitmap of the given size and config. createBitmapCopy below does the same
     * and copies no pixels.
     */
    @Override
    public Bitmap createBitmap(int i, int i10, Bitmap.Config config) {
        return Bitmap.createBitmap(i, i10, config);
    }
    /**
     * The bitmap must not be drawn or read after this call.
     */
    @Override
    public void recycleBitmap(Bitmap bitmap) {
        bitmap.recycle();
    }
    @Override
    public void onReset() {
    }
    /**
     * The support flag is checked first, so Conscrypt is asked about the socket only when the flag
     * reports support.
     */
    @Override
    public boolean isConscryptSocket(SSLSocket sSLSocket) {
        return ConscryptFlags.INSTANCE.isSupported() && Conscrypt.isConscrypt(sSLSocket);
    }
    /**
     * Returns 1 when the format carries DRM init data, otherwise 0.
     */
    @Override
    public int getSessionFlag(Format configSnapshot) {
        return configSnapshot.drmInitData != null ? 1 : 0;
    }
    @Override
    public CodecDefaults getDefaultSelector(DrmRequest drmRequest, Format configSnapshot) {
        return CodecDefaults.EMPTY;
    }
    /**
     * Returns a new list in the original order. Components without a name pass through unchanged.
     * Named ones are rebuilt with every field copied except one, which is replaced by a
     * ComponentWrapper built from the name and the original component.
     */
    @Override
    public List wrapComponents(ComponentRegistrar componentRegistrar) {
        List components = componentRegistrar.getComponents();
        ArrayList arrayList = new ArrayList();
        Iterator it = components.iterator();
        while (it.hasNext()) {
            ComponentInfo componentInfo = (ComponentInfo) it.next();
            String str = componentInfo.name;
            if (str != null) {
                ComponentWrapper componentWrapper = new ComponentWrapper(str, componentInfo, 1);
                componentInfo = new ComponentInfo(str, componentInfo.providedInterfaces, componentInfo.dependencies, componentInfo.instantiation, componentInfo.type, componentWrapper, componentInfo.publishedEvents);
            }
            arrayList.add(componentInfo);
        }
        return arrayList;
    }
    @Override
    public SocketAdapterFactory createSocketAdapter(SSLSocket sSLSocket) {
        return new SocketAdapter();
    }
    /**
     * Reads three or four numbers. When peek returns 1, the numbers sit in an array that is opened
     * before the reads and closed after them. Alpha defaults to 1.0 and is read only when peek
     * returns 7 after blue.
     */
    @Override
    public Object parse(ColorReader jsonReader, float f) throws ColorParseException {
        boolean z10 = jsonReader.peek() == 1;
        if (z10) {
            jsonReader.beginArray();
        }
        double d10 = jsonReader.nextDouble();
        double d11 = jsonReader.nextDouble();
        double d12 = jsonReader.nextDouble();
        double d13 = 1.0d;
        if (jsonReader.peek() == 7) {
            d13 = jsonReader.nextDouble();
        }
        if (z10) {
            jsonReader.endArray();
        }
        // Components given in the 0..1 range are scaled to 0..255.
        if (d10 <= 1.0d && d11 <= 1.0d && d12 <= 1.0d) {
            d10 *= 255.0d;
            d11 *= 255.0d;
            d12 *= 255.0d;
            // Alpha is scaled only when red, green and blue were scaled, and only if alpha itself
            // is at most 1.
            if (d13 <= 1.0d) {
                d13 *= 255.0d;
            }
        }
        // The casts truncate: [0.5, 0.25, 1.0] gives red 127, green 63, blue 255 and alpha 255.
        return Color.argb((int) d13, (int) d10, (int) d11, (int) d12);
    }
    @Override
    public void updateDigest(byte[] bArr, Object obj, MessageDigest messageDigest) {
    }
    @Override
    public Bitmap createBitmapCopy(int i, int i10, Bitmap.Config config) {
        return Bitmap.createBitmap(i, i10, config);
    }
    @Override
    public void onLooperReady(Looper looper, LooperListener looperListener) {
    }
    /**
     * The object must be a SourceItem; anything else throws ClassCastException.
     */
    @Override
    public boolean isReady(Object obj) {
        return ((SourceItem) obj).isReady();
    }
    /**
     * Formats without DRM init data get no loader, and callers receive null.
     */
    @Override
    public SessionLoader createSessionLoader(DrmRequest drmRequest, Format configSnapshot) {
        if (configSnapshot.drmInitData == null) {
            return null;
        }
        return new SessionWrapper(new SessionConfig(new SessionBuilder(), 6001));
    }
    /**
     * The object must be a SourceItem; anything else throws ClassCastException.
     */
    @Override
    public int getCodecLevel(Object obj) {
        return ((SourceItem) obj).getCodecLevel();
    }
    @Override
    public void onBufferSize(int i) {
    }
    @Override
    public void onStop() {
    }
    @Override
    public void release() {
    }
    /**
     * A successful task yields its result as a Bundle. A failed task is logged at debug level when
     * that level is enabled, then rethrown as an IOException with message SERVICE_NOT_AVAILABLE
     * and the task's exception as cause.
     */
    @Override
    public Object then(TaskResult taskResult) throws IOException {
        if (taskResult.isSuccessful()) {
            return (Bundle) taskResult.getResult();
        }
        if (Log.isLoggable("Rpc", Log.DEBUG)) {
            String valueOf = String.valueOf(taskResult.getException());
            // The builder is sized to the value's length plus 22, which is the length of the Error
            // making request prefix.
            Log.d("Rpc", new StringBuilder(valueOf.length() + 22).append("Error making request: ").append(valueOf).toString());
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", taskResult.getException());
    }
    // Checks the hostname with the platform's default hostname verifier.
    @Override
    public boolean verify(X509Certificate[] x509CertificateArr, String str, SSLSession sSLSession) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(str, sSLSession);
    }

    // Bundles that carry "google.messenger" are replaced by null.
    @Override
    public TaskResult then(Object taskObj) {
        // A null bundle also gives a null result. Only the presence of the messenger key is
        // tested, not its value.
        Bundle bundle = (Bundle) taskObj;
        int i = BundleKeys.DEFAULT_CODE;
        boolean z = bundle != null && bundle.containsKey("google.messenger");
        if (z) {
            bundle = null;
        }
        return AdManager.forResult(bundle);
    }
}
