/*
 * Builds the app's main screen. It starts a consent-info refresh, locks portrait unless the device
 * reports leanback, and finishes when the Application class name lacks the expected name. It
 * prompts to enable notifications and inflates a server-picker sheet whose twenty check marks
 * track the chosen server. Every server or tab choice goes through ResponseHandler2.showFragment.
 * selectTab writes the chosen index to "SHARED_PREFS" under "LAST_FRAGMENT", and
 * restoreLastFragment reads it back. Remote per-site strings come from
 * MyApplication.rewardedListener or a fetch and reach SiteTabUpdater through applyServerConfig, so
 * tabSelector, homeApiFab and the check views must be set before any selectTab call.
 */
package com.lanrivex.see.Server_MO.Activity;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import modules.SourceFetcher;

import app.callback.ResponseHandler2;

import app.callbacks.DispatchRunnable;

import consent.ConsentForm;

import app.core.AppState;
import app.core.PageData;

import com.google.android.material.bottomsheet.BottomSheetDialog;


import functions.Function;

import handlers.ConsentUpdateListener;

import app.listeners.ActivityCallback;
import app.listeners.AdsResponseHandler;
import app.listeners.DialogActionListener;
import listeners.NotificationPromptListener;
import app.listeners.SheetOpenListener;
import app.listeners.SiteTabUpdater;

import util.AdState;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;


import java.security.SecureRandom;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;


public class MainActivity extends AppCompatActivity {
    /** Read by app.callbacks.DispatchRunnable kind 24 before it styles this screen (as Server_Activity_FO.launchCount). */
    public static int launchCount = 0;
    public BottomSheetDialog configStore;

    public RelativeLayout bodyContainer;
    public BottomNavigationView bottomNavigation;
    /**
     * Set to 0 in the static initializer below; nothing in this file reads it.
     */
    public static final int defaultServerIndex;
    public ExtendedFloatingActionButton homeApiFab;
    /**
     * One check mark per server row. After a valid selectTab exactly one is VISIBLE. Index 0 maps
     * to serverCheckOne, and indices 4 to 22 map to the field that is two places earlier in
     * counting order, so index 5 shows serverCheckThree and index 22 shows serverCheckTwenty.
     */
    public ImageView serverCheckOne, serverCheckTwo, serverCheckThree, serverCheckFour, serverCheckFive, serverCheckSix,
            serverCheckSeven, serverCheckEight, serverCheckNine, serverCheckTen, serverCheckEleven, serverCheckTwelve,
            serverCheckThirteen, serverCheckFourteen, serverCheckFifteen, serverCheckSixteen, serverCheckSeventeen, serverCheckEighteen
            , serverCheckNineteen, serverCheckTwenty;

    /**
     * Starting index for the server sheet: parsed from PageData.serverShet when the application
     * holds one, otherwise 5.
     */
    public int selectedServerIndex;
    /**
     * Row layouts looked up from the inflated server sheet in onCreate.
     */
    public LinearLayout timeMoviesItem, animeHqItem, topCinemaItem, coolCimaItem, dramasLayerItem, seeDramaItem, weyakItem,
            eiskItem, dramaWorldItem, faselItem, movieWitcherItem, appsAnimeItem, aflaamItem, wecimaItem, anime3rbItem,
            movizHomeItem, ifushaarItem, animesLayerItem, animeWitcherItem, arabicToonsItem;
    /**
     * Created in onCreate before the FAB listener and the JSON request are set up; stopped in
     * onDestroy.
     */
    public RequestQueue requestQueue;
    /**
     * showFragment takes 0 and 4 to 22 for servers (via selectTab) and 1 to 3 for the search,
     * anime and settings tabs (via onRestoreInstanceState).
     */
    public ResponseHandler2 tabSelector;
    /**
     * When non-null, a back press stores true under this key in "MyPrefs" and hides overlayFrame
     * if it is showing.
     */
    public String dismissedPrefKey;

    public boolean dismissedFlag;
    public String applicationClassName;

    public Dialog promptDialog, updateDialog;

    /**
     * Hidden by onBackPressed only while dismissedPrefKey is set and the frame is VISIBLE.
     */
    public FrameLayout overlayFrame;
    /**
     * Filled in by showUpdateDialog from the update layout, so they stay reachable after that
     * method returns.
     */
    public TextView dialogFeaturesText, downloadDirectText;
    public final ArrayList serverItems = new ArrayList<>();
    public final ArrayList genreItems = new ArrayList<>();


    static {
        // Assigned here rather than at the declaration; the value is the same 0 either way.
        defaultServerIndex = 0;

    }

