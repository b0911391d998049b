/*
 * Holds a shared companion instance and a lazily created value for theme resources in general.
 */
package com.torsano.domain.entities.theme.builders;

import serial.SerializableMarker;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@SerializableMarker
public abstract class StorytellerResourceRefs {
    public static final ThemeBuilder$StorytellerResource$Companion Companion = new ThemeBuilder$StorytellerResource$Companion();
    /**
     * Concurrent first reads may each run the initializer; only one result is kept.
     */
    public static final Object resourceLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, ThemeBuilder$StorytellerResource$Companion$1.INSTANCE);
}
