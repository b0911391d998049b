/*
 * Shows a bottom sheet that lists every TeamSelectionType, with the type it was given in black and
 * the rest in grey. Tapping a type calls onTypeSelected and then closes the sheet; the close icon
 * only closes it. Every dismissal runs onDismissed through onDismiss. The view is a layout holding
 * a ComposeView, and onViewCreated sets the composable content into it.
 */
package com.pl.barcelona.matches.all

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pl.barcelona.R
import com.pl.barcelona.core.compose.BarcelonaFont
import com.pl.barcelona.core.compose.typography
import com.pl.barcelona.data.team.TeamSelectionType
import java.util.Locale

/**
 * The callbacks are kept only in fields, not in arguments, so they do not survive a recreation of
 * the sheet.
 */
class TeamSelectorBottomSheet constructor(
    private val teamType: TeamSelectionType,
    internal val onTypeSelected: (TeamSelectionType) -> Unit,
    private val onDismissed: () -> Unit,
) : BottomSheetDialogFragment() {

    /**
     * For the framework, which recreates a showing sheet after a rotation or a process restore.
     * The opening screen's callbacks are gone then, so onCreate closes the recreated sheet.
     */
    constructor() : this(TeamSelectionType.FIRST_TEAM, {}, {})

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout must contain a ComposeView with id compose_view, because onViewCreated looks
        // it up and calls setContent on it.
        return inflater.inflate(R.layout.compose_view, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the framework's own dismissal handling, for a choice, the close icon, or a
        // swipe or outside tap alike. In a recreated sheet this is the empty default callback.
        onDismissed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ComposeView>(R.id.compose_view).setContent {
            TeamSelectorSheetContent()
        }
    }

    companion object {
        @Composable
        fun TeamSelectorBottomSheet.TeamSelectorSheetContent() {
            val context = LocalContext.current
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Box(modifier = Modifier.fillMaxWidth()) {
                    Text(
                        text = stringResource(R.string.select_team).uppercase(Locale.ROOT),
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.Black,
                        fontWeight = FontWeight.Light,
                        textAlign = TextAlign.Center,
                        style = typography(BarcelonaFont.CONDENSED).bodyLarge.copy(fontSize = 24.sp)
                    )
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "Close",
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .size(24.dp)
                            // Clickable without a ripple indication
                            .composed {
                                // composed gives a composition scope in which remember can keep
                                // one interaction source across recompositions.
                                clickable(
                                    indication = null,
                                    interactionSource = remember { MutableInteractionSource() }
                                ) {
                                    dismiss()
                                }
                            },
                        tint = Color.Black
                    )
                }
                // Rows appear in the enum's declaration order; the index is not used.
                TeamSelectionType.entries.forEachIndexed { _, type ->
                    Text(
                        text = stringResource(type.titleId),
                        modifier = Modifier.clickable {
                            // The callback runs before dismiss, so the caller has stored the new
                            // type before onDismissed fires.
                            onTypeSelected(type)
                            dismiss()
                        },
                        color = if (type == teamType) Color.Black else Color(context.getColor(R.color.text_grey)),
                        fontWeight = FontWeight.Light,
                        style = typography(BarcelonaFont.NORMAL).titleMedium.copy(fontSize = 18.sp)
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