    /**
     * Steps run in a fixed order: views and tabSelector are assigned before the first showFragment
     * or selectTab call, because both dereference them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PackageManager packageManager = getPackageManager();
        // Leanback support is taken as the TV signal; on TV the orientation is left free.
        boolean runningOnTV = packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK);

        // Request an update of the consent information
        if (ConsentForm.instance == null) {
            // Created once and kept in a static field, so a recreated activity reuses the same
            // ConsentForm and its consentInformation.
            ConsentForm.instance = new ConsentForm(this);
        }
        ConsentForm consentForm = ConsentForm.instance;
        ConsentRequestParameters consentParams = new ConsentRequestParameters.Builder().build();
        ConsentInformation consentInformation = consentForm.consentInformation;
        // Success goes to ConsentUpdateListener with code 4 and this activity; failure goes to
        // Function kind 24.
        ConsentUpdateListener updateListener = new ConsentUpdateListener(consentForm, 4, this);
        Function failureListener = new Function(24);
        consentInformation.requestConsentInfoUpdate(this, consentParams, updateListener, failureListener);
        // Called right after the asynchronous request is queued, not when it completes.
        consentForm.onConsentRequested();

        if (!runningOnTV) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_main);
        // On API 35 and above, DispatchRunnable kind 24 is posted to the decor view so it runs
        // after the content view set just above is attached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            Window window = getWindow();
            window.getDecorView().post(new DispatchRunnable(this,24));
        }
        applicationClassName = AdState.getApplicationClassName(this);

        System.out.println("Application class name: " + applicationClassName);
        // Started before the class-name check, so it runs even when finish() follows.
        new net.jalvovia.SourceFetcher(null).connectWhenReady(new AdsResponseHandler(this,0));

        // Close when running under an unexpected Application class
        if (applicationClassName == null || !applicationClassName.contains("com.lanrivex.see.Server_MO.MyApplication")) {
            // finish() only schedules the close; the rest of onCreate still runs, so every field
            // below is still assigned.
            finish();
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // NotificationManager.areNotificationsEnabled exists from API 24, so older devices skip
        // the prompt entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (!notificationManager.areNotificationsEnabled()) {
                // One colour resource is applied to title, message and both buttons so they read
                // the same against MyDialogTheme.
                int customTextColor = ContextCompat.getColor(MainActivity.this, R.color.white_black);

                // 1) Make each string then apply a span
                SpannableString notifTitle = new SpannableString("الإشعارات غير مفعلة");
                // The span runs from 0 to length(), so the whole string is coloured;
                // EXCLUSIVE_EXCLUSIVE keeps text added at either edge uncoloured.
                notifTitle.setSpan(new ForegroundColorSpan(customTextColor), 0, notifTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                SpannableString notifMessage = new SpannableString("فعّل الإشعارات الآن لتصلك أحدث الأفلام و المسلسلات والأنمي فور صدورها!");
                notifMessage.setSpan(new ForegroundColorSpan(customTextColor), 0, notifMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                SpannableString positiveBtn = new SpannableString("تفعيل");
                positiveBtn.setSpan(new ForegroundColorSpan(customTextColor), 0, positiveBtn.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                SpannableString negativeBtn = new SpannableString("إلغاء");
                negativeBtn.setSpan(new ForegroundColorSpan(customTextColor), 0, negativeBtn.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // 2) Create the dialog with its title
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, R.style.MyDialogTheme);
                builder.setTitle(notifTitle);

                // 3) Set the message & buttons
                builder.setMessage(notifMessage);
                // The listener kind tells the two buttons apart: 1 for enable, 0 for cancel.
                builder.setPositiveButton(positiveBtn, new NotificationPromptListener(MainActivity.this,1));
                builder.setNegativeButton(negativeBtn, new NotificationPromptListener(MainActivity.this,0));

                // 4) Show the dialog
                builder.create().show();
            }
        }

        bottomNavigation = findViewById(R.id.bottom_navigtation);
        bodyContainer = (RelativeLayout) findViewById(R.id.body_container);
        try {
            // Protocol name comes from the R.string.ssl resource. init with null key and trust
            // managers uses the platform defaults, and the result becomes the process-wide default
            // factory for every later HttpsURLConnection.
            SSLContext sc = SSLContext.getInstance(getString(R.string.ssl));
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
            // On failure the exception is only printed and the previous default factory stays in
            // place.
            System.out.println(e);
        }


        // The server sheet is built with the application context and looked up through the
        // returned view; it is shown only by SheetOpenListener.
        View bottomSheet2 = LayoutInflater.from(getApplicationContext())
                .inflate(
                        R.layout.bottom_shet_server,
                        findViewById(R.id.bottom_shet_item2)
                );
        serverCheckOne = bottomSheet2.findViewById(R.id.check_one);
        serverCheckTwo = bottomSheet2.findViewById(R.id.check_two);
        serverCheckThree = bottomSheet2.findViewById(R.id.check_three);
        serverCheckFour = bottomSheet2.findViewById(R.id.check_four);
        serverCheckFive = bottomSheet2.findViewById(R.id.check_five);
        serverCheckSix = bottomSheet2.findViewById(R.id.check_six);
        serverCheckSeven = bottomSheet2.findViewById(R.id.check_seven);
        serverCheckEight = bottomSheet2.findViewById(R.id.check_eight);
        serverCheckNine = bottomSheet2.findViewById(R.id.check_nine);
        serverCheckTen = bottomSheet2.findViewById(R.id.check_ten);
        serverCheckEleven = bottomSheet2.findViewById(R.id.check_eleven);
        serverCheckTwelve = bottomSheet2.findViewById(R.id.check_twelve);
        serverCheckThirteen = bottomSheet2.findViewById(R.id.check_thirteen);
        serverCheckFourteen = bottomSheet2.findViewById(R.id.check_fourteen);
        serverCheckFifteen = bottomSheet2.findViewById(R.id.check_fiveteen);
        serverCheckSixteen = bottomSheet2.findViewById(R.id.check_sixteen);
        serverCheckSeventeen = bottomSheet2.findViewById(R.id.check_seventeen);
        serverCheckEighteen = bottomSheet2.findViewById(R.id.check_eightteen);
        serverCheckNineteen = bottomSheet2.findViewById(R.id.check_nineteen);
        serverCheckTwenty = bottomSheet2.findViewById(R.id.check_twenty);
        timeMoviesItem = bottomSheet2.findViewById(R.id.timemovies);
        animeHqItem = bottomSheet2.findViewById(R.id.animhq);
        topCinemaItem = bottomSheet2.findViewById(R.id.topcinema);
        coolCimaItem = bottomSheet2.findViewById(R.id.coolcima);
        dramasLayerItem = bottomSheet2.findViewById(R.id.dramaslayer);
        seeDramaItem = bottomSheet2.findViewById(R.id.seedrama);
        weyakItem = bottomSheet2.findViewById(R.id.weyak);
        dramaWorldItem = bottomSheet2.findViewById(R.id.dramaworld);
        eiskItem = bottomSheet2.findViewById(R.id.eisk);
        faselItem = bottomSheet2.findViewById(R.id.fasel);
        movieWitcherItem = bottomSheet2.findViewById(R.id.moviewitcher);
        appsAnimeItem = bottomSheet2.findViewById(R.id.appsanime);
        aflaamItem = bottomSheet2.findViewById(R.id.aflaam);
        wecimaItem = bottomSheet2.findViewById(R.id.wecima);
        anime3rbItem = bottomSheet2.findViewById(R.id.anime3rb);
        movizHomeItem = bottomSheet2.findViewById(R.id.movizhome);
        ifushaarItem = bottomSheet2.findViewById(R.id.ifushaar);
        animesLayerItem = bottomSheet2.findViewById(R.id.animeslayer);
        animeWitcherItem = bottomSheet2.findViewById(R.id.animewitcher);
        arabicToonsItem = bottomSheet2.findViewById(R.id.arabictoons);
        // This row and the name TextViews below stay local and are handed to SheetOpenListener
        // rather than kept in fields.
        LinearLayout offlineServer = bottomSheet2.findViewById(R.id.bottom_shet_item2);
        TextView mo = bottomSheet2.findViewById(R.id.name_server_mo);
        TextView pm = bottomSheet2.findViewById(R.id.name_server_pm);
        TextView cm = bottomSheet2.findViewById(R.id.name_server_cm);
        TextView ds = bottomSheet2.findViewById(R.id.name_server_ds);
        TextView so = bottomSheet2.findViewById(R.id.name_server_so);
        TextView yo = bottomSheet2.findViewById(R.id.name_server_yo);
        TextView ro = bottomSheet2.findViewById(R.id.name_server_ro);
        TextView fs = bottomSheet2.findViewById(R.id.name_server_fs);
        TextView sv = bottomSheet2.findViewById(R.id.name_server_sv);
        TextView bo = bottomSheet2.findViewById(R.id.name_server_bo);
        TextView hb = bottomSheet2.findViewById(R.id.name_server_hb);
        TextView po = bottomSheet2.findViewById(R.id.name_server_po);
        TextView fo = bottomSheet2.findViewById(R.id.name_server_fo);
        TextView sm = bottomSheet2.findViewById(R.id.name_server_sm);
        TextView mp = bottomSheet2.findViewById(R.id.name_server_mp);
        TextView zo = bottomSheet2.findViewById(R.id.name_server_zo);
        TextView fh = bottomSheet2.findViewById(R.id.name_server_fh);
        TextView sa = bottomSheet2.findViewById(R.id.name_server_sa);
        TextView jo = bottomSheet2.findViewById(R.id.name_server_jo);
        TextView bn = bottomSheet2.findViewById(R.id.name_server_bn);
        // Each name row gets its own getDrawable call, so each is passed as a separate object to
        // SheetOpenListener.
        Drawable backgroundDraw_mo = ContextCompat.getDrawable(this, R.drawable.custom_ripple);
        Drawable backgroundDraw_pm = ContextCompat.getDrawable(this, R.drawable.custom_ripple);
        Drawable backgroundDraw_cm = ContextCompat.getDrawable(this, R.drawable.custom_ripple);
        Drawable backgroundDraw_ds = ContextCompat.getDrawable(this, R.drawable.custom_ripple);
        Drawable backgroundDraw_so = ContextCompat.getDrawable(this, R.drawable.custom_ripple);
        Drawable backgroundDraw_yo = ContextCompat.getDrawable(this, R.drawable.custom_ripple);
        Drawable backgroundDraw_ro = ContextCompat.getDrawable(this, R.drawable.custom_ripple);
        Drawable backgroundDraw_fs = ContextCompat.getDrawable(this, R.drawable.custom_ripple);
        Drawable backgroundDraw_sv = ContextCompat.getDrawable(this, R.drawable.custom_ripple);
        Drawable backgroundDraw_bo = ContextCompat.getDrawable(this, R.drawable.custom_ripple);
        Drawable backgroundDraw_hb = ContextCompat.getDrawable(this, R.drawable.custom_ripple);
        Drawable backgroundDraw_po = ContextCompat.getDrawable(this, R.drawable.custom_ripple);
        Drawable backgroundDraw_fo = ContextCompat.getDrawable(this, R.drawable.custom_ripple);
        Drawable backgroundDraw_sm = ContextCompat.getDrawable(this, R.drawable.custom_ripple);
        Drawable backgroundDraw_mp = ContextCompat.getDrawable(this, R.drawable.custom_ripple);
        Drawable backgroundDraw_zo = ContextCompat.getDrawable(this, R.drawable.custom_ripple);
        Drawable backgroundDraw_fh = ContextCompat.getDrawable(this, R.drawable.custom_ripple);
        Drawable backgroundDraw_sa = ContextCompat.getDrawable(this, R.drawable.custom_ripple);
        Drawable backgroundDraw_jo = ContextCompat.getDrawable(this, R.drawable.custom_ripple);
        Drawable backgroundDraw_bn = ContextCompat.getDrawable(this, R.drawable.custom_ripple);
        // A single text colour is shared by every row label passed to the listener.
        int itemTextColor = ContextCompat.getColor(MainActivity.this, R.color.white_black);
        homeApiFab = findViewById(R.id.home_api_fab);
        requestQueue = Volley.newRequestQueue(MainActivity.this);


        // Arguments are positional: sheet container, then each row's drawable and TextView in
        // pairs, with the shared colour after the first pair and the inflated sheet last; the
        // order must match SheetOpenListener's constructor.
        homeApiFab.setOnClickListener(new SheetOpenListener(this, offlineServer, backgroundDraw_mo, mo, itemTextColor, backgroundDraw_pm, pm, backgroundDraw_cm, cm, backgroundDraw_ds, ds, backgroundDraw_so, so, backgroundDraw_yo, yo, backgroundDraw_ro, ro, backgroundDraw_fs, fs, backgroundDraw_sv, sv, backgroundDraw_bo, bo, backgroundDraw_hb, hb, backgroundDraw_po, po, backgroundDraw_fo, fo, backgroundDraw_sm, sm, backgroundDraw_mp, mp, backgroundDraw_zo, zo, backgroundDraw_fh, fh, backgroundDraw_sa, sa, backgroundDraw_jo, jo, backgroundDraw_bn, bn, bottomSheet2));
        // Must exist before the showFragment calls below; selectTab and onRestoreInstanceState use
        // it too.
        tabSelector = new ResponseHandler2(MainActivity.this, bodyContainer, getSupportFragmentManager());
        MyApplication app2 = ((MyApplication) getApplication());
        PageData intVideosListener = app2.interstitialListener;

        if (intVideosListener != null) {
            // Integer.parseInt throws NumberFormatException for a non-numeric serverShet. Values 1
            // to 3 or above 22 show a fragment but mark no check; for example "9" shows fragment 9
            // and serverCheckSeven.
            selectedServerIndex = Integer.parseInt(intVideosListener.serverShet);
            System.out.println("SelectServerFirst : " + selectedServerIndex);
            tabSelector.showFragment(selectedServerIndex);
            if (selectedServerIndex == 0) {
                serverCheckOne.setVisibility(View.VISIBLE);
            } else if (selectedServerIndex == 4) {
                serverCheckTwo.setVisibility(View.VISIBLE);
            } else if (selectedServerIndex == 5) {
                serverCheckThree.setVisibility(View.VISIBLE);
            } else if (selectedServerIndex == 6) {
                serverCheckFour.setVisibility(View.VISIBLE);
            } else if (selectedServerIndex == 7) {
                serverCheckFive.setVisibility(View.VISIBLE);
            } else if (selectedServerIndex == 8) {
                serverCheckSix.setVisibility(View.VISIBLE);
            } else if (selectedServerIndex == 9) {
                serverCheckSeven.setVisibility(View.VISIBLE);
            } else if (selectedServerIndex == 10) {
                serverCheckEight.setVisibility(View.VISIBLE);
            } else if (selectedServerIndex == 11) {
                serverCheckNine.setVisibility(View.VISIBLE);
            } else if (selectedServerIndex == 12) {
                serverCheckTen.setVisibility(View.VISIBLE);
            } else if (selectedServerIndex == 13) {
                serverCheckEleven.setVisibility(View.VISIBLE);
            } else if (selectedServerIndex == 14) {
                serverCheckTwelve.setVisibility(View.VISIBLE);
            } else if (selectedServerIndex == 15) {
                serverCheckThirteen.setVisibility(View.VISIBLE);
            } else if (selectedServerIndex == 16) {
                serverCheckFourteen.setVisibility(View.VISIBLE);
            } else if (selectedServerIndex == 17) {
                serverCheckFifteen.setVisibility(View.VISIBLE);
            } else if (selectedServerIndex == 18) {
                serverCheckSixteen.setVisibility(View.VISIBLE);
            } else if (selectedServerIndex == 19) {
                serverCheckSeventeen.setVisibility(View.VISIBLE);
            } else if (selectedServerIndex == 20) {
                serverCheckEighteen.setVisibility(View.VISIBLE);
            } else if (selectedServerIndex == 21) {
                serverCheckNineteen.setVisibility(View.VISIBLE);
            } else if (selectedServerIndex == 22) {
                serverCheckTwenty.setVisibility(View.VISIBLE);
            }
        } else {
            // Fallback when no PageData is held: index 5, which maps to serverCheckThree in the
            // table on the lines above.
            selectedServerIndex = Integer.parseInt("5");
            System.out.println("SelectServerFirst : " + selectedServerIndex);
            tabSelector.showFragment(selectedServerIndex);
            serverCheckThree.setVisibility(View.VISIBLE);
        }

        bottomNavigation.setSelectedItemId(R.id.nav_Home);
        // On first launch "First" is absent, so getInt returns the default, which equals
        // selectedServerIndex; selectTab then runs and 1 is stored. After that, this block runs
        // only when selectedServerIndex is 1.
        if (getSharedPreferences("SHARED", MODE_PRIVATE).getInt("First", selectedServerIndex) == selectedServerIndex) {
            selectTab(selectedServerIndex);
            getSharedPreferences("SHARED", MODE_PRIVATE).edit().putInt("First", 1).apply();

        }
        // Runs every time, so the index saved under LAST_FRAGMENT (default 0) decides the final
        // fragment and label. For example, a saved 12 shows fragment 12 and serverCheckTen after
        // the earlier showFragment(5).
        restoreLastFragment();
        // The same ActivityCallback type also serves as the error listener of the request below.
        bottomNavigation.setOnNavigationItemSelectedListener(new ActivityCallback(this));
        // GET request for a JSON array whose URL is passed through ServerSetting.url; the parsed
        // response goes to AdsResponseHandler kind 1.
        JsonArrayRequest req = new JsonArrayRequest(
                net.jalvovia.ServerSetting.url("https://ads.panel.example/applite/anime-mainactivity_wecima.json"),
                new AdsResponseHandler(this,1), new ActivityCallback(this)
        );
        requestQueue.add(req);
        MyApplication app3 = ((MyApplication) getApplication());
        AppState rewardedVideosListener = app3.rewardedListener;
        // A cached AppState is applied at once; otherwise SourceFetcher(26) fetches one and hands
        // it to AdsResponseHandler kind 2.
        if (rewardedVideosListener != null) {
            applyServerConfig(rewardedVideosListener);

        } else {
            new SourceFetcher(26).retryOnline(new AdsResponseHandler(this,2));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        FirebaseAnalytics mFirebaseAnalytics;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The same event name is logged to Analytics and used as the in-app messaging trigger on
        // every resume, not only the first.
        mFirebaseAnalytics.logEvent("main_activity2", null);
        FirebaseInAppMessaging.getInstance().triggerEvent("main_activity2");
    }

    @Override
    public final void onDestroy() {
        // Stops the queue's dispatcher threads before the activity is torn down.
        requestQueue.stop();
        super.onDestroy();
    }

    /**
     * Copies the twenty per-site strings out of AppState, logs each under its own tag, then posts
     * SiteTabUpdater through runOnUiThread. It can therefore be called from a network callback; on
     * the UI thread the runnable runs immediately.
     */
    public final void applyServerConfig(AppState rewardedVideosListener) {
        String timemovies = rewardedVideosListener.timeMovies;
        String topcinema = rewardedVideosListener.topCinema;
        String coolcima = rewardedVideosListener.coolCima;
        String dramaslayer = rewardedVideosListener.dramaSlayer;
        String seedrama = rewardedVideosListener.seeDrama;
        String weyak = rewardedVideosListener.weyak;
        String dramaworld = rewardedVideosListener.dramaWorld;
        String fasel = rewardedVideosListener.fasel;
        String eisk = rewardedVideosListener.eisk;
        String witcher = rewardedVideosListener.movieWitcher;
        String animhq = rewardedVideosListener.animHq;
        String appsanime = rewardedVideosListener.appsAnime;
        String aflaam = rewardedVideosListener.aflaam;
        String wecima = rewardedVideosListener.wecima;
        String anime3rb = rewardedVideosListener.anime3rb;
        String movizhome = rewardedVideosListener.movizHome;
        String ifushaar = rewardedVideosListener.iFushaar;
        String animeslayer = rewardedVideosListener.animeSlayer;
        String animewitcher = rewardedVideosListener.animeWitcher;
        String arabictoons = rewardedVideosListener.arabicToons;
        Log.d("timemovies", timemovies);
        Log.d("topcinema", topcinema);
        Log.d("coolcima", coolcima);
        Log.d("dramasalyer", dramaslayer);
        Log.d("seedrama", seedrama);
        Log.d("weyak", weyak);
        Log.d("dramaworld", dramaworld);
        Log.d("fasel", fasel);
        Log.d("eisk", eisk);
        Log.d("witcher", witcher);
        Log.d("animhq", animhq);
        Log.d("appsanime", appsanime);
        Log.d("aflaam", aflaam);
        Log.d("wecima", wecima);
        Log.d("anime3rb", anime3rb);
        Log.d("movizhome", movizhome);
        Log.d("ifushaar", ifushaar);
        Log.d("animeslayer", animeslayer);
        Log.d("animewitcher", animewitcher);
        Log.d("arabictoons", arabictoons);
        // SiteTabUpdater takes the strings by position in this order, which differs from the row
        // field order above. Any reordering must match its constructor.
        runOnUiThread(new SiteTabUpdater(this,timemovies, topcinema, coolcima, dramaslayer, seedrama, weyak, dramaworld, fasel, eisk, witcher, animhq, appsanime, aflaam, wecima, anime3rb, movizhome, ifushaar, animeslayer, animewitcher, arabictoons));
    }


