/*
 * Exposes one shared Integer composition local, taken once from LocalBarcaIdProviderLambdaKt at
 * class initialisation.
 */
package com.pl.barcelona.matches.standings;

import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class BarcaIdComposables {
    public static final ProvidableCompositionLocal<Integer> LocalBarcaId = LocalBarcaIdProviderLambdaKt.getLocalBarcaId();
}
