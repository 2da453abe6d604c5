package na;

/** An in-app message button as it arrives from the campaign data: colour and optional text. */
public class CampaignButton {
    private static final CampaignButton DEFAULT_INSTANCE = new CampaignButton();

    public String buttonHexColor = "";
    public CampaignText text;

    /** The empty button every unset button equals. */
    public static CampaignButton getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /** The button colour ("" when none). */
    public String getButtonHexColor() {
        return buttonHexColor;
    }

    /** The button text (an empty text when none). */
    public CampaignText getText() {
        return text != null ? text : new CampaignText();
    }

    /** Whether the button has text. */
    public boolean hasText() {
        return text != null;
    }
}
