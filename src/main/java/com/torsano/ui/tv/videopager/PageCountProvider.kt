/*
 * Reports the page count as the number of clips in the list.
 */
package com.torsano.ui.tv.videopager

import app.branetra.BraneTraUiModel

internal class PageCountProvider(
    private val clipList: BraneTraUiModel
) : () -> Int {
    override fun invoke(): Int = clipList.clips.size
}
