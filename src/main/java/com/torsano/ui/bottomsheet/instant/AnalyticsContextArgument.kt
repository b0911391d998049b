/*
 * Reads the optional analytics map from the fragment's arguments under ARG_ANALYTICS_CONTEXT; a
 * missing entry or one that is not a HashMap yields null.
 */
package com.torsano.ui.bottomsheet.instant

import androidx.core.os.BundleCompat
import state.singleton.BottomSheetFragment

internal class AnalyticsContextArgument(
    private val fragment: BottomSheetFragment
) : () -> HashMap<String, Any>? {
    override fun invoke(): HashMap<String, Any>? {
        return BundleCompat.getSerializable(
            fragment.requireArguments(),
            "ARG_ANALYTICS_CONTEXT",
            HashMap::class.java
        ) as? HashMap<String, Any>
    }
}
