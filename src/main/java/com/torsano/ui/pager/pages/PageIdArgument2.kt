/*
 * Reads the required page id from the fragment arguments under ARG_PAGE_ID and throws
 * IllegalArgumentException when it is missing.
 */
package com.torsano.ui.pager.pages

import android.os.Bundle
import app.pager.flow.StoryPageFragment

class PageIdArgument2(private val fragment: StoryPageFragment) {

    operator fun invoke(): String {
        val last: Bundle = fragment.requireArguments()
        return last.getString("ARG_PAGE_ID")
            ?: throw IllegalArgumentException("Bundle missing required extra: [pageId] ARG_PAGE_ID")
    }
}
