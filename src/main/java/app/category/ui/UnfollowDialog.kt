/*
 * Renders an unfollow confirmation AlertDialog. The confirm slot builds DialogTextContent wired to
 * onUnfollow and invokes the result; the dismiss slot does the same with DialogIconContent and
 * onCancel. Width stays between 280 and 560 dp, and height wraps the content.
 */
package app.category.ui

import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.torsano.ui.pager.clips.categorydetails.DialogIconContent
import com.torsano.ui.pager.clips.categorydetails.DialogTextContent
import com.torsano.ui.pager.clips.categorydetails.UnfollowDialogText

internal val unfollowButtonColor = Color(0xFF2B2930)
internal val cancelButtonColor = Color(0xFF1C62EB)

@Composable
internal fun ShowUnfollowDialog(
    onUnfollow: () -> Unit,
    onCancel: () -> Unit,
) {
    // A back press or an outside tap also calls onCancel, so every way of cancelling goes through
    // the same callback.
    AlertDialog(
        onDismissRequest = onCancel,
        confirmButton = {
            DialogTextContent(onClick = onUnfollow)()
        },
        modifier = Modifier.sizeIn(minWidth = 280.dp, maxWidth = 560.dp).wrapContentHeight(),
        dismissButton = {
            DialogIconContent(onClick = onCancel)()
        },
        text = {
            UnfollowDialogText()
        },
        containerColor = unfollowButtonColor,
    )
}
