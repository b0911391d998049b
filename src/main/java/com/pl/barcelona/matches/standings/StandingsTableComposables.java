package com.pl.barcelona.matches.standings;

import androidx.compose.runtime.internal.b_2;

/**
 * All eight are created when the class loads and then reused by every reader.
 */
public abstract class StandingsTableComposables {
    /**
     * Each field has its own int key, and every field passes false.
     */
    public static final b_2 lambda1 = new b_2(1105685815, ComposableSingletons$StandingsTableKt$lambda_1$1.INSTANCE, false);
    public static final b_2 lambda2 = new b_2(1905260344, ComposableSingletons$StandingsTableKt$lambda_2$1.INSTANCE, false);
    public static final b_2 lambda3 = new b_2(-1590132423, ComposableSingletons$StandingsTableKt$lambda_3$1.INSTANCE, false);
    public static final b_2 lambda4 = new b_2(-790557894, ComposableSingletons$StandingsTableKt$lambda_4$1.INSTANCE, false);
    public static final b_2 lambda5 = new b_2(9016635, ComposableSingletons$StandingsTableKt$lambda_5$1.INSTANCE, false);
    public static final b_2 lambda6 = new b_2(808591164, ComposableSingletons$StandingsTableKt$lambda_6$1.INSTANCE, false);
    public static final b_2 lambda7 = new b_2(-336018712, ComposableSingletons$StandingsTableKt$lambda_7$1.INSTANCE, false);
    public static final b_2 lambda8 = new b_2(378640996, ComposableSingletons$StandingsTableKt$lambda_8$1.INSTANCE, false);
}
