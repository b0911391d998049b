/*
 * Holds a shared companion and a value created lazily from the provider instance on first access.
 */
package com.torsano.domain.settings.entities;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import serial.SerializableMarker;

@SerializableMarker
public abstract class ClipAdsConfigurations {
    public static final ClipAdsConfiguration$Companion Companion = new ClipAdsConfiguration$Companion();
    /**
     * Under PUBLICATION mode, concurrent first reads may each run the provider, but one result
     * wins.
     */
    public static final Object lazyValue = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, ClipAdsConfigurationSerializerProvider.INSTANCE);
}
