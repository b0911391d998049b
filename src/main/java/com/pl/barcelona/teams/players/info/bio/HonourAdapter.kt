/*
 * Adapts a mixed list of team-name strings and Honour objects for a RecyclerView. Each position's
 * type comes from its element's class, 1 for a string and 2 otherwise, and the create and bind
 * methods use these numbers to choose layout and binding. The list is replaced from outside, so
 * callers must notify the adapter afterwards.
 */
package com.pl.barcelona.teams.players.info.bio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pl.barcelona.R
import com.drametor.entities.content.bio.Honour

internal class HonourAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null list gives an item count of 0.
     */
    var honours: ArrayList<Any>? = null

    override fun getItemCount(): Int = honours?.size ?: 0

    // 1: team grouping header, 2: honour item
    override fun getItemViewType(position: Int): Int = if (honours?.get(position) is String) {
        1
    } else {
        2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 1) {
            (holder as BioItemViewHolder).itemView.apply {
                val title = (honours!![position] as String)
                findViewById<TextView>(R.id.honourCompetitionName)?.apply {
                    // The team string "Barça" is shown with a localized grouped title, and any
                    // other team name appears as it is.
                    if (title == "Barça") {
                        text = holder.itemView.resources.getString(R.string.player_bio_fcb_grouped_title)
                    } else {
                        text = title
                    }
                }
            }
        } else {
            (holder as BioHeaderViewHolder).itemView.let { view ->
                view as HonourView
                view.setHonour(honours?.get(position) as Honour)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = if (viewType == 1) {
        BioItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.bio_honour_grouping_item, parent, false))
    } else {
        // Honour rows inflate their layout into a HonourView, so setHonour can find its text
        // views.
        BioHeaderViewHolder(HonourView(parent.context).apply {
            View.inflate(parent.context, R.layout.bio_honours_list_item, this)
        })
    }
}
