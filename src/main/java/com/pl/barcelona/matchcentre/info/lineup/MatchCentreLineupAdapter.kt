/*
 * Drives a RecyclerView that lists one team's match lineup at a time, with the side chosen by
 * radio buttons in the title row. getItemCount and getItemViewType together define the row layout:
 * a title row, then either an empty row or the starters and bench (each preceded by a sub header
 * when both home lists are present), then a footer. findPlayerInLists reverses that layout to map
 * a position back to a player. All of these read the shared teamSelected and data fields, so every
 * change to either is followed by notifyDataSetChanged. Player taps reach playerClickListener only
 * while the selected side is Barcelona's.
 */
package com.pl.barcelona.matchcentre.info.lineup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.time.BadgeImageLoader
import com.pl.barcelona.R
import com.pl.barcelona.core.util.AssetsUtil
import com.drametor.entities.footballdata.common.Player
import app.log.Logs

@Suppress("MagicNumber")
class MatchCentreLineupAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_TITLE = 1
        const val TYPE_SUB_HEADER = 2
        const val TYPE_ITEM = 3
        const val TYPE_EMPTY = 4
        const val TYPE_FOOTER = 5

        const val HOME_TEAM = 1
        const val AWAY_TEAM = 2
    }

    /**
     * -1 means no side is chosen yet; getItemCount then returns just 1 for the footer, and
     * getPlayerFromPosition returns null.
     */
    private var teamSelected: Int = -1
    var playerClickListener: LineupPlayerClickListener? = null

    var data: MatchCentreLineupViewData? = null
        set(value) {
            field = value
            // Only the first assignment picks the side, taken from barcelonaPosition; later data
            // updates keep the user's choice. That first value must be non-null, because data!! is
            // read here.
            if (teamSelected == -1) teamSelected = data!!.barcelonaPosition
            notifyDataSetChanged()
        }

    private fun selectHomeTeam() {
        teamSelected = HOME_TEAM
        notifyDataSetChanged()
    }

    private fun selectAwayTeam() {
        teamSelected = AWAY_TEAM
        notifyDataSetChanged()
    }

    private fun onPlayerItemClick(player: Player) {
        // Only players of the selected Barcelona side are clickable
        if (!isBarcaPlayer()) {
            return
        }

        playerClickListener?.onPlayerClicked(player)
    }

    /**
     * Rows are matched in order: title at 0, footer at the last index, the empty row at 1 for an
     * empty side, then in lineup mode sub headers at 1 and at 2 plus the selected side's starter
     * count; any other row is a player. Example: home selected, 11 starters, 7 bench, lineup mode
     * gives 0 title, 1 sub header, 2-12 starters, 13 sub header, 14-20 bench, 21 footer.
     */
    override fun getItemViewType(position: Int): Int {
        itemCount
        Logs.logWarning()

        return when {
            position == 0 -> TYPE_TITLE
            position == itemCount - 1 -> TYPE_FOOTER
            isHomeTeamEmpty() && teamSelected == HOME_TEAM && position == 1 -> TYPE_EMPTY
            isAwayTeamEmpty() && teamSelected == AWAY_TEAM && position == 1 -> TYPE_EMPTY
            isHomeTeamEmpty() || teamSelected != HOME_TEAM || !isDataLineup() || position != 1 -> {
                when {
                    isAwayTeamEmpty() || teamSelected != AWAY_TEAM || !isDataLineup() || position != 1 -> {
                        when {
                            isHomeTeamEmpty() || teamSelected != HOME_TEAM || !isDataLineup() || position != (
                                    2 + (data?.teamHomePlayers?.size
                                        ?: 0)
                                    ) -> {
                                when {
                                    isAwayTeamEmpty() || teamSelected != AWAY_TEAM || !isDataLineup() || position != (
                                            2 + (data?.teamAwayPlayers?.size
                                                ?: 0)
                                            ) -> {
                                        when {
                                            // A row matching none of the cases returns -1, which
                                            // onCreateViewHolder inflates with the generic empty
                                            // layout and onBindViewHolder leaves unbound.
                                            !isHomeTeamEmpty() && teamSelected == HOME_TEAM || !isAwayTeamEmpty() && teamSelected == AWAY_TEAM -> TYPE_ITEM
                                            else -> -1
                                        }
                                    }
                                    else -> TYPE_SUB_HEADER
                                }
                            }
                            else -> TYPE_SUB_HEADER
                        }
                    }
                    else -> TYPE_SUB_HEADER
                }
            }
            else -> TYPE_SUB_HEADER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            TYPE_TITLE -> {
                TitleHolder(
                    inflater.inflate(
                        R.layout.row_match_centre_lineup_header_title,
                        parent,
                        false
                    )
                )
            }
            // Sub headers reuse TitleHolder but inflate the timeline header layout, whose view ids
            // bindSubHeader looks up.
            TYPE_SUB_HEADER -> {
                TitleHolder(
                    inflater.inflate(
                        R.layout.row_match_centre_timeline_header_list,
                        parent,
                        false
                    )
                )
            }
            // Player rows are built in code rather than inflated. bindPlayerData casts itemView
            // back to MatchCentreLineupRowView, so this pairing must stay in step.
            TYPE_ITEM -> {
                ItemHolder(
                    MatchCentreLineupRowView(
                        context = parent.context,
                    )
                )
            }
            TYPE_FOOTER -> {
                EmptyHolder(
                    inflater.inflate(
                        R.layout.row_match_centre_lineup_footer,
                        parent,
                        false
                    )
                )
            }
            TYPE_EMPTY -> {
                EmptyHolder(
                    inflater.inflate(
                        R.layout.row_match_centre_lineup_empty_view,
                        parent,
                        false
                    )
                )
            }
            else -> {
                EmptyHolder(
                    inflater.inflate(
                        R.layout.row_match_centre_empty,
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type is recomputed here from the current state rather than read from the
        // holder. Footer and unknown types need no binding.
        when (getItemViewType(position = position)) {
            TYPE_TITLE -> holder.itemView.bindTeamToggle()
            TYPE_SUB_HEADER -> data?.let { holder.bindSubHeader(it, position) }
            TYPE_ITEM -> holder.itemView.bindPlayerData(position)
            TYPE_EMPTY -> holder.itemView.bindEmptyView()
        }
    }

    private fun View.bindTeamToggle() {
        val labelTv: TextView? = this.findViewById(R.id.row_match_centre_lineup_header_title_label)

        // The label shows the selected-lineup wording when both home lists exist, and the
        // predictions wording otherwise.
        labelTv?.setText(
            if (isDataLineup()) {
                R.string.MC_Lineups_Selected
            } else {
                R.string.MC_Lineups_Predictions
            }
        )

        val teamLineupRb: RadioButton = this.findViewById(
            R.id.match_centre_lineup_item_team_lineup_rb
        )
        val teamPredictionRb: RadioButton = this.findViewById(
            R.id.match_centre_lineup_item_team_prediction_rb
        )

        // teamLineupRb shows and selects the home side, and teamPredictionRb the away side. Their
        // checked state mirrors teamSelected.
        teamLineupRb.isChecked = teamSelected == HOME_TEAM
        teamPredictionRb.isChecked = teamSelected == AWAY_TEAM

        // The club abbreviation is preferred, with shortName as the fallback; if both are null,
        // the button text is cleared.
        val homeTeamNameDisplay = data?.homeTeamInfo?.club?.abbr ?: data?.homeTeamInfo?.shortName
        teamLineupRb.text = homeTeamNameDisplay

        val awayTeamNameDisplay = data?.awayTeamInfo?.club?.abbr ?: data?.awayTeamInfo?.shortName
        teamPredictionRb.text = awayTeamNameDisplay

        // Listeners are set again on each bind. A tap changes teamSelected and triggers a full
        // refresh, which rebinds this row too.
        teamLineupRb.setOnClickListener { selectHomeTeam() }
        teamPredictionRb.setOnClickListener { selectAwayTeam() }
    }

    private fun RecyclerView.ViewHolder.bindSubHeader(data: MatchCentreLineupViewData, position: Int) {
        val eventTeam: TextView = itemView.findViewById(R.id.row_common_timeline_header_team)

        val teamNameDisplay = when (teamSelected) {
            HOME_TEAM -> {
                data.homeTeamInfo?.club?.abbr ?: data.homeTeamInfo?.shortName
            }
            else -> {
                data.awayTeamInfo?.club?.abbr ?: data.awayTeamInfo?.shortName
            }
        }

        eventTeam.text = teamNameDisplay

        val eventTime: TextView = itemView.findViewById(R.id.row_common_timeline_header_time)
        // Only the starters' sub header sits at position 1; the other sub header, at 2 plus the
        // starter count, heads the bench.
        eventTime.text = if (position == 1) {
            itemView.context.getString(R.string.MC_Lineups_StartingLineup)
        } else {
            itemView.context.getString(R.string.MC_Lineups_SubstituteList)
        }

        val selectedTeamInfo = if (teamSelected == HOME_TEAM) data.homeTeamInfo else data.awayTeamInfo

        // The badge is loaded only when the selected side's team info is present.
        selectedTeamInfo?.let {
            val imageView =
                itemView.findViewById<ImageView>(R.id.row_common_timeline_header_team_badge)
            BadgeImageLoader.load(it, imageView, AssetsUtil.BadgeImageType.LOW_RES)
        }
    }

    private fun View.bindEmptyView() {
    }

    private fun View.bindPlayerData(position: Int) {
        val rowView = this as MatchCentreLineupRowView
        val player = getPlayerFromPosition(position)

        // Nothing is shown or made clickable when no player maps to this position.
        player?.let { viewData ->
            val teams = getPlayerTeamLists(viewData.id)
            // The lists are found by player id, not by teamSelected. They may be null when data or
            // the home starters are missing.
            val players = teams?.first
            val bench = teams?.second

            rowView.showPlayer(
                viewData,
                players,
                bench,
                data?.eventsHashMap,
                isBarcaPlayer(),
            )

            rowView.setOnClickListener { onPlayerItemClick(viewData) }
        }
    }

    /**
     * Decides the player's side by searching the home starters and bench for the id. Any id not
     * found there is treated as away, and an id present on both sides resolves to home. Returns
     * null if data or the home starter list is null.
     */
    private fun getPlayerTeamLists(playerId: Int): Pair<List<Player>?, List<Player>?>? {
        var homeTeamHasPlayer = false
        data?.let {
            val homePlayers = it.teamHomePlayers ?: return null
            val homeTeamCombined = ArrayList<Player>(homePlayers)

            // The home bench may be null, in which case only the starters are searched.
            this.data!!.teamHomeBench?.let { homeBench -> homeTeamCombined.addAll(homeBench) }

            homeTeamCombined.forEach { homePlayer ->
                if (homePlayer.id == playerId) homeTeamHasPlayer = true
            }

            return if (homeTeamHasPlayer) {
                Pair(homePlayers, this.data!!.teamHomeBench)
            } else {
                Pair(this.data!!.teamAwayPlayers, this.data!!.teamAwayBench)
            }
        }

        return null
    }

    /**
     * Called only for item rows, which exist only once data is set; the data!! reads rely on that.
     */
    private fun getPlayerFromPosition(position: Int): Player? {
        return when (teamSelected) {
            HOME_TEAM -> findPlayerInLists(
                position,
                this.data!!.teamHomePlayers,
                this.data!!.teamHomeBench
            )
            AWAY_TEAM -> findPlayerInLists(
                position,
                this.data!!.teamAwayPlayers,
                this.data!!.teamAwayBench
            )
            else -> null
        }
    }

    /**
     * Reverses the row layout from getItemCount. In lineup mode with 11 starters, position 2 gives
     * starter 0 and 12 gives starter 10. Position 14 gives 14-2=12, minus 11 is 1, minus the bench
     * header is bench 0. In prediction mode, position 1 gives starter 0. getOrNull yields null for
     * out-of-range indexes or missing lists.
     */
    private fun findPlayerInLists(position: Int, players: List<Player>?, bench: List<Player>?): Player? {
        val playersSize = players?.size ?: 0
        val benchSize = bench?.size ?: 0

        // Skip the title row, and for a lineup also the starting sub header
        var playerPosition = if (isDataLineup()) {
            position - 2
        } else {
            position - 1
        }

        if (playerPosition < playersSize) {
            return players?.getOrNull(playerPosition)
        }

        playerPosition -= playersSize

        // A lineup has a second sub header before the bench
        if (isDataLineup()) {
            playerPosition -= 1
        }

        if (playerPosition < benchSize) {
            return bench?.getOrNull(playerPosition)
        }

        return null
    }

    /**
     * Lineup mode needs both home lists to be non-null. The away lists play no part, so this also
     * decides the layout of the away view.
     */
    private fun isDataLineup() = this.data?.teamHomePlayers != null && this.data?.teamHomeBench != null

    /**
     * Compares Barcelona's side with the selected side, so it depends on teamSelected rather than
     * on which team a player belongs to.
     */
    private fun isBarcaPlayer() = this.data?.barcelonaPosition == teamSelected

    /**
     * A null list counts as empty, since ?.isEmpty() != false is true for both null and empty
     * lists.
     */
    private fun isHomeTeamEmpty() = this.data?.teamHomePlayers?.isEmpty() != false &&
        this.data?.teamHomeBench?.isEmpty() != false

    private fun isAwayTeamEmpty() = this.data?.teamAwayPlayers?.isEmpty() != false &&
        this.data?.teamAwayBench?.isEmpty() != false

    /**
     * Example: home selected in lineup mode with 11 starters and 7 bench gives 11+7+1, plus 2 sub
     * headers, plus 1 footer, for 22 rows. An empty home side gives 0+0+2+1 = 3 rows: title, empty
     * row and footer.
     */
    override fun getItemCount(): Int {
        var totalSize = when (teamSelected) {
            HOME_TEAM -> {
                (data?.teamHomePlayers?.size ?: 0) +
                    (data?.teamHomeBench?.size ?: 0) +
                    if (isHomeTeamEmpty()) 2 else 1 // Title row, plus the empty view when there are no players
            }
            AWAY_TEAM -> {
                (data?.teamAwayPlayers?.size ?: 0) +
                    (data?.teamAwayBench?.size ?: 0) +
                    if (isAwayTeamEmpty()) 2 else 1
            }
            else -> {
                0
            }
        }

        // Lineup mode is decided from the home lists only, and the two sub headers are added for
        // either selected side that has players.
        if (isDataLineup() &&
            !(teamSelected == HOME_TEAM && isHomeTeamEmpty()) &&
            !(teamSelected == AWAY_TEAM && isAwayTeamEmpty())
        ) {
            totalSize += 2 // Subheader players && bench
        }

        return totalSize + 1 // footer size
    }

    /**
     * The holders carry no state. All binding goes through itemView in the adapter's bind
     * functions.
     */
    inner class TitleHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class EmptyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
