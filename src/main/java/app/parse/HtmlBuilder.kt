package app.parse

import android.app.Activity
import android.webkit.WebView

/**
 * Holds the HTML of an ad's companion and the end card's web view, which no file shows being placed.
 * [wrap] makes a page of a markup fragment whose taps run a script.
 */
class HtmlBuilder(activity: Activity) {
    var html: String? = null

    var endCardObj: EndCard? = EndCard(activity)

    /** The end card's web view; [loadHtml] shows a page of markup in it. */
    class EndCard(activity: Activity) {
        val endCardView: WebView = WebView(activity)

        fun loadHtml(html: String) {
            endCardView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        }
    }

    companion object {
        @JvmStatic
        fun wrap(content: String, onClickScript: String): String =
            "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"/>" +
                "<style>body{margin:0;padding:0;}</style></head>" +
                "<body onclick='" + onClickScript.replace("'", "&#39;") + "'>" + content + "</body></html>"
    }
}
