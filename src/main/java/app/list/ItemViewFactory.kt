package app.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Builds the view holder for one kind of list item inside the given parent.
 */
interface ItemViewFactory {

    fun create(parent: ViewGroup): RecyclerView.ViewHolder
}
