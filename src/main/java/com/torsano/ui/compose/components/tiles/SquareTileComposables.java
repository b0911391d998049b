/*
 * Holds one static composable lambda, created once with a fixed key and untracked, that renders
 * SquareTileCoilContent.
 */
package com.torsano.ui.compose.components.tiles;

public abstract class SquareTileComposables {

    public static final androidx.compose.runtime.internal.ComposableLambda squareTileComposable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1647986093, false, SquareTileCoilContent.INSTANCE);
}
