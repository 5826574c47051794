/*
 * Static entry point that hands the injection of script content into HTML to HtmlInjector.
 */
package app.core;

public final class ScriptInjector {
    private ScriptInjector() {
    }

    public static String injectScriptContentIntoHtml(String content, String html) {
        return HtmlInjector.inject(content, html);
    }
}
