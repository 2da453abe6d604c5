package app.model3;

/**
 * A home-slide entry: title, genres, image and detail link; all fields are final.
 */
public final class AnimeSummary {

    public final String title;

    public final String genres;

    public final String image;

    public final String detailUrl;



    public AnimeSummary(String title, String genres, String image, String detailUrl) {
        this.title = title;
        this.genres = genres;
        this.image = image;
        this.detailUrl = detailUrl;
    }


}
