package app.util;

import androidx.recyclerview.widget.DiffUtil;

/**
 * jsoup's parse under this name (html.HtmlParser, the app's parser bridge); R8 also merged
 * DiffUtil.calculateDiff into it.
 */
public class HtmlParser extends html.HtmlParser {
    public static DiffUtil.DiffResult calculateDiff(DiffUtil.Callback callback) {
        return DiffUtil.calculateDiff(callback);
    }
}
