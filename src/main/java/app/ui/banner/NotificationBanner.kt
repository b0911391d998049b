package app.ui.banner

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A short message over the screen, as the clip page's follow confirmations show it. */
@Composable
internal fun NotificationBanner(modifier: Modifier, message: String) {
    Surface(modifier = modifier, shape = RoundedCornerShape(8.dp), color = Color(0xFF2B2930)) {
        Text(message, color = Color.White, modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp))
    }
}
