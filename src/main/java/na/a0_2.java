package na;

/** An in-app message button as it arrives from the campaign data: colour and optional text. */
public class a0_2 {
    private static final a0_2 DEFAULT_INSTANCE = new a0_2();

    public String buttonHexColor = "";
    public f0_2 text;

    /** The empty button every unset button equals. */
    public static a0_2 s() {
        return DEFAULT_INSTANCE;
    }

    /** The button colour ("" when none). */
    public String r() {
        return buttonHexColor;
    }

    /** The button text (an empty text when none). */
    public f0_2 t() {
        return text != null ? text : new f0_2();
    }

    /** Whether the button has text. */
    public boolean u() {
        return text != null;
    }
}
