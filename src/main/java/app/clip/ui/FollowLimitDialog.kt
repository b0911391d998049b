/*
 * Shows an alert dialog for the followable category limit, whose text and confirm button are both
 * built from limitConfig. Confirming passes the url from the confirm button's callback to
 * onPrimaryAction, and both the dismiss button and dismissing the dialog call onDismiss.
 */
package app.clip.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import com.torsano.cliprefactoring.presentation.clip.components.ActionButtonContent
import com.torsano.cliprefactoring.presentation.clip.components.ButtonContent
import com.torsano.cliprefactoring.presentation.clip.components.LabelText
import com.torsano.data.settings.theme.SettingsTheme
import app.category.ui.unfollowButtonColor

@Composable
internal fun FollowLimitDialog(
	limitConfig: SettingsTheme.Behavior.FollowableCategoryLimit,
	onDismiss: () -> Unit,
	onPrimaryAction: (String) -> Unit,
) {
	AlertDialog(
		onDismiss,
		confirmButton = { ActionButtonContent(limitConfig) { onPrimaryAction(it.url) }() },
		dismissButton = { ButtonContent(onDismiss)() },
		text = { LabelText(limit = limitConfig) },
		containerColor = unfollowButtonColor,
	)
}
