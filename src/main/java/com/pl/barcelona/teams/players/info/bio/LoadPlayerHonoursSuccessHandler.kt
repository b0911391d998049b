/*
 * Handles the honours content result by rebuilding the fragment's honours section from the first
 * content item. The honours group is shown only when the honours value is non-empty. The adapter
 * gets a fresh list that puts a team-name header before each run of honours from the same team.
 */
package com.pl.barcelona.teams.players.info.bio

import com.drametor.entities.ContentList
import com.drametor.entities.content.bio.Honour
import com.drametor.entities.content.promo.PromoItem
import utils.hide
import utils.show

internal class LoadPlayerHonoursSuccessHandler(private val presenter: PlayerBioPresenter) : (ContentList) -> Unit {
    override fun invoke(data: ContentList) {
        presenter.run {
            // Empty content leaves the screen unchanged.
            data.content.firstOrNull()?.let {
                throttle.o((it as PromoItem).description)
                        .let { honours ->
                            (view as PlayerBioFragment?)?.apply {
                                if (honours.isNotEmpty()) {
                                    binding.playerHonoursInclusion.honourGroup.show()
                                } else {
                                    binding.playerHonoursInclusion.honourGroup.hide()
                                }

                                // A team name header is inserted before each team's group of honours
                                honoursAdapter.honours = arrayListOf<Any>().apply {
                                    var teamName: String? = null
                                    // Headers depend on the sort order, and team changes are
                                    // matched case-sensitively: honours h1 and h2 of team X
                                    // followed by h3 of team Y give "X", h1, h2, "Y", h3. A null
                                    // sort result leaves the list empty.
                                    Honour.sortHonours(honours)?.forEach { honour ->
                                        if (teamName == null || !teamName!!.equals(honour.team, ignoreCase = false)) {
                                            teamName = honour.team
                                            this.add(teamName!!)
                                        }
                                        this.add(honour)
                                    }
                                }
                                // A full refresh is needed because the whole list was replaced.
                                honoursAdapter.notifyDataSetChanged()
                            }
                        }
            }
        }
    }
}
