/*
 * Builds the login screen by placing a pager-driven native SSO flow inside a shared login layout,
 * with a Google web login that can appear over it. One pager state, sized to every flow step, is
 * shared by the flow view and the back handler. The back handler asks the view model for the
 * previous step and animates the pager to it. The view model's screen state drives the loading
 * indicator and whether the Google web login shows, and that login hands its auth code back to the
 * view model.
 */
package com.pl.barcelona.account

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.runtime.rememberCoroutineScope

import com.pl.barcelona.analytics.AnalyticsHelper
import com.pl.barcelona.core.base.NativeSsoFlowStep
import com.pl.barcelona.data.common.WebUrlProvider
import com.pl.barcelona.onboarding.GoogleWebLoginViewModel
import com.pl.barcelona.onboarding.NativeSsoAction
import com.pl.barcelona.onboarding.NativeSsoFlowViewModel
import com.pl.barcelona.onboarding.GoogleWebLogin
import com.pl.barcelona.onboarding.LoginUIContent
import com.pl.barcelona.onboarding.NativeSsoFlowView

import app.navigation.ActivityNavigator

import kotlinx.coroutines.launch

@Composable
fun LoginContent(
    nativeSsoViewModel: NativeSsoFlowViewModel,
    googleWebLoginViewModel: GoogleWebLoginViewModel,
    appAnalytics: AnalyticsHelper,
    startingPage: Int = NativeSsoFlowStep.LANDING.ordinal,
    backgroundResource: Int,
    handleKeyboard: Boolean,
    featureNavigator: ActivityNavigator,
    webUrlProvider: WebUrlProvider,
    onClose: () -> Unit,
    showOnClose: (PagerState) -> Boolean = { true },
    onPageChange: (Int) -> Unit = {},
    redirect: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()
    // The page count equals the number of flow steps, so each step's ordinal is also its page
    // index, and startingPage must fall in that range.
    val nativeSsoFlowPagerState = rememberPagerState(startingPage) {
        NativeSsoFlowStep.entries.size
    }
    val screenState by nativeSsoViewModel.screenState.collectAsState()
    // When showOnClose rejects the current pager state, the layout gets null and no close handler.
    val onHandleBack = if (showOnClose(nativeSsoFlowPagerState)) onClose else null
    // The top bar is only shown once the user has moved past the landing page
    val showLandingTopBar = startingPage == NativeSsoFlowStep.LANDING.ordinal &&
            nativeSsoFlowPagerState.currentPage > NativeSsoFlowStep.LANDING.ordinal
    LoginUIContent(
        focusManager = if (handleKeyboard) focusManager else null,
        resource = backgroundResource,
        loadWebView = true,
        nativeSsoFlowView = {
            NativeSsoFlowView(
                viewModel = nativeSsoViewModel,
                nativeSsoFlowPagerState,
                activityNavigator = featureNavigator,
                webUrlProvider,
                redirect = redirect,
                onPageChange = onPageChange,
                appAnalytics = appAnalytics
            )
        },
        onCloseClicked = onHandleBack,
        onBackClicked = {
            nativeSsoViewModel.setAction(NativeSsoAction.Next)
            coroutineScope.launch {
                nativeSsoFlowPagerState.animateScrollToPage(
                    nativeSsoViewModel.previousStep(
                        nativeSsoFlowPagerState.currentPage
                    )
                )
            }
        },
        showLoadingIndicator = screenState.loading,
    )
    // Once showGoogleLoginWeb turns false, recomposition removes the web login.
    if (screenState.showGoogleLoginWeb) {
        GoogleWebLogin(googleWebLoginViewModel) { authCode ->
            nativeSsoViewModel.onGoogleLoginSuccess(authCode)
        }
    }
}
