package com.pl.barcelona.core.compose;

import androidx.compose.ui.text.font.D_2;
import androidx.compose.ui.text.font.j;
import androidx.compose.ui.text.font.o_2;
import androidx.compose.ui.text.font.v_2;

import app.support.StoryUtilKt;

/**
 * Both families are built once at class load. In every entry a third argument of 0 pairs with 12
 * and 1 pairs with 8; keep that pairing when adding fonts.
 */
public abstract class BarcelonaFontFamilies {
    public static final o_2 condensedFontFamily = new o_2(StoryUtilKt.toList(new j[]{D_2.a(2131296265, v_2.h, 0, 12), D_2.a(2131296266, v_2.h, 1, 8), D_2.a(2131296267, v_2.i, 0, 12), D_2.a(2131296268, v_2.k, 0, 12), D_2.a(2131296260, v_2.l, 0, 12), D_2.a(2131296261, v_2.l, 1, 8), D_2.a(2131296262, v_2.m, 0, 12), D_2.a(2131296263, v_2.m, 1, 8), D_2.a(2131296264, v_2.n, 0, 12)}));
    public static final o_2 normalFontFamily = new o_2(StoryUtilKt.toList(new j[]{D_2.a(2131296273, v_2.h, 0, 12), D_2.a(2131296274, v_2.h, 1, 8), D_2.a(2131296275, v_2.i, 0, 12), D_2.a(2131296256, v_2.l, 0, 12), D_2.a(2131296257, v_2.i, 1, 8)}));
}
