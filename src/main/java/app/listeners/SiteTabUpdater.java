/*
 * Decides, from twenty site URLs, which of MainActivity's site entries to hide. The constructor
 * captures the activity and one URL per site, and run() later checks each URL against a fixed
 * lowercase marker and switches the matching view to GONE. Two entries, coolCima and wecima, are
 * set in both directions, while every other entry is only ever hidden. The only state is the
 * activity reference, whose view fields run() changes.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import com.lanrivex.see.Server_MO.Activity.MainActivity;

/**
 * Hides each site's entry in MainActivity when the site's URL contains its marker text.
 */
public final class SiteTabUpdater implements Runnable {
    
    /**
     * Holds the activity whose public view fields run() changes, so those fields must already be
     * assigned before run() executes.
     */
    public final MainActivity activity;
    /**
     * The URL fields are final and fixed at construction, so run() sees the values as they were
     * when the updater was built, not any later change.
     */
    public final String timeMoviesUrl;
    public final String topCinemaUrl;
    public final String coolCimaUrl;
    public final String dramaSlayerUrl;
    public final String seeDramaUrl;
    public final String weyakUrl;
    public final String dramaWorldUrl;
    public final String fasel2Url;
    public final String eisk2Url;
    public final String movieWitcherUrl;
    public final String animeHq2Url;
    public final String appsAnimeUrl;
    public final String aflaamUrl;
    public final String wecimaUrl;
    public final String anime3rb2Url;
    public final String movizHomeUrl;
    public final String ifushaarUrl;
    public final String animesLayerUrl;
    public final String animeWitcherUrl;
    public final String arabicToonsUrl;

    /**
     * All twenty URL parameters are plain Strings taken by position, so swapping two arguments
     * still compiles but tests each URL against the other site's marker.
     */
    public SiteTabUpdater(MainActivity activity, String timeMoviesUrl, String topCinemaUrl, String coolCimaUrl,
            String dramaSlayerUrl, String seeDramaUrl, String weyakUrl, String dramaWorldUrl, String fasel2Url, 
            String eisk2Url, String movieWitcherUrl, String animeHq2Url, String appsAnimeUrl, String aflaamUrl, String wecimaUrl, 
            String anime3rb2Url, String movizHomeUrl, String ifushaarUrl, String animesLayerUrl, String animeWitcherUrl, 
            String arabicToonsUrl) {
        this.activity = activity;
        this.timeMoviesUrl = timeMoviesUrl;
        this.topCinemaUrl = topCinemaUrl;
        this.coolCimaUrl = coolCimaUrl;
        this.dramaSlayerUrl = dramaSlayerUrl;
        this.seeDramaUrl = seeDramaUrl;
        this.weyakUrl = weyakUrl;
        this.dramaWorldUrl = dramaWorldUrl;
        this.fasel2Url = fasel2Url;
        this.eisk2Url = eisk2Url;
        this.movieWitcherUrl = movieWitcherUrl;
        this.animeHq2Url = animeHq2Url;
        this.appsAnimeUrl = appsAnimeUrl;
        this.aflaamUrl = aflaamUrl;
        this.wecimaUrl = wecimaUrl;
        this.anime3rb2Url = anime3rb2Url;
        this.movizHomeUrl = movizHomeUrl;
        this.ifushaarUrl = ifushaarUrl;
        this.animesLayerUrl = animesLayerUrl;
        this.animeWitcherUrl = animeWitcherUrl;
        this.arabicToonsUrl = arabicToonsUrl;
    }

    @Override
    public final void run() {
        if (!TextUtils.isEmpty(timeMoviesUrl) && timeMoviesUrl.contains("timemovies")) {
            activity.timeMoviesItem.setVisibility(View.GONE);
        }
        // With no else branch, a non-matching URL leaves this entry's current visibility
        // unchanged, so an entry hidden by an earlier run stays hidden.
        if (!TextUtils.isEmpty(topCinemaUrl) && topCinemaUrl.contains("topcinema2")) {
            activity.topCinemaItem.setVisibility(View.GONE);
        }
        // Unlike most checks, this one also sets VISIBLE when the marker is absent or the URL is
        // null, so each run fully decides this entry's state.
        if (!TextUtils.isEmpty(coolCimaUrl) && coolCimaUrl.contains("coolcima2")) {
            activity.coolCimaItem.setVisibility(View.GONE);
        } else {
            activity.coolCimaItem.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(dramaSlayerUrl) && dramaSlayerUrl.contains("dramaslayer")) {
            activity.dramasLayerItem.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(seeDramaUrl) && seeDramaUrl.contains("seedrama")) {
            activity.seeDramaItem.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(weyakUrl) && weyakUrl.contains("weyak")) {
            activity.weyakItem.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dramaWorldUrl) && dramaWorldUrl.contains("dramaworld")) {
            activity.dramaWorldItem.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(fasel2Url) && fasel2Url.contains("fasel2")) {
            activity.faselItem.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(eisk2Url) && eisk2Url.contains("eisk2")) {
            activity.eiskItem.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(movieWitcherUrl) && movieWitcherUrl.contains("moviewitcher")) {
            activity.movieWitcherItem.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(animeHq2Url) && animeHq2Url.contains("animhq2")) {
            activity.animeHqItem.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(appsAnimeUrl) && appsAnimeUrl.contains("appsanime")) {
            activity.appsAnimeItem.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(aflaamUrl) && aflaamUrl.contains("aflaam")) {
            activity.aflaamItem.setVisibility(View.GONE);
        }
        // Like coolCima, wecima is set in both directions, so it is shown again whenever its URL
        // lacks the marker.
        if (!TextUtils.isEmpty(wecimaUrl) && wecimaUrl.contains("wecima")) {
            activity.wecimaItem.setVisibility(View.GONE);
        } else {
            activity.wecimaItem.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(anime3rb2Url) && anime3rb2Url.contains("anime3rb2")) {
            activity.anime3rbItem.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(movizHomeUrl) && movizHomeUrl.contains("movizhome")) {
            activity.movizHomeItem.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(ifushaarUrl) && ifushaarUrl.contains("ifushaar")) {
            activity.ifushaarItem.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(animesLayerUrl) && animesLayerUrl.contains("animeslayer")) {
            activity.animesLayerItem.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(animeWitcherUrl) && animeWitcherUrl.contains("animewitcher")) {
            activity.animeWitcherItem.setVisibility(View.GONE);
        }
        // The checks are independent and each touches a different view, so their order does not
        // affect the result.
        if (!TextUtils.isEmpty(arabicToonsUrl) && arabicToonsUrl.contains("arabictoons")) {
            activity.arabicToonsItem.setVisibility(View.GONE);
        }
    }
}
