/*
 * Builds a table from each TitleSize ordinal to a case number, SMALL 1, MEDIUM 2, LARGE 3, which
 * switch statements on TitleSize index. The array is sized from values(), so any other ordinal
 * stays 0.
 */
package com.pl.barcelona.storyteller;

import com.pl.barcelona.storyteller.StorytellerUtils.Companion.TitleSize;

public abstract class StorytellerTitleSizeMapping {
    public static final int[] $SwitchMap$com$pl$barcelona$storyteller$StorytellerUtils$Companion$TitleSize;

    static {
        int[] is = new int[TitleSize.values().length];
        // Each write is guarded so that a constant missing at run time leaves its slot 0 instead
        // of failing class initialization.
        try {
            is[TitleSize.SMALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TitleSize.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[TitleSize.LARGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pl$barcelona$storyteller$StorytellerUtils$Companion$TitleSize = is;
    }
}
