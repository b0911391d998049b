/*
 * Dispatches each player event to one of nine static AMGPlayKit handlers, picked by the index
 * fixed at construction, so one listener class can serve several distinct callbacks. The listener
 * holds the kit and passes it as each handler's first argument.
 */
package com.brivolix.amg_playkit;

import B9.A_2;
import B9.G_2;
import B9.J_2;
import B9.L_2;
import B9.h_2;
import B9.i_2;
import B9.z_2;

// Forwards a player event to the AMGPlayKit handler selected by index.
public final class AMGPlayKitEventListener implements h_2 {
    public final int index;
    public final AMGPlayKit kit;

    public AMGPlayKitEventListener(AMGPlayKit kit, int index) {
        this.index = index;
        this.kit = kit;
    }

    @Override
    public final void a(i_2 componentEvent) {
        // Indexes 0 to 3 and the default branch cast the event to a narrower type first, which
        // throws ClassCastException if the event does not match. Any index outside 0 to 7 falls to
        // the default branch.
        switch (this.index) {
            case 0:
                AMGPlayKit.m(this.kit, (G_2) componentEvent);
                return;
            case 1:
                AMGPlayKit.g(this.kit, (L_2) componentEvent);
                return;
            case 2:
                AMGPlayKit.k(this.kit, (J_2) componentEvent);
                return;
            case 3:
                AMGPlayKit.b(this.kit, (A_2) componentEvent);
                return;
            case 4:
                AMGPlayKit.l(this.kit, componentEvent);
                return;
            case 5:
                AMGPlayKit.f(this.kit, componentEvent);
                return;
            case 6:
                AMGPlayKit.a(this.kit, componentEvent);
                return;
            case 7:
                AMGPlayKit.e(this.kit, componentEvent);
                return;
            default:
                AMGPlayKit.h(this.kit, (z_2) componentEvent);
                return;
        }
    }
}
