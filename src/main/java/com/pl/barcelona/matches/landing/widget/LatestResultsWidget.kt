/*
 * Adapter item for the landing screen's latest-results block. It inflates the landing header
 * layout into a LandingDateViewHolder and passes binding to a LatestResultsBinder. The presenter
 * fills data with the results list, or removes the item when that list is empty.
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

class LatestResultsWidget(
    val dateFormat: SimpleDateFormat
) :
    AdapterItem() {

    var primaryListener: MatchesLandingFragment? = null
    var secondaryListener: MatchesLandingFragment? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_landing_header, parent, false)
        // The pattern is set when a holder is created, not on each bind. If this formatter
        // instance is also used elsewhere, a later pattern change there alters how rebinds format
        // dates.
        dateFormat.applyPattern("EEEE dd MMMM")
        return LandingDateViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val itemView: View? = holder.itemView
        val boundData = data
        // A new binder is built for each bind call from this widget and the holder.
        val bind = { view: View, value: Any -> LatestResultsBinder(this, holder).bindTo(value) }
        // Binds only once both the item view and the widget data are present
        if (itemView != null && boundData != null) {
            bind(itemView, boundData)
        }
    }
}
