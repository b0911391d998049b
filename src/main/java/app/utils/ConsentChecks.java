/*
 * Builds the URL of one page view: the site, page URL, publisher, user, SDK version and both
 * attribute bundles become query parameters of the pixel URL.
 */
package app.utils;

import android.os.Bundle;

/**
 * A page view, sent to the pixel URL with the page's and the user's attributes.
 */
public final class ConsentChecks extends KruxRequest {
    public String url;
    public Bundle pageAttributes;
    public Bundle userAttributes;
    public String advertisingId;
    public String site;
    public String pixel;
    public String publisherUuid;
    public String sdkVersion;

    @Override
    public String getLabel() {
        Bundle params = new Bundle();
        params.putString("_kpid", publisherUuid);
        params.putString("_kuid", advertisingId);
        params.putString("krux_sdk_version", sdkVersion);
        params.putString("site", site);
        params.putString("page_url", url);
        // Both bundles are flattened into the same query, so a key present in each is appended
        // twice rather than replaced.
        params.putBundle("page_attributes", pageAttributes);
        params.putBundle("user_attributes", userAttributes);
        return withParams(params, pixel);
    }
}
