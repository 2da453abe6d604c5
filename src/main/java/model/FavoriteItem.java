package model;

/**
 * One saved favourite as FavoritesStore keeps it (keys name2, location2, designation2, zid2):
 * title, poster image, detail page address and the site key ("timemovies", "animhq", ...) that
 * tells which Info screen opens it.
 */
public class FavoriteItem {
    public String title;
    public String image;
    public String detailUrl;
    public String info;

    public FavoriteItem(String title, String image, String detailUrl, String info) {
        this.title = title;
        this.image = image;
        this.detailUrl = detailUrl;
        this.info = info;
    }
}
