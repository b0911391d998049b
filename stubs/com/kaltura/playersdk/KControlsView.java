// Stand-in for the old Kaltura player SDK (com.kaltura.playersdk, no registry serves it): the web view that draws the player's controls, with the cache of its web resources.
package com.kaltura.playersdk;

import android.content.Context;
import android.graphics.Color;
import android.webkit.WebView;

import com.kaltura.playersdk.helpers.CacheManager;

public class KControlsView extends WebView {
    public static final String TAG = "KControlsView";
    public final CacheManager mCacheManager;

    public KControlsView(Context context) {
        super(context);
        setBackgroundColor(Color.TRANSPARENT);
        getSettings().setJavaScriptEnabled(true);
        mCacheManager = new CacheManager(context);
    }
}