    /**
     * Builds a new Dialog on each call and replaces the updateDialog reference. The window is set
     * to full width with a transparent background so only the layout's own drawing shows.
     */
    public final void showUpdateDialog() {

        updateDialog = new Dialog(MainActivity.this);
        updateDialog.setContentView(R.layout.update_fragment);
        updateDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        updateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        updateDialog.setCancelable(true);
        TextView downloadOk = updateDialog.findViewById(R.id.download_ok);
        downloadOk.setText(("تحميل"));
        TextView dialogCancel = updateDialog.findViewById(R.id.dialog_cancel);
        dialogFeaturesText = updateDialog.findViewById(R.id.text_dialog_features);
        TextView textTitleCustom = updateDialog.findViewById(R.id.text_tit_custom);
        downloadDirectText = updateDialog.findViewById(R.id.downlaod_direct);
        textTitleCustom.setText(("حمل الآن تطبيق وي سيما"));
        // The listener kind tells the buttons apart: 0 for download, 1 for cancel.
        downloadOk.setOnClickListener(new DialogActionListener(this,0));
        dialogCancel.setOnClickListener(new DialogActionListener(this,1));

        updateDialog.show();

    }

    /**
     * Uses the "SHARED_PREFS" file, a different store from the "SHARED" and "MyPrefs" files used
     * in onCreate and onBackPressed. A missing key yields 0, which is the MO server.
     */
    public final void restoreLastFragment() {
        SharedPreferences sh = getSharedPreferences("SHARED_PREFS", MODE_PRIVATE);
        int lastFragment = sh.getInt("LAST_FRAGMENT", 0);
        Log.e("TAG", "getLastFragment: " + lastFragment);
        selectTab(lastFragment);
    }

