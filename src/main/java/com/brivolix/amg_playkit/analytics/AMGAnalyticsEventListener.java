/*
 * Dispatches each player event to one of twenty-one static AMGAnalyticsPlugin handlers, picked by
 * the index fixed at construction, so one listener class can be registered many times with
 * different indexes. Each handler takes the plugin as its first argument. It also takes the event,
 * either narrowed to the event type that handler expects or left as the general i_2.
 */
package com.brivolix.amg_playkit.analytics;

import B9.A_2;
import B9.D_2;
import B9.E_2;
import B9.F_2;
import B9.G_2;
import B9.H_2;
import B9.I_2;
import B9.J_2;
import B9.K_2;
import B9.L_2;
import B9.N_2;
import B9.h_2;
import B9.i_2;
import B9.w_2;
import B9.x;
import B9.y;

// Forwards a player event to the AMGAnalyticsPlugin handler selected by index.
public final class AMGAnalyticsEventListener implements h_2 {
    /**
     * Fixed at construction; values 0 to 19 each select their own handler, and any other value,
     * negatives included, selects q.
     */
    public final int index;
    public final AMGAnalyticsPlugin plugin;

    public AMGAnalyticsEventListener(AMGAnalyticsPlugin plugin, int index) {
        this.index = index;
        this.plugin = plugin;
    }

    @Override
    public final void a(i_2 componentEvent) {
        // Each cast assumes the listener was registered only for the matching event type, and an
        // event of another type throws ClassCastException here. Indexes 2, 4, 5, 6, 8, 10 and 11
        // pass the event uncast and accept any i_2.
        switch (this.index) {
            case 0:
                AMGAnalyticsPlugin.u(this.plugin, (J_2) componentEvent);
                return;
            case 1:
                AMGAnalyticsPlugin.j(this.plugin, (G_2) componentEvent);
                return;
            case 2:
                AMGAnalyticsPlugin.c(this.plugin, componentEvent);
                return;
            case 3:
                AMGAnalyticsPlugin.v(this.plugin, (y) componentEvent);
                return;
            case 4:
                AMGAnalyticsPlugin.k(this.plugin, componentEvent);
                return;
            case 5:
                AMGAnalyticsPlugin.f(this.plugin, componentEvent);
                return;
            case 6:
                AMGAnalyticsPlugin.d(this.plugin, componentEvent);
                return;
            case 7:
                AMGAnalyticsPlugin.b(this.plugin, (F_2) componentEvent);
                return;
            case 8:
                AMGAnalyticsPlugin.m(this.plugin, componentEvent);
                return;
            case 9:
                AMGAnalyticsPlugin.e(this.plugin, (H_2) componentEvent);
                return;
            case 10:
                AMGAnalyticsPlugin.l(this.plugin, componentEvent);
                return;
            case 11:
                AMGAnalyticsPlugin.g(this.plugin, componentEvent);
                return;
            case 12:
                AMGAnalyticsPlugin.i(this.plugin, (I_2) componentEvent);
                return;
            case 13:
                AMGAnalyticsPlugin.a(this.plugin, (E_2) componentEvent);
                return;
            case 14:
                AMGAnalyticsPlugin.h(this.plugin, (L_2) componentEvent);
                return;
            case 15:
                AMGAnalyticsPlugin.s(this.plugin, (N_2) componentEvent);
                return;
            case 16:
                AMGAnalyticsPlugin.n(this.plugin, (w_2) componentEvent);
                return;
            case 17:
                AMGAnalyticsPlugin.p(this.plugin, (K_2) componentEvent);
                return;
            case 18:
                AMGAnalyticsPlugin.r(this.plugin, (x) componentEvent);
                return;
            case 19:
                AMGAnalyticsPlugin.t(this.plugin, (D_2) componentEvent);
                return;
            // The default branch also covers index 20 and any unexpected value, so a wrong index
            // reaches q and fails at the A_2 cast unless the event happens to be that type.
            default:
                AMGAnalyticsPlugin.q(this.plugin, (A_2) componentEvent);
                return;
        }
    }
}
