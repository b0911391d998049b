/*
 * Decodes a tappable action from the server with every field optional, and maps it to the Action
 * entity. Actions without a usable type are dropped.
 */
package com.torsano.remote.dtos

import com.torsano.domain.entities.Action
import com.torsano.domain.settings.entities.ActionType
import com.torsano.ui.bottomsheet.BottomSheetConfig
import kotlinx.serialization.Serializable

@Serializable
data class ActionDto(
    val url: String? = null,
    val text: String? = null,
    val description: String? = null,
    val type: ActionTypeDto? = null,
    val appUrl: String? = null,
    val sheetSize: Int? = null,
    val sheetTitle: String? = null,
    val categoryId: String? = null,
    val categoryName: String? = null,
    val clipId: String? = null,
    val storyId: String? = null,
) {
    /**
     * Null for a missing or NONE type; a missing url becomes an empty string.
     */
    fun toAction(isCurrentlyPresented: Boolean): Action? {
        // A null type passes null to parse, which yields NONE. Otherwise the DTO's wire name is
        // matched case-insensitively against the ActionType values.
        val actionType = ActionType.parse(type?.wireName)
        if (actionType == ActionType.NONE) return null
        // Only url is defaulted; other missing fields stay null. appUrl becomes playStoreId, and
        // sheetSize goes through BottomSheetConfig.toConfig.
        return Action(
            url = url.orEmpty(),
            type = actionType,
            text = text,
            description = description,
            playStoreId = appUrl,
            sheetConfig = BottomSheetConfig.toConfig(sheetSize),
            sheetTitle = sheetTitle,
            categoryId = categoryId,
            categoryName = categoryName,
            clipId = clipId,
            storyId = storyId,
            isCurrentlyPresented = isCurrentlyPresented,
        )
    }
}
