/*
 * Builds the onboarding and sign-in screens in Compose around one shared layout. OnboardingLayout
 * stacks a cropped background image, an optional looping video, a top bar with back and close
 * slots, and a bottom area holding a call to action and the native SSO pager. OnboardingUIContent
 * and LoginUIContent differ only in the flags and slots they hand that layout. NativeSsoFlowView
 * ties a NativeSsoFlowViewModel to a HorizontalPager: it collects screen state, turns each
 * view-model effect into a page scroll, analytics event, state change, external activity or
 * redirect, and sends user input from every page back through setAction. GoogleWebLogin shows the
 * Google web sign-in and passes each auth code the view model emits to its caller.
 */
package com.pl.barcelona.onboarding

import android.graphics.Color
import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.pl.barcelona.onboarding.components.SignInButton
import com.pl.barcelona.onboarding.components.InputOtp
import com.pl.barcelona.onboarding.components.BaseSsoFlowPage
import com.pl.barcelona.analytics.register
import com.pl.barcelona.analytics.AnalyticsTrackerImpl
import analytics.NativeSsoAnalytics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.runtime.getValue
import androidx.compose.animation.AnimatedVisibility
import android.util.Patterns
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.pl.barcelona.analytics.AnalyticsEvent
import com.pl.barcelona.analytics.AnalyticsHelper
import com.pl.barcelona.analytics.AnalyticsParameter
import com.pl.barcelona.analytics.AppAnalyticsRegisterSSO
import com.pl.barcelona.analytics.LoggingValue
import com.pl.barcelona.analytics.UserEffects
import com.pl.barcelona.core.base.NativeSsoFlowStep
import com.pl.barcelona.core.compose.BarcelonaFont
import com.pl.barcelona.core.compose.PageTrackingWebView
import com.pl.barcelona.core.compose.HandleEffects
import com.pl.barcelona.core.compose.LocalMetaAnalytics
import com.pl.barcelona.core.compose.LocalFirebaseAnalytics
import com.pl.barcelona.matches.calendar.noRippleClickable
import com.pl.barcelona.core.compose.typography
import com.pl.barcelona.data.common.WebUrlProvider
import com.pl.barcelona.onboarding.components.NativeSsoFlowAlertDialog
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.navigation.ActivityNavigator
import java.util.Locale

/**
 * Exposed to Java as a plain static field on the file class, with no getter.
 */
@JvmField
val onboardingDefaults = OnboardingDefaults()

@Composable
fun GoogleWebLogin(
    viewModel: GoogleWebLoginViewModel,
    onSuccess: (String) -> Unit,
) {
    // Reading through the delegate recomposes the box whenever screenState emits, so the web view
    // URL and the spinner always reflect the latest state.
    val state by viewModel.screenState.collectAsState()
    // Every auth code from the view model is passed to onSuccess.
    HandleEffects(viewModel.effect) { onSuccess(it.authCode) }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Page-start and page-loaded events reach the view model through the two wrapper objects.
        // The spinner below depends only on state.loading.
        PageTrackingWebView(
            state.url,
            GoogleWebLoginUrlStarted(viewModel),
            GoogleWebLoginUrlLoaded(viewModel),
            true
        )
        // Box draws children in order, so the spinner sits centred on top of the web view.
        if (state.loading) {
            CircularProgressIndicator()
        }
    }
}


/**
 * skipRegistration switches the two bottom elements against each other. With false, the top bar
 * and SSO pager are hidden and the continue button shows. With true, the bar and pager appear and
 * the button is hidden. showCloseButton is fixed to true, so the video plays and the top bar is
 * pushed below the status bar.
 */
@Composable
fun OnboardingUIContent(
    focusManager: FocusManager?,
    useOldCopy: Boolean,
    backgroundAsset: Int,
    skipRegistration: Boolean,
    nativeSsoFlowView: @Composable () -> Unit,
    onSkipClicked: () -> Unit,
    onBackClicked: () -> Unit,
    onContinueClicked: () -> Unit,
    showLoadingIndicator: Boolean,
) {
    OnboardingLayout(
        focusManager = focusManager,
        showWebView = skipRegistration,
        showCloseButton = true,
        showOnboardingCta = true,
        resource = backgroundAsset,
        nativeSsoFlowView = nativeSsoFlowView,
        closeButton = { SkipButton(onClick = onSkipClicked) },
        backButton = { BackButton(onClick = onBackClicked) },
        onboardingCta = {
            OnboardingCta(
                skipRegistration.not(),
                useOldCopy,
                onContinueClicked
            )
        },
        showLoadingIndicator = showLoadingIndicator,
    )
}

