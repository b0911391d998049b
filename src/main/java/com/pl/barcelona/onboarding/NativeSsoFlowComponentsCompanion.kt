/*
 * Holds test tags and two composable forms built on BaseSsoFlowPage: one asks for a first and last
 * name, the other for a soci clau and PIN. Each form copies its starting values from parameters
 * into remembered state. Every edit writes to that state and then sends both current values to a
 * change callback. A CtaButton at the bottom is enabled only while the required fields are
 * non-blank, and on click it sends the current values to the completion callback. The inputs and
 * buttons get test tags so UI tests can find them.
 */
package com.pl.barcelona.onboarding

import analytics.NativeSsoAnalytics
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.pl.barcelona.onboarding.components.BaseSsoFlowPage

/**
 * The tag constants are the same strings set through semantics below, so renaming one changes what
 * tests must look up.
 */
object NativeSsoFlowComponentsCompanion {
    const val FIRST_NAME_TEXT_INPUT_FIELD_TEST_TAG = "firstNameTextInputField"
    /**
     * Used instead of the plain first-name tag when the last-name field is also shown, so tests
     * can tell the two layouts apart.
     */
    const val FIRST_NAME_TEXT_INPUT_FIELD_WITH_LAST_NAME_TEST_TAG = "firstNameTextInputFieldWithLastName"
    const val LAST_NAME_TEXT_INPUT_FIELD_TEST_TAG = "lastNameTextInputField"
    const val CLAU_TEXT_INPUT_FIELD_TEST_TAG = "clauTextInputField"
    const val PIN_TEXT_INPUT_FIELD_TEST_TAG = "pinTextInputField"
    /**
     * Shared by the CtaButton of both forms.
     */
    const val BUTTON_TEST_TAG = "ctaButton"

    /**
     *  Composable function to create a input to introduce the user  specific info for accessing ao UI flow for a given authentication method.
     *
     *  @param title a title text.
     *  @param buttonText a text for the [CtaButton].
     *  @param hasFirstName true to show the first name input
     *  @param hasLastName true to show the last name input
     *  @param onFieldChanged [Function] invoked when one of the inputs changes.
     *  @param onValidUserDataIntroduced [Function] invoked when the given user data is valid
     */
    @Composable
    fun InputUserData(
        title: String,
        buttonText: String,
        hasFirstName: Boolean = true,
        firstName: String,
        lastName: String,
        hasLastName: Boolean,
        onFieldChanged: (String, String) -> Unit = { _, _ -> },
        onValidUserDataIntroduced: ((String, String) -> Unit),
    ) {
        // remember has no key, so the state keeps the first firstName it saw, and later changes to
        // the parameter do not reset it.
        val firstNameState = remember { mutableStateOf(firstName) }
        val lastNameState = remember { mutableStateOf(lastName) }
        // Computed again on each recomposition from the state, so typing updates it at once;
        // whitespace-only input such as "  " counts as invalid.
        val isFirstNameValid = firstNameState.value.isNotBlank()
        // Computed even when hasLastName is false, and the button then ignores it: with
        // hasLastName=false, first "Ana" and last "", the button is enabled.
        val isLastNameValid = lastNameState.value.isNotBlank()
        val errorColor = Color(android.graphics.Color.parseColor("#600000"))
        BaseSsoFlowPage(title = title, content = {
            if (hasFirstName) {
                // When hasFirstName is false there is no field to edit the first name, yet the
                // button still needs it non-blank, so firstName="" leaves the button disabled.
                TextInputField(
                    label = R.string.fcb_id_sso_input_user_data_first_name,
                    value = firstNameState,
                    isError = !isFirstNameValid,
                    errorTextColor = errorColor,
                    onValueChange = {
                        firstNameState.value = it
                        onFieldChanged(it, lastNameState.value)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = dimensionResource(id = R.dimen.eff_components_margin_l))
                        .semantics {
                            testTag = if (hasLastName) {
                                FIRST_NAME_TEXT_INPUT_FIELD_WITH_LAST_NAME_TEST_TAG
                            } else {
                                FIRST_NAME_TEXT_INPUT_FIELD_TEST_TAG
                            }
                        }
                )
            }

            if (hasLastName) {
                // The first name sent to onFieldChanged comes from state, so it reflects earlier
                // edits rather than the original parameter.
                TextInputField(
                    label = R.string.fcb_id_sso_input_user_data_last_name,
                    value = lastNameState,
                    isError = !isLastNameValid,
                    errorTextColor = errorColor,
                    onValueChange = {
                        lastNameState.value = it
                        onFieldChanged(firstNameState.value, it)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = dimensionResource(id = R.dimen.eff_components_margin_l))
                        .semantics { testTag = LAST_NAME_TEXT_INPUT_FIELD_TEST_TAG }
                )
            }

            CtaButton(
                enabled = isFirstNameValid && (!hasLastName || isLastNameValid),
                onClick = {
                    onValidUserDataIntroduced(firstNameState.value, lastNameState.value)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(id = R.dimen.eff_components_margin_l))
                    .semantics { testTag = BUTTON_TEST_TAG }
            ) {
                Text(buttonText)
            }
        })
    }


