package com.torsano.cliprefactoring.presentation.clip.list

import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.Action
import com.torsano.domain.settings.entities.ActionType
import com.torsano.ui.bottomsheet.BottomSheetConfig
import app.di2.NumberUtils

class EmptyActionToActionLambda(
    private val onAction: (Action) -> Unit
) : (SettingsTheme.Behavior.Following.EmptyState.EmptyAction) -> Unit {

    /**
     * The empty state's button type maps to the action type of the same name, its text and url
     * carry over, and its sheet size picks the bottom sheet config.
     */
    override fun invoke(action: SettingsTheme.Behavior.Following.EmptyState.EmptyAction) {
        onAction(
            Action(
                url = action.url.orEmpty(),
                type = ActionType.valueOf(action.type.name),
                text = action.text,
                sheetConfig = BottomSheetConfig.map(
                    action.sheetSize
                ),
            )
        )
    }
}
