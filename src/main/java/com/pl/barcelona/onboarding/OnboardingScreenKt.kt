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
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.pl.barcelona.analytics.AnalyticsEvent
import com.pl.barcelona.analytics.AnalyticsHelper
import com.pl.barcelona.analytics.AnalyticsParameter
import com.pl.barcelona.analytics.AppAnalyticsRegisterSSO
import com.pl.barcelona.analytics.AppAnalyticsResetConsent
import com.pl.barcelona.analytics.LoggingValue
import com.pl.barcelona.analytics.UserEffects
import com.pl.barcelona.core.base.Action
import com.pl.barcelona.core.base.NativeSsoFlowStep
import com.pl.barcelona.core.compose.BarcelonaFont
import com.pl.barcelona.core.compose.BaseWebView
import com.pl.barcelona.core.compose.HandleEffects
import com.pl.barcelona.core.compose.LocalAnalyticsCallback
import com.pl.barcelona.core.compose.LocalAnalyticsListener
import com.pl.barcelona.core.compose.VisibilityContainer
import com.pl.barcelona.core.compose.WebView
import com.pl.barcelona.matches.calendar.noRippleClickable
import com.pl.barcelona.core.compose.typography
import com.pl.barcelona.data.common.WebUrlProvider
import com.pl.barcelona.onboarding.components.InputUserData
import com.pl.barcelona.onboarding.components.NativeSsoFlowAlertDialog
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.navigation.ActivityNavigator
import java.util.Locale

@JvmField
val onboardingDefaults = OnboardingDefaults()

@Composable
fun GoogleWebLogin(
    viewModel: GoogleWebLoginViewModel,
    onSuccess: (NativeSsoFlowLabels) -> Unit,
) {
    val state by viewModel.screenState.collectAsState()
    // Every effect from the view model is passed to onSuccess.
    HandleEffects(viewModel.effect) { onSuccess(it) }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        WebView(
            state.url,
            { viewModel.onPageStarted(it) },
            { viewModel.onPageFinished(it) },
            true
        )
        // The spinner sits over the web view while the page loads.
        if (state.loading) {
            CircularProgressIndicator()
        }
    }
}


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
    // skipRegistration both shows the web view and hides the continue CTA, so only one of the two
    // is offered.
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
    // Login always shows the web view with no close button and no CTA. loadWebView decides whether
    // the SSO view is shown.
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

@Composable
fun NativeSsoFlowView(
    viewModel: NativeSsoFlowViewModel,
    pagerState: PagerState,
    opening: ActivityNavigator?,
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
    val listener = LocalAnalyticsListener.current
    val callback = LocalAnalyticsCallback.current

    // Clears focus whenever the page changes
    LaunchedEffect(key1 = pagerState.currentPage) {
        // Clears focus whenever the page changes, so the keyboard does not carry over.
        focusManager.clearFocus()
    }

    //Override back press
    BackHandler(pagerState.currentPage > NativeSsoFlowStep.LANDING.ordinal || openUrl != null) {
        coroutineScope.launch {
            pagerState.animateScrollToPage(pagerState.currentPage - 1)
            openUrl?.invoke()
        }

    }

    HandleEffects(viewModel.effect) { effect ->
        when (effect) {
            NativeSsoFlowLabels.HOME_FEED -> {
                // A password login is recorded as a registered user before focus is cleared and
                // the redirect runs.
                appAnalytics.register(
                    AnalyticsEvent(
                        AppAnalyticsRegisterSSO,
                        mapOf(AnalyticsParameter.SSOMethodUsed to LoggingValue.ACCOUNT_PASSWORD),
                        UserEffects.CHANGE_USER_TO_REGISTERED
                    ), callback, listener
                )
                focusManager.clearFocus()
                redirect()
            }
            NativeSsoFlowLabels.LINKED_ACCOUNTS -> {
                // The page change is reported before the analytics event and the redirect.
                onPageChange(3)
                appAnalytics.register(
                    AnalyticsEvent(
                        AppAnalyticsRegisterSSO,
                        mapOf(AnalyticsParameter.SSOMethodUsed to LoggingValue.FACEBOOK),
                        UserEffects.CHANGE_USER_TO_REGISTERED
                    ), callback, listener
                )
                redirect()
            }
            NativeSsoFlowLabels.WEBSITE_PRIVACY_POLICY -> {
                // Moves to the page whose index equals the number of compliance onboarding
                // entries. For example, 4 entries go to page 4.
                val onboardingItems = context.resources.getStringArray(R.array.complianceOnboardingArray).toList()
                onPageChange(onboardingItems.size)
            }
            NativeSsoFlowLabels.GO_BACK_ONBOARDING_ITEMS -> {
                // The activity is dismissed first, then consent is reset in analytics. Unlike the
                // register calls, this update is passed no listener.
                opening?.dismissActivity()
                appAnalytics.update(
                    AnalyticsEvent(
                        AppAnalyticsResetConsent,
                        userEffect = UserEffects.RESET_CONSENT
                    ), callback
                )
            }
            else -> Unit
        }
    }
    // Runs once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.init(context)
    }

    UIContent(
        pagerState, state, onAction = viewModel::setAction, viewModel.progress, focusManager, opening, webUrlProvider
    )
}

