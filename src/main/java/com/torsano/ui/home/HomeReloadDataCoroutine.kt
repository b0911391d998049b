/*
 * Asks the fragment's home state to reload its data.
 */
package com.torsano.ui.home

suspend fun HomeReloadDataCoroutine(fragment: StorytellerHomeFragment) {
    val state = fragment.state
    state.reloadData()
}
