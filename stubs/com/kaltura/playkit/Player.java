// Stand-in for the Kaltura Playkit SDK (com.kaltura.playkit, no registry serves it): the player that analytics adapters and requests are made for; playback itself is ExoPlayer's.
package com.kaltura.playkit;

public interface Player {
}
