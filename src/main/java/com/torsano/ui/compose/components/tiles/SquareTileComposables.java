package com.torsano.ui.compose.components.tiles;

public abstract class SquareTileComposables {

    /**
     * Built once when the class loads, so every caller shares this one instance.
     */
    public static final androidx.compose.runtime.internal.b_2 squareTileComposable = new androidx.compose.runtime.internal.b_2(1647986093, ComposableSingletons$SquareTileKt$lambda_1$1.M, false);
}
