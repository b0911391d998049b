/*
 * Holds a shared companion instance and a lazily created value for drawable theme resources.
 */
package com.torsano.domain.entities.theme.builders;

import serial.SerializableMarker;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@SerializableMarker
public abstract class StorytellerDrawableRefs {

    public static final ThemeBuilder$StorytellerResource$StorytellerDrawable$Companion Companion = new ThemeBuilder$StorytellerResource$StorytellerDrawable$Companion();
    /**
     * PUBLICATION mode lets several threads run the initializer at once, but only the first result
     * is kept.
     */
    public static final Object drawableLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, ThemeBuilder$StorytellerResource$StorytellerDrawable$Companion$1.INSTANCE);

}
