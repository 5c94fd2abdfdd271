package app.list

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A view holder that keeps the binding of the item's layout.
 */
class BindingViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
