package com.torsano.ui.compose.components.cards;

import androidx.compose.runtime.internal.b_2;

public abstract class CardsLoadingComposables {

    /**
     * A single static instance, built when the class first loads.
     */
    public static final b_2 cardsLoadingLambda = new b_2(685094014, ComposableSingletons$CardsLoadingKt$lambda_1$1.INSTANCE, false);

}
