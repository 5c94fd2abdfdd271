package app.featured

import android.text.Html
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.list.ItemViewFactory
import app.list.ListItem
import app.list.TextItemViewFactory

/**
 * A list item that shows the gallery configuration's HTML text, last in the showcase and playlist
 * lists.
 */
class PlaylistHeaderItem(val html: String) : ListItem() {

    override fun viewFactory(): ItemViewFactory = TextItemViewFactory()

    override fun onBind(holder: RecyclerView.ViewHolder) {
        (holder.itemView as TextView).text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    }
}
