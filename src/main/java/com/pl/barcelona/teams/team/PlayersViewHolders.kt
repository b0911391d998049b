package com.pl.barcelona.teams.team

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A section title row of the players grid; its view is the title's TextView.
 */
class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(title: String) {
        (itemView as TextView).text = title
    }
}

/**
 * A player or staff card of the players grid; its view is a PlayerCardView.
 */
class PlayerViewHolder(view: View) : RecyclerView.ViewHolder(view)
