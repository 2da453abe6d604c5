package bb;

/** A displayed text of an in-app message: the text (may be null) and its hex colour. */
public class MessageText {
    public final String text;
    public final String hexColor;

    public MessageText(String text, String hexColor) {
        this.text = text;
        this.hexColor = hexColor;
    }
}
