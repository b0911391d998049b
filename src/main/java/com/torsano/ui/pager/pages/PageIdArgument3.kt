/*
 * Reads the required page id string from the fragment's arguments and throws
 * IllegalArgumentException when the ARG_PAGE_ID entry is absent.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.NativeAdFragment

class PageIdArgument3(private val fragment: NativeAdFragment) : () -> String {
	override fun invoke(): String {
		val bundle = fragment.requireArguments()
		val pageId = bundle.getString("ARG_PAGE_ID") ?: throw IllegalArgumentException(
			"Bundle missing required extra: [pageId] ARG_PAGE_ID"
		)
		return pageId
	}
}