/**
 * The top bar is always shown, but there is no video and no top padding because showCloseButton is
 * false. The bottom call-to-action slot is empty, and the SSO pager appears only when loadWebView
 * is true. When onCloseClicked is null, the close slot stays empty.
 */
@Composable
fun LoginUIContent(
    focusManager: FocusManager?,
    resource: Int,
    loadWebView: Boolean,
    nativeSsoFlowView: @Composable () -> Unit,
    onCloseClicked: (() -> Unit)? = null,
    onBackClicked: () -> Unit,
    showLoadingIndicator: Boolean,
) {
    OnboardingLayout(
        focusManager = focusManager,
        resource = resource,
        showWebView = true,
        showCloseButton = false,
        showOnboardingCta = loadWebView,
        nativeSsoFlowView = { nativeSsoFlowView() },
        closeButton = { onCloseClicked?.let { SkipButton(onClick = it) } },
        backButton = { BackButton(onClick = onBackClicked) },
        onboardingCta = { },
        showLoadingIndicator = showLoadingIndicator,
    )
}

/**
 * The whole row takes the click without a ripple. The arrow has no content description, so the
 * text carries the meaning. Locale.ROOT keeps the uppercase result independent of the device
 * language.
 */
@Composable
fun BackButton(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .height(24.dp)
            .noRippleClickable(onClick),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painterResource(R.drawable.ic_arrow_back),
            contentDescription = null,
            tint = ComposeColor.White
        )
        Text(
            text = stringResource(R.string.back).uppercase(Locale.ROOT),
            color = ComposeColor.White,
            fontWeight = FontWeight.Bold,
            fontSize = 24.sp,
            style = typography(BarcelonaFont.CONDENSED).bodyLarge
        )
    }
}

/**
 * Drives the native SSO pager: it scrolls pages in response to view-model effects, handles system
 * back, and initialises the view model once.
 */
