package actions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerDrawable

/** A player action button (the TV like button): its icon, its count, whether it is on, and its click. */
data class ActionButtonState(
    val icon: StorytellerDrawable?,
    val count: Int,
    val isActive: Boolean,
    val onClick: () -> Unit,
)

/** The button: the state's icon with its count below; a focused button shows its count dark on light. */
@Composable
fun ActionButton(state: ActionButtonState, modifier: Modifier, isFocused: Boolean) {
    Column(modifier.clickable(onClick = state.onClick), horizontalAlignment = Alignment.CenterHorizontally) {
        val model: Any? = when (val icon = state.icon) {
            is StorytellerDrawable.DrawableFile -> icon.url
            is StorytellerDrawable.DrawableResource -> icon.drawable
            null -> null
        }
        AsyncImage(model = model, contentDescription = if (state.isActive) "Liked" else "Like", modifier = Modifier.weight(1f))
        // A negative count means the server sent none.
        if (state.count >= 0) {
            Text(
                state.count.toString(), Modifier.fillMaxWidth(), color = if (isFocused) Color.Black else Color.White,
                fontSize = 10.sp, textAlign = TextAlign.Center, maxLines = 1
            )
        }
    }
}
