package select;

import html.HtmlNode;

/** Visits the nodes of an HTML tree: visitStart on the way in, visitEnd on the way out. */
public interface HtmlNodeVisitor {
    void visitStart(HtmlNode node, int depth);

    void visitEnd(HtmlNode node, int depth);
}