@Composable
fun NativeSsoFlowView(
    viewModel: NativeSsoFlowViewModel,
    pagerState: PagerState,
    activityNavigator: ActivityNavigator?,
    webUrlProvider: WebUrlProvider?,
    redirect: () -> Unit,
    onPageChange: (Int) -> Unit,
    appAnalytics: AnalyticsHelper,
    openUrl: (() -> Unit)? = null,
) {
    val state by viewModel.screenState.collectAsState()

    val context = LocalContext.current

    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    // These analytics receivers come from composition locals and are passed to register together
    // with each event.
    val listener = LocalFirebaseAnalytics.current
    val callback = LocalMetaAnalytics.current

    // Clears focus whenever the page changes
    LaunchedEffect(key1 = pagerState.currentPage) {
        focusManager.clearFocus()
    }

    //Override back press
    BackHandler(pagerState.currentPage > NativeSsoFlowStep.LANDING.ordinal || openUrl != null) {
        // animateScrollToPage suspends until the animation ends, so openUrl runs only after the
        // pager has settled on the previous page.
        coroutineScope.launch {
            pagerState.animateScrollToPage(pagerState.currentPage - 1)
            openUrl?.invoke()
        }

    }

    // Moves the pager to step and reports the page it lands on.
    val goTo: (NativeSsoFlowStep) -> Unit = { step ->
        coroutineScope.launch {
            // onPageChange fires only after the scroll completes and receives the step's ordinal;
            // for example, going to OTP reports OTP.ordinal.
            pagerState.animateScrollToPage(step.ordinal)
            onPageChange(step.ordinal)
        }
    }

    // Each effect maps to exactly one reaction. Effect types not listed fall into else and are
    // ignored.
    HandleEffects(viewModel.effect) { effect ->
        when (effect) {
            NativeSsoFlowSideEffects.FinishOnboarding -> {
                // A finished flow is recorded as a registered user before focus is cleared and
                // the redirect runs.
                appAnalytics.register(
                    AnalyticsEvent(
                        AppAnalyticsRegisterSSO,
                        mapOf(AnalyticsParameter.SSOMethodUsed to LoggingValue.ACCOUNT_PASSWORD),
                        UserEffects.CHANGE_USER_TO_REGISTERED
                    ), callback, listener
                )
                focusManager.clearFocus()
                // The redirect runs last, after the registration event is recorded and focus is
                // cleared.
                redirect()
            }
            NativeSsoFlowSideEffects.OpenSignInInputEmail -> goTo(NativeSsoFlowStep.INPUT_EMAIL)
            NativeSsoFlowSideEffects.OpenSignInInputOtp -> goTo(NativeSsoFlowStep.OTP)
            NativeSsoFlowSideEffects.OpenSignInInputExtraUserData -> goTo(NativeSsoFlowStep.INPUT_EXTRA_USER_DATA)
            NativeSsoFlowSideEffects.OpenSignInLinkSociAccount -> goTo(NativeSsoFlowStep.SOCIS_ACCOUNT_LINK)
            // Google sign-in does not move the pager. It only sets a flag in the screen state.
            NativeSsoFlowSideEffects.OpenSignInGoogle -> viewModel.setScreenState { copy(showGoogleLoginWeb = true) }
            // The forgot-password page opens only when both the URL provider and the navigator are
            // non-null; otherwise the effect does nothing. For the mail app, the launch is skipped
            // when getLaunchIntentForPackage returns null, as it does for a package that is not
            // installed or has no launcher entry.
            NativeSsoFlowSideEffects.OpenSignInForgotPasswordWebPage -> webUrlProvider?.let { activityNavigator?.openUrl(it.accountPasswordUrl) }
            is NativeSsoFlowSideEffects.OpenPrivacyWebPage -> context.startActivity(effect.intent)
            is NativeSsoFlowSideEffects.OpenMailApp ->
                context.packageManager.getLaunchIntentForPackage(effect.app.packageName)?.let { context.startActivity(it) }
            else -> Unit
        }
    }
    // Keyed on Unit, so init runs once each time this view enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.init(context)
    }

    // appAnalytics must be an AnalyticsTrackerImpl here. Any other implementation makes the cast
    // throw.
    UIContent(
        pagerState, state, onAction = viewModel::setAction, viewModel.resendEmailEnabled, focusManager, activityNavigator, webUrlProvider,
        NativeSsoAnalytics((appAnalytics as AnalyticsTrackerImpl).analyticsProvider.adobeAnalytics)
    )
}

