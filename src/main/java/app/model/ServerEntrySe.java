package app.model;

/** The SM server row model.ServerEntrySe under the name this caller gives it. */
public class ServerEntrySe extends model.ServerEntrySe {
    public ServerEntrySe(String uri, String name, String eps, String save, String detailUrl, String referer) {
        super(uri, name, eps, save, detailUrl, referer);
    }
}
