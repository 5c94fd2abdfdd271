package app.parse

/**
 * Holds the HTML of an ad's companion. [wrap] makes a page of a markup fragment whose taps run a
 * script.
 */
class HtmlBuilder {
    var html: String? = null

    companion object {
        @JvmStatic
        fun wrap(content: String, onClickScript: String): String =
            "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"/>" +
                "<style>body{margin:0;padding:0;}</style></head>" +
                "<body onclick='" + onClickScript.replace("'", "&#39;") + "'>" + content + "</body></html>"
    }
}
