package data.records;

/**
 * One card of the coolcima home preview pager (filled by app.callback3.MovieCallback kind 1, shown
 * by HomePagerAdapter case 2; its watch button opens Info_Activity_CM with title, image and
 * detailUrl).
 */
public final class ServerEntryPc {
    public final String title;
    public final String image;
    public final String detailUrl;

    public ServerEntryPc(String title, String image, String detailUrl) {
        this.title = title;
        this.image = image;
        this.detailUrl = detailUrl;
    }
}
