/*
 * Builds the Compose screen pieces for entering a six-digit code that was sent by email, plus the
 * shared buttons and dialog used around that step. InputOtp owns six single-character string
 * states and six focus requesters. Each OtpCharInputBox reports a typed digit or a pasted string
 * back up. InputOtp stores the digits, moves focus forward, and calls onValidOtpIntroduced once
 * all six boxes hold a character. MailingRow, SecondaryButton and ResendEmailSecondaryButton sit
 * under the boxes and hand taps back through callbacks, while SignInButton and
 * NativeSsoFlowAlertDialog are standalone pieces.
 */
package com.pl.barcelona.onboarding.components

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pl.barcelona.core.compose.BarcelonaFont
import com.pl.barcelona.matches.calendar.noRippleClickable
import com.pl.barcelona.core.compose.typography
import com.pl.barcelona.onboarding.MailAppsState
import com.pl.barcelona.onboarding.MailingApp
import com.pl.barcelona.onboarding.MailingAppsFound
import com.pl.barcelona.onboarding.MailingAppsNone
import com.pl.barcelona.onboarding.OneMailApp
import com.pl.barcelona.onboarding.R
import kotlinx.coroutines.flow.StateFlow

/**
 * Emits the uppercased, centred title, a 16dp gap and then the content, with no container of its
 * own. The children therefore stack inside whatever layout the caller provides, such as the Column
 * scope of InputOtp.
 */
@Composable
internal fun BaseSsoFlowPage(
    title: String,
    content: @Composable () -> Unit
) {
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = title.uppercase(),
        color = Color.Black,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
        style = typography(BarcelonaFont.CONDENSED).bodyLarge.copy(fontSize = 24.sp)
    )
    Spacer(modifier = Modifier.height(16.dp))
    content()
}

/**
 * Declared on ColumnScope because BaseSsoFlowPage adds no layout of its own, so the title, digit
 * row and buttons stack in the caller's Column.
 */
