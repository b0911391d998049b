// Stand-in for Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile, no registry serves it): analytics service not rebuilt; no Target server here: prefetching reports success with no content.
package com.adobe.marketing.mobile;

import java.util.List;

public final class Target {
    private Target() {
    }

    public static void registerExtension() throws InvalidInitException {
    }

    /** The callback gets an error message, or null on success. */
    public static void prefetchContent(List<TargetPrefetch> mboxPrefetchList, AdobeCallback<String> callback) {
        if (callback != null) callback.call(null);
    }
}
