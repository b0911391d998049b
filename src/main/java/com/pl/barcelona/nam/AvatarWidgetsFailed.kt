/*
 * Reducer that records a failed avatar load: it stores the error, stops loading and keeps the
 * current avatars.
 */
package com.pl.barcelona.nam

import api.response.Failure
import api.response.Outcome

internal class AvatarWidgetsFailed(
    private val response: Outcome<*>,
) : (AvatarsGridScreenState) -> AvatarsGridScreenState {
    override fun invoke(state: AvatarsGridScreenState): AvatarsGridScreenState =
        state.copy(
            error = (response as Failure).error,
            isLoading = false,
            avatars = state.avatars,
        )
}
