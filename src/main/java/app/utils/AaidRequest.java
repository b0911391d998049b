package app.utils;

import android.os.Bundle;

import app.sheet.util.SheetUtils;

public final class AaidRequest extends SheetUtils {
    public Bundle params;
    public String advertisingId;
    public String url;

    @Override
    public String getLabel() {
        String str = this.url;
        if (str == null) return null;
        if (this.params == null) this.params = new Bundle();
        // The id fields are written only when no idv is present, so a supplied idv and its types
        // are kept.
        if (this.params.getString("idv") == null) {
            this.params.putString("idv", this.advertisingId);
            this.params.putString("dt", "aaid");
            this.params.putString("idt", "device");
        }
        return com.bumptech.glide.c_2.b(this.params, str);
    }
}
