/*
 * Gives each pager page the id of its clip as its stable key.
 */
package com.torsano.ui.tv.videopager

import app.branetra.BraneTraUiModel

internal class PageClipKeyMapper(
    private val clipList: BraneTraUiModel
) : (Int) -> String {
    override fun invoke(index: Int): String = clipList.clips[index].id
}
