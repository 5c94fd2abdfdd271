/*
 * Inflates a new featured-item binding for each holder the list asks for and wraps it in a
 * BindingViewHolder.
 */
package app.featured

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FeaturedItemBinding
import app.list.BindingViewHolder
import app.list.ItemViewFactory

/**
 * Builds the holder of a FeaturedItem from layout/featured_item.
 */
class FeaturedViewFactory : ItemViewFactory {

    /**
     * The view is not attached to parent here, because RecyclerView attaches item views itself.
     */
    override fun create(parent: ViewGroup): RecyclerView.ViewHolder =
        BindingViewHolder(FeaturedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
