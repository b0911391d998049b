/*
 * Renders the name-entry form. It has two upper-casing text inputs for the first and last name, a
 * red error line under a name that is too long, and a primary button that submits both names. The
 * caller owns the two MutableState holders and shares them with FirstNameUpdater, LastNameUpdater
 * and ValidUserDataAction, so each edit is visible to the enable check on the next recomposition
 * and to a later click. Each edit reports (first, last) through onUserDateUpdated, and a click
 * sends the same pair to onValidUserDataIntroduced.
 */
package com.pl.barcelona.onboarding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Alignment
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.pl.barcelona.core.compose.BarcelonaFont
import com.pl.barcelona.core.compose.PrimaryButton
import com.pl.barcelona.core.compose.TextInput
import com.pl.barcelona.core.compose.typography

internal class InputUserDataContent(
    private val onUserDateUpdated: (String, String) -> Unit,
    private val didEditFirstName: Boolean,
    private val didEditLastName: Boolean,
    private val isLoading: Boolean,
    private val buttonEnabled: Boolean,
    private val buttonText: String,
    private val onValidUserDataIntroduced: (String, String) -> Unit,
    private val firstNameText: MutableState<String>,
    private val lastNameText: MutableState<String>,
    private val redColor: Color
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextInput(
            text = firstNameText.value,
            placeholder = stringResource(id = R.string.onboarding_first_name_label),
            onValueChange = remember(onUserDateUpdated) {
                // The only key is onUserDateUpdated, so the updater is rebuilt when that callback
                // changes. It keeps the state holders it captured first, so the caller is expected
                // to pass the same holders on every recomposition.
                FirstNameUpdater(onUserDateUpdated, firstNameText, lastNameText)
            }
        )
        // The error appears only after the field has been edited and only when the text is longer
        // than 40 characters. For example, 41 characters with didEditFirstName true shows it, but
        // 40 characters does not. The stored text is not shortened.
        if (firstNameText.value.length > 40 && didEditFirstName) {
            Box(modifier = Modifier.fillMaxWidth(1.0f), contentAlignment = Alignment.CenterStart) {
                androidx.compose.material3.Text(
                    text = stringResource(id = R.string.error_message_max_text_40),
                    color = redColor,
                    fontWeight = FontWeight.Normal,
                    style = typography(BarcelonaFont.NORMAL).bodyLarge.copy(fontSize = 12.sp)
                )
            }
        }
        TextInput(
            text = lastNameText.value,
            placeholder = stringResource(id = R.string.onboarding_last_name_label),
            onValueChange = remember(onUserDateUpdated) {
                // The states are passed in last, first order. LastNameUpdater writes to the last
                // name but still reports the pair as (first, last).
                LastNameUpdater(onUserDateUpdated, lastNameText, firstNameText)
            }
        )
        // Uses the same rule as the first name (edited and more than 40 characters), with a
        // separate message resource for the last name.
        if (lastNameText.value.length > 40 && didEditLastName) {
            Box(modifier = Modifier.fillMaxWidth(1.0f), contentAlignment = Alignment.CenterStart) {
                androidx.compose.material3.Text(
                    text = stringResource(id = R.string.error_message_max_text_40_last_name),
                    color = redColor,
                    fontWeight = FontWeight.Normal,
                    style = typography(BarcelonaFont.NORMAL).bodyLarge.copy(fontSize = 12.sp)
                )
            }
        }
        // The button is enabled only when not loading, when each name has at least one
        // non-whitespace character, and when buttonEnabled is true. The 40-character rule is not
        // part of this check. While loading, a progress indicator is passed as the button content.
        PrimaryButton(
            text = buttonText,
            enabled = !isLoading && !firstNameText.value.isBlank() && !lastNameText.value.isBlank() && buttonEnabled,
            content = if (isLoading) {{ CircularProgressIndicator() }} else null,
            onClick = remember(onValidUserDataIntroduced) {
                // Reads both states when the button is clicked, not when it is composed, so the
                // callback receives whatever the fields hold at that moment.
                ValidUserDataAction(onValidUserDataIntroduced, firstNameText, lastNameText)
            }
        )
    }
}
