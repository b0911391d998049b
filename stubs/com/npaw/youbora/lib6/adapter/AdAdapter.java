// Stand-in for the Youbora analytics library (com.npaw.youbora.lib6, no registry serves it): analytics service not rebuilt; where an ad plays in the content.
package com.npaw.youbora.lib6.adapter;

public class AdAdapter {
    public enum AdPosition {
        PRE, MID, POST, UNKNOWN
    }
}
