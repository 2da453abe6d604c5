package url;

/** Stand-in (library internal with no app caller): The URL a request is made for. */
public final class TargetUrl {
    public final String url;

    public TargetUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
