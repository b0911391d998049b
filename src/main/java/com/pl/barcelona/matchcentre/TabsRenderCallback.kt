package com.pl.barcelona.matchcentre

import android.view.ViewGroup

/**
 * Lets a tab view take the width of its content, so the match centre tabs keep their text on one
 * line.
 */
class TabsRenderCallback private constructor() : (ViewGroup.LayoutParams) -> Unit {
    override fun invoke(params: ViewGroup.LayoutParams) {
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    companion object {
        val instance = TabsRenderCallback()
    }
}
