package com.torsano.ui.compose.components.cards

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2

internal class CardsLoadingLambda(private val modifier: Modifier, private val visible: Boolean, private val changed: Int, private val changedFlags: Int) :
    Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, idx: Int) {
        // Re-runs CardsLoading with the captured arguments. The or 1 forces recomposition, and idx
        // is ignored.
        CardsLoading(modifier, visible, composer, updateChangedFlags(changed or 1), changedFlags)
    }
}
