package k2;

/**
 * Builds an in-app message action: actionUrl is the action URL, button the button; build() makes
 * the action. The kind given to the constructor is kept as given (16 builds actions).
 */
public class MessageActionBuilder {
    public final int kind;
    public String actionUrl;
    public bb.MessageButton button;

    public MessageActionBuilder(int kind, int unused) {
        this.kind = kind;
    }

    public bb.MessageAction build() {
        return new bb.MessageAction(actionUrl, button);
    }
}
