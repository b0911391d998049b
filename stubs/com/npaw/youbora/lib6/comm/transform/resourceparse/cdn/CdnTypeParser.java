// Stand-in for the Youbora analytics library (com.npaw.youbora.lib6, no registry serves it): analytics service not rebuilt; whether a CDN answered from its cache.
package com.npaw.youbora.lib6.comm.transform.resourceparse.cdn;

public class CdnTypeParser {
    public enum Type {
        Hit, Miss, Unknown
    }
}