    /**
     * Follows the same pattern as InputUserData, with a soci clau and a PIN plus an optional
     * forgot-PIN link. allowEmpty only changes error styling, because the button always needs both
     * fields non-blank.
     */
    @Composable
    fun LinkSociAccount(
        title: String,
        buttonText: String,
        hasForgotPin: Boolean = true,
        sociClau: String,
        sociPin: String,
        allowEmpty: Boolean,
        onForgotPin: () -> Unit,
        analytics: NativeSsoAnalytics,
        onSociChanged: (String, String) -> Unit = { _, _ -> },
        onValidSociDataIntroduced: ((String, String) -> Unit),
    ) {
        val sociClauState = remember { mutableStateOf(sociClau) }
        val pinState = remember { mutableStateOf(sociPin) }
        Color(android.graphics.Color.parseColor("#CF122D"))
        // Each field shows an error only when it is blank and allowEmpty is false; with clau ""
        // and allowEmpty=true there is no error, but the button stays disabled. The PIN field uses
        // a numeric password keyboard.
        BaseSsoFlowPage(title = title, content = {
            TextInputField(
                label = R.string.fcb_id_sso_link_soci_clau_hint,
                value = sociClauState,
                isError = sociClauState.value.isBlank().and(!allowEmpty),
                onValueChange = {
                    sociClauState.value = it
                    onSociChanged(it, pinState.value)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = dimensionResource(id = R.dimen.eff_components_margin_l))
                    .semantics { testTag = CLAU_TEXT_INPUT_FIELD_TEST_TAG }
            )

            TextInputField(
                label = R.string.fcb_id_sso_link_soci_pin_hint,
                value = pinState,
                keyboardType = KeyboardType.NumberPassword,
                isError = pinState.value.isBlank().and(!allowEmpty),
                layoutPadding = 0.dp,
                onValueChange = {
                    pinState.value = it
                    onSociChanged(sociClauState.value, it)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = dimensionResource(id = R.dimen.eff_components_margin_l))
                    .semantics { testTag = PIN_TEXT_INPUT_FIELD_TEST_TAG }
            )
            if (hasForgotPin) {
                // A tap logs the forgot-PIN analytics event before calling onForgotPin, and the
                // offset argument is ignored, so tapping any character triggers it.
                ClickableText(
                    text = AnnotatedString(stringResource(id = R.string.fcb_id_sso_link_soci_forgot_pin)),
                    onClick = {
                        analytics.trackLinkSociForgotPin()
                        onForgotPin()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentWidth(Alignment.End)
                        .padding(bottom = dimensionResource(id = R.dimen.eff_components_margin_l))
                )
            }
            CtaButton(
                enabled = sociClauState.value.isNotBlank() && pinState.value.isNotBlank(),
                onClick = {
                    onValidSociDataIntroduced(sociClauState.value, pinState.value)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(id = R.dimen.eff_components_margin_l))
                    .semantics { testTag = BUTTON_TEST_TAG }
            ) {
                Text(buttonText)
            }
        })
    }

}
