/*
 * A RecyclerView adapter that creates a section-title holder for the header view type and a
 * PlayerCardView-backed holder for any other type. Every position reports the player type, and the
 * reported count is zero, so RecyclerView requests no holders or binds from it.
 */
package com.pl.barcelona.teams.team

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pl.barcelona.R
import com.drametor.entities.content.bio.BioItem

private const val TYPE_HEADER = 1
private const val TYPE_PLAYER = 2
private const val TYPE_STAFF = 3

class PlayersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int = TYPE_PLAYER

    override fun getItemCount(): Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_section_title, parent, false))
            else -> {
                val context = parent.context
                val view = PlayerCardView(context, null, 0)
                // Passing the card as root attaches the grid item layout's views inside the
                // PlayerCardView itself.
                View.inflate(context, R.layout.view_content_player_grid_item, view)
                PlayerViewHolder(view)
            }
        }
    }

    // The adapter holds no items, so every bind fails on the missing value.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Staff and player rows share PlayerViewHolder and PlayerCardView, differing only in
        // setStaff versus setPlayer.
        when (getItemViewType(position)) {
            TYPE_HEADER -> {
                val title = null as String
                (holder as HeaderViewHolder).bind(title)
            }
            TYPE_STAFF -> ((holder as PlayerViewHolder).itemView as PlayerCardView).setStaff(null as BioItem)
            else -> ((holder as PlayerViewHolder).itemView as PlayerCardView).setPlayer(null as BioItem)
        }
    }

}
