package app.list

import androidx.recyclerview.widget.RecyclerView

/**
 * One entry of a list: it names the factory that builds its view holder and fills the holder it
 * is given.
 */
abstract class ListItem {

    abstract fun viewFactory(): ItemViewFactory

    abstract fun onBind(holder: RecyclerView.ViewHolder)
}
