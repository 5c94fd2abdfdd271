package app.featured

import android.text.Html
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.list.ItemViewFactory
import app.list.ListItem

/**
 * A list item that shows the gallery configuration's HTML text, last in the showcase and playlist
 * lists.
 */
class PlaylistHeaderItem(val html: String) : ListItem() {

    override fun viewFactory(): ItemViewFactory = HtmlTextViewFactory()

    override fun onBind(holder: RecyclerView.ViewHolder) {
        (holder.itemView as TextView).text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Builds the holder of a PlaylistHeaderItem: a text view as wide as the list.
     */
    class HtmlTextViewFactory : ItemViewFactory {
        override fun create(parent: ViewGroup): RecyclerView.ViewHolder {
            val textView = TextView(parent.context)
            textView.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return object : RecyclerView.ViewHolder(textView) {}
        }
    }
}
