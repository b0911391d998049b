/*
 * Holds the arguments of a StoryUtilKt.ComposeText call for replay with a Composer. The
 * changedFlags captured at creation are passed on with bit 1 set through updateChangedFlags, while
 * the Int given to invoke is ignored.
 */
package com.torsano.ui.util

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.support.StoryUtilKt

/**
 * Recomposes [StoryUtilKt.ComposeText] with the captured arguments.
 */
class LabelTextLambda(
    val text : String,
    val textStyle : androidx.compose.ui.text.TextStyle,
    val i : Int,
    val modifier : androidx.compose.ui.Modifier,
    val color : Long,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        StoryUtilKt.ComposeText(
            text,
            textStyle,
            i,
            modifier,
            color,
            p1,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
