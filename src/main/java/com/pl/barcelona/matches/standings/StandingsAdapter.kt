/*
 * Feeds a RecyclerView with a standings table by flattening StandingsViewData into one list: each
 * group gives a header position holding its name, followed by its entry rows, and La Liga
 * standings add extra info positions counted in getItemCount. getItem, getItemCount,
 * getItemViewType and the row-to-group search in onBindViewHolder all walk the same group list, so
 * they must agree on that layout. Binding stores each item's group name in its view tag, and
 * onViewAttachedToWindow uses that tag to look up a horizontal scroll offset in scrollPositions,
 * so rows and headers of one group scroll alike.
 */
package com.pl.barcelona.matches.standings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pl.barcelona.R
import com.pl.barcelona.core.view.ListenableHorizontalScrollView
import com.pl.barcelona.core.view.SpacingProvider
import com.pl.barcelona.data.common.FootballIdProvider
import com.pl.barcelona.matches.MatchEntryView
import com.pl.barcelona.matchcentre.info.matches.MatchCentreLaLigaFragment
import football.standings.StandingsViewData
import football.standings.StandingsViewEntryData
import football.standings.StandingsViewGroupData
import viewutils.gone
import viewutils.invisible
import viewutils.visible
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

class StandingsAdapter(
    val dateFormat: SimpleDateFormat,
    val footballIdProvider: FootballIdProvider
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SpacingProvider {
    /**
     * Source data; while null or without a group list the adapter reports zero items and getItem
     * returns null.
     */
    var standings: StandingsViewData? = null
    var laLigaFragment: MatchCentreLaLigaFragment? = null

    /**
     * Read only when binding headers, so a change affects headers bound afterwards.
     */
    var showTopDivider = true

    /**
     * Horizontal scroll offsets keyed by group name, matching the tag set on each bound view; a
     * missing key is treated as 0 on attach.
     */
    val scrollPositions = HashMap<String, Int>()

    /**
     * Maps a flat position to a group's name (a header), a StandingsViewEntryData (a row), or null
     * past the last group's entries. Example with groups A of 3 entries and B of 2: 0 -> "A", 1..3
     * -> A's entries, 4 -> "B", 5..6 -> B's entries, 7 and above -> null.
     */
    fun getItem(position: Int): Any? {
        val standings = standings ?: return null
        val groups = standings.standingsViewGroupList ?: return null

        var itemIndexCounter = 0
        for (group in groups) {
            if (position == itemIndexCounter) {
                //Return a String to identify the group
                return group.groupName
            }
            // Steps past the header before testing whether the position falls among this group's
            // entries.
            itemIndexCounter++
            if (position < itemIndexCounter + group.standingsViewEntryList.size) {
                //The object is within the current group
                return group.standingsViewEntryList[position - itemIndexCounter]
            }
            itemIndexCounter += group.standingsViewEntryList.size
        }
        return null
    }

    /**
     * Counts one header plus the entries for every group, and one more per group when the
     * competition is La Liga.
     */
    override fun getItemCount(): Int {
        var count = 0
        val standings = standings ?: return count
        val groups = standings.standingsViewGroupList ?: return count
        for (group in groups) {
            count++
            count += group.standingsViewEntryList.size

            // getItem does not interleave these extra items: with the A(3)/B(2) example the count
            // is 9, positions 0..6 map as usual, and 7 and 8 return null, which getItemViewType
            // turns into info items.
            if (this.standings != null
                && this.standings!!.competitionId == footballIdProvider.laLigaCompetitionId
            ) {
                // one extra La Liga info item per group
                count++
            }
        }
        return count
    }

    /**
     * A String is a header; a null item becomes La Liga info only for La Liga standings, and
     * anything else is treated as a row. Each branch calls getItem again, which walks the groups
     * from the start.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            getItem(position) is String -> ITEM_TYPE_HEADER
            getItem(position) == null && standings != null && (standings?.competitionId == footballIdProvider.laLigaCompetitionId) -> ITEM_TYPE_LA_LIGA_INFO
            else -> ITEM_TYPE_ROW
        }
    }

    /**
     * Fills a holder by view type; ITEM_TYPE_LA_LIGA_INFO has no branch, so info items only reach
     * the scroll-listener step at the end.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ITEM_TYPE_HEADER -> {
                val groupName = getItem(position) as String
                if (groupName == "" ) {
                    // An empty group name marks the full-width table header
                    holder.itemView.findViewById<View>(R.id.header_view)
                        .gone()
                    holder.itemView.findViewById<View>(R.id.header_view_full_width)
                        .visible()
                    // The top divider follows showTopDivider
                    val divider = holder.itemView.findViewById<View>(R.id.top_divider_view)
                    if (showTopDivider) {
                        divider.visible()
                    } else {
                        divider.gone()
                    }
                    val context = holder.itemView.context

                    // Header text comes from the standings as a whole: updateTime is passed to
                    // java.util.Date as epoch milliseconds and formatted with dateFormat.
                    standings?.let { standings ->
                        val date = Date(standings.updateTime)
                        holder.itemView.findViewById<TextView>(R.id.table_updated_date_view)
                            .text = context.getString(R.string.Standings_Header_Updated, dateFormat.format(date))
                        val matchWeekTextView = holder.itemView.findViewById<TextView>(R.id.table_matchweek_view)
                        val iconView = holder.itemView.findViewById<ImageView>(R.id.icon_view)
                        if (standings.matchWeek > 0) {
                            matchWeekTextView.visible()
                            matchWeekTextView.text = context.getString(R.string.print_matchweek, standings.matchWeek)
                        } else {
                            matchWeekTextView.invisible()
                        }
                        // Only La Liga standings get an icon; any other competition hides the icon
                        // view.
                        val icon = when (standings.competitionId) {
                            footballIdProvider.laLigaCompetitionId -> R.drawable.icon_la_liga
                            else -> null
                        }
                        if (icon != null) {
                            iconView.visible()
                            iconView.setImageResource(icon)
                        } else {
                            iconView.gone()
                        }
                        holder.itemView.findViewById<TextView>(R.id.table_season_view)
                            .text = context.getString(R.string.print_season, standings.season)
                    }
                } else {
                    holder.itemView.findViewById<TextView>(R.id.segment_title).text = groupName

                    // A named group shows its title in the segment header
                    holder.itemView.findViewById<View>(R.id.header_view_full_width)
                        .gone()
                    holder.itemView.findViewById<View>(R.id.header_view)
                        .visible()
                    // Only the first header shows the top divider, and only if showTopDivider is set
                    val divider = holder.itemView.findViewById<View>(R.id.top_divider_view)
                    if (position == 0 && showTopDivider) {
                        divider.visible()
                    } else {
                        divider.gone()
                    }
                }
                // The tag is the scroll key read back in onViewAttachedToWindow; for the
                // full-width header that key is the empty string.
                holder.itemView.tag = groupName
            }
            ITEM_TYPE_ROW -> {
                val item = getItem(position) as StandingsViewEntryData
                val entryView = holder.itemView as MatchEntryView
                entryView.bind(item, position)

                // Finds the row's group by repeating getItem's walk, starting the counter at 1 to
                // skip the first header. With groups A(3) and B(2), position 5: 5 < 1+3 fails, the
                // counter becomes 5, then 5 < 5+2 picks B.
                var group: StandingsViewGroupData? = null
                val standings = standings
                if (standings != null) {
                    var itemIndexCounter = 1
                    for (g in standings.standingsViewGroupList!!) {
                        if (position < itemIndexCounter + g.standingsViewEntryList.size) {
                            group = g
                            break
                        }
                        itemIndexCounter += 1 + g.standingsViewEntryList.size
                    }
                }

                // Rows carry their group name so they share that group's scroll offset with its
                // header; with no match the key is the empty string.
                val groupName = group?.groupName ?: ""
                holder.itemView.tag = groupName
            }
        }

        // Only layouts that contain matchCentre_scrollView get a StandingsRowEvent built from this
        // adapter and holder.
        val scrollView = holder.itemView.findViewById<ListenableHorizontalScrollView>(R.id.matchCentre_scrollView)
        scrollView?.setOnScrollChangedListener(StandingsRowEvent(this, holder))
    }

    /**
     * Header positions use standings_header_layout, info positions use
     * standings_la_liga_info_layout, and rows build a MatchEntryView in code.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val child: RecyclerView.ViewHolder
        when (viewType) {
            ITEM_TYPE_HEADER -> {
                val headerView = LayoutInflater.from(parent.context).inflate(R.layout.standings_header_layout, parent, false)
                child = StandingsGroupViewHolder(headerView)
            }
            ITEM_TYPE_LA_LIGA_INFO -> {
                val infoView = LayoutInflater.from(parent.context).inflate(R.layout.standings_la_liga_info_layout, parent, false)
                child = StandingsHeaderViewHolder(infoView)
            }
            else -> {
                val rowView = MatchEntryView(parent.context, 0)
                rowView.expanded = true
                // Inflates the entry layout into rowView as its parent, then gives MatchEntryView
                // a reference to the inflated scroll view.
                View.inflate(rowView.context, R.layout.standings_entry_layout, rowView)
                rowView.scrollView = rowView.findViewById<ListenableHorizontalScrollView>(R.id.matchCentre_scrollView)
                // Full width, with height wrapping the entry content.
                rowView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                child =  StandingsRowViewHolder(rowView)

            }
        }
        return child
    }

    /**
     * Restores a group's horizontal scroll offset whenever a holder is attached.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // Info holders never get a tag in onBindViewHolder, so the String cast below would fail on
        // their null tag.
        if (holder is StandingsHeaderViewHolder) return
        val topLevelKey = holder.itemView.tag as String
        // Restore the scroll position saved for this group
        val scrollPosition = scrollPositions[topLevelKey] ?: 0

        // Rows hand the offset to MatchEntryView; headers scroll their own matchCentre_scrollView
        // if the layout has one.
        if (holder is StandingsRowViewHolder) {
            val view = holder.itemView as MatchEntryView
            view.setInitialScrollPosition(scrollPosition)
        } else {
            val scrollView = holder.itemView.findViewById<ListenableHorizontalScrollView>(R.id.matchCentre_scrollView)
            scrollView?.scrollTo(scrollPosition, 0)
        }
    }

    override fun getSpacingForBottom(position: Int): Int {
        return 0
    }

    /**
     * Adds spacing after the last item of a group: true when the next position is a header or maps
     * to null. With A(3)/B(2), positions 3 and 6 return true, while position 0 returns false.
     */
    override fun shouldHaveBottomSpacing(position: Int): Boolean {
        val nextItem = getItem(position + 1)
        return nextItem is String || nextItem == null
    }

    /**
     * View type ids shared by getItemViewType and onCreateViewHolder.
     */
    companion object {
        const val ITEM_TYPE_HEADER = 1
        const val ITEM_TYPE_ROW = 2
        const val ITEM_TYPE_LA_LIGA_INFO = 3
    }
}
