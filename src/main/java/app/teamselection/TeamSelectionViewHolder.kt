package app.teamselection

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds one team row (a TeamSelectionItemView).
 */
class TeamSelectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
