// Stand-in for Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile, no registry serves it): analytics service not rebuilt; the Assurance extension, registered with nothing behind it.
package com.adobe.marketing.mobile;

public final class Assurance {
    private Assurance() {
    }

    public static void registerExtension() throws InvalidInitException {
    }
}
