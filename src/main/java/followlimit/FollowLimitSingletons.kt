package followlimit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dalnoren.mcclient.FCBWorld.R

/**
 * Composable content shared by the follow limit dialog's buttons.
 */
internal object FollowLimitSingletons {
    /** The cancel button's label. */
    val buttonLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.cancel)) }
}
