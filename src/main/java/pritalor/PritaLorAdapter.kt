/*
 * Shows playlist photo items as image cells in a RecyclerView and sends each tapped cell's adapter
 * position to the fragment listener.
 */
package pritalor

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.pl.barcelona.R
import com.pl.barcelona.core.extensions.loadContentItemImage
import com.drametor.entities.content.photo.PhotoItem
import com.drametor.entities.content.playlist.PlayListItemDetail

class PritaLorAdapter
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var selectedItemId: Long = -1L
    var items: List<PlayListItemDetail>? = null
    // Typed to the fragment, so taps report only to PritaLorFragment.
    var listener: PritaLorFragment? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Cells are plain ImageViews built in code, and adjustViewBounds lets each one keep its
        // drawable's aspect ratio.
        val view = ImageView(parent.context)
        view.adjustViewBounds = true
        return PhotoViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        items?.let {
            (holder.itemView as ImageView).loadContentItemImage(
                    it[position].response as PhotoItem,
                    placeholder = R.drawable.ic_pic
            )
            // The listener is read at tap time, so a tap while it is null does nothing.
            holder.itemView.setOnClickListener { listener?.onImageClickListener(position) }
        }
    }

    override fun getItemCount(): Int {
        // Null items gives zero cells, so onBindViewHolder is never reached while items is null.
        return items?.size ?: 0
    }
}
