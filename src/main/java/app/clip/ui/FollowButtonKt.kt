/*
 * Draws a 48×60 dp follow control: a round image at the top that opens the followable category
 * and, when showIcon is set, a small round button at the bottom that calls onFollow or onUnfollow
 * depending on selected. Each target is backed by a ComposeFocusItem, and clicks go through that
 * item's activate(). Both items are registered with the FocusManager from the composition local
 * while the control is composed, even when showIcon hides the follow button. A visibility callback
 * on each target writes that item's focus flag and enabled state, and each item's focusedState
 * picks the white focus border. In previews the image and icon are replaced by two coloured
 * placeholder circles.
 */
package app.clip.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.common.debounceClickable
import com.torsano.ui.pager.components.playerActions.LocalClickScope as ClickScopeLocal
import ui.focus.ComposeFocusItem
import ui.focus.FocusManager
import app.di2.onVisibilityChanged

@Composable
fun FollowButton(
    imageUrl: String?,
    selected: Boolean,
    showIcon: Boolean,
    theme: UiTheme.Theme,
    settings: SettingsTheme?,
    onOpenFollowableCategory: () -> Unit,
    onFollow: () -> Unit,
    onUnfollow: () -> Unit
) {
    // May be null when no value is provided; the items are then never registered, but clicks still
    // reach activate().
    val focusManager: FocusManager? = ClickScopeLocal.current

    val openHasFocus = remember { mutableStateOf(false) }
    // rememberUpdatedState lets the item, which is built only once, call the newest
    // onOpenFollowableCategory instead of the one from the first composition.
    val currentOnOpen = rememberUpdatedState(onOpenFollowableCategory)
    // Remembered with no key, so the same item survives recompositions and stays the one
    // registered; its second argument is the flag's value at the moment it is created.
    val openFocusItem = remember { ComposeFocusItem({ currentOnOpen.value() }, openHasFocus.value) }

    val followHasFocus = remember { mutableStateOf(false) }
    // Keyed on selected so the held action matches the current state: when selected is true,
    // activation calls onUnfollow, and when it is false, activation calls onFollow.
    val followFocusItem = remember(selected) {
        ComposeFocusItem({ if (selected) onUnfollow() else onFollow() }, followHasFocus.value)
    }

    // Keyed on selected because the follow item is rebuilt whenever selected changes. onDispose
    // removes the old pair before the new pair is added, so the open item is also removed and
    // re-added on every toggle. Both items are removed when the control leaves composition.
    DisposableEffect(selected) {
        focusManager?.run { addItem(openFocusItem); addItem(followFocusItem) }
        onDispose { focusManager?.run { removeItem(openFocusItem); removeItem(followFocusItem) } }
    }

    Box(modifier = Modifier.size(width = 48.dp, height = 60.dp)) {
        // The focus items are still created and registered in preview mode; only the image loading
        // and the icon building are skipped.
        if (LocalInspectionMode.current) {
            // Plain placeholders in previews
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(Color.Blue, RectangleShape)
                    .align(Alignment.TopCenter)
            )
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .background(Color.Green, RectangleShape)
                    .align(Alignment.BottomCenter)
            )
        } else {
            // Order matters here: the 2 dp focus border is drawn before clip and is not cut by the
            // circle, while the 1 dp white ring comes after clip and follows its edge.
            Box(
                modifier = Modifier
                    .onVisibilityChanged { hasFocus ->
                        openHasFocus.value = hasFocus
                        // enabled follows the same boolean as the focus flag.
                        openFocusItem.enabled = hasFocus
                    }
                    .border(
                        2.dp,
                        if (openFocusItem.focusedState.value) Color.White else Color.Transparent,
                        RectangleShape
                    )
                    .size(48.dp)
                    .align(Alignment.TopCenter)
                    .clip(CircleShape)
                    .border(1.dp, Color.White, CircleShape)
                    .debounceClickable { openFocusItem.activate() }
            ) {
                // The placeholder painter is shown while the image loads.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = stringResource(2132018672),
                    modifier = Modifier.fillMaxSize(),
                    placeholder = painterResource(2131232106)
                )
            }
            if (showIcon) {
                val colors = theme.colors
                // Both vectors share a 20×20 viewport and a disc in the theme's primary colour;
                // only the white glyph differs.
                val icon = if (selected) {
                    ImageVector.Builder(
                        name = "StorytellerIcFollowFollowed",
                        defaultWidth = 20.dp,
                        defaultHeight = 20.dp,
                        viewportWidth = 20f,
                        viewportHeight = 20f
                    ).apply {
                        path(fill = SolidColor(Color(colors.primary.toLong())), pathFillType = PathFillType.NonZero) {
                            // The relative move lands on (0, 10); two 180° arcs of radius 10 go to
                            // (20, 10) and back, which fills a circle spanning the whole viewport.
                            moveTo(10f, 10f)
                            moveToRelative(-10f, 0f)
                            arcToRelative(10f, 10f, 0f, true, true, 20f, 0f)
                            arcToRelative(10f, 10f, 0f, true, true, -20f, 0f)
                        }
                        // White check mark, traced as one closed outline whose lowest corner is
                        // (8.2, 14.881); the cubic curves round its two ends.
                        path(fill = SolidColor(Color(0xFFFFFFFF)), pathFillType = PathFillType.EvenOdd) {
                            moveTo(15.224f, 6.81f)
                            curveTo(15.605f, 7.21f, 15.59f, 7.843f, 15.19f, 8.224f)
                            lineTo(8.2f, 14.881f)
                            lineTo(4.81f, 11.653f)
                            curveTo(4.41f, 11.272f, 4.395f, 10.639f, 4.776f, 10.239f)
                            curveTo(5.157f, 9.839f, 5.79f, 9.824f, 6.19f, 10.204f)
                            lineTo(8.2f, 12.119f)
                            lineTo(13.81f, 6.776f)
                            curveTo(14.21f, 6.395f, 14.843f, 6.41f, 15.224f, 6.81f)
                            close()
                        }
                    }.build()
                } else {
                    ImageVector.Builder(
                        name = "StorytellerIcFollowDefault",
                        defaultWidth = 20.dp,
                        defaultHeight = 20.dp,
                        viewportWidth = 20f,
                        viewportHeight = 20f
                    ).apply {
                        path(fill = SolidColor(Color(colors.primary.toLong())), pathFillType = PathFillType.NonZero) {
                            moveTo(10f, 10f)
                            moveToRelative(-10f, 0f)
                            arcToRelative(10f, 10f, 0f, true, true, 20f, 0f)
                            arcToRelative(10f, 10f, 0f, true, true, -20f, 0f)
                        }
                        // White plus made of two bars from 5 to 15, each 10.91 − 9.081 ≈ 1.83
                        // wide, crossing near the centre (10, 10) and traced as one twelve-corner
                        // outline.
                        path(fill = SolidColor(Color(0xFFFFFFFF)), pathFillType = PathFillType.NonZero) {
                            moveTo(5f, 10.915f)
                            horizontalLineTo(9.081f)
                            verticalLineTo(15f)
                            horizontalLineTo(10.91f)
                            verticalLineTo(10.915f)
                            horizontalLineTo(15f)
                            verticalLineTo(9.085f)
                            horizontalLineTo(10.91f)
                            verticalLineTo(5f)
                            horizontalLineTo(9.081f)
                            verticalLineTo(9.085f)
                            horizontalLineTo(5f)
                            verticalLineTo(10.915f)
                            close()
                        }
                    }.build()
                }
                // The painter built from the chosen vector becomes AsyncImage's error image.
                val iconPainter = rememberVectorPainter(icon)
                // Icon URL from the settings theme; the built-in vector is shown when it is missing or fails
                val iconUrl = remember(selected) {
                    // Cached per selected value; the safe-call chain yields null at the first
                    // missing level.
                    if (selected) {
                        settings?.behavior?.player?.followableCategoryIcons?.followedIcon
                    } else {
                        settings?.behavior?.player?.followableCategoryIcons?.defaultIcon
                    }
                }
                val iconDescription = if (selected) {
                    stringResource(2132018665)
                } else {
                    stringResource(2132018685)
                }
                // Same focus and click wiring as the open target. The primary-coloured disc sits
                // behind whatever icon AsyncImage draws.
                Box(
                    modifier = Modifier
                        .onVisibilityChanged { hasFocus ->
                            followHasFocus.value = hasFocus
                            followFocusItem.enabled = hasFocus
                        }
                        .border(
                            2.dp,
                            if (followFocusItem.focusedState.value) Color.White else Color.Transparent,
                            RectangleShape
                        )
                        .size(24.dp)
                        .align(Alignment.BottomCenter)
                        .background(Color(colors.primary), CircleShape)
                        .clip(CircleShape)
                        .debounceClickable { followFocusItem.activate() }
                ) {
                    // key(selected) creates a fresh AsyncImage when the state flips, so the
                    // request and result for one state are not carried over to the other.
                    key(selected) {
                        AsyncImage(
                            model = iconUrl,
                            contentDescription = iconDescription,
                            modifier = Modifier.fillMaxSize(),
                            error = iconPainter,
                            alignment = Alignment.Center
                        )
                    }
                }
            }
        }
    }
}
