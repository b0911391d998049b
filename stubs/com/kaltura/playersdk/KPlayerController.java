// Stand-in for the old Kaltura player SDK (com.kaltura.playersdk, no registry serves it): holds the player of a PlayerViewController.
package com.kaltura.playersdk;

import com.kaltura.playersdk.players.KExoPlayer;

public class KPlayerController {
    private final KExoPlayer player;

    public KPlayerController(KExoPlayer player) {
        this.player = player;
    }

    public KExoPlayer getPlayer() {
        return player;
    }
}
