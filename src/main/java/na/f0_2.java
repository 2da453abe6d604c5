package na;

/** An in-app message text as it arrives from the campaign data: its text and hex colour. */
public class f0_2 {
    public String text = "";
    public String hexColor = "";

    /** The hex colour ("" when none). */
    public String s() {
        return hexColor;
    }

    /** The text ("" when none). */
    public String t() {
        return text;
    }
}
