package com.torsano.ui.compose.components.cards.cardcontent;

import androidx.compose.runtime.internal.b_2;

public abstract class CardImageContentComposables {

    /**
     * Three separate static instances, each wrapping its own lambda singleton, created once at
     * class initialization.
     */
    public static final b_2 imageContentPrimary = new b_2(1067024349, ComposableSingletons$CardImageContentKt$lambda_1$1.INSTANCE, false);
    public static final b_2 imageContentSecondary = new b_2(-1214832445, ComposableSingletons$CardImageContentKt$lambda_2$1.INSTANCE, false);
    public static final b_2 imageContentTertiary = new b_2(-1610255129, ComposableSingletons$CardImageContentKt$lambda_3$1.INSTANCE, false);

}
