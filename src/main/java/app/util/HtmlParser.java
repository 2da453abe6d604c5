package app.util;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.m_2;

/**
 * jsoup's parse under this name (html.HtmlParser, the app's parser bridge); R8 also merged
 * DiffUtil.calculateDiff into it.
 */
public class HtmlParser extends html.HtmlParser {
    public static m_2 calculateDiff(DiffUtil.Callback callback) {
        return m_2.calculate(callback);
    }
}
