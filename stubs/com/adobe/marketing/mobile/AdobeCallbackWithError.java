// Stand-in for Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile, no registry serves it): analytics service not rebuilt; a callback that can also hear an error.
package com.adobe.marketing.mobile;

public interface AdobeCallbackWithError<T> extends AdobeCallback<T> {
    void fail(AdobeError error);
}
