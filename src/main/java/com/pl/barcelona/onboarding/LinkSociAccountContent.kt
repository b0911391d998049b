package com.pl.barcelona.onboarding

import analytics.NativeSsoAnalytics
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pl.barcelona.core.compose.BarcelonaFont
import com.pl.barcelona.core.compose.NormalButton
import com.pl.barcelona.core.compose.TextInput
import com.pl.barcelona.core.compose.barcelonaTextStyle

/**
 * Soci linking form: clau and PIN inputs that upper-case entries and log focus, a forgot-PIN link
 * and a submit button.
 */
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
            value = sociClauText.value,
            label = stringResource(id = R.string.link_soci_clau_label),
            onValueChange = remember(onSociDataUpdated) {
                SociClauUpdater(onSociDataUpdated, sociClauText, sociPinText)
            },
            modifier = Modifier.onFocusChanged(SociClauFocusHandler(analytics))
        )
        TextInput(
            value = sociPinText.value,
            label = stringResource(id = R.string.link_soci_pin_label),
            onValueChange = remember(onSociDataUpdated) {
                // The PIN is masked on screen but is still upper-cased like the clau.
                SociPinUpdater(onSociDataUpdated, sociPinText, sociClauText)
            },
            modifier = Modifier.onFocusChanged(SociPinFocusHandler(analytics)),
            isPassword = true
        )
        androidx.compose.material3.Text(
            text = stringResource(id = R.string.link_account_forgot_pin_label),
            modifier = Modifier.padding(vertical = 8.dp).composed(ForgotPinClickable(onForgotPin)),
            color = androidx.compose.ui.graphics.v_2.b,
            fontWeight = androidx.compose.ui.text.font.v_2.l,
            style = barcelonaTextStyle(BarcelonaFont.NORMAL).j.copy(fontSize = 12.sp)
        )
        NormalButton(
            text = buttonText,
            isEnabled = !isLoading && !sociClauText.value.isBlank() && !sociPinText.value.isBlank() && buttonEnabled,
            isLoading = isLoading,
            onClickAction = remember(onValidSociDataIntroduced) {
                ValidSociDataAction(onValidSociDataIntroduced, sociClauText, sociPinText)
            }
        )
    }
}
