package com.torsano.ui.compose.components.cards

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

/**
 * Re-runs CardLoadingBackground with the captured arguments when its scope restarts. Setting bit 1
 * in changed forces that call to recompose.
 */
internal class CardLoadingBackgroundLambda(private val modifier: Modifier, private val visible: Boolean, private val content: Function3<ColumnScope, Composer?, Int, Unit>, private val changed: Int, private val changedFlags: Int) :
    Function2<Composer?, Int, Unit> {
    override fun invoke(compose: Composer?, idx: Int) {
        CardLoadingBackground(modifier, visible, content, compose, updateChangedFlags(changed or 1), changedFlags)
    }
}
