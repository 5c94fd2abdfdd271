package app.featured

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ClickHandler
import app.imageloader2.loadUrl
import app.list.ItemViewFactory
import app.list.ListItem
import app.media.ui.MediaPagingAdapter

/**
 * A showcase row for one playlist: its thumbnail, which hands the playlist id (itemClick) to
 * listener when tapped (ClickHandler type 3), and the playlist's media, paged in by pagingAdapter.
 */
class ShowCaseMediaItem(
    val itemClick: String,
    val url: String,
    val pagingAdapter: MediaPagingAdapter,
    val listener: (Any?) -> Any?,
) : ListItem() {

    override fun viewFactory(): ItemViewFactory = ShowCaseMediaViewFactory()

    override fun onBind(holder: RecyclerView.ViewHolder) {
        val row = holder.itemView as LinearLayout
        val thumbnail = row.getChildAt(0) as ImageView
        val list = row.getChildAt(1) as RecyclerView

        thumbnail.loadUrl(url)
        // Each bind replaces the listener and adapter left by the previous item on a recycled row.
        thumbnail.setOnClickListener(ClickHandler(this, 3))
        list.adapter = pagingAdapter
    }
}

/**
 * Builds a showcase row: a thumbnail and a list, the two views onBind fills; no file shows the
 * row's layout.
 */
class ShowCaseMediaViewFactory : ItemViewFactory {

    override fun create(parent: ViewGroup): RecyclerView.ViewHolder {
        val row = LinearLayout(parent.context)
        row.orientation = LinearLayout.VERTICAL
        row.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        row.addView(ImageView(parent.context))
        row.addView(RecyclerView(parent.context).apply {
            layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        })
        return object : RecyclerView.ViewHolder(row) {}
    }
}
