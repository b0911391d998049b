// Stand-in for the old Kaltura player SDK (com.kaltura.playersdk, no registry serves it): hears the player's events by name.
package com.kaltura.playersdk.players;

public interface KPlayerListener {
    void eventWithValue(Object player, String eventName, String eventValue);
}
