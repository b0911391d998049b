/*
 * Produces the request URL with the KUID, kp ID and SDK version added to the parameter bundle,
 * overwriting those keys on every call.
 */
package app.utils;

import android.os.Bundle;

public final class KuidRequest extends KruxRequest {
    public String kuid;
    public String kpId;
    public Bundle params;
    public String sdkVersion;
    public String url;

    @Override
    public String getLabel() {
        Bundle bundle = this.params;
        // When params is null, a fresh bundle is used for this call but not stored.
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("_kpid", this.kpId);
        bundle.putString("_kuid", this.kuid);
        bundle.putString("krux_sdk_version", this.sdkVersion);
        return withParams(bundle, this.url);
    }
}
