package app.detail2;

/** The MP title card app.listing.AnimeItem under the name the MP home loaders and holders give it. */
public class AnimeItem extends app.listing.AnimeItem {
    public AnimeItem(String image, String title, String url) {
        super(image, title, url);
    }
}
