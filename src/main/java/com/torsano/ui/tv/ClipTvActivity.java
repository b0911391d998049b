/*
 * Shows ClipTvActivityContent as its Compose UI and keeps the display awake from onCreate onward.
 * onStart sets Storyteller's player-visible flag and onStop clears it, so the flag follows the
 * span in which the activity is visible. Each of these steps runs after the matching super call.
 */
package com.torsano.ui.tv;

import android.os.Bundle;
import android.view.WindowManager;

import com.torsano.Storyteller;

import clips.ClipTvActivityCompanion;

import customviews.PlayerVisibilityListener;

public final class ClipTvActivity extends androidx.appcompat.app.AppCompatActivity implements PlayerVisibilityListener {
    public static final ClipTvActivityCompanion Companion = new ClipTvActivityCompanion();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        androidx.activity.compose.ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1866922770, true, new ClipTvActivityContent(this).getAsLambda()));
    }

    @Override
    public final void onStart() {
        super.onStart();
        Storyteller.Companion.setPlayerVisible$fcbworld(true);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Cleared on every stop, so leaving or backgrounding the activity resets the flag.
        Storyteller.Companion.setPlayerVisible$fcbworld(false);
    }
}
