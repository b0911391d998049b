/*
 * Builds the three stat rows of a player's profile: appearances, then saves or goals, then clean
 * sheets or assists, chosen by position. Each figure is looked up by stat name in the season list
 * and in the all-time list, and a missing stat counts as 0. All-time totals add the player's
 * metadata offset, except clean sheets, which get none. A player with none of the four position
 * flags gets rows of "0" in the second and third places.
 */
package app.tornerix

import api.response.ResourceProvider
import com.pl.barcelona.R
import com.pl.barcelona.teams.player.PlayerStatViewData
import com.drametor.entities.footballdata.common.Player
import com.drametor.entities.footballdata.statistics.StatsPlayer

fun buildPlayerStats(
    resourceProvider: ResourceProvider,
    player: Player,
    seasonStats: List<StatsPlayer>,
    allTimeStats: List<StatsPlayer>,
    seasonLabel: String,
): List<PlayerStatViewData> =
    listOf(
        PlayerStatViewData(
            title = resourceProvider.loadString(R.string.player_stats_apps),
            total = (allTimeStats.firstOrNull {
                // firstOrNull takes the first entry with this name. For example, an all-time value
                // of 40 and an appearancesOffset of 3 show "43"; with no such entry the total is
                // just the offset.
                it.name == "appearances"
            }?.value?.toInt() ?: 0)
                .plus(player.metadata.appearancesOffset)
                .toString(),
            seasonString = seasonLabel,
            seasonStat = seasonStats.firstOrNull {
                // The season figure gets no offset and falls back to "0" when the stat is absent.
                it.name == "appearances"
            }?.value?.toInt()?.toString() ?: "0",
        ),
        if (player.isGoalKeeper) {
            // The goalkeeper check comes first, so a player flagged as both keeper and outfielder
            // gets the saves row.
            PlayerStatViewData(
                title = resourceProvider.loadString(R.string.player_stats_saves),
                total = (allTimeStats.firstOrNull {
                    it.name == "saves"
                }?.value?.toInt() ?: 0)
                    .plus(player.metadata.savesOffset)
                    .toString(),
                seasonString = seasonLabel,
                seasonStat = seasonStats.firstOrNull {
                    it.name == "saves"
                }?.value?.toInt()?.toString() ?: "0",
            )
        } else if (player.isForward || player.isMidfielder || player.isDefender) {
            PlayerStatViewData(
                title = resourceProvider.loadString(R.string.player_stats_goals),
                total = (allTimeStats.firstOrNull {
                    it.name == "goals"
                }?.value?.toInt() ?: 0)
                    .plus(player.metadata.goalsOffset)
                    .toString(),
                seasonString = seasonLabel,
                seasonStat = seasonStats.firstOrNull {
                    it.name == "goals"
                }?.value?.toInt()?.toString() ?: "0",
            )
        } else {
            // This row is made only of "0" strings, so a player with no known position sees zeros
            // here.
            PlayerStatViewData("0", "0", "0", "0")
        },
        if (player.isGoalKeeper) {
            PlayerStatViewData(
                title = resourceProvider.loadString(R.string.player_stats_clean_sheets),
                total = (allTimeStats.firstOrNull {
                    // Unlike the other totals, clean sheets add no metadata offset; the all-time
                    // figure is shown as it is.
                    it.name == "clean_sheet"
                }?.value?.toInt()?.toString() ?: "0"),
                seasonString = seasonLabel,
                seasonStat = seasonStats.firstOrNull {
                    it.name == "clean_sheet"
                }?.value?.toInt()?.toString() ?: "0",
            )
        } else if (player.isForward || player.isMidfielder || player.isDefender) {
            PlayerStatViewData(
                title = resourceProvider.loadString(R.string.player_stats_assists),
                total = (allTimeStats.firstOrNull {
                    // Assists are read under the stat name "goal_assist" and add assistsOffset to
                    // the all-time total.
                    it.name == "goal_assist"
                }?.value?.toInt() ?: 0)
                    .plus(player.metadata.assistsOffset)
                    .toString(),
                seasonString = seasonLabel,
                seasonStat = seasonStats.firstOrNull {
                    it.name == "goal_assist"
                }?.value?.toInt()?.toString() ?: "0",
            )
        } else {
            PlayerStatViewData("0", "0", "0", "0")
        },
    )
