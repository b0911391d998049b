/*
 * Action 0 reloads the presenter's players; any other value pops the hosting activity's fragment
 * back stack.
 */
package com.pl.barcelona.teams.players

import android.view.View

class PlayersClickListener(val fragment: PlayersFragment, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> fragment.playersPresenter.loadPlayers()
            else -> fragment.requireActivity().supportFragmentManager.popBackStack()
        }
    }


}
