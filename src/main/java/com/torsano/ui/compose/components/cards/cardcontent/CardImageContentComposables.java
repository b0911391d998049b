/*
 * Holds three composable lambda singletons, each built once at class load from a lambda instance
 * with its own fixed key and tracking turned off.
 */
package com.torsano.ui.compose.components.cards.cardcontent;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CardImageContentComposables {

    /**
     * The keys differ for each lambda, so each of the three keeps its own identity in composition.
     */
    public static final ComposableLambda cardImageLoadingPlaceholder = ComposableLambdaKt.composableLambdaInstance(1067024349, false, CardImageLoadingPlaceholder.INSTANCE);
    public static final ComposableLambda cardImageAsyncContent = ComposableLambdaKt.composableLambdaInstance(-1214832445, false, CardImageAsyncContent.INSTANCE);
    public static final ComposableLambda cardImageErrorPlaceholder = ComposableLambdaKt.composableLambdaInstance(-1610255129, false, CardImageErrorPlaceholder.INSTANCE);

}
