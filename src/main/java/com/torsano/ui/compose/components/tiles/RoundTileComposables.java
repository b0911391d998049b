/*
 * Holds one static composable lambda, created once with a fixed key and untracked, that renders
 * RoundTileCoilContent.
 */
package com.torsano.ui.compose.components.tiles;

public abstract class RoundTileComposables {

    public static final androidx.compose.runtime.internal.ComposableLambda roundTileComposable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1370067816, false, RoundTileCoilContent.INSTANCE);
}
