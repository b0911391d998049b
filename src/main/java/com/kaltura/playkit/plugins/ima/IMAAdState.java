/*
 * Enum of three ad states: none, playing and paused.
 */
package com.kaltura.playkit.plugins.ima;

public enum IMAAdState {
    IMA_AD_STATE_NONE, IMA_AD_STATE_PLAYING, IMA_AD_STATE_PAUSED;
    
}
