/*
 * Adapter item for the landing screen's upcoming-fixtures list. It inflates the landing content
 * layout into a LandingMatchViewHolder and hands binding to a LatestFixturesBinder built from this
 * widget and the holder. The presenter sets data to the filtered list and then calls updateOn or
 * removeFrom on the adapter. The listener fields and dataBinder are public and start as null.
 */
package com.pl.barcelona.matches.landing.widget

import app.ui.adapter.AdapterItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pl.barcelona.R
import com.pl.barcelona.core.view.LinkClickListenerHandler
import com.pl.barcelona.matches.landing.MatchesLandingFragment
import java.text.SimpleDateFormat

class LatestFixturesWidget(
    val dateFormat: SimpleDateFormat
) :
    AdapterItem() {

    var primaryListener: MatchesLandingFragment? = null
    var secondaryListener: MatchesLandingFragment? = null
    var dataBinder: LinkClickListenerHandler? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return LandingMatchViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_landing_content, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val itemView: View? = holder.itemView
        val boundData = data
        // A fresh binder is built on each bind call, reading this widget and the holder, so no
        // binder state carries over between binds.
        val bind = { view: View, value: Any -> LatestFixturesBinder(this, holder).bindTo(value) }
        // Binds only once both the item view and the widget data are present
        if (itemView != null && boundData != null) {
            bind(itemView, boundData)
        }
    }
}
