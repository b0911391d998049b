/*
 * Renders the account-link form. It has a text input for the clau value, a password input for the
 * PIN, a tappable forgot-PIN text, and a primary button that submits both values. The caller owns
 * the two MutableState holders and shares them with SociClauUpdater, SociPinUpdater and
 * ValidSociDataAction. Each edit reports (clau, pin) through onSociDataUpdated, and a click sends
 * the same pair to onValidSociDataIntroduced. Gaining focus in either input logs an analytics
 * action.
 */
package com.pl.barcelona.onboarding

import analytics.NativeSsoAnalytics
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Alignment
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pl.barcelona.core.compose.BarcelonaFont
import com.pl.barcelona.core.compose.PrimaryButton
import com.pl.barcelona.core.compose.TextInput
import com.pl.barcelona.core.compose.typography

internal class LinkSociAccountContent(
    private val onSociDataUpdated: (String, String) -> Unit,
    private val isLoading: Boolean,
    private val buttonEnabled: Boolean,
    private val buttonText: String,
    private val onValidSociDataIntroduced: (String, String) -> Unit,
    private val analytics: NativeSsoAnalytics,
    private val sociClauText: MutableState<String>,
    private val sociPinText: MutableState<String>,
    private val onForgotPin: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextInput(
            text = sociClauText.value,
            placeholder = stringResource(id = R.string.link_soci_clau_label),
            onValueChange = remember(onSociDataUpdated) {
                // The only key is the update callback, so the state holders captured here are
                // expected to stay the same objects across recompositions.
                SociClauUpdater(onSociDataUpdated, sociClauText, sociPinText)
            },
            modifier = Modifier.onFocusChanged(SociClauFocusHandler(analytics))
        )
        TextInput(
            text = sociPinText.value,
            placeholder = stringResource(id = R.string.link_soci_pin_label),
            onValueChange = remember(onSociDataUpdated) {
                // The states are passed in pin, clau order. SociPinUpdater still reports (clau,
                // pin) and upper-cases the PIN as well.
                SociPinUpdater(onSociDataUpdated, sociPinText, sociClauText)
            },
            modifier = Modifier.onFocusChanged(SociPinFocusHandler(analytics)),
            isPassword = true
        )
        // ForgotPinClickable is wrapped in composed because it calls remember. The padding comes
        // before the click modifier, so the 8 dp of vertical padding lies outside the click area.
        androidx.compose.material3.Text(
            text = stringResource(id = R.string.link_account_forgot_pin_label),
            modifier = Modifier.padding(vertical = 8.dp).composed { ForgotPinClickable(onForgotPin)(this) },
            color = Color.DarkGray,
            fontWeight = FontWeight.Bold,
            style = typography(BarcelonaFont.NORMAL).bodyLarge.copy(fontSize = 12.sp)
        )
        // The button is enabled only when not loading, when both values contain a non-whitespace
        // character, and when buttonEnabled is true. While loading, a progress indicator is passed
        // as the button content.
        PrimaryButton(
            text = buttonText,
            enabled = !isLoading && !sociClauText.value.isBlank() && !sociPinText.value.isBlank() && buttonEnabled,
            content = if (isLoading) {{ CircularProgressIndicator() }} else null,
            onClick = remember(onValidSociDataIntroduced) {
                // The values are read from the shared state at click time.
                ValidSociDataAction(onValidSociDataIntroduced, sociClauText, sociPinText)
            }
        )
    }
}
