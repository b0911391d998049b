package com.torsano.ui.compose.components.cards;

import androidx.compose.runtime.internal.b_2;

public abstract class CardContentComposables {

    /**
     * Both instances are created once at class load and shared by every use.
     */
    public static final b_2 cardContentPrimary = new b_2(-1182935087, ComposableSingletons$CardContentKt$lambda_1$1.INSTANCE, false);
    public static final b_2 cardContentSecondary = new b_2(-719911678, ComposableSingletons$CardContentKt$lambda_2$1.INSTANCE, false);

}
