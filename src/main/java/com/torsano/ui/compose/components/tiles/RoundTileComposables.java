package com.torsano.ui.compose.components.tiles;

public abstract class RoundTileComposables {

    /**
     * Built once when the class loads, so every caller shares this one instance.
     */
    public static final androidx.compose.runtime.internal.b_2 roundTileComposable = new androidx.compose.runtime.internal.b_2(1370067816, ComposableSingletons$RoundTileKt$lambda_1$1.M, false);
}
