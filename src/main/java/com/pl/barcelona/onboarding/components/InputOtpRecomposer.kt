/*
 * Turns the ColumnScope extension InputOtp into a standalone composable object. The constructor
 * captures a scope together with every argument, and each composition of invoke replays them as a
 * single InputOtp call.
 */
package com.pl.barcelona.onboarding.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.pl.barcelona.onboarding.MailAppsState
import com.pl.barcelona.onboarding.MailingApp
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the ColumnScope receiver so that InputOtp can be called as a plain composable lambda.
 * Every argument is passed through unchanged; isLoading locks the boxes.
 */
internal class InputOtpRecomposer(
    private val scope: ColumnScope,
    private val isLoading: Boolean,
    private val email: String,
    private val resentEmailState: StateFlow<Boolean>,
    private val mailAppsState: MailAppsState,
    private val onResendEmailClicked: () -> Unit,
    private val onOpenMailingAppClicked: (MailingApp) -> Unit,
    private val onOpenMailingAppButtonClicked: () -> Unit,
    private val onValidOtpIntroduced: (String) -> Unit,
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        // The stored ColumnScope is the receiver, so InputOtp runs in the column scope that was
        // captured when this object was built.
        scope.InputOtp(
            isLoading = isLoading,
            email = email,
            resentEmailState = resentEmailState,
            mailAppsState = mailAppsState,
            onResendEmailClicked = onResendEmailClicked,
            onOpenMailingAppClicked = onOpenMailingAppClicked,
            onOpenMailingAppButtonClicked = onOpenMailingAppButtonClicked,
            onValidOtpIntroduced = onValidOtpIntroduced
        )
    }
}
