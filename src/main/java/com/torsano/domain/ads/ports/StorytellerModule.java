/*
 * Contract, kept from code shrinking by @Keep, for requesting an ad with separate success and
 * failure callbacks and for being told about user activity events.
 */
package com.torsano.domain.ads.ports;

import androidx.annotation.Keep;

import com.torsano.domain.ads.entities.StorytellerAdRequestInfo;
import com.torsano.domain.entities.StorytellerUserActivity;

import kotlin.jvm.functions.Function1;

@Keep
public interface StorytellerModule {
    void getAd(AdContext context, StorytellerAdRequestInfo request, Function1 onAdReceived, Function1 onFailure);

    void onUserActivityOccurred(StorytellerUserActivity.EventType event, StorytellerUserActivity userActivity);
}
