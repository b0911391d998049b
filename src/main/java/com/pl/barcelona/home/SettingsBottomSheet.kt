/*
 * Shows a bottom sheet of four settings options in two headed groups: information/feedback and
 * notifications under app preferences, and region and privacy under settings. The sheet inflates a
 * layout holding a ComposeView and fills it with Compose content. Each option's click calls the
 * matching constructor callback, and the sheet does not dismiss itself on a click.
 */
package com.pl.barcelona.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pl.barcelona.R
import com.pl.barcelona.account.profile.components.ProfileOptionsHeading
import com.pl.barcelona.account.profile.components.ProfileOptionsItem

/**
 * All four aliases name the same function type, so the compiler does not catch callbacks passed in
 * the wrong order; only their position in the constructor tells them apart.
 */
typealias OnOptionOneClick = () -> Unit

typealias OnOptionTwoClick = () -> Unit

typealias OnOptionThreeClick = () -> Unit

typealias OnOptionFourClick = () -> Unit

/**
 * The callbacks follow item order: one is information/feedback, two notifications, three region,
 * four privacy. Each has a default so that the framework can recreate the sheet through the
 * no-argument constructor; a recreated sheet's options do nothing.
 */
class SettingsBottomSheet(
    val onOptionOneClick: OnOptionOneClick = {},
    val onOptionTwoClick: OnOptionTwoClick = {},
    val onOptionThreeClick: OnOptionThreeClick = {},
    val onOptionFourClick: OnOptionFourClick = {},
) : BottomSheetDialogFragment() {

    // Applies CustomBottomSheetStyle to the dialog in place of the default bottom sheet theme.
    override fun getTheme(): Int = R.style.CustomBottomSheetStyle

    // attachToRoot is false because the dialog fragment adds the returned view to its dialog
    // itself.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(
        R.layout.dialog_home_options,
        container,
        false,
    )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The inflated layout must contain a ComposeView with the id composeView, and the content
        // is set again each time the view is created.
        val composeView = view.findViewById<ComposeView>(R.id.composeView)
        composeView.setContent {
            SettingsSheetContent()
        }
    }

    @Composable
    fun SettingsSheetContent() {
        // Parsed into an ARGB int by toColorInt on each composition, and shared by both dividers.
        val lineColor = Color("#EBEBEB".toColorInt())

        // Dividers sit only between the two items of a group; the two groups are separated by a
        // 32dp spacer instead.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 24.dp),
        ) {
            ProfileOptionsHeading(
                modifier = Modifier
                    .fillMaxWidth(),
                text = R.string.title_app_preferences,
            )
            // Each click calls the callback given to the constructor; a sheet recreated through
            // the no-argument constructor runs the empty default.
            ProfileOptionsItem(
                modifier = Modifier.fillMaxWidth(),
                title = R.string.title_information_feedback,
                painter = R.drawable.ic_info,
                onClick = { onOptionOneClick() },
            )
            HorizontalDivider(modifier = Modifier.fillMaxWidth(), color = lineColor)
            ProfileOptionsItem(
                modifier = Modifier.fillMaxWidth(),
                title = R.string.title_notifications,
                painter = R.drawable.ic_notification,
                onClick = { onOptionTwoClick() },
            )

            Spacer(modifier = Modifier.height(32.dp))

            ProfileOptionsHeading(
                modifier = Modifier.fillMaxWidth(),
                text = R.string.title_settings,
            )
            ProfileOptionsItem(
                modifier = Modifier.fillMaxWidth(),
                title = R.string.title_region,
                painter = R.drawable.ic_location,
                onClick = { onOptionThreeClick() },
            )
            HorizontalDivider(modifier = Modifier.fillMaxWidth(), color = lineColor)
            ProfileOptionsItem(
                modifier = Modifier.fillMaxWidth(),
                title = R.string.title_privacy,
                painter = R.drawable.ic_privacy,
                onClick = { onOptionFourClick() },
            )
        }
    }
}