    /**
     * Hides all twenty checks first so only one can end up visible, then shows the matching check,
     * fragment and FAB label. Values 1 to 3 and any value above 22 take the last branch.
     */
    public final void selectTab(int position) {
        serverCheckOne.setVisibility(View.INVISIBLE);
        serverCheckTwo.setVisibility(View.INVISIBLE);
        serverCheckThree.setVisibility(View.INVISIBLE);
        serverCheckFour.setVisibility(View.INVISIBLE);
        serverCheckFive.setVisibility(View.INVISIBLE);
        serverCheckSix.setVisibility(View.INVISIBLE);
        serverCheckSeven.setVisibility(View.INVISIBLE);
        serverCheckEight.setVisibility(View.INVISIBLE);
        serverCheckNine.setVisibility(View.INVISIBLE);
        serverCheckTen.setVisibility(View.INVISIBLE);
        serverCheckEleven.setVisibility(View.INVISIBLE);
        serverCheckTwelve.setVisibility(View.INVISIBLE);
        serverCheckThirteen.setVisibility(View.INVISIBLE);
        serverCheckFourteen.setVisibility(View.INVISIBLE);
        serverCheckFifteen.setVisibility(View.INVISIBLE);
        serverCheckSixteen.setVisibility(View.INVISIBLE);
        serverCheckSeventeen.setVisibility(View.INVISIBLE);
        serverCheckEighteen.setVisibility(View.INVISIBLE);
        serverCheckNineteen.setVisibility(View.INVISIBLE);
        serverCheckTwenty.setVisibility(View.INVISIBLE);
        Log.e("TAG", "setSelectedTab: " + position);
        // Written before the position is checked; an invalid value is overwritten with 0 in the
        // last branch.
        getSharedPreferences("SHARED_PREFS", MODE_PRIVATE).edit().putInt("LAST_FRAGMENT", position).apply();
        if (position == 0) {
            serverCheckOne.setVisibility(View.VISIBLE);
            tabSelector.showFragment(0);
            homeApiFab.setText("سيرفر : MO");
        } else if (position == 4) {
            serverCheckTwo.setVisibility(View.VISIBLE);
            tabSelector.showFragment(4);
            homeApiFab.setText("وي سيما التوب (اجنبي)");
        } else if (position == 5) {
            serverCheckThree.setVisibility(View.VISIBLE);
            tabSelector.showFragment(5);
            homeApiFab.setText("وي سيما الرئيسي ( الكل )");
        } else if (position == 6) {
            serverCheckFour.setVisibility(View.VISIBLE);
            tabSelector.showFragment(6);
            homeApiFab.setText("وي سيما جو (اسيوي) ");
        } else if (position == 7) {
            serverCheckFive.setVisibility(View.VISIBLE);
            tabSelector.showFragment(7);
            homeApiFab.setText("وي سيما الخارق (الكل)");
        } else if (position == 8) {
            serverCheckSix.setVisibility(View.VISIBLE);
            tabSelector.showFragment(8);
            homeApiFab.setText("سيرفر : YO");
        } else if (position == 9) {
            serverCheckSeven.setVisibility(View.VISIBLE);
            tabSelector.showFragment(9);
            homeApiFab.setText("وي سيما خاص    ( الكل )");
        } else if (position == 10) {
            serverCheckEight.setVisibility(View.VISIBLE);
            tabSelector.showFragment(10);
            homeApiFab.setText("وي سيما العالمى   ( أجنبي)");
        } else if (position == 11) {
            serverCheckNine.setVisibility(View.VISIBLE);
            tabSelector.showFragment(11);
            homeApiFab.setText("وي سيما تورك    ( تركى)");
        } else if (position == 12) {
            serverCheckTen.setVisibility(View.VISIBLE);
            tabSelector.showFragment(12);
            homeApiFab.setText("سيرفر : BO");
        } else if (position == 13) {
            serverCheckEleven.setVisibility(View.VISIBLE);
            tabSelector.showFragment(13);
            homeApiFab.setText("سيرفر : RM");
        } else if (position == 14) {
            serverCheckTwelve.setVisibility(View.VISIBLE);
            tabSelector.showFragment(14);
            homeApiFab.setText("سيرفر : PO");
        } else if (position == 15) {
            serverCheckThirteen.setVisibility(View.VISIBLE);
            tabSelector.showFragment(15);
            homeApiFab.setText("وي سيما واتش     (أجنبى)");
        } else if (position == 16) {
            serverCheckFourteen.setVisibility(View.VISIBLE);
            tabSelector.showFragment(16);
            homeApiFab.setText("سيرفر : SM");
        } else if (position == 17) {
            serverCheckFifteen.setVisibility(View.VISIBLE);
            tabSelector.showFragment(17);
            homeApiFab.setText("سيرفر : MF");
        } else if (position == 18) {
            serverCheckSixteen.setVisibility(View.VISIBLE);
            tabSelector.showFragment(18);
            homeApiFab.setText("وي سيما ليدو      (الكل)");
        } else if (position == 19) {
            serverCheckSeventeen.setVisibility(View.VISIBLE);
            tabSelector.showFragment(19);
            homeApiFab.setText("وي سيما ماكس   (اجنبى) ");
        } else if (position == 20) {
            serverCheckEighteen.setVisibility(View.VISIBLE);
            tabSelector.showFragment(20);
            homeApiFab.setText("وي سيما برو  (انمى) ");
        } else if (position == 21) {
            serverCheckNineteen.setVisibility(View.VISIBLE);
            tabSelector.showFragment(21);
            homeApiFab.setText("وي سيما كينج (انمي)");
        } else if (position == 22) {
            serverCheckTwenty.setVisibility(View.VISIBLE);
            tabSelector.showFragment(22);
            homeApiFab.setText("سيرفر : BN");
        } else {
            // For example, selectTab(2) logs this error, stores 0, and restoreLastFragment then
            // calls selectTab(0), which ends the chain on the MO server.
            Log.e("TAG", "setSelectedTab: Error" + position);
            // Replace the invalid saved tab so restoring does not loop
            getSharedPreferences("SHARED_PREFS", MODE_PRIVATE).edit().putInt("LAST_FRAGMENT", 0).apply();
            restoreLastFragment();
        }

    }


