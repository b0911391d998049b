/*
 * Reads the required story scope from the fragment's arguments by trying each parcelable scope
 * class in turn under the same key.
 */
package com.torsano.ui.pager.pages

import com.torsano.data.CategoryScope
import com.torsano.data.ClipsScope
import com.torsano.data.DefaultScope
import com.torsano.data.SearchScope
import app.util.ViewFinder
import app.pager.flow.NativeAdFragment
import app.ads2.StoryScope

class ScopeIdArgument5(private val fragment: NativeAdFragment) : () -> StoryScope {
	override operator fun invoke(): StoryScope {
		val bundle = fragment.requireArguments()
		// The scope id may have been stored as any of the known scope types
		val scopeId = ViewFinder.getParcelableCompat(bundle, "ARG_SCOPE_ID", ClipsScope::class.java) ?: ViewFinder.getParcelableCompat(
			bundle,
			"ARG_SCOPE_ID",
			CategoryScope::class.java,
		) ?: ViewFinder.getParcelableCompat(
			bundle,
			"ARG_SCOPE_ID",
			SearchScope::class.java,
		) ?: ViewFinder.getParcelableCompat(
			bundle,
			"ARG_SCOPE_ID",
			DefaultScope::class.java,
		) ?: throw IllegalStateException("Intent missing required extra: [scopeId] ARG_SCOPE_ID")
		// The first class that yields a non-null value wins, in the order clips, category, search,
		// default. If none does, IllegalStateException is thrown.
		return scopeId
	}
}
