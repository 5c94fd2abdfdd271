package listitems

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.list.ItemViewFactory
import app.list.ListItem

/**
 * The last item of the player screen's list: the footer text of the player configuration.
 */
class FooterItem(val text: String) : ListItem() {

    override fun viewFactory(): ItemViewFactory = FooterViewFactory()

    override fun onBind(holder: RecyclerView.ViewHolder) {
        (holder.itemView as TextView).text = text
    }

    /**
     * Builds the holder of a FooterItem: a text view as wide as the list.
     */
    class FooterViewFactory : ItemViewFactory {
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
