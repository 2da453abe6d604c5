package na;

/** An in-app message action as it arrives from the campaign data: its action URL. */
public class CampaignAction {
    public String actionUrl = "";

    /** The action URL ("" when none). */
    public String getActionUrl() {
        return actionUrl;
    }
}