@Composable
private fun UIContent(
    pagerState: PagerState,
    state: NativeSsoFlowState,
    onAction: (OnboardingEvent) -> Unit,
    resendEmailEnabled: StateFlow<Boolean>,
    focusManager: FocusManager,
    activityNavigator: ActivityNavigator?,
    webUrlProvider: WebUrlProvider?,
    analytics: NativeSsoAnalytics,
) {
    // Swiping is disabled, so pages change only through animateScrollToPage calls in
    // NativeSsoFlowView.
    HorizontalPager(
        state = pagerState,
        userScrollEnabled = false,
    ) {
        Column(modifier = Modifier.padding(24.dp)) {
            // The page index is used directly as a NativeSsoFlowStep ordinal. Page 0 is LANDING,
            // and the pager's page count must not exceed the number of steps, or the lookup
            // throws.
            when (NativeSsoFlowStep.entries[it]) {
                NativeSsoFlowStep.LANDING -> Landing(
                    this,
                    onLogInClick = { onAction(NativeSsoAction.EmailSignInClicked) },
                    onGoogleClick = { onAction(NativeSsoAction.GoogleSignInClicked) },
                )
                // Any non-null error in the state is shown as the email being taken. The stored
                // email seeds the field.
                NativeSsoFlowStep.INPUT_EMAIL -> InputEmail(
                    this,
                    activityNavigator,
                    webUrlProvider,
                    state.error != null,
                    state.inputData.email,
                    onUpdateText = { onAction(OnValidEmailGiven(it)) },
                )
                // Entered names are sent as OnValidUserDataGiven and prefilled from the state's
                // input data.
                NativeSsoFlowStep.INPUT_EXTRA_USER_DATA -> NativeSsoFlowComponentsCompanion.InputUserData(
                    title = stringResource(R.string.welcome),
                    buttonText = stringResource(R.string.onboarding_title),
                    firstName = state.inputData.firstName,
                    lastName = state.inputData.lastName,
                    hasLastName = true,
                    onValidUserDataIntroduced = { firstName, lastName ->
                        onAction(OnValidUserDataGiven(firstName, lastName))
                    },
                )
                // The resend flag is passed as a StateFlow, so the OTP component collects it
                // itself instead of this screen recomposing on each change.
                NativeSsoFlowStep.OTP -> InputOtp(
                    isLoading = state.loading,
                    email = state.inputData.email,
                    resentEmailState = resendEmailEnabled,
                    mailAppsState = state.mailAppsState,
                    onResendEmailClicked = { onAction(NativeSsoAction.ResendEmailClicked) },
                    onOpenMailingAppClicked = { onAction(OnOpenEmailAppIconTapped(it)) },
                    onOpenMailingAppButtonClicked = { onAction(NativeSsoAction.OpenEmailAppClicked) },
                    onValidOtpIntroduced = { onAction(OnValidOtpGiven(it)) },
                )
                // Soci key and PIN are prefilled from state. A forgotten PIN is reported as
                // ForgotPasswordClicked, the same action the view model uses for the password
                // page.
                NativeSsoFlowStep.SOCIS_ACCOUNT_LINK -> NativeSsoFlowComponentsCompanion.LinkSociAccount(
                    title = stringResource(R.string.fcb_id_sso_link_soci_title),
                    buttonText = stringResource(R.string.onboarding_title),
                    sociClau = state.inputData.sociClau,
                    sociPin = state.inputData.sociPin,
                    allowEmpty = true,
                    onForgotPin = { onAction(NativeSsoAction.ForgotPasswordClicked) },
                    analytics = analytics,
                    onValidSociDataIntroduced = { key, pin -> onAction(OnValidSociDataGiven(key, pin)) },
                )
            }
        }
    }

    // The dialog stays composed for as long as the state reports an error to acknowledge. Its
    // callbacks are remembered so recompositions hand it the same lambdas.
    if (state.displayErrorAlertDialog) {
        val onBackClicked = remember(onAction) {
            {
                onAction(NativeSsoAction.ErrorDismissed)
            }
        }
        val onContinueClicked = remember(onAction, pagerState) {
            {
                onAction(NativeSsoAction.EditEmailClicked)
            }
        }

        // Dismissing sends ErrorDismissed and confirming sends EditEmailClicked. The dialog leaves
        // the screen only when the state stops reporting displayErrorAlertDialog.
        NativeSsoFlowAlertDialog(
            onDismissed = onBackClicked,
            onConfirm = onContinueClicked
        )
    }
}

/**
 * Layers the screen in draw order: background image, optional video, top bar, then bottom content,
 * each later child drawn above the earlier ones. showCloseButton controls both the video and the
 * top bar's status-bar padding.
 */
@Composable
fun OnboardingLayout(
    focusManager: FocusManager?,
    showWebView: Boolean,
    showCloseButton: Boolean,
    showOnboardingCta: Boolean,
    @DrawableRes resource: Int,
    nativeSsoFlowView: @Composable () -> Unit,
    closeButton: @Composable () -> Unit,
    backButton: @Composable () -> Unit,
    onboardingCta: @Composable () -> Unit,
    showLoadingIndicator: Boolean,
) {
    val statusBars = WindowInsets.statusBars
    val density = LocalDensity.current
    // The status-bar inset arrives in pixels and is converted to dp with the current density.
    val statusBarHeight = with(density) { statusBars.getTop(density).toDp() }
    // Falls back to a fixed top offset when no status bar inset is reported
    val topOffset = statusBarHeight.takeIf { it != 0.dp } ?: 46.dp

    // A tap anywhere that no child consumes clears focus, which dismisses the keyboard. Because
    // the detector is keyed on Unit, it keeps the focusManager from the first composition.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                detectTapGestures(onTap = { focusManager?.clearFocus() })
            }
    ) {
        Image(
            painterResource(id = resource),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // The video is skipped in inspection mode (previews) and shown only alongside the close
        // button. On a device reporting a 24dp status bar, the top bar then starts 24dp down; when
        // the inset is 0, it starts 46dp down.
        if (!LocalInspectionMode.current && showCloseButton) {
            VideoPlayer("fcb_onboarding_video")
        }

        // The back and close slots and the spinner exist only while the web-view area is shown.
        if (showWebView) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = if (showCloseButton) topOffset else 0.dp)
            ) {
                Box(modifier = Modifier.align(Alignment.TopStart)) {
                    backButton()
                }
                Box(modifier = Modifier.align(Alignment.TopEnd)) {
                    closeButton()
                }
                if (showLoadingIndicator) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }
        }
        Box(modifier = Modifier.align(Alignment.BottomCenter)) {
            Column {
                onboardingCta()
                // showWebView animates the pager in and out. showOnboardingCta then decides
                // whether anything is drawn inside, so true/false gives a visible but empty area.
                AnimatedVisibility(showWebView) {
                    if (showOnboardingCta) {
                        nativeSsoFlowView()
                    }
                }
            }
        }
    }
}

