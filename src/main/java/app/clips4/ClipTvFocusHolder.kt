/*
 * Pairs two focus requesters: one for a pager and one that ClipTvActionButton attaches to the like
 * button.
 */
package app.clips4

import androidx.compose.ui.focus.FocusRequester

data class ClipTvFocusHolder(
    val pagerFocusRequester: FocusRequester,
    val likeFocusRequester: FocusRequester,
) {
    companion object
}
