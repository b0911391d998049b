// Stand-in for Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile, no registry serves it): analytics service not rebuilt; one mbox to prefetch.
package com.adobe.marketing.mobile;

public class TargetPrefetch {
    private final String name;
    private final TargetParameters targetParameters;

    public TargetPrefetch(String name, TargetParameters targetParameters) {
        this.name = name;
        this.targetParameters = targetParameters;
    }

    public String getName() {
        return name;
    }

    public TargetParameters getTargetParameters() {
        return targetParameters;
    }
}
