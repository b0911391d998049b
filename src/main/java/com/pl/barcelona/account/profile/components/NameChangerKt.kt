/*
 * Shows a dimmed full-screen overlay with a white card where the user edits their first and last
 * name. Every exit path (system back, tapping the scrim, the close button) sends
 * OnSavePersonalInfoPressed with the names the overlay received. Only a valid entry in the input
 * form sends the edited names. All results leave through the single setAction callback.
 */
package com.pl.barcelona.account.profile.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.pl.barcelona.R
import com.pl.barcelona.account.profile.ProfileAction
import com.pl.barcelona.account.profile.ProfileAction.OnSavePersonalInfoPressed
import com.pl.barcelona.onboarding.NativeSsoFlowComponentsCompanion
import java.util.Locale

@Composable
fun NameChangerOverlay(
    firstName: String,
    lastName: String,
    isLoading: Boolean,
    setAction: (ProfileAction) -> Unit
) {
    val enableBtn = remember { mutableStateOf(false) }

    // System back sends the save action with the unchanged names, so the receiver gets a save
    // action here rather than a separate cancel action.
    BackHandler { setAction(OnSavePersonalInfoPressed(firstName, lastName)) }

    // Tapping the dimmed scrim behaves like closing the overlay
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.6f))
            .clickable(interactionSource = null, indication = null) {
                setAction(OnSavePersonalInfoPressed(firstName, lastName))
            },
        contentAlignment = Alignment.Center
    )
    {

        // The card and CloseButtonRow are stacked in one Box. The row is drawn after the Column,
        // so it sits on top of the card's upper area.
        Box {

            // Only the top corners are rounded, giving the card a sheet-like top edge.
            Column (modifier = Modifier
                .background(Color.White, RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp))
                .padding(top = 8.dp, bottom = 36.dp)
                .padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)){
                // Only onValidUserDataIntroduced carries edits out. onFieldChanged just compares
                // each edit with the incoming names: editing "Adam" to "Ada" sets enableBtn true,
                // and reverting to "Adam" sets it false.
                NativeSsoFlowComponentsCompanion.InputUserData(title = "",
                    buttonText = stringResource(id = R.string.settings_changeNameBtnText),
                    firstName = firstName,
                    lastName = lastName,
                    hasLastName = true,
                    onFieldChanged = { firstNameUpdate: String, lastNameUpdate: String ->
                        enableBtn.value = firstNameUpdate != firstName || lastNameUpdate != lastName
                    },
                    onValidUserDataIntroduced = { first: String, last: String ->
                        setAction(OnSavePersonalInfoPressed(first, last))
                    }
                )
            }

            // Locale.ROOT keeps the uppercased title independent of the device language.
            CloseButtonRow(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 24.dp, bottom = 36.dp),
                title = stringResource(id = R.string.settings_changeNameTitle).uppercase(
                    Locale.ROOT)) {
                // The close button sends the original names, matching the back and scrim paths.
                setAction(OnSavePersonalInfoPressed(firstName, lastName))
            }
        }
    }
}

@Preview
@Composable
fun NameChangerOverlayPreview(){
    // The preview uses sample names and a no-op action handler.
    NameChangerOverlay("Adam", "Smith", false){}
}
