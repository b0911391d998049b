package com.torsano.ui.tv;

import android.os.Bundle;

import com.torsano.Storyteller;

import clips.ClipTvActivityCompanion;

import customviews.PlayerVisibilityListener;

public final class ClipTvActivity extends i.i_2 implements PlayerVisibilityListener {
    public static final ClipTvActivityCompanion Companion = new ClipTvActivityCompanion();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // FLAG_KEEP_SCREEN_ON
        getWindow().addFlags(128);
        androidx.activity.compose.c_2.a(this, new androidx.compose.runtime.internal.b_2(1866922770, new ClipTvContent(this), true));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Set true on start and false on stop, so the flag follows this activity's visibility;
        // keep the two calls paired.
        Storyteller.Companion.setPlayerVisible$Storyteller_sdk_release(true);
    }

    @Override
    public final void onStop() {
        super.onStop();
        Storyteller.Companion.setPlayerVisible$Storyteller_sdk_release(false);
    }
}
