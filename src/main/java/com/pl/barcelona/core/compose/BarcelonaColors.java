/*
 * Holds shared color constants: one divider color stored as a long and two H_2 gradient fields,
 * each built once in the static initializer from a two-element v_2 array turned into a list and
 * passed to MediaCapabilityHelper.horizontalGradientOf.
 */
package com.pl.barcelona.core.compose;

import app.clips.di.MediaCapabilityHelper;

import androidx.compose.ui.graphics.D_2;
import androidx.compose.ui.graphics.H_2;
import androidx.compose.ui.graphics.v_2;

import kotlin.collections.m_2;

public abstract class BarcelonaColors {
    public static final long dividerColor = D_2.d(4292927712L);
    public static final H_2 primaryGradient;
    public static final H_2 secondaryGradient;

    static {
        // Both gradient fields are final and assigned only here, so every reader shares the same
        // two objects.
        v_2[] primaryColors = {new v_2(D_2.d(4292524651L)), new v_2(D_2.d(4294301590L))};
        v_2[] secondaryColors = {new v_2(D_2.d(4278190080L)), new v_2(D_2.d(4283453798L))};
        primaryGradient = MediaCapabilityHelper.horizontalGradientOf(m_2.T(primaryColors));
        secondaryGradient = MediaCapabilityHelper.horizontalGradientOf(m_2.T(secondaryColors));
    }
}
