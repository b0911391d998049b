// Stand-in for the old Kaltura player SDK (com.kaltura.playersdk, no registry serves it): the player layout: an ExoPlayer 2 view under the web controls.
package com.kaltura.playersdk;

import android.content.Context;
import android.widget.RelativeLayout;

import com.kaltura.playersdk.players.KExoPlayer;

public class PlayerViewController extends RelativeLayout {
    public static final String TAG = "PlayerViewController";
    public KControlsView mWebView;
    public final KPlayerController playerController;

    public PlayerViewController(Context context) {
        super(context);
        KExoPlayer player = new KExoPlayer(context);
        playerController = new KPlayerController(player);
        addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mWebView = new KControlsView(context);
        addView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
