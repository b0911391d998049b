/*
 * Reads the page id under ARG_PAGE_ID from the playcard fragment's arguments and throws
 * IllegalArgumentException when that string is absent.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.PlaycardFragment

internal class PageIdArgumentFromPage(val pageFragment: PlaycardFragment) : () -> String {
    override fun invoke() =
        pageFragment.requireArguments().getString("ARG_PAGE_ID")
            ?: throw IllegalArgumentException(
                "Bundle missing required extra: [pageId] ARG_PAGE_ID",
            )
}
