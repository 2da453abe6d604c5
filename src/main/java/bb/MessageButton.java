package bb;

/** A displayed button of an in-app message: its text and background hex colour. */
public class MessageButton {
    public final MessageText text;
    public final String buttonHexColor;

    public MessageButton(MessageText text, String buttonHexColor) {
        this.text = text;
        this.buttonHexColor = buttonHexColor;
    }
}
