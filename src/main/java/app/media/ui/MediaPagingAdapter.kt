package app.media.ui

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.imageloader2.loadUrl
import app.playlist.PlaylistViewHolder
import com.ixtenix.felis.videogallery.jw.domain.PlaylistData
import com.ixtenix.felis.videogallery.jw.R
import video.gallery.PlaylistClickListener

/**
 * One showcase row's media, paged in by MediaPagingLoader; a tap on an entry hands its id to
 * onClick. Entries are shown like the rows of the playlist under the player.
 */
class MediaPagingAdapter(
    val onClick: (Any?) -> Any?,
) : PagingDataAdapter<Any, PlaylistViewHolder>(MediaDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistViewHolder {
        val row = LinearLayout(parent.context)
        row.orientation = LinearLayout.VERTICAL
        row.addView(ImageView(parent.context).apply { id = R.id.playlistThumbnail })
        row.addView(TextView(parent.context).apply { id = R.id.playlistTitle })
        return PlaylistViewHolder(row, object : PlaylistClickListener {
            override fun invoke(id: String) {
                onClick(id)
            }
        })
    }

    override fun onBindViewHolder(holder: PlaylistViewHolder, position: Int) {
        // A paged entry is a media id with its title and picture (app.media.PlaylistPagingSource).
        val item = getItem(position) as PlaylistData?
        holder.playlistId = item?.id
        holder.titleView.text = item?.content?.getOrNull(0) as String?
        (item?.content?.getOrNull(1) as String?)?.let { holder.thumbnailView.loadUrl(it) }
    }
}

/**
 * Entries match when they are equal.
 */
class MediaDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
