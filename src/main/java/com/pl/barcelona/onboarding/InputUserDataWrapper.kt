package com.pl.barcelona.onboarding

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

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
) : (Composer, Int) -> Unit {
    /**
     * Runs InputUserData again with the arguments captured here. The incoming Int is ignored, and
     * the flags are changed with the lowest bit set.
     */
    override fun invoke(composer: Composer, p2: Int) {
        companion.InputUserData(title, buttonText, buttonEnabled, firstName, lastName, isLoading, onUserDateUpdated, onValidUserDataIntroduced, composer, updateChangedFlags(changed or 1), default)
    }
}
