/*
 * Callback fired with the Player whose lineup entry was clicked.
 */
package com.pl.barcelona.matchcentre.info.lineup;

import com.drametor.entities.footballdata.common.Player;

public interface LineupPlayerClickListener {
    void onPlayerClicked(Player player);
}
