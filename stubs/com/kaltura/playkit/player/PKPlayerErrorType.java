// Stand-in for the Kaltura Playkit SDK (com.kaltura.playkit, no registry serves it): the kinds of player errors.
package com.kaltura.playkit.player;

public enum PKPlayerErrorType {
    DRM_ERROR
}
