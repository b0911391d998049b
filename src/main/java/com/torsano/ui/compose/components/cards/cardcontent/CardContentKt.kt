/*
 * Renders the media body of a card: text that either truncates or auto-sizes, a Coil-loaded image,
 * and a looping video. CardMediaContent turns the card's aspect ratio into a sized Surface and
 * passes the card to CardVideoContent. CardVideoContent stacks the poster from CardImageContent
 * over ExoPlayerViewInternal, and a shared showPreview state decides whether the poster is drawn.
 * The player view pauses on lifecycle stop, loads a new media item whenever the URL changes, and
 * starts playback only when autoPlay is set and the lifecycle is resumed. Inspection mode swaps in
 * static placeholders for both image and video.
 */
package com.torsano.ui.compose.components.cards.cardcontent

import autosize.AutoSizeText
import cards.CardUiModel
import player.ExoPlayerFactory
import videoplayer.PlayerEventListener
import playerview.rememberPlayerView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.torsano.R
import com.torsano.domain.entities.card.CardAspectRatioType
import com.torsano.domain.entities.card.TextLengthModeType as TextLengthMode
import com.torsano.ui.compose.components.cards.CardLoadingBackground
import com.torsano.ui.compose.components.cards.CardsLoading
import kotlinx.coroutines.delay

