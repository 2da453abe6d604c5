package html;

import org.jsoup.nodes.Document;

/** org.jsoup.nodes.Document.OutputSettings under this name (wrapped). */
public final class HtmlOutputOptions {
    public final Document.OutputSettings settings;

    public HtmlOutputOptions() {
        this(new Document.OutputSettings());
    }

    public HtmlOutputOptions(Document.OutputSettings settings) {
        this.settings = settings;
    }

    /** Readies the settings' encoder for a write, as OutputSettings.prepareEncoder does. */
    public java.nio.charset.CharsetEncoder prepare() {
        return settings.charset().newEncoder();
    }

    public boolean prettyPrint() {
        return settings.prettyPrint();
    }

    public int indentAmount() {
        return settings.indentAmount();
    }
}
