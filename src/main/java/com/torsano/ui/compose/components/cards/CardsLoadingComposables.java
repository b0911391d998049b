/*
 * Holds one composable lambda singleton, created at class load under a fixed key and not tracked.
 */
package com.torsano.ui.compose.components.cards;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CardsLoadingComposables {

    public static final ComposableLambda cardsLoadingLambda = ComposableLambdaKt.composableLambdaInstance(685094014, false, CardsLoadingSlotLambda.INSTANCE);

}
