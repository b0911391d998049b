/*
 * Screen state: loading with no feed by default; the secondary constructor builds a loaded state
 * with loading cleared.
 */
package app.clips4

import app.branetra.BraneTraUiModel

data class ClipTvState(
    val isLoading: Boolean = true,
    val braneTra: BraneTraUiModel? = null,
    val initialPagerPosition: Int = 0
) {
    constructor(braneTra: BraneTraUiModel?, initialPagerPosition: Int) :
        this(false, braneTra, initialPagerPosition)
}
