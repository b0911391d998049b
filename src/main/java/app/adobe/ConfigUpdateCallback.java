package app.adobe;

import android.content.Context;

import com.adobe.marketing.mobile.AdobeCallbackWithError;
import com.adobe.marketing.mobile.AdobeError;

import kotlin.text.StringsKt;

public final class ConfigUpdateCallback implements AdobeCallbackWithError<String> {
    public final Context context;
    public final boolean preferResponse;
    public final String defaultValue;
    public final NavigatorHolder callback;
    public final boolean forceRefresh;

    /**
     * All five values are fixed at construction and passed unchanged to every openLink call.
     */
    public ConfigUpdateCallback(Context context, boolean preferResponse, String defaultValue, NavigatorHolder callback, boolean forceRefresh) {
        this.context = context;
        this.preferResponse = preferResponse;
        this.defaultValue = defaultValue;
        this.callback = callback;
        this.forceRefresh = forceRefresh;
    }

    // Opens the received value when it is usable and preferred, otherwise the default.
    @Override
    public final void call(String value) {
        // A null value, or one that is blank, always opens defaultValue. A usable value
        // is still replaced by defaultValue when preferResponse is false.
        if (value != null && !StringsKt.isBlank(value)) {
            CustomTabsHelper.openLink(this.context, !this.preferResponse ? this.defaultValue : value, this.callback, this.forceRefresh);
        } else {
            CustomTabsHelper.openLink(this.context, this.defaultValue, this.callback, this.forceRefresh);
        }
    }

    // Falls back to the default value.
    @Override
    public final void fail(AdobeError error) {
        // On the error path the received value is never consulted, so the default always opens.
        CustomTabsHelper.openLink(this.context, this.defaultValue, this.callback, this.forceRefresh);
    }
}
