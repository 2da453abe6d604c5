package app.markup;

/** Bridge: jsoup's Element under the name app.player.StreamSourceCallback uses (see html.ElementApi). */
public interface HtmlElement extends html.ElementApi {
}
