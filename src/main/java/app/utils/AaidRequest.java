/*
 * Produces the request URL that carries the advertising ID by adding its identifier parameters to
 * a shared bundle, then passing both to withParams.
 */
package app.utils;

import android.os.Bundle;

public final class AaidRequest extends KruxRequest {
    public Bundle params;
    public String advertisingId;
    public String url;

    @Override
    public String getLabel() {
        String url = this.url;
        if (url == null) return null;
        if (this.params == null) this.params = new Bundle();
        // Keyed on idv, so repeated calls leave an already filled bundle unchanged.
        if (this.params.getString("idv") == null) {
            this.params.putString("idv", this.advertisingId);
            this.params.putString("dt", "aaid");
            this.params.putString("idt", "device");
        }
        return withParams(this.params, url);
    }
}
