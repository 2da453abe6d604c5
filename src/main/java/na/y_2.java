package na;

/** An in-app message action as it arrives from the campaign data: its action URL. */
public class y_2 {
    public String actionUrl = "";

    /** The action URL ("" when none). */
    public String r() {
        return actionUrl;
    }
}
