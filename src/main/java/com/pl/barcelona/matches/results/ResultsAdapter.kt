/*
 * Feeds a RecyclerView with a results list where each Long timestamp becomes a day header and each
 * Fixture becomes a ResultRowView row. The item's runtime type picks the view type, and the view
 * type picks both the holder to create and the binding branch. Taps on a row pass the fixture id
 * to the listener, and a row asks for bottom spacing when a header follows it.
 */
package com.pl.barcelona.matches.results

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pl.barcelona.R
import com.pl.barcelona.core.view.SpacingProvider
import com.pl.barcelona.matches.FixtureClickListener
import com.pl.barcelona.matches.ResultRowView
import com.drametor.entities.footballdata.fixture.Fixture
import ui.ViewUtils
import java.text.SimpleDateFormat
import java.util.Date

internal class ResultsAdapter(
    private val dateFormat: SimpleDateFormat,
    private val monthFormat: SimpleDateFormat,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), SpacingProvider {

    init {
        // The patterns are set on the injected formatter instances, so anything else sharing them
        // sees the change. dateFormat formats rows and monthFormat formats headers.
        dateFormat.applyPattern("EEEE dd MMMM")
        monthFormat.applyPattern("MMMM")
    }

    var listener: FixtureClickListener? = null

    // Mixes Long timestamps (day headers) with Fixture rows
    var items: MutableList<Any>? = null

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // A Long maps to MatchViewHolder's type 1 and anything else maps to ItemViewHolder's type
        // 2, so every non-Long item must be a Fixture to pass the cast when bound.
        return if (items?.get(position) is Long) MatchViewHolder.VIEW_TYPE else ItemViewHolder.VIEW_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == MatchViewHolder.VIEW_TYPE) {
            val timeMilis: Long = items!![position] as Long
            val date = Date(timeMilis)
            val view = (holder as MatchViewHolder).itemView

            view.findViewById<TextView>(R.id.item_finished_day_label_day_name)?.text =
                monthFormat.format(date)
            view.findViewById<TextView>(R.id.item_finished_day_label_time)?.text =
                DateUtils.getRelativeTimeSpanString(timeMilis, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS)
            view.findViewById<ImageView>(R.id.item_finished_day_label_calendar)?.setBackgroundResource(
                R.drawable.ic_calendar_past
            )
            ViewUtils.hide(view.findViewById<View>(R.id.fragment_results_divider))
        } else {
            val view = (holder as ItemViewHolder).itemView as ResultRowView
            val fixture = items!![position] as Fixture
            view.bind(fixture, dateFormat)
            // The lambda reads listener at click time, so a listener set after binding is still
            // used. With no listener set, the tap does nothing.
            view.setOnClickEvent(listener = {
                listener?.onFixtureClick(fixture.id)
            })
        }
    }

    override fun shouldHaveBottomSpacing(position: Int): Boolean {
        // For [header, fixA, fixB, header, fixC], position 2 returns true because a header follows
        // it. Position 4 returns false because getOrNull(5) is null.
        return items?.getOrNull(position + 1) is Long
    }

    override fun getSpacingForBottom(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == MatchViewHolder.VIEW_TYPE) {
            MatchViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_finished_day_label, parent, false)
            )
        } else {
            ItemViewHolder(ResultRowView(parent.context))
        }
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            const val VIEW_TYPE = 2
        }
    }

    class MatchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            const val VIEW_TYPE = 1
        }
    }
}
