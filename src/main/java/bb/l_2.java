package bb;

/** A displayed text of an in-app message: the text (may be null) and its hex colour. */
public class l_2 {
    public final String text;
    public final String hexColor;

    public l_2(String text, String hexColor) {
        this.text = text;
        this.hexColor = hexColor;
    }
}