@Composable
fun CardText(
    text: String,
    style: TextStyle,
    textLengthMode: TextLengthMode,
    textAlign: TextAlign,
    modifier: Modifier = Modifier
) {
    // TRUNCATE caps the text at two lines with an ellipsis; every other mode goes to AutoSizeText.
    if (textLengthMode == TextLengthMode.TRUNCATE) {
        Text(
            modifier = modifier,
            text = text,
            style = style,
            textAlign = textAlign,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    } else {
        AutoSizeText(text, style, textAlign, modifier)
    }
}


@Composable
fun CardImageContent(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    isClickable: Boolean,
    onViewed: () -> Unit,
) {
    val context = LocalContext.current
    val model = imageUrl
    // A null, empty or whitespace-only URL never issues a request and falls through to the loading
    // placeholder below.
    if (model != null && model.isNotBlank()) {
        val isInspection = LocalInspectionMode.current
        // In inspection mode a bundled drawable is drawn instead of loading from the network, and
        // no view is ever reported.
        if (isInspection) {
            Image(
                painter = painterResource(R.drawable.test1),
                contentDescription = "Content image",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        } else {
            // The request and both flags are keyed on the URL, so a new URL rebuilds the request
            // and resets the flags, allowing one fresh view report per image.
            val request = remember(model) {
                ImageRequest.Builder(context)
                    .data(model)
                    .build()
            }
            val loadedState = remember(model) {
                mutableStateOf(false)
            }
            val viewedState = remember(model) {
                mutableStateOf(false)
            }
            // Report the view once the image has loaded and is still shown a second later
            LaunchedEffect(isClickable, loadedState.value) {
                // viewedState is not an effect key, so it is read here to stop a second report
                // when isClickable toggles after a view was already counted.
                if (!isClickable || !loadedState.value || viewedState.value) {
                    return@LaunchedEffect
                }
                // If isClickable changes during this wait, the coroutine is cancelled and
                // relaunched, so the full second starts over.
                delay(1000)
                if (loadedState.value) {
                    viewedState.value = true
                    onViewed()
                }
            }

            // onSuccess is the only place loadedState becomes true, which relaunches the effect
            // above; a failed load shows the background and never reports a view.
            SubcomposeAsyncImage(
                model = request,
                contentDescription = "Card image",
                modifier = modifier.fillMaxSize(),
                loading = {
                    CardsLoading(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        isDarkTheme = false,
                    )
                },
                success = {
                    SubcomposeAsyncImageContent()
                },
                error = {
                    CardLoadingBackground(modifier = Modifier.fillMaxWidth())
                },
                onSuccess = {
                    loadedState.value = true
                },
                contentScale = ContentScale.Crop,
            )
        }
    } else {
        CardsLoading(modifier = modifier.fillMaxSize())
    }
}

@Composable
fun CardMediaContent(
    cardUiModel: CardUiModel,
    exoPlayerFactory: ExoPlayerFactory,
    modifier: Modifier = Modifier,
    autoPlay: Boolean,
    onEvent: (CardUiModel) -> Unit = {},
) {
    // Each ratio is width over height for aspectRatio. For example, TALL gives 9/16 = 0.5625, so a
    // 360dp-wide card is 640dp tall, while WIDE gives 4, so the same width yields a 90dp strip.
    val aspectRatio = when (cardUiModel.aspectRatio) {
        CardAspectRatioType.SQUARE -> 1f
        CardAspectRatioType.PORTRAIT -> 2f / 3f
        CardAspectRatioType.FOUR_BY_FIVE -> 4f / 5f
        CardAspectRatioType.TALL -> 9f / 16f
        CardAspectRatioType.LANDSCAPE -> 16f / 9f
        CardAspectRatioType.WIDE -> 16f / 4f
    }

    Surface(
        modifier = modifier
            .fillMaxWidth(fraction = 1f)
            .aspectRatio(aspectRatio),
    ) {
        // onEvent is wired as onViewed, so the card is reported when its video first plays, not
        // when the image loads.
        CardVideoContent(
            cardUiModel = cardUiModel,
            exoPlayerFactory = exoPlayerFactory,
            autoPlay = autoPlay,
            onViewed = onEvent
        )
    }
}

@Composable
fun CardVideoContent(
    cardUiModel: CardUiModel,
    exoPlayerFactory: ExoPlayerFactory,
    modifier: Modifier = Modifier,
    autoPlay: Boolean,
    onViewed: (CardUiModel) -> Unit
) {
    val videoUrl = cardUiModel.videoUrl

    // With a null or blank video URL nothing is emitted, not even the Box or the poster.
    if (videoUrl != null && videoUrl.isNotBlank()) {
        val isPreview = LocalInspectionMode.current
        // Outside inspection mode this starts true, so the poster is shown first; keying on
        // videoUrl restores that initial value whenever the URL changes.
        val showPreview = remember(videoUrl) { mutableStateOf(!isPreview) }
        Box(modifier = modifier.fillMaxSize()) {
            if (LocalInspectionMode.current) {
                ExoPlayerPreview(
                    url = videoUrl
                )
            } else {
                // onIsPlaying copies the player's playing flag into showPreview, and any playback
                // error clears it. Both write through the state object because the player
                // registers its listener only once.
                val onIsPlaying = remember(showPreview) {
                    { value: Boolean -> showPreview.value = value }
                }
                val onError = remember(showPreview) {
                    { _: PlaybackException -> showPreview.value = false }
                }
                ExoPlayerViewInternal(
                    url = cardUiModel.videoUrl,
                    exoPlayerFactory = exoPlayerFactory,
                    autoPlay = autoPlay,
                    onIsPlayingChanged = onIsPlaying,
                    onError = onError,
                    onFirstPlay = { onViewed(cardUiModel) }
                )
            }
            // Drawn after the player inside the Box, the poster sits on top of the video;
            // isClickable is false, so it never reports a view itself.
            if (showPreview.value) {
                CardImageContent(
                    imageUrl = cardUiModel.posterUrl,
                    isClickable = false,
                    onViewed = {}
                )
            }
        }
    }
}

// Simplified function for previews
@Composable
fun ExoPlayerPreview(
    modifier: Modifier = Modifier,
    url: String,
) {
    // Used only under inspection mode, so previews never create a player.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        // Show a simple text representation in preview mode
        Text(
            text = "ExoPlayerView: $url",
            modifier = Modifier.align(Alignment.Center),
            color = Color.White,
            fontSize = 20.sp,
            textAlign = TextAlign.Center
        )
    }
}

// Regular ExoPlayerView for actual use
@Composable
fun ExoPlayerViewInternal(
    url: String?,
    exoPlayerFactory: ExoPlayerFactory,
    modifier: Modifier = Modifier,
    autoPlay: Boolean,
    onIsPlayingChanged: (Boolean) -> Unit = {},
    onError: (PlaybackException) -> Unit = {},
    onFirstPlay: () -> Unit = {},
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Collecting the lifecycle state makes AndroidView's update block run again when the owner
    // reaches RESUMED.
    val lifecycleState by lifecycleOwner.lifecycle.currentStateFlow.collectAsState()


    // ExoPlayer instance
    val exoPlayer = remember {
        (exoPlayerFactory.getPlayer(Player.REPEAT_MODE_ONE)
            ?.also {
                // remember has no keys, so the player and its listener are built once and later
                // callback or factory changes are ignored. A null player from the factory throws
                // IllegalStateException through error().
                it.addListener(
                    PlayerEventListener(onIsPlayingChanged = onIsPlayingChanged, onPlaybackError = onError)
                )
            }
            ?: error("ExoPlayer is null"))
    }

    // PlayerView instance
    val playerView = rememberPlayerView(exoPlayer)


    // First play flag
    val hasStarted = remember { mutableStateOf(false) }

    // Only ON_STOP is handled; restarting playback is left to the update block, which reacts to
    // lifecycleState. The observer is moved if the lifecycle owner changes.
    DisposableEffect(lifecycleOwner) {
        // Pause playback while the screen is stopped
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP) {
                exoPlayer.pause()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }


    // On every URL change the new item replaces the old one and is prepared, with playWhenReady
    // computed from the lifecycle state at that moment. onDispose does nothing, so the player is
    // not released here.
    DisposableEffect(url) {
        // Create media item
        val mediaItem = MediaItem.Builder()
            .setUri(url)
            .build()
        with(exoPlayer) {
            setMediaItem(mediaItem)
            this.prepare()
            this.playWhenReady = autoPlay && lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        }

        onDispose {}
    }

    // The factory returns the remembered PlayerView, so the same view instance is attached rather
    // than created anew.
    AndroidView(
        // Set the PlayerView as the factory
        factory = { playerView },
        modifier = modifier.fillMaxSize().testTag("ExoPlayerView"),
        update = {
            it.useController = false // Hide controller initially
            // Play only when auto-play is requested and the screen is resumed
            if (autoPlay && lifecycleState.isAtLeast(Lifecycle.State.RESUMED)) {
                // The update block never sets playWhenReady to false; when the screen is not
                // resumed, pausing relies on the ON_STOP observer.
                exoPlayer.playWhenReady = true

                // hasStarted makes onFirstPlay fire once per composition, on the first update pass
                // where autoPlay holds and the lifecycle is resumed, whether or not a frame has
                // rendered yet.
                if (!hasStarted.value) {
                    onFirstPlay()
                    hasStarted.value = true
                }
            }
        }
    )
}
