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
    public final void call(String obj) {
        // A non-String argument throws ClassCastException here.
        String it = (String) obj;
        boolean forceRefresh = this.forceRefresh;
        NavigatorHolder callback = this.callback;
        String defaultValue = this.defaultValue;
        Context context = this.context;
        // A null value, or one that is blank, always opens defaultValue. A usable value
        // is still replaced by defaultValue when preferResponse is false.
        if (it != null && !StringsKt.isBlank(it)) {
            CustomTabsHelper.openLink(context, !this.preferResponse ? defaultValue : it, callback, forceRefresh);
        } else {
            CustomTabsHelper.openLink(context, defaultValue, callback, forceRefresh);
        }
    }

    // Falls back to the default value.
    @Override
    public final void fail(AdobeError error) {
        // On the error path the received value is never consulted, so the default always opens.
        CustomTabsHelper.openLink(this.context, this.defaultValue, this.callback, this.forceRefresh);
    }
}
