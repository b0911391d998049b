package unfollow

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.torsano.ui.pager.clips.categorydetails.NoTextButton
import com.torsano.ui.pager.clips.categorydetails.YesTextButton

/**
 * The unfollow dialog's button labels, shared by its two buttons: [icon] is the cancel button's
 * "No", [text] the unfollow button's "Yes".
 */
internal object UnfollowDialogContents {
    val icon: @Composable RowScope.() -> Unit = { with(NoTextButton) { invoke() } }
    val text: @Composable RowScope.() -> Unit = { with(YesTextButton) { invoke() } }
}
