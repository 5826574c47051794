/**
 * Stand-in for the ad-measurement SDK's HTML injector: puts a script element with the given content
 * at the start of the page's head (or after the html tag, or before everything when the page has
 * neither).
 */
package app.core;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HtmlInjector {

    private static final Pattern HEAD = Pattern.compile("<head(\\s[^>]*)?>", Pattern.CASE_INSENSITIVE);
    private static final Pattern HTML = Pattern.compile("<html(\\s[^>]*)?>", Pattern.CASE_INSENSITIVE);

    private HtmlInjector() {
    }

    public static String inject(String content, String html) {
        String script = "<script type=\"text/javascript\">" + content + "</script>";
        if (html == null) {
            return script;
        }
        Matcher head = HEAD.matcher(html);
        if (head.find()) {
            return html.substring(0, head.end()) + script + html.substring(head.end());
        }
        Matcher tag = HTML.matcher(html);
        if (tag.find()) {
            return html.substring(0, tag.end()) + script + html.substring(tag.end());
        }
        return script + html;
    }
}
