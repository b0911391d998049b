/*
 * When enabled, returns the page action's link, and first passes a non-null action URL to the
 * owner's share service if the action type is SHEET. When disabled, it returns null without
 * reading the page.
 */
package com.torsano.ui.pager

import com.torsano.domain.entities.Action
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.settings.entities.ActionType
import app.pager.StoryViewModel

internal class ActionLinkSelector(private val owner: StoryViewModel) : suspend (Boolean, Page) -> String? {
    override suspend fun invoke(enabled: Boolean, page: Page): String? {
        var link: String? = null
        if (enabled) {
            val action: Action? = page.action
            if (action?.type == ActionType.SHEET) {
                val url = page.action?.url

                if (url != null) {
                    owner.shareService.perform(url)
                }
            }
            // Reached for every action type, so a non-SHEET action still yields its link.
            link = page.action?.link
        }
        return link
    }
}