@Composable
private fun UIContent(
    pagerState: PagerState,
    state: NativeSsoFlowState,
    onAction: (Action) -> Unit,
    progress: StateFlow<Int>,
    focusManager: FocusManager,
    opening: ActivityNavigator?,
    webUrlProvider: WebUrlProvider?,
) {
    HorizontalPager(
        state = pagerState,
        userScrollEnabled = false,
    ) {
        Column {
            // The page index is mapped to a flow step, so pager order and NativeSsoFlowStep must
            // stay in step.
            when (NativeSsoFlowStep.from(it)) {
                NativeSsoFlowStep.LANDING -> Landing(
                    this,
                    onLogInClick = { onAction(NativeSsoFlowLabels.LOGIN_EMAIL) },
                    onFacebookClick = { onAction(NativeSsoFlowLabels.LOGIN_FACEBOOK) },
                    onGoogleClick = { onAction(NativeSsoFlowLabels.LOGIN_GOOGLE) },
                )
                NativeSsoFlowStep.REGISTRATION -> InputEmail(
                    this,
                    opening,
                    webUrlProvider,
                    state.isEmailAlreadyTaken,
                    state.emailText,
                    onUpdateText = { onAction(NativeSsoFlowLabels.UPDATE_EMAIL(it)) },
                )
                NativeSsoFlowStep.EMAIL_REGISTRATION -> {
                    // Internal testing users get the web login instead of the native form. Its
                    // success label is fed back as an action.
                    if (state.isInternalTestingUser) {
                        GoogleWebLogin(viewModel = hiltViewModel<GoogleWebLoginViewModel>(), onSuccess = onAction)
                    } else {
                        RegistrationViaEmail(
                            focusManager,
                            progress,
                            updatePager = { page -> onAction(NativeSsoFlowLabels.UPDATE_PAGE(page)) },
                            state.setPrivacyPolicyText,
                            state.isLoggedIn,
                            state.passwordChecksFailed,
                            onAction,
                        )
                    }
                }
                NativeSsoFlowStep.PASSWORD_LOGIN -> {
                    // Same web-login swap as in EMAIL_REGISTRATION, for internal testing users.
                    if (state.isInternalTestingUser) {
                        GoogleWebLogin(viewModel = hiltViewModel<GoogleWebLoginViewModel>(), onSuccess = onAction)
                    } else {
                        InputPassword(
                            title = R.string.login,
                            text = state.passwordText,
                            onUpdateText = { onAction(NativeSsoFlowLabels.UPDATE_LOGIN(it)) },
                            showErrorText = state.showPasswordError && state.passwordText.isNotEmpty(),
                        )
                    }
                }
                NativeSsoFlowStep.LINKED_ACCOUNTS -> LoginLinkedAccount(state.account, onAction)
                NativeSsoFlowStep.PASSWORD_FORGOTTEN ->
                    RequestResetPassword(
                        infoText = R.string.values_use_email_for_password,
                        value = state.requestResetPasswordEmailText,
                        onUpdateText = {
                            onAction(NativeSsoFlowLabels.UPDATE_REQUEST_RESET_EMAIL(it))
                        }, onButtonClicked = {
                            onAction(NativeSsoFlowLabels.REQUEST_RESET)
                        },
                        validation = state.requestResetStatus
                    )
                NativeSsoFlowStep.RESET_PASSWORD_VALIDATION -> {
                    ResetPasswordValidation(
                        value = state.resetPasswordText,
                        onUpdateText = { onAction(NativeSsoFlowLabels.UPDATE_RESET(it)) },
                        showError = state.passwordErrorMessage,
                        isDone = state.resetPasswordDone,
                        onButtonClicked = { onAction(NativeSsoFlowLabels.LOGIN) },
                        onClearText = { onAction(NativeSsoFlowLabels.CLEAR_PASSWORD) }
                    )
                }
            }
        }
    }

    // The dialog stays composed for as long as the state reports registration. Its callbacks are
    // remembered so recompositions hand it the same lambdas.
    if (state.isRegistration) {
        val onBackClicked = remember(onAction) {
            {
                onAction(NativeSsoFlowLabels.LANDING)
            }
        }
        val onContinueClicked = remember(onAction, pagerState) {
            {
                onAction(NativeSsoFlowLabels.REGISTER_FAN)
            }
        }

        NativeSsoFlowAlertDialog(
            onBackClicked = onBackClicked,
            onContinueClicked = onContinueClicked
        )
    }
}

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
    val statusBarHeight = with(density) { statusBars.getTop(density).toDp() }
    // Falls back to a fixed top offset when no status bar inset is reported
    val topOffset = statusBarHeight.takeIf { it != 0.dp } ?: 46.dp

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

        // The video is skipped in preview, where ExoPlayer cannot run. It plays only when the
        // close button is shown, which OnboardingUIContent always sets and LoginUIContent never
        // does.
        if (!LocalInspectionMode.current && showCloseButton) {
            VideoPlayer("fcb_onboarding_video")
        }

        BaseWebView(showWebView) {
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
                VisibilityContainer(showWebView) {
                    // The SSO view is composed only when both showWebView and showOnboardingCta
                    // are true.
                    if (showOnboardingCta) {
                        nativeSsoFlowView()
                    }
                }
            }
        }
    }
}

