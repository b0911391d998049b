package pritalor

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holds one photo of the grid; the adapter binds its image view directly. */
class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view)
