package app.news;

/** One entry of news.json: title, image, date, story and the trailer link ("trailler"). */
public final class NewsItem {
    public String title;
    public String imageUrl;
    public String date;
    public String story;
    public String trailerUrl;
}
