package adapter

import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The loading row after a paged list: a progress bar in the colour [colorRes], shown while the
 * load state is displayed as an item.
 */
class LoadingAdapter(val colorRes: Int) : LoadStateAdapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): RecyclerView.ViewHolder {
        val progressBar = ProgressBar(parent.context)
        progressBar.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        progressBar.indeterminateTintList =
            ColorStateList.valueOf(ContextCompat.getColor(parent.context, colorRes))
        return object : RecyclerView.ViewHolder(progressBar) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, loadState: LoadState) {
    }
}