@Composable
internal fun ColumnScope.InputOtp(
    isLoading: Boolean,
    email: String,
    resentEmailState: StateFlow<Boolean>,
    mailAppsState: MailAppsState,
    onResendEmailClicked: () -> Unit,
    onOpenMailingAppClicked: (app: MailingApp) -> Unit,
    onOpenMailingAppButtonClicked: () -> Unit,
    onValidOtpIntroduced: (String) -> Unit
) {
    // These six states hold the code itself. Each holds either "" or one character, and remember
    // keeps them across recompositions.
    val digit1 = remember { mutableStateOf("") }
    val digit2 = remember { mutableStateOf("") }
    val digit3 = remember { mutableStateOf("") }
    val digit4 = remember { mutableStateOf("") }
    val digit5 = remember { mutableStateOf("") }
    val digit6 = remember { mutableStateOf("") }

    // There is one requester per box, in the same order as the digit states, so a box at index i
    // can move focus to the requester at i + 1.
    val focusedRequester1 = remember { FocusRequester() }
    val focusedRequester2 = remember { FocusRequester() }
    val focusedRequester3 = remember { FocusRequester() }
    val focusedRequester4 = remember { FocusRequester() }
    val focusedRequester5 = remember { FocusRequester() }
    val focusedRequester6 = remember { FocusRequester() }

    val focusManager = LocalFocusManager.current
    // Resend is possible only while this flow emits true and the button has not yet been tapped.
    val resendEmailEnabled by resentEmailState.collectAsState()
    // Nothing in this code sets this back to false, so resend fires at most once while this
    // composable stays in the composition.
    var isResendClicked by remember { mutableStateOf(false) }

    // Spreads a pasted code over the six digit boxes
    val onPaste: (String) -> Unit = { pasted ->
        digit1.value = pasted.getOrNull(0)?.toString().orEmpty()
        digit2.value = pasted.getOrNull(1)?.toString().orEmpty()
        digit3.value = pasted.getOrNull(2)?.toString().orEmpty()
        digit4.value = pasted.getOrNull(3)?.toString().orEmpty()
        digit5.value = pasted.getOrNull(4)?.toString().orEmpty()
        digit6.value = pasted.getOrNull(5)?.toString().orEmpty()
        focusManager.clearFocus()
        val otp = listOf(digit1, digit2, digit3, digit4, digit5, digit6).joinToString(separator = "") { it.value }
        if (otp.length == 6) onValidOtpIntroduced(otp)
    }

    // The newline puts the email on its own line under the title. BaseSsoFlowPage uppercases the
    // whole string, email included.
    BaseSsoFlowPage(title = stringResource(id = R.string.feature_onboarding_title_sso_otp_email) + "\n" + email) {
        // These lists are rebuilt on every recomposition, but they wrap the same remembered state
        // and requester objects, so indexes stay stable.
        val digits = listOf(digit1, digit2, digit3, digit4, digit5, digit6)
        val focusRequesters = listOf(
            focusedRequester1,
            focusedRequester2,
            focusedRequester3,
            focusedRequester4,
            focusedRequester5,
            focusedRequester6,
        )
        // Every box has weight 1f, so the six boxes share the width equally after the five 8dp
        // gaps, which take 40dp.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The boxes lock while isLoading is true, so the code cannot be edited meanwhile.
            digits.forEachIndexed { index, digit ->
                OtpCharInputBox(
                    modifier = Modifier.weight(1f),
                    text = digit.value,
                    isEnabled = !isLoading,
                    focusRequester = focusRequesters[index],
                    isFocused = index == 0,
                    onPaste = onPaste,
                    onValueChange = { value ->
                        digit.value = value
                        if (value.isNotEmpty()) {
                            // Focus only moves after a non-empty entry, so deleting a digit leaves
                            // focus where it is. From the sixth box, getOrNull(6) is null, so
                            // focus is cleared instead. The join below reaches length 6 only when
                            // every box holds one character. Later edits that keep all six filled
                            // fire the callback again.
                            focusRequesters.getOrNull(index + 1)?.requestFocus() ?: focusManager.clearFocus()
                        }
                        val otp = digits.joinToString(separator = "") { it.value }
                        if (otp.length == digits.size) onValidOtpIntroduced(otp)
                    }
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Shows app shortcuts only when several mail apps were found; other states add nothing
        // here.
        MailingRow(
            mailAppsState = mailAppsState,
            onOpenMailingAppClicked = onOpenMailingAppClicked
        )
        Spacer(modifier = Modifier.height(16.dp))
        // This button always stays enabled, because it relies on the default enabled value of
        // true.
        SecondaryButton(
            text = stringResource(id = R.string.feature_onboarding_button_open_email),
            onClick = onOpenMailingAppButtonClicked
        )
        Spacer(modifier = Modifier.height(16.dp))
        // With a null alpha, no progress ring is drawn, only the label.
        ResendEmailSecondaryButton(
            alpha = null,
            enabled = resendEmailEnabled && !isResendClicked,
            onClick = {
                isResendClicked = true
                onResendEmailClicked()
            }
        )
    }
}

/**
 * Both MailingAppsNone and OneMailApp draw nothing. Only MailingAppsFound draws a row with one
 * tappable icon-and-title column per app.
 */
@Composable
internal fun MailingRow(
    mailAppsState: MailAppsState,
    onOpenMailingAppClicked: (app: MailingApp) -> Unit
) {
    when (mailAppsState) {
        MailingAppsNone, is OneMailApp -> Unit
        is MailingAppsFound -> {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each column is clickable without a ripple and passes its own app back to the
                // caller.
                mailAppsState.apps.forEach { app ->
                    Column(
                        modifier = Modifier
                            .noRippleClickable {
                                onOpenMailingAppClicked(app)
                            },
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Color.Unspecified keeps the icon's own colours instead of tinting it.
                        Icon(
                            painter = painterResource(id = app.iconRes),
                            contentDescription = null,
                            modifier = Modifier.size(56.dp),
                            tint = Color.Unspecified
                        )
                        Text(
                            text = app.title,
                            color = Color.Black,
                            textAlign = TextAlign.Center,
                            style = typography(BarcelonaFont.NORMAL).bodyMedium
                        )
                    }
                }
            }
        }
    }
}

@Composable
internal fun NativeSsoFlowAlertDialog(
    onDismissed: () -> Unit,
    onConfirm: () -> Unit
) {
    // The dialog has no confirm button. Tapping OK and dismissing the dialog, for example with
    // back or an outside tap, both call onDismissed.
    AlertDialog(
        onDismissRequest = { onDismissed() },
        confirmButton = {},
        dismissButton = {
            TextButton(onClick = onDismissed) {
                Text(text = stringResource(id = android.R.string.ok))
            }
        },
        title = {
            Text(text = stringResource(id = R.string.feature_onboarding_title_native_sso))
        },
        text = {
            Text(text = stringResource(id = R.string.feature_onboarding_button_open_email))
        }
    )
}

/**
 * Keeps a local copy of the text so the field can show what was just typed. The parent's value is
 * pushed back in whenever it changes or the box gains focus.
 */
@Composable
internal fun OtpCharInputBox(
    modifier: Modifier = Modifier,
    text: String,
    isEnabled: Boolean,
    focusRequester: FocusRequester,
    isFocused: Boolean,
    onPaste: (String) -> Unit,
    onValueChange: (String) -> Unit
) {
    // Seeded from isFocused only on first composition; after that, focus events drive it. This is
    // why the first box starts with a black border before it receives focus.
    val isFocusedState = remember { mutableStateOf(isFocused) }
    val textState = remember { mutableStateOf(text) }

    // Re-syncs the local text when the parent's digit changes, for example after a paste fills
    // every box.
    LaunchedEffect(text) {
        textState.value = text
    }

    BasicTextField(
        value = textState.value,
        onValueChange = { newValue ->
            if (newValue.length > 2) {
                onPaste(newValue)
            } else {
                val digit = newValue.takeLast(1)
                textState.value = digit
                onValueChange(digit)
            }
        },
        modifier = modifier
            .focusRequester(focusRequester)
            .onFocusChanged { focusState ->
                isFocusedState.value = focusState.isFocused
                // On gaining focus, the box drops any local text and shows the parent's stored
                // digit.
                if (focusState.isFocused) textState.value = text
            },
        enabled = isEnabled,
        textStyle = TextStyle(
            color = Color.Black,
            fontSize = 32.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = BarcelonaFont.CONDENSED.fontFamily,
            textAlign = TextAlign.Center,
            lineHeight = 32.sp
        ),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        cursorBrush = SolidColor(Color.Black),
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier
                    .border(
                        width = 1.dp,
                        color = if (isFocusedState.value) Color.Black else Color.Gray,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .padding(vertical = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                // The border is black while this box is focused and gray otherwise.
                innerTextField()
            }
        }
    )
}

/**
 * When disabled, the button is drawn at half opacity and ignores taps. Clipping before clickable
 * keeps the touch feedback inside the rounded shape.
 */
@Composable
internal fun SecondaryButton(
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    val buttonShape = RoundedCornerShape(28.dp)

    Box(
        modifier = Modifier
            .background(Color.White, buttonShape)
            .border(1.dp, Color.Gray, buttonShape)
            .alpha(if (enabled) 1f else 0.5f)
            .clip(buttonShape)
            .animateContentSize()
            .clickable(enabled = enabled) { onClick.invoke() }
            .padding(horizontal = 12.dp, vertical = 6.dp)
    ) {
        Text(
            text = text,
            color = Color.Black,
            style = typography(BarcelonaFont.NORMAL).bodyMedium.copy(lineHeight = 24.sp)
        )
    }
}

/**
 * The alpha parameter is a progress fraction for the ring, not an opacity. Opacity comes only from
 * enabled: 1 when enabled, 0.2 when disabled. The default leaves the button disabled.
 */
@Composable
internal fun ResendEmailSecondaryButton(
    alpha: Float?,
    enabled: Boolean = false,
    onClick: () -> Unit
) {
    val buttonShape = RoundedCornerShape(28.dp)

    Box(
        modifier = Modifier
            .background(Color.White, buttonShape)
            .border(1.dp, Color.Gray, buttonShape)
            .alpha(if (enabled) 1f else 0.2f)
            .clip(buttonShape)
            .animateContentSize()
            .clickable(enabled = enabled) { onClick.invoke() }
            .padding(horizontal = 12.dp, vertical = 6.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null value or exactly 1f hides the ring. A value such as 0.4f draws a ring that is
            // 40% filled, followed by a 6dp gap before the label.
            if (alpha != 1f && alpha != null) {
                CircularProgressIndicator(
                    progress = { alpha },
                    modifier = Modifier.size(18.dp),
                    color = Color.Black,
                    trackColor = Color.Gray
                )
                Spacer(modifier = Modifier.width(6.dp))
            }
            Text(
                text = stringResource(id = R.string.feature_onboarding_button_resend_code_email),
                color = Color.Black,
                style = typography(BarcelonaFont.NORMAL).bodyMedium.copy(lineHeight = 24.sp)
            )
        }
    }
}

/**
 * A full-width button that is always enabled. It shows the icon in its own colours and the label
 * uppercased in the condensed bold style.
 */
@Composable
fun SignInButton(
    @DrawableRes iconRes: Int,
    text: String,
    onClick: () -> Unit
) {
    val buttonShape = RoundedCornerShape(12.dp)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, buttonShape)
            .border(1.dp, Color.Gray, buttonShape)
            .clip(buttonShape)
            .clickable { onClick.invoke() }
            .padding(16.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                modifier = Modifier,
                painter = painterResource(id = iconRes),
                contentDescription = null,
                tint = Color.Unspecified
            )
            Text(
                text = text.uppercase(),
                color = Color.Black,
                fontWeight = FontWeight.Bold,
                style = typography(BarcelonaFont.CONDENSED).titleMedium
            )
        }
    }
}
