package app.beldanix

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the player's videos widget row; MoreVideosAdapter binds it.
 */
class MoreVideosViewHolder(view: View) : RecyclerView.ViewHolder(view)
