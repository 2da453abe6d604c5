package na;

/** An in-app message text as it arrives from the campaign data: its text and hex colour. */
public class CampaignText {
    public String text = "";
    public String hexColor = "";

    /** The hex colour ("" when none). */
    public String getHexColor() {
        return hexColor;
    }

    /** The text ("" when none). */
    public String getText() {
        return text;
    }
}
