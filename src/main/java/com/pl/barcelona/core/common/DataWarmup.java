package com.pl.barcelona.core.common;

import com.pl.barcelona.data.common.Language;

public abstract class DataWarmup {

    /**
     * Not a compile-time constant, so reading it initializes this class and runs the block below.
     */
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        // Reading the instances forces each language object to be initialized.
        Language.English english = Language.English.INSTANCE;
        Language.Spanish spanish = Language.Spanish.INSTANCE;
        Language.Catalan catalan = Language.Catalan.INSTANCE;
        Language.French french = Language.French.INSTANCE;
    }
}