@Composable
fun VideoPlayer(videoRawName: String) {
    val context = LocalContext.current
    // The player is built once when this composable enters composition. A recomposition never
    // rebuilds it, and only the DisposableEffect below frees it.
    val player = remember {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri("android.resource://" + context.packageName + "/raw/" + videoRawName))
            prepare()
            // Loops the single item, and playback starts once preparation completes.
            repeatMode = Player.REPEAT_MODE_ONE
            playWhenReady = true
        }
    }
    AndroidView(factory = {
        PlayerView(context).apply {
            this.player = player
            // Playback controls are hidden, so the video acts as a background.
            useController = false
        }
    })
    // The Unit key keeps this effect alive for the whole time in composition. The player is
    // released exactly once, when the composable leaves, so no decoder is left running after the
    // screen goes.
    DisposableEffect(Unit) {
        onDispose { player.release() }
    }
}

@Composable
private fun InputEmail(
    scope: ColumnScope,
    opening: ActivityNavigator?,
    webUrlProvider: WebUrlProvider?,
    isEmailAlreadyTaken: Boolean,
    value: String,
    onUpdateText: (String) -> Unit,
) {
    // The remember has no key, so a later change to value does not reset the typed text. The field
    // keeps its own copy until it is submitted.
    var emailText by remember {
        mutableStateOf(value)
    }
    // The button is enabled while the text is not blank. The value is recomputed on each
    // recomposition.
    var isButtonEnabled = !emailText.isBlank()
    val buttonColor = ComposeColor(Color.parseColor("#CF122D"))
    InputUserData(stringResource(R.string.welcome)) {
        EmailInputField(
            scope = scope,
            value = emailText,
            onValueChange = {
                emailText = it
                isButtonEnabled = !it.isBlank()
            },
            errorFeedback = if (isEmailAlreadyTaken) {
                stringResource(R.string.error_user_does_exist)
            } else if (emailText.length > 6 && !emailText.isEmailValid()) {
                stringResource(R.string.error_wrong_email_format)
            } else {
                null
            },
            buttonColor = buttonColor,
            buttonEnabled = isButtonEnabled,
            onButtonClick = { onUpdateText(emailText) },
            navigator = opening,
            webUrlProvider = webUrlProvider,
        )
    }
}

@Composable
private fun Landing(
    scope: ColumnScope,
    onLogInClick: () -> Unit,
    onFacebookClick: () -> Unit,
    onGoogleClick: () -> Unit,
) {
    InputUserData(stringResource(R.string.welcome)) {
        LandingSecondaryBtn(
            sText = R.string.values_log_in_with_facebook,
            onClick = { onFacebookClick() },
        )
        LandingSecondaryBtn(
            sText = R.string.login_google,
            onClick = { onGoogleClick() },
        )
        LandingSecondaryBtn(
            sText = R.string.log_in,
            onClick = { onLogInClick() },
        )
    }
}

@Composable
private fun OnboardingCta(showSkip: Boolean, useOldCopy: Boolean, onClick: () -> Unit) {
    VisibilityContainer(showSkip) {
        Button(onClick = onClick) {
            if (useOldCopy) {
                Text(stringResource(R.string.get_started))
            } else {
                Text(stringResource(R.string.onboarding_title))
            }
        }
    }
}
