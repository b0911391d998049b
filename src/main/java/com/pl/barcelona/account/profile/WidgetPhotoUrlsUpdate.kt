/*
 * Replaces the widget photo URL map wholesale, copying the view model's current state rather than
 * the given one.
 */
package com.pl.barcelona.account.profile

internal class WidgetPhotoUrlsUpdate(
    private val viewModel: ProfileViewModel,
    private val widgetPhotoUrlsUpdate: Map<String, String>
) : (ProfileScreenState) -> ProfileScreenState {

    override fun invoke(screenState: ProfileScreenState) = viewModel.currentScreenState.copy(
        widgetPhotoUrls = widgetPhotoUrlsUpdate
    )
}
