/*
 * Provides shared Compose building blocks: a WebView wrapper, buttons and a horizontal button row,
 * modifier helpers, enter/exit and Lottie animations, a typography factory, pull-to-refresh, a
 * badge image with fallback, a text field and a shimmer placeholder. HomeTopButtons renders each
 * entry through ButtonGroup, which styles its label with typography(BarcelonaFont.CONDENSED), and
 * PrimaryButton relies on addIf for its optional border and click handling. No state is shared
 * between these functions; each keeps its own remembered state, and callers drive them through
 * parameters and callbacks. HandleEffects is the one piece that collects a Flow, inside a
 * LaunchedEffect tied to its key.
 */
package com.pl.barcelona.core.compose

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.animation.AnimatedContent
import com.pl.barcelona.R
import com.pl.barcelona.nam_data.widgets.ButtonWidgetData
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.flow.Flow

@Composable
fun BaseWebView(
    url: String,
    onPageFinished: (String) -> Unit = {},
    onError: (String) -> Unit = {},
    enableZoom: Boolean = false
) {
    // The factory builds and configures the WebView once; update runs after creation and again on
    // recomposition, calling loadUrl with the current url.
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                // Both zoom settings follow enableZoom, so with the default false neither pinch
                // zoom nor the built-in zoom controls are available.
                settings.setSupportZoom(enableZoom)
                settings.builtInZoomControls = enableZoom
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, loadedUrl: String?) {
                        super.onPageFinished(view, loadedUrl)
                        // A null loaded URL reaches the callback as an empty string.
                        onPageFinished.invoke(loadedUrl.orEmpty())
                    }

                    // Under platform rules this overload reports failures for any resource
                    // request, not just the main page, so onError can fire while the page itself
                    // still loads.
                    override fun onReceivedError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        error: WebResourceError?
                    ) {
                        super.onReceivedError(view, request, error)
                        // A missing error or description is passed on as an empty string.
                        onError.invoke(error?.description?.toString().orEmpty())
                    }
                }
            }
        },
        modifier = Modifier.fillMaxSize(),
        update = { webView -> webView.loadUrl(url) }
    )
}

@Composable
fun HomeTopButtons(
    buttons: List<ButtonWidgetData>,
    getTitleForCurrentUserTier: (ButtonWidgetData) -> String,
    onButtonClick: (ButtonWidgetData) -> Unit,
) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Black, RectangleShape)
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each label comes from getTitleForCurrentUserTier; a blank title makes ButtonGroup emit
        // nothing for that entry.
        items(buttons) { button ->
            ButtonGroup(
                text = getTitleForCurrentUserTier(button),
                onClick = { onButtonClick(button) }
            )
        }
    }
}