    @Override
    public final void onBackPressed() {
        // The dismissal flag is saved on every back press while a key is set, even when the press
        // does not exit.
        if (dismissedPrefKey != null) {
            SharedPreferences sp = getSharedPreferences("MyPrefs", MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(dismissedPrefKey, true);
            editor.apply();
            if (overlayFrame != null && overlayFrame.getVisibility() == View.VISIBLE) {
                overlayFrame.setVisibility(View.GONE);
            }
        }
        // lastBackPressTime starts at 0, so the first press always shows the toast. Presses at t
        // and t+1500 ms exit; presses at t and t+2500 ms show the toast again.
        if (lastBackPressTime + mSplashScreenFadingDelayTime > System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, "اضغط مرة اخرى للخروج من التطبيق", Toast.LENGTH_SHORT).show();
        }
        // Updated after every press, so each toast starts a new window.
        lastBackPressTime = System.currentTimeMillis();
    }

    public long lastBackPressTime;
    /**
     * Window in milliseconds within which a second back press exits.
     */
    private static final int mSplashScreenFadingDelayTime = 2000;

    /**
     * Runs after onCreate, so this choice replaces the fragment onCreate showed. A missing key
     * falls back to nav_Home, and ids matching no case only move the bottom navigation selection.
     */
    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            int currentFragment = savedInstanceState.getInt("currentFragment", R.id.nav_Home);
            bottomNavigation.setSelectedItemId(currentFragment);
            switch (currentFragment) {
                case R.id.nav_Home:
                    // The home tab shows whichever server was saved last, not a fixed index.
                    restoreLastFragment();
                    homeApiFab.setVisibility(View.VISIBLE);
                    break;
                case R.id.nav_search:
                    // The server FAB is hidden on every non-home tab, and fragments 1 to 3 are the
                    // ones selectTab never uses.
                    homeApiFab.setVisibility(View.INVISIBLE);
                    tabSelector.showFragment(1);
                    break;
                case R.id.nav_anime:
                    homeApiFab.setVisibility(View.INVISIBLE);
                    tabSelector.showFragment(2);
                    break;
                case R.id.nav_settings:
                    homeApiFab.setVisibility(View.INVISIBLE);
                    tabSelector.showFragment(3);
                    break;
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the selected bottom navigation item id, which onRestoreInstanceState maps back to
        // a fragment.
        outState.putInt("currentFragment", bottomNavigation.getSelectedItemId());
    }

}
