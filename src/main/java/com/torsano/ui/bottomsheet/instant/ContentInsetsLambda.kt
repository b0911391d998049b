package com.torsano.ui.bottomsheet.instant

import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.b0
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

// Reads one of the window insets from the current insets holder.
object ContentInsetsLambda : (Composer, Int) -> Any {
    /**
     * The changed argument is never read.
     */
    override fun invoke(composer: Composer, changed: Int): Any {
        // The cast throws ClassCastException for any Composer other than ComposerImpl.
        val composerImpl = composer as ComposerImpl
        composerImpl.R(-2052448567)
        val insetsHolder: WindowInsetsHolder = b0.e(composerImpl)
        composerImpl.p(false)
        return insetsHolder.f
    }
}
