// Stand-in for the Kaltura Playkit SDK (com.kaltura.playkit, no registry serves it): the kinds of ad events.
package com.kaltura.playkit.plugins.ads;

public class AdEvent {
    public enum Type {
        AD_PLAYBACK_INFO_UPDATED
    }
}
