package listitems

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.list.ItemViewFactory
import app.list.ListItem
import app.list.TextItemViewFactory

/**
 * The last item of the player screen's list: the footer text of the player configuration.
 */
class FooterItem(val text: String) : ListItem() {

    override fun viewFactory(): ItemViewFactory = TextItemViewFactory()

    override fun onBind(holder: RecyclerView.ViewHolder) {
        (holder.itemView as TextView).text = text
    }
}
