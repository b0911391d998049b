/*
 * On a timer tick, refreshes the info pager's data and pages; a null view skips both steps.
 */
package com.pl.barcelona.teams.players

class PlayerInfoPagesRefresher(private val presenter: PlayersPresenter) :
    (Long) -> Unit {
    override fun invoke(l: Long) {
        (presenter.view as PlayersFragment?)?.apply {
            playerInfoAdapter().notifyDataSetChanged()
            updatePlayerInfoPager()
        }
    }

}
