// Stand-in for the Youbora analytics library (com.npaw.youbora.lib6, no registry serves it): analytics service not rebuilt; which parts of a CDN response header name the node and the cache type.
package com.npaw.youbora.lib6.comm.transform.resourceparse.cdn;

public class CdnParsableResponseHeader {
    public enum Element {
        Host, Type, HostAndType, TypeAndHost, Name
    }
}
