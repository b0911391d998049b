/*
 * Fills a lazy row with the leading item from BracketData, then one ButtonGroup per button, then
 * the trailing item. Titles come from getTitleForCurrentUserTier, and a click passes the tapped
 * button to onButtonClick.
 */
package com.pl.barcelona.core.compose

import androidx.compose.foundation.lazy.LazyListScope
import com.pl.barcelona.nam_data.widgets.ButtonWidgetData

internal class HomeTopButtonsLazyRowContent(
    private val buttons: List<ButtonWidgetData>,
    private val getTitleForCurrentUserTier: (ButtonWidgetData) -> String,
    private val onButtonClick: (ButtonWidgetData) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(content = BracketData.leadingItem)

        lazyListScope.items(
            count = buttons.size,
            key = { idx -> buttons[idx].coreData.id + idx },
            itemContent = {
                ButtonGroup(
                    title = getTitleForCurrentUserTier(buttons[it]),
                    onClick = { onButtonClick(buttons[it]) }
                )
            }
        )

        lazyListScope.item(content = BracketData.trailingItem)
    }
}
