package com.torsano.domain.settings.entities

import com.torsano.remote.dtos.ActionTypeDto
import kotlinx.serialization.Serializable

/**
 * What an action does when tapped. value is the wire name; parse and toDto go through it.
 */
@Serializable
enum class ActionType(val value: String) {
    WEB("web"),
    EXTERNAL_APP("externalApp"),
    IN_APP("inApp"),
    STORE("store"),
    SHARE("share"),
    SHEET("sheet"),
    STORY("story"),
    STORY_CATEGORY("storyCategory"),
    CLIP("clip"),
    CLIP_COLLECTION("clipCollection"),
    DOWNLOAD("download"),
    NONE("none");

    companion object {
        /** Matches the wire name, ignoring case; null or unknown gives NONE. */
        fun parse(value: String?): ActionType =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: NONE

        /** Types the DTO has no constant for become NONE. */
        fun toDto(type: ActionType): ActionTypeDto =
            ActionTypeDto.values().firstOrNull { it.wireName == type.value } ?: ActionTypeDto.NONE
    }
}
