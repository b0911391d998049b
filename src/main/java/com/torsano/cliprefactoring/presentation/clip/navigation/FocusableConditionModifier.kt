package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.p_2
import ui.focus.FocusManager
import modifiers.conditional

class FocusableConditionModifier(
    private val enabledState: MutableState<Boolean>,
    private val focusState: p_2,
    private val keyEventHandler: FocusManager?,
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        // Key and focus-state handling are added only while enabledState is false. That matches
        // FocusEnabledProperties, which allows focus only then.
        val focusKeyModifier = modifier.conditional(
            !enabledState.value,
            FocusKeyConditionModifier(focusState, keyEventHandler),
        )
        // The focus target and focus properties are appended in every case. The condition above
        // gates only the key and focus-state modifiers.
        return focusKeyModifier
            .then(FocusTargetNode.FocusTargetElement.d)
            .focusProperties(FocusEnabledProperties(enabledState))
    }
}
