/*
 * Reducer for a successful avatar load: it swaps in the given widgets as avatars and stops
 * loading, while other fields, including any error, stay as they are.
 */
package com.pl.barcelona.nam

import com.pl.barcelona.nam_data.widgets.IconUrlWidgetData

internal class AvatarWidgetsLoaded(
    private val widgets: List<IconUrlWidgetData>,
) : (AvatarsGridScreenState) -> AvatarsGridScreenState {
    override fun invoke(state: AvatarsGridScreenState): AvatarsGridScreenState =
        state.copy(
            isLoading = false,
            avatars = widgets,
        )
}
