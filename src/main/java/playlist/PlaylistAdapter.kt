package playlist

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.playlist.PlaylistDiffCallback
import app.playlist.PlaylistViewHolder
import com.ixtenix.felis.videogallery.jw.R
import com.ixtenix.felis.videogallery.jw.domain.PlaylistData
import video.gallery.PlaylistClickListener

/**
 * The playlist under the player: one row per item, paged, and a tap on a row hands its id to
 * onClick. A row holds the thumbnail and title views the row holder reads by id.
 */
class PlaylistAdapter(
    val onClick: (String) -> Unit,
) : PagingDataAdapter<PlaylistData, PlaylistViewHolder>(PlaylistDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistViewHolder {
        val row = LinearLayout(parent.context)
        row.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        row.addView(ImageView(parent.context).apply { id = R.id.playlistThumbnail })
        row.addView(TextView(parent.context).apply { id = R.id.playlistTitle })
        return PlaylistViewHolder(row, object : PlaylistClickListener {
            override fun invoke(id: String) = onClick(id)
        })
    }

    override fun onBindViewHolder(holder: PlaylistViewHolder, position: Int) {
        // The row's title and thumbnail are not bound, as no file shows where in the item they are.
        holder.playlistId = getItem(position)?.id
    }
}
