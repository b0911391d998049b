/*
 * Adapter item for the landing screen's standings table. It is inflated from the landing empty
 * layout into a LandingEmptyViewHolder and bound by a LatestStandingsBinder. The presenter gives
 * it the mapped standings, or removes it when the first group has no entries.
 */
package com.pl.barcelona.matches.landing.widget

import app.ui.adapter.AdapterItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pl.barcelona.R
import com.pl.barcelona.matches.landing.MatchesLandingFragment
import java.text.SimpleDateFormat

class LatestStandingsWidget(
    val dateFormat: SimpleDateFormat
) :
    AdapterItem() {


    var primaryListener: MatchesLandingFragment? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_landing_empty, parent, false)
        // As in the results widget, the pattern is applied only at holder creation, so a bind on a
        // reused holder relies on the pattern still being in place.
        dateFormat.applyPattern("HH:mma EEEE dd MMM")
        return LandingEmptyViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val itemView: View? = holder.itemView
        val boundData = data
        // The binder is rebuilt for every bind call from this widget and the holder.
        val bind = { view: View, value: Any -> LatestStandingsBinder(this, holder).bindTo(value) }
        // Binds only once both the item view and the widget data are present
        if (itemView != null && boundData != null) {
            bind(itemView, boundData)
        }
    }
}
