package listitems

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.interstitial.MrecAdController
import app.list.ItemViewFactory
import app.list.ListItem

/**
 * The first item of the player screen's list: the media's title and description. The screen's
 * MREC controller comes with it; the screen itself shows the MREC (no file shows the item using it).
 */
class MediaInfoItem(
    val fragment: Fragment,
    val mrec: MrecAdController,
    val title: String,
    val description: String,
) : ListItem() {

    override fun viewFactory(): ItemViewFactory = object : ItemViewFactory {
        override fun create(parent: ViewGroup): RecyclerView.ViewHolder {
            val layout = LinearLayout(parent.context)
            layout.orientation = LinearLayout.VERTICAL
            layout.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layout.addView(TextView(parent.context))
            layout.addView(TextView(parent.context))
            return object : RecyclerView.ViewHolder(layout) {}
        }
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        val layout = holder.itemView as LinearLayout
        (layout.getChildAt(0) as TextView).text = title
        (layout.getChildAt(1) as TextView).text = description
    }
}
