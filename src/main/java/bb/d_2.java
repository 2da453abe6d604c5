package bb;

/** A displayed button of an in-app message: its text and background hex colour. */
public class d_2 {
    public final l_2 text;
    public final String buttonHexColor;

    public d_2(l_2 text, String buttonHexColor) {
        this.text = text;
        this.buttonHexColor = buttonHexColor;
    }
}
