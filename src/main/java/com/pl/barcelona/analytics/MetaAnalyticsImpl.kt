package com.pl.barcelona.analytics

import android.content.Context
import h4.e_2

class MetaAnalyticsImpl(
    private val context: Context
) : AnalyticsCallback {

    /**
     * Built on first access, so constructing this class does no logger setup.
     */
    private val metaLogger by lazy { e_2(context) }

}
