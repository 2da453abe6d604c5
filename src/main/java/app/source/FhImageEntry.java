package app.source;

/**
 * One ifushaar (FH) card: poster image, title and the title's page URL. Filled by the FH home,
 * list and search parsers as (image, title, detailUrl); the FH holders open Info_Activity_FH with
 * title, image and detailUrl.
 */
public final class FhImageEntry {
    public final String image;
    public final String title;
    public final String detailUrl;

    public FhImageEntry(String image, String title, String detailUrl) {
        this.image = image;
        this.title = title;
        this.detailUrl = detailUrl;
    }
}