/**
 * The player is built once through remember with no key, so a later change to videoRawName does
 * not reload it. It loads the raw resource by URI, repeats the single item forever and starts as
 * soon as it is ready.
 */
@Composable
fun VideoPlayer(videoRawName: String) {
    val context = LocalContext.current
    val player = remember {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri("android.resource://" + context.packageName + "/raw/" + videoRawName))
            prepare()
            repeatMode = Player.REPEAT_MODE_ONE
            playWhenReady = true
        }
    }
    AndroidView(factory = {
        PlayerView(context).apply {
            this.player = player
            // Hiding the controller leaves the video as a plain looping background with no
            // playback UI.
            useController = false
        }
    })
    // Releasing in onDispose frees the player's decoders when the composable leaves the screen.
    // Without it, each visit would leak a player.
    DisposableEffect(Unit) {
        onDispose { player.release() }
    }
}

@Composable
private fun InputEmail(
    scope: ColumnScope,
    activityNavigator: ActivityNavigator?,
    webUrlProvider: WebUrlProvider?,
    isEmailAlreadyTaken: Boolean,
    value: String,
    onUpdateText: (String) -> Unit,
) {
    // remember has no key, so the field takes value only on first composition. Later changes to
    // value are ignored while this page stays composed.
    val emailText = remember {
        mutableStateOf(value)
    }
    // The button enables for any non-blank text, including text the error check flags. The click
    // below submits it anyway.
    val isButtonEnabled = !emailText.value.isBlank()
    BaseSsoFlowPage(stringResource(R.string.welcome)) {
        // Format errors show only after six characters. "ab@c" (4 chars) shows no error, while
        // "abcdefg" (7 chars, no @) does. A taken email is flagged at any length.
        TextInputField(
            label = R.string.onboarding_email_label,
            value = emailText,
            isError = isEmailAlreadyTaken || (emailText.value.length > 6 && !emailText.value.isEmailValid()),
            keyboardType = KeyboardType.Email,
            modifier = Modifier.fillMaxWidth(),
            onValueChange = { emailText.value = it },
        )
        CtaButton(
            enabled = isButtonEnabled,
            onClick = { onUpdateText(emailText.value) },
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        ) {
            Text(stringResource(R.string.onboarding_title))
        }
    }
}

/** True for text shaped like an email address. */
private fun String.isEmailValid() = Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * Google sign-in sits first and email login second, spaced 12dp apart.
 */
@Composable
private fun Landing(
    scope: ColumnScope,
    onLogInClick: () -> Unit,
    onGoogleClick: () -> Unit,
) {
    BaseSsoFlowPage(stringResource(R.string.welcome)) {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            SignInButton(
                iconRes = R.drawable.ic_google,
                text = stringResource(R.string.login_google),
                onClick = { onGoogleClick() },
            )
            SignInButton(
                iconRes = R.drawable.ic_mail_app,
                text = stringResource(R.string.log_in),
                onClick = { onLogInClick() },
            )
        }
    }
}

/**
 * The button is shown only when showSkip is true. useOldCopy picks between the two label strings.
 */
@Composable
internal fun OnboardingCta(showSkip: Boolean, useOldCopy: Boolean, onClick: () -> Unit) {
    AnimatedVisibility(showSkip) {
        Button(onClick = onClick) {
            if (useOldCopy) {
                Text(stringResource(R.string.get_started))
            } else {
                Text(stringResource(R.string.onboarding_title))
            }
        }
    }
}

/** The close control at the top end of the onboarding screens. */
@Composable
fun SkipButton(onClick: () -> Unit) {
    Text(
        text = stringResource(R.string.skip).uppercase(Locale.ROOT),
        modifier = Modifier
            .padding(16.dp)
            .noRippleClickable(onClick),
        color = ComposeColor.White,
        fontWeight = FontWeight.Bold,
        fontSize = 18.sp,
    )
}
