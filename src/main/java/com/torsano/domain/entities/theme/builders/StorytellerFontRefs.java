/*
 * Holds a shared companion instance and a lazily created value for font theme resources.
 */
package com.torsano.domain.entities.theme.builders;

import serial.SerializableMarker;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@SerializableMarker
public abstract class StorytellerFontRefs {
    public static final ThemeBuilder$StorytellerResource$StorytellerFont$Companion Companion = new ThemeBuilder$StorytellerResource$StorytellerFont$Companion();
    /**
     * PUBLICATION mode lets concurrent first calls each run the initializer, but only one result
     * is kept.
     */
    public static final Object fontLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, ThemeBuilder$StorytellerResource$StorytellerFont$Companion$1.INSTANCE);
}
