package app.featured

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ClickHandler
import app.databinding.FeaturedItemBinding
import app.featured2.Featured
import app.imageloader2.loadUrl
import app.list.BindingViewHolder
import app.list.ItemViewFactory
import app.list.ListItem
import ui.showcase.ShowCaseCallback

/**
 * A list item that shows a featured entry's image and reports clicks on it.
 */
class FeaturedItem(val featured: Featured, val listener: ShowCaseCallback) : ListItem()
{

    override fun viewFactory(): ItemViewFactory
    {
        return FeaturedViewFactory()
    }

    override fun onBind(holder: RecyclerView.ViewHolder)
    {
        val viewHolder = holder as BindingViewHolder
        val imageView: ImageView = (viewHolder.binding as FeaturedItemBinding).image

        imageView.loadUrl(featured.imageUrl)

        // Type 2 passes featured.mediaId to listener. Each bind replaces the listener left by the
        // previous item on a recycled view.
        imageView.setOnClickListener(ClickHandler(this, 2))
    }
}
