/*
 * Reads the page id under ARG_PAGE_ID from the fragment's arguments and throws
 * IllegalArgumentException when that string is absent.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.PageFragment

internal class PageIdArgumentFromFragment(val fragment: PageFragment) : () -> String {
    override fun invoke() =
        fragment.requireArguments().getString("ARG_PAGE_ID")
            ?: throw IllegalArgumentException(
                "Bundle missing required extra: [pageId] ARG_PAGE_ID",
            )
}
