/*
 * Shows a full-screen, bottom-anchored confirmation panel for deleting the account, with no state
 * of its own: the caller supplies isLoading and isSuccess and reacts to the three callbacks. With
 * both flags false it shows a title, a warning message and cancel and confirm buttons. While
 * isLoading it shows a spinner and no buttons. Once isSuccess it shows the title, a success
 * message and a finish button. The caller must flip isLoading after onConfirm, since nothing here
 * changes the view when confirm is tapped.
 */
package com.pl.barcelona.account.profile.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pl.barcelona.R
import com.pl.barcelona.core.compose.BarcelonaFont
import com.pl.barcelona.core.compose.PrimaryButton
import com.pl.barcelona.core.compose.typography

@Composable
fun DeleteAccountConfirmation(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    onFinish: () -> Unit,
    isLoading: Boolean,
    isSuccess: Boolean
) {
    // System back is routed to onDismiss in every state, including while loading and after
    // success.
    BackHandler { onDismiss() }
    // Full-screen dimming layer at 60% black. Tapping it dismisses; the null interactionSource and
    // indication mean it shows no ripple. Content sits at the bottom centre.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                androidx.compose.ui.graphics.Color
                    .Black.copy(alpha = 0.6f)
            )
            .clickable(interactionSource = null, indication = null, onClick = { onDismiss() }),
        contentAlignment = Alignment.BottomCenter
    ) {
        Box {
            // The panel has only its top corners rounded, so it sits flush against the bottom edge
            // like a sheet. Its children are spaced 12dp apart.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Color.White,
                        shape = RoundedCornerShape(
                            topStart = 28.dp,
                            topEnd = 28.dp
                        )
                    )
                    .padding(top = 24.dp, bottom = 36.dp)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // While loading, a centred spinner replaces both the title and the message.
                if (isLoading) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        CircularProgressIndicator()
                    }
                } else {
                    Text(
                        text = stringResource(R.string.delete_account_title).uppercase(),
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.Black,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = typography(BarcelonaFont.CONDENSED).bodyLarge
                    )
                    // The title stays the same, but the message switches to the success text once
                    // isSuccess is true.
                    Text(
                        text = stringResource(
                            id = if (isSuccess) {
                                R.string.delete_account_success_message
                            } else {
                                R.string.delete_account_message
                            }
                        ),
                        modifier = Modifier.padding(vertical = 16.dp),
                        color = optionHeadingColor,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                        style = typography(BarcelonaFont.NORMAL).bodyLarge
                    )
                }
                // Button choice follows from the flags. Success shows only finish. Otherwise
                // buttons appear only when not loading, so confirm cannot be tapped again
                // mid-request. For example, isLoading=true and isSuccess=false gives a spinner
                // alone. If both flags are true, the spinner shows together with the finish
                // button.
                if (isSuccess) {
                    PrimaryButton(
                        text = stringResource(R.string.delete_account_finish),
                        onClick = { onFinish() }
                    )
                } else if (!isLoading) {
                    // The cancel button dismisses the panel, the same as tapping outside or
                    // pressing back. It keeps PrimaryButton's default content colour.
                    PrimaryButton(
                        text = stringResource(R.string.cancel),
                        backgroundColor = androidx.compose.ui.graphics.Color(
                            android.graphics.Color.parseColor("#F2F2F2")
                        ),
                        onClick = { onDismiss() }
                    )
                    // The confirm button only reports the tap through onConfirm. It is given white
                    // text to contrast with its own background colour.
                    PrimaryButton(
                        text = stringResource(R.string.delete_account_confirm),
                        backgroundColor = androidx.compose.ui.graphics.Color(
                            android.graphics.Color.parseColor("#CF122D")
                        ),
                        contentColor = Color.White,
                        onClick = { onConfirm() }
                    )
                }
            }
        }
    }
}

/**
 * Preview of the initial prompt state: both flags are false, and the callbacks do nothing.
 */
@Preview
@Composable
fun DeleteAccountConfirmationPreview() {
    DeleteAccountConfirmation(
        onConfirm = {},
        onDismiss = {},
        onFinish = {},
        isLoading = false,
        isSuccess = false
    )
}

/**
 * Preview of the loading state, which should show only the spinner.
 */
@Preview
@Composable
fun DeleteAccountConfirmationLoadingPreview() {
    DeleteAccountConfirmation(
        onConfirm = {},
        onDismiss = {},
        onFinish = {},
        isLoading = true,
        isSuccess = false
    )
}

/**
 * Preview of the success state, which should show the success message and the finish button.
 */
@Preview
@Composable
fun DeleteAccountConfirmationSuccessPreview() {
    DeleteAccountConfirmation(
        onConfirm = {},
        onDismiss = {},
        onFinish = {},
        isLoading = false,
        isSuccess = true
    )
}
