/*
 * Two shared instances, PRIMARY and SECONDARY, are built alike and differ only by reference
 * identity.
 */
package com.pl.barcelona.videoplayer.main;

import views.ViewFinder;

public final class PlayerSideEffect extends ViewFinder {
    public static final PlayerSideEffect PRIMARY = new PlayerSideEffect();

    public static final PlayerSideEffect SECONDARY = new PlayerSideEffect();

    public PlayerSideEffect() {
        super(0);
    }
}
