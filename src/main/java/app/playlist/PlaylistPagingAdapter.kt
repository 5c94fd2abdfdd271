package app.playlist

import app.imageloader2.loadUrl
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.interstitial.MrecAdController
import com.ixtenix.felis.videogallery.jw.R
import com.ixtenix.felis.videogallery.jw.domain.PlaylistData
import video.gallery.PlaylistClickListener

/**
 * The playlist screen's grid: one cell per paged item, and a tap on a cell hands its id to
 * onClick. View type 1 is a row across the whole grid (PlaylistSpanSizeLookup gives it both spans).
 */
class PlaylistPagingAdapter(
    val fragment: Fragment,
    val mrec: MrecAdController,
    val onClick: (Any?) -> Any?,
) : PagingDataAdapter<PlaylistData, PlaylistViewHolder>(PlaylistDiffCallback()) {

    // No file shows where the grid places a full-width row, so every cell is a playlist item.
    override fun getItemViewType(position: Int): Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistViewHolder {
        val cell = LinearLayout(parent.context)
        cell.orientation = LinearLayout.VERTICAL
        cell.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        cell.addView(ImageView(parent.context).apply { id = R.id.playlistThumbnail })
        cell.addView(TextView(parent.context).apply { id = R.id.playlistTitle })
        return PlaylistViewHolder(cell, object : PlaylistClickListener {
            override fun invoke(id: String) {
                onClick(id)
            }
        })
    }

    override fun onBindViewHolder(holder: PlaylistViewHolder, position: Int) {
        // An entry's content is its title and picture (app.media.PlaylistPagingSource).
        val item = getItem(position)
        holder.playlistId = item?.id
        holder.titleView.text = item?.content?.getOrNull(0) as String?
        (item?.content?.getOrNull(1) as String?)?.let { holder.thumbnailView.loadUrl(it) }
    }
}
