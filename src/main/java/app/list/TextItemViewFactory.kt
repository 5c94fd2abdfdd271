package app.list

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Builds the holder of a text item: a text view as wide as the list, which the item fills.
 */
class TextItemViewFactory : ItemViewFactory {

    override fun create(parent: ViewGroup): RecyclerView.ViewHolder {
        val textView = TextView(parent.context)
        textView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return object : RecyclerView.ViewHolder(textView) {}
    }
}
