/*
 * Lays out a six-box code entry row, two secondary buttons, an optional row of mail apps and a
 * verify button, all as one composable held in a class. Each box writes its own
 * MutableState<String>, then either moves focus to the next empty box or clears focus. A shared
 * paste callback can fill all six boxes at once. The same six states decide whether the verify
 * button is enabled and are read by ValidOtpSubmitted when it is clicked.
 * OpenMailingAppButtonClicked flips showEmailApps, and this code reads that flag to pick the
 * button label and to show the mail app row.
 */
package com.pl.barcelona.onboarding.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pl.barcelona.R
import com.pl.barcelona.core.compose.PrimaryButton
import com.pl.barcelona.onboarding.MailAppsState
import com.pl.barcelona.onboarding.MailingApp

internal class InputOtpContent(
    private val mailAppsState: MailAppsState,
    private val isLoading: Boolean,
    private val onValidOtpIntroduced: (String) -> Unit,
    private val focusRequester1: FocusRequester,
    private val onPaste: (String) -> Unit,
    private val focusRequester2: FocusRequester,
    private val focusRequester3: FocusRequester,
    private val focusRequester4: FocusRequester,
    private val focusRequester5: FocusRequester,
    private val focusRequester6: FocusRequester,
    private val char1: MutableState<String>,
    private val focusManager: FocusManager,
    private val char2: MutableState<String>,
    private val char3: MutableState<String>,
    private val char4: MutableState<String>,
    private val char5: MutableState<String>,
    private val char6: MutableState<String>,
    private val onResendEmailClicked: () -> Unit,
    private val showEmailApps: MutableState<Boolean>,
    private val onOpenMailingAppButtonClicked: () -> Unit,
    private val progress: State<Float>,
    private val onOpenMailingAppClicked: (MailingApp) -> Unit
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        // Every box gets weight 1f and aspectRatio 1f, so the six boxes split the width left after
        // the 10.dp gaps equally and stay square.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only this first box is passed isFocused = true. Every box is disabled while
            // isLoading is true, and all of them share one onPaste callback.
            OtpCharInputBox(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f),
                text = char1.value,
                isEnabled = !isLoading,
                focusRequester = focusRequester1,
                isFocused = true,
                onPaste = onPaste,
            ) {
                char1.value = it
                // Focus moves forward only when the next box is still blank. If the next box
                // already holds a value, for example when box 1 of a fully pasted code is retyped,
                // focus is cleared instead of moved.
                if (char2.value.isBlank()) focusRequester2.requestFocus()
                else focusManager.clearFocus()
            }

            OtpCharInputBox(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f),
                text = char2.value,
                isEnabled = !isLoading,
                focusRequester = focusRequester2,
                isFocused = false,
                onPaste = onPaste,
            ) {
                char2.value = it
                if (char3.value.isBlank()) focusRequester3.requestFocus()
                else focusManager.clearFocus()
            }

            OtpCharInputBox(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f),
                text = char3.value,
                isEnabled = !isLoading,
                focusRequester = focusRequester3,
                isFocused = false,
                onPaste = onPaste,
            ) {
                char3.value = it
                if (char4.value.isBlank()) focusRequester4.requestFocus()
                else focusManager.clearFocus()
            }

            OtpCharInputBox(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f),
                text = char4.value,
                isEnabled = !isLoading,
                focusRequester = focusRequester4,
                isFocused = false,
                onPaste = onPaste,
            ) {
                char4.value = it
                if (char5.value.isBlank()) focusRequester5.requestFocus()
                else focusManager.clearFocus()
            }

            OtpCharInputBox(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f),
                text = char5.value,
                isEnabled = !isLoading,
                focusRequester = focusRequester5,
                isFocused = false,
                onPaste = onPaste,
            ) {
                char5.value = it
                if (char6.value.isBlank()) focusRequester6.requestFocus()
                else focusManager.clearFocus()
            }

            OtpCharInputBox(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f),
                text = char6.value,
                isEnabled = !isLoading,
                focusRequester = focusRequester6,
                isFocused = false,
                onPaste = onPaste,
            ) {
                // The last box has no successor, so after storing its value it always clears
                // focus.
                char6.value = it
                focusManager.clearFocus()
            }
        }

        Spacer(Modifier.height(18.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label follows the current showEmailApps value. A click flips that flag, notifies
            // the caller and clears focus, so the label and the mail row below both change on the
            // next recomposition.
            SecondaryButton(
                text = stringResource(
                    if (showEmailApps.value) R.string.inter_state_hide_clients
                    else R.string.inter_state_show_clients
                ),
                onClick = OpenMailingAppButtonClicked(
                    onOpenMailingAppButtonClicked = onOpenMailingAppButtonClicked,
                    focusManager = focusManager,
                    showEmailApps = showEmailApps
                )
            )

            // The value is read once so both arguments see the same number. enabled is true only at
            // 0f or 1f; for example, 0.4f gives false.
            val progressValue = progress.value
            ResendEmailSecondaryButton(
                alpha = progressValue,
                enabled = progressValue == 0f || progressValue == 1f,
                onClick = remember(onResendEmailClicked) {
                    ResendEmailClicked(
                        onResendEmailClicked = onResendEmailClicked
                    )
                }
            )
        }

        // The mail row is composed only while showEmailApps is true. Picking an app clears focus
        // before the caller's callback runs.
        if (showEmailApps.value) {
            MailingRow(
                mailAppsState = mailAppsState,
                onOpenMailingAppClicked = MailingAppSelected(focusManager = focusManager, onOpenMailingAppClicked = onOpenMailingAppClicked)
            )
        }

        Spacer(Modifier.height(12.dp))
        PrimaryButton(
            text = stringResource(R.string.inter_state_verify_email),
            content = if (isLoading) {{ CircularProgressIndicator() }} else null,
            onClick = remember(onValidOtpIntroduced) {
                ValidOtpSubmitted(
                    onValidOtpIntroduced = onValidOtpIntroduced,
                    char1 = char1,
                    char2 = char2,
                    char3 = char3,
                    char4 = char4,
                    char5 = char5,
                    char6 = char6
                )
            },
            enabled = (char1.value + char2.value + char3.value + char4.value + char5.value + char6.value).isNotBlank()
        )
    }
}