@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    isSecondary: Boolean = false,
    backgroundColor: Color? = null,
    textStyle: TextStyle? = null,
    contentColor: Color? = null,
    borderColor: Color? = null,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    shape: Shape = RoundedCornerShape(4.dp),
    content: (@Composable () -> Unit)? = null,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    // An explicit backgroundColor wins; otherwise the color is read from resources,
    // colorPrimaryDark when enabled and colorSecondary when disabled.
    val resolvedBackgroundColor = backgroundColor
        ?: Color(
            context.getColor(
                if (enabled)
                    R.color.colorPrimaryDark
                else
                    R.color.colorSecondary
            )
        )


    // The border is added only when borderColor is non-null; the Transparent fallback only
    // satisfies nullability. Clicks attach only when enabled, so a disabled button ignores taps,
    // and padding comes last so the whole padded area stays inside the click target.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(color = resolvedBackgroundColor, shape = shape)
            .clip(shape)
            .addIf(borderColor != null) { border(1.dp, borderColor ?: Color.Transparent, shape) }
            .addIf(enabled) { clickable(onClick = onClick) }
            .padding(contentPadding),
        contentAlignment = Alignment.Center
    ) {

        // Toggling isSecondary animates from the old content to the new, but the lambda ignores
        // the state, so both sides render the same thing. A non-null content replaces the Text
        // entirely, making text, contentColor and textStyle unused.
        AnimatedContent(targetState = isSecondary, label = "primaryButtonContentAnimation") { _ ->
            content?.invoke() ?: Text(
                text = text,
                color = contentColor ?: Color.Unspecified,
                style = textStyle ?: LocalTextStyle.current,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * The stroke is always drawn with a 16dp corner radius, whatever shape the element uses. It is
 * centred on the element edge, so half its width falls outside the bounds. A null border draws
 * nothing.
 */
fun Modifier.borders(border: BorderStroke?): Modifier = this.then(
    Modifier.drawBehind {
        if (border != null) {
            drawRoundRect(
                brush = border.brush,
                style = Stroke(border.width.toPx()),
                cornerRadius = CornerRadius(
                    16.dp.toPx(),
                    16.dp.toPx()
                )
            )
        }
    }
)

/**
 * composed lets toAdd call composable APIs; when condition is false the receiver comes back
 * unchanged.
 */
fun Modifier.addIf(
    condition: Boolean,
    toAdd: @Composable Modifier.() -> Modifier
): Modifier = composed {
    when {
        condition -> this.toAdd()
        else -> this
    }
}

@Composable
fun FadeInAnimation(
    visible: Boolean,
    durationMillis: Int = 600,
    content: @Composable () -> Unit
) {
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(animationSpec = tween(durationMillis))
    ) {
        content()
    }
}

/**
 * Collection starts once for a given key and survives recompositions; changing key cancels it and
 * restarts with the current effectFlow, while passing a new flow under the same key is not picked
 * up. Effects are handled one at a time, so a slow handler delays the next emission.
 */
@Composable
fun <T> HandleEffects(effectFlow: Flow<T>, key: Any? = Unit, content: suspend (T) -> Unit) {
    LaunchedEffect(key) {
        effectFlow.collect { effect ->
            content(effect)
        }
    }
}

/**
 * Every style shares the one font family; styles not set here keep Material 3 defaults. Body and
 * label line heights are 1.5 times the size (16sp gives 24sp, 10sp gives 15sp), titleLarge rounds
 * 37.5 up to 38, and the display and large headline use about 1.2 (48sp gives 58sp).
 */
fun typography(font: BarcelonaFont): Typography {
    val fontFamily = font.fontFamily
    return Typography(
        displayLarge = TextStyle(fontSize = 48.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily, lineHeight = 58.sp),
        headlineLarge = TextStyle(fontSize = 39.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, lineHeight = 47.sp),
        headlineMedium = TextStyle(fontSize = 30.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, lineHeight = 45.sp),
        titleLarge = TextStyle(fontSize = 25.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, lineHeight = 38.sp),
        titleMedium = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, lineHeight = 30.sp),
        bodyLarge = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamily, lineHeight = 24.sp),
        bodyMedium = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamily, lineHeight = 21.sp),
        labelLarge = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamily, lineHeight = 18.sp),
        labelMedium = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamily, lineHeight = 15.sp)
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PullToRefresh(
    refreshing: Boolean,
    onRefresh: () -> Unit,
    content: @Composable () -> Unit
) {
    // onRefresh fires when a pull is released past the threshold; the caller must set refreshing
    // to true and later back to false, or the indicator stays or never appears.
    val pullRefreshState = rememberPullRefreshState(refreshing, onRefresh)
    Box(
        Modifier
            .pullRefresh(pullRefreshState)
    ) {
        content()
        // Declared after content so it draws on top, centred at the top edge.
        PullRefreshIndicator(
            refreshing = refreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}


@Composable
fun LiveAnimation(
    modifier: Modifier = Modifier
) {
    // The composition loads asynchronously and is null until ready, so nothing is drawn at first.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.animacion_directo_azul)
    )

    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever
    )

    LottieAnimation(
        composition = composition,
        progress = progress,
        modifier = modifier
    )
}

@Composable
fun ForcaBarcaAnimation(modifier: Modifier = Modifier, loops: Int = 0) {
    // Only whether loops is positive matters here: any value above zero picks the looping
    // resource, and zero or less picks the simple one.
    val lottieResId = if (loops > 0)  R.raw.forca_barca_loop else R.raw.forca_barca_simple
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(lottieResId))
    // seed is captured on first composition and never updated, so every queued entry holds the
    // initial loops value; only the list size is ever read.
    val seed by remember { mutableIntStateOf(loops) }
    val compositions = remember { mutableStateListOf<Int>() }

    // Each queued entry plays the animation once
    LaunchedEffect(loops) { compositions.add(seed) }

    // The list only grows: the first composition adds one entry and each change of loops adds
    // another. With loops going 0 then 2, two animations end up stacked with the same modifier,
    // each playing once and all using the current composition.
    repeat(compositions.size) {
        LottieAnimation(
            composition = composition,
            modifier = modifier,
            iterations = 1
        )
    }
}


