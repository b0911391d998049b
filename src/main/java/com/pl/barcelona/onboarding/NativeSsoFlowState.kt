/*
 * Immutable state of the native SSO flow. The defaults describe an idle start with no error, empty
 * input, MailingAppsNone and the Google web login hidden.
 */
package com.pl.barcelona.onboarding

import api.response.ErrorState
import com.pl.barcelona.core.base.SsoEventMarker

data class NativeSsoFlowState(
    val loading: Boolean = false,
    val error: ErrorState? = null,
    val displayErrorAlertDialog: Boolean = false,
    val inputData: FlowInputData = FlowInputData("", "", "", "", "", ""),
    val isRegistration: Boolean = false,
    val mailAppsState: MailAppsState = MailingAppsNone,
    val showGoogleLoginWeb: Boolean = false
) : SsoEventMarker
