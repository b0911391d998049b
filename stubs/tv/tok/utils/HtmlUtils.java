// Stand-in for the TokTv social TV SDK (tv.tok, no registry serves it): turns its messages into a page or into plain text.
package tv.tok.utils;

import android.text.Html;

public final class HtmlUtils {

    private HtmlUtils() {
    }

    /** The message as the body of an HTML page. */
    public static String toHtml(String message) {
        return "<html><body>" + (message == null ? "" : message) + "</body></html>";
    }

    /** The text of an HTML fragment, without its markup. */
    public static String toPlainText(String html) {
        return html == null ? "" : Html.fromHtml(html).toString();
    }
}
