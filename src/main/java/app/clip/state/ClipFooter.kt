/*
 * Lays out the footer under a clip as one padded column: the current subtitle cue, the title cut
 * to two lines, a row of tappable "#name" category labels, then one tappable text per secondary
 * action. The footer handles no tap itself; each tap is passed to the caller's onCategoryClick or
 * onLinkClick, and clipKey is used only to drop the feed's own category.
 */
package app.clip.state

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import clip2.ClipKey
import com.torsano.domain.entities.StorytellerCategory

/**
 * Under the clip: its title, its current subtitle cue, the categories it can open (a tap opens the
 * category's clips) and its secondary links.
 */
@Composable
internal fun ClipFooter(
    clipState: ClipState,
    onLinkClick: (String, Boolean) -> Unit,
    onCategoryClick: (StorytellerCategory) -> Unit,
    clipKey: ClipKey,
) {
    // The clip is read once from the state passed in, so a new ClipState recomposes the whole
    // footer.
    val clip = clipState.clip
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // An empty cue adds no Text, so no blank line with its 6dp spacing shows above the title.
        if (clipState.subtitleText.isNotEmpty()) {
            Text(clipState.subtitleText, color = Color.White, fontSize = 14.sp)
        }
        // The title is capped at two lines; longer titles end in an ellipsis.
        Text(
            clip.title,
            color = Color.White,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        // Categories are laid out in a single Row with 8dp gaps and no wrapping.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The feed's own category is not offered again.
            clip.navigableCategories.filter { it.externalId != clipKey.categoryId }.forEach { category ->
                Text(
                    "#${category.name}",
                    color = Color.White,
                    fontSize = 13.sp,
                    modifier = Modifier.clickable { onCategoryClick(category) },
                )
            }
        }
        // Each secondary action shows its text, or its url when the text is null. A tap sends that
        // url to onLinkClick, always with false as the flag.
        clip.secondaryActions.forEach { action ->
            Text(
                action.text ?: action.url,
                color = Color.White,
                fontSize = 13.sp,
                modifier = Modifier.clickable { onLinkClick(action.url, false) },
            )
        }
    }
}
