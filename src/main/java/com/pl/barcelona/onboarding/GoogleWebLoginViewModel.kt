/*
 * Drives the web login screen and turns its redirect into an auth code. The first state holds
 * urlProvider.nativeSsoGoogleAuthUrl with loading false. handleActions sets loading true when a
 * page starts loading and false when it finishes. A finished URL with scheme clubapp-sso-dev and a
 * code parameter becomes a LoginSuccessAuthCode effect.
 */
package com.pl.barcelona.onboarding

import android.net.Uri
import com.pl.barcelona.core.base.BaseFlowViewModel
import com.pl.barcelona.core.base.SsoFlowMarker
import com.pl.barcelona.data.common.UrlProvider

class GoogleWebLoginViewModel(
    val urlProvider: UrlProvider
) : BaseFlowViewModel<GoogleLoginState, LoginSuccessAuthCode, SsoFlowMarker>() {

    init {
        setScreenState(createInitialScreenState())
    }

    override fun createInitialScreenState(): GoogleLoginState =
        GoogleLoginState(
            url = urlProvider.nativeSsoGoogleAuthUrl,
            loading = false
        )

    override suspend fun handleActions(action: SsoFlowMarker) {
        // Every action reaching this method must be a BracketData, or the cast throws.
        val event = action as BracketData

        when (event) {
            is WebViewUrlLoadStarted -> setScreenState { copy(loading = true) }
            is WebViewUrlLoaded -> {
                setScreenState { copy(loading = false) }

                val uri = Uri.parse(event.url)

                // the login redirect carries the auth code in the "code" query parameter
                if (uri.scheme == "clubapp-sso-dev") {
                    uri.getQueryParameter("code")?.let { authCode -> handleRedirect(authCode) }
                }
            }
        }
    }

    private fun handleRedirect(authCode: String) {
        setEffect { LoginSuccessAuthCode(authCode) }
    }
}
