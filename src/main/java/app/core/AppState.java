package app.core;

/**
 * The site kill switch read from remove-site.json (modules.SourceFetcher.parseSiteConfig): one
 * string per site, "" when the key is missing. A value that contains the site's marker means the
 * site is under maintenance. MyApplication keeps the last one in rewardedListener.
 */
public class AppState {
    public String timeMovies;
    public String topCinema;
    public String coolCima;
    public String dramaSlayer;
    public String seeDrama;
    public String weyak;
    public String dramaWorld;
    public String fasel;
    public String eisk;
    public String movieWitcher;
    public String animHq;
    public String appsAnime;
    public String aflaam;
    public String wecima;
    public String anime3rb;
    public String movizHome;
    public String iFushaar;
    public String animeSlayer;
    public String animeWitcher;
    public String arabicToons;
}
