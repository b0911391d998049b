/*
 * Passes this page's story id and page id to the storyteller state dispatcher.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.StoryPageViewModel

internal fun StoryPageViewModel.observeAndDispatch() {
    storytellerState.dispatcher.dispatch(this.storyId, this.pageId)
}
