// Stand-in for the Kaltura Playkit SDK (com.kaltura.playkit, no registry serves it): the analytics events that the Kava plugin reports.
package com.kaltura.playkit.plugins.kava;

public enum KavaEvents {
    ERROR
}
