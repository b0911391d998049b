/*
 * Shows a bottom sheet dialog with an uppercased title, a close icon, an optional subtitle and up
 * to two buttons, all built from the string ids and callbacks given to the constructor.
 * onCreateView inflates an XML layout, and onViewCreated puts the Compose content into its
 * bottom_sheet view. The texts and callbacks live only in constructor fields, so a sheet the
 * framework restores from saved state closes itself in onCreate. Every way the dialog is dismissed
 * ends in onDismiss, which runs onDismissCallback when one was given.
 */
package com.pl.barcelona.videoplayer.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import com.pl.barcelona.core.compose.BarcelonaColors
import com.pl.barcelona.core.compose.BarcelonaFont
import com.pl.barcelona.core.compose.PrimaryButton
import com.pl.barcelona.core.compose.typography
import com.pl.barcelona.videoplayer.R
import dialogs.BaseBottomSheetDialog
import icons.closeIcon

/**
 * Each button is shown only when both its text id and its callback are non-null; subtitleRes alone
 * controls the subtitle.
 */
class VideoPlayerBottomSheet(
    @StringRes private val titleRes: Int,
    @StringRes private val actionTextRes: Int?,
    @StringRes private val secondaryTextRes: Int?,
    @StringRes private val subtitleRes: Int?,
    private val actionCallback: (() -> Unit)?,
    private val secondaryCallback: (() -> Unit)?,
    private val onDismissCallback: (() -> Unit)?,
) : BaseBottomSheetDialog() {

    /**
     * For the framework, which recreates a showing sheet after a rotation or a process restore.
     * The opening screen's texts and callbacks are gone then, so onCreate closes the recreated
     * sheet.
     */
    constructor() : this(0, null, null, null, null, null, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A first show passes null here, so only a restored instance is closed.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_bottom_sheet_general, container, false)

    /**
     * Also runs for the dismiss in onCreate; a restored sheet built by the no-argument constructor
     * has a null callback there, so nothing is invoked.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    /**
     * The dialog takes its style from this theme.
     */
    override fun getTheme() = R.style.TransparentBottomSheetDialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The inflated layout must contain a ComposeView with the id bottom_sheet for the content
        // to attach.
        view.findViewById<androidx.compose.ui.platform.ComposeView>(R.id.bottom_sheet).run {
            setContent {
                VideoPlayerBottomSheetContent()
            }
        }
    }

    @Composable
    private fun VideoPlayerBottomSheetContent() {
        // The 24dp spacing also applies before the trailing Spacer, so the gap under the last item
        // is 24 + 8 + 24 = 56dp of bottom padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.q,
        ) {
            // The Box overlays the close icon on the title's row instead of giving it a separate
            // row.
            Box(modifier = Modifier.fillMaxWidth()) {
                // String.uppercase uses the root locale, so the casing is the same whatever the
                // device language.
                Text(
                    text = stringResource(id = titleRes).uppercase(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 16.dp),
                    color = Color.b,
                    fontWeight = FontWeight.l,
                    textAlign = TextAlign.Center,
                    style = typography(BarcelonaFont.CONDENSED).j.copy(fontSize = 24.sp),
                )

                // Declared after the title, so it is drawn on top of the title inside the Box.
                Icon(
                    imageVector = closeIcon(),
                    contentDescription = "Close",
                    modifier = Modifier
                        .align(Alignment.i)
                        .size(24.dp)
                        // Click handling without ripple feedback
                        .composed {
                            // remember keeps one interaction source across recompositions.
                            // Clicking calls dismiss, which leads to onDismiss and
                            // onDismissCallback.
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                onClick = {
                                    dismiss()
                                },
                                indication = null,
                            )
                        },
                    tint = Color.b,
                )
            }

            // Skipped entirely when subtitleRes is null, so the column spacing around it also
            // disappears.
            subtitleRes?.let { resId ->
                Text(
                    stringResource(id = resId),
                    modifier = Modifier.fillMaxWidth(),
                    color = Color(android.graphics.Color.parseColor("#747576")),
                    fontWeight = FontWeight.i,
                    textAlign = TextAlign.Center,
                    style = typography(BarcelonaFont.NORMAL).j.copy(fontSize = 18.sp),
                )
            }

            // Example: a text id with a null actionCallback shows no button. The click only runs
            // the callback; the sheet stays open unless the callback closes it.
            actionTextRes?.let { resId ->
                actionCallback?.let { action ->
                    PrimaryButton(
                        text = stringResource(id = resId),
                        onClick = { action() },
                    )
                }
            }

            // Same both-non-null rule as the primary button; the icon's content description reuses
            // the button text.
            secondaryTextRes?.let { text ->
                secondaryCallback?.let { action ->
                    PrimaryButton(
                        text = stringResource(id = text),
                        backgroundColor = Color.i,
                        textColor = BarcelonaColors.buttonText,
                        icon = {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_computer),
                                contentDescription = stringResource(text),
                                tint = Color.j,
                            )
                        },
                        onClick = { action() },
                    )
                }
            }

            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
