// Stand-in for Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile, no registry serves it): analytics service not rebuilt; a callback with one value.
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {
    void call(T value);
}
