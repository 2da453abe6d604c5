package bb;

/** A displayed action of an in-app message: the URL it opens (may be null) and its button. */
public class a_2 {
    public final String actionUrl;
    public final d_2 button;

    public a_2(String actionUrl, d_2 button) {
        this.actionUrl = actionUrl;
        this.button = button;
    }
}
