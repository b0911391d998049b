package com.torsano.ui.home;

import androidx.annotation.Keep;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class StorytellerHomeDataStateKt {
    @Keep
    public static final StorytellerHomeState rememberStorytellerHomeState(LazyListState lazyListState, Composer composer, int i, int i2) {
        Object obj;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.R(1960640648);
        // Bit 0 of i2 set means the caller omitted lazyListState, so a new default one is made.
        if ((i2 & 1) != 0) {
            lazyListState = new LazyListState(0, 0, 3, null);
        }
        boolean changed = composerImpl.f(lazyListState);
        Object rememberedValue = composerImpl.G();
        // A new StorytellerHomeState is built only when lazyListState changed or nothing is stored
        // yet; otherwise the stored one is reused across recompositions.
        if (changed || rememberedValue == androidx.compose.runtime.h_2.a) {
            obj = new StorytellerHomeState(lazyListState);
            composerImpl.a0(obj);
        } else {
            obj = rememberedValue;
        }
        StorytellerHomeState storytellerHomeState = (StorytellerHomeState) obj;
        composerImpl.p(false);
        return storytellerHomeState;
    }
}
