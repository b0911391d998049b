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
     * Fields change names on the way. Subtitle becomes description, description becomes content,
     * tag becomes subContent and enabled becomes buttonLabel. A null remoteAction passes a null
     * url to ActionType.parse.
     */
    override fun invoke(action: SettingsTheme.Behavior.Following.EmptyState.EmptyAction) {
        onAction(
            Action(
                actionType = ActionType.parse(action.remoteAction?.url),
                title = action.title,
                description = action.subtitle,
                content = action.description,
                subContent = action.tag,
                bottomSheetConfig = BottomSheetConfig.map(
                    NumberUtils.toInteger(action.sheetStyle)
                ),
                buttonLabel = action.enabled
            )
        )
    }
}
