/*
 * On each pager-cleared event, tells the list's delegate the player was dismissed, then reloads
 * the list.
 */
package com.torsano.ui.list

import app.di2.OnPagerCleared

class PagerActivityEventCallback(private val listView: StorytellerStoriesView?) :
    (OnPagerCleared) -> Unit {
    override fun invoke(event: OnPagerCleared) {
        listView?.delegate?.onPlayerDismissed()
        listView?.reloadData()
    }
}
