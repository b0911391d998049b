// Stand-in for the Kaltura Playkit SDK (com.kaltura.playkit, no registry serves it): the kinds of player events.
package com.kaltura.playkit;

public class PlayerEvent {
    public enum Type {
        ERROR
    }
}
