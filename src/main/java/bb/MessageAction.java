package bb;

/** A displayed action of an in-app message: the URL it opens (may be null) and its button. */
public class MessageAction {
    public final String actionUrl;
    public final MessageButton button;

    public MessageAction(String actionUrl, MessageButton button) {
        this.actionUrl = actionUrl;
        this.button = button;
    }
}