@Composable
fun InvertedVerticalAnimatedVisibility(
    visible: Boolean,
    enterDurationMillis: Int = 300,
    exitDurationMillis: Int = 300,
    content: @Composable () -> Unit
) {
    // Both transitions keep the library default offset of minus half the content height, so
    // content slides in from above and exits upward at constant speed, with no fade.
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically(animationSpec = tween(durationMillis = enterDurationMillis, easing = LinearEasing)),
        exit = slideOutVertically(animationSpec = tween(durationMillis = exitDurationMillis, easing = LinearEasing))
    ) {
        content()
    }
}

@Composable
fun TeamBadgeWithFallback(
    modifier: Modifier = Modifier,
    imageUrl: String,
    contentDescription: String?,
    tint: Color = Color.Unspecified
) {
    // Keyed on imageUrl: a failed load shows the fallback logo until imageUrl changes.
    var isError by remember(imageUrl) { mutableStateOf(false) }
    
    if (isError) {
        Icon(
            painter = painterResource(R.drawable.logo),
            contentDescription = contentDescription,
            modifier = modifier,
            tint = tint
        )
    } else {
        // A failed load sets isError, which recomposes into the logo Icon; with the default
        // Unspecified tint the logo is drawn in its own colors.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .crossfade(true)
                .build(),
            contentDescription = contentDescription,
            modifier = modifier,
            onError = {
                isError = true
            }
        )
    }
}

@Composable
fun TextInput(
    modifier: Modifier = Modifier,
    text: String,
    placeholder: String,
    isPassword: Boolean = false,
    textColor: Color = Color.White,
    placeholderColor: Color = Color.Gray,
    onValueChange: (String) -> Unit
) {
    // Keyed on isPassword, so a later change of isPassword updates the transformation.
    val visualTransformation = remember(isPassword) {
        mutableStateOf<VisualTransformation>(
            if (isPassword) {
                PasswordVisualTransformation()
            } else {
                VisualTransformation.None
            }
        )
    }
    // The field is controlled: it always shows text, so the caller must pass each edit back
    // through onValueChange or typing has no visible effect. The placeholder appears only while
    // text is empty and uses the default Text style, not this field's font.
    BasicTextField(
        value = text,
        onValueChange = { onValueChange(it) },
        modifier = modifier,
        textStyle = TextStyle(
            color = textColor,
            fontSize = 18.sp,
            fontFamily = BarcelonaFont.CONDENSED.fontFamily,
            fontWeight = FontWeight.Normal,
            lineHeight = 21.42.sp,
        ),
        visualTransformation = visualTransformation.value,
        cursorBrush = SolidColor(Color.White),
        decorationBox = { innerTextField ->
            if (text.isEmpty()) {
                Text(
                    text = placeholder,
                    color = placeholderColor
                )
            }
            innerTextField()
        }
    )
}

@Composable
fun Modifier.shimmerPlaceholder(): Modifier = composed {
    // composed gives each modified element its own transition.
    val transition = rememberInfiniteTransition()
    // Alpha runs from 0.3 to 1 over 1000ms, then reverses, so one full pulse takes 2 seconds.
    val alpha by transition.animateFloat(
        initialValue = 0.3f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(1000), RepeatMode.Reverse)
    )
    background(Color.Gray.copy(alpha = alpha))
}

@Composable
fun ButtonGroup(
    text: String,
    onClick: () -> Unit
) {

    // A blank label renders nothing at all, not even a click target.
    if (text.isBlank()){
        return
    }
    val shape = RoundedCornerShape(32.dp)
    // Clipping before clickable keeps the ripple inside the pill. With a 36dp height, the 32dp
    // radius is clamped to half the height, giving fully rounded ends.
    Row(
        modifier = Modifier
            .clip(shape)
            .clickable(onClick = onClick)
            .border(1.dp, Color.White.copy(alpha = 0.1f), shape)
            .background(Color.White.copy(alpha = 0.05f), shape)
            .padding(horizontal = 12.dp)
            .height(36.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // uppercase() is locale-invariant. The explicit fontSize and Normal weight override
        // bodyLarge's 16sp Medium, leaving its 24sp line height and condensed family in effect.
        Text(
            text = text.uppercase(),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            style = typography(BarcelonaFont.CONDENSED).bodyLarge
        )
    }
}
