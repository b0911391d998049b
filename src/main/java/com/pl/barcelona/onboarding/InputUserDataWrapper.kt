/*
 * Composable lambda that holds a set of InputUserData arguments and calls companion.InputUserData
 * with them each time it is invoked.
 */
package com.pl.barcelona.onboarding

import androidx.compose.runtime.Composable

internal class InputUserDataWrapper(
    private val companion: NativeSsoFlowComponentsCompanion,
    private val title: String,
    private val buttonText: String,
    private val buttonEnabled: Boolean,
    private val firstName: String,
    private val lastName: String,
    private val isLoading: Boolean,
    private val onUserDateUpdated: (String, String) -> Unit,
    private val onValidUserDataIntroduced: (String, String) -> Unit,
    private val changed: Int,
    private val default: Int
) : @Composable () -> Unit {
    /**
     * Runs InputUserData again with the arguments captured here, both name fields shown.
     */
    @Composable
    override fun invoke() {
        // onUserDateUpdated is passed under the name onFieldChanged, and hasLastName is fixed to
        // true. The same two callbacks are therefore wired into the rebuilt form on every
        // invocation.
        companion.InputUserData(
            title = title,
            buttonText = buttonText,
            firstName = firstName,
            lastName = lastName,
            hasLastName = true,
            onFieldChanged = onUserDateUpdated,
            onValidUserDataIntroduced = onValidUserDataIntroduced,
        )
    }
}
