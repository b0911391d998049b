/*
 * Builds user actions for ads. Each factory in the companion fixes the ActionType and puts either
 * a URL or a Play Store id into the single urlOrStoreId field, so readers must check type to know
 * which one it holds. Text falls back to a shared label unless the caller passes another value.
 */
package com.torsano.domain.entities.ads

import androidx.annotation.Keep
import com.torsano.domain.settings.entities.ActionType
import kotlinx.serialization.Serializable

/**
 * Standard advertisement action for when there
 * is a user action with the ad.
 *
 * Every advertisement action uses ActionType.
 *
 */
@Serializable
@Keep
data class StorytellerAdAction(
    val type: ActionType,
    val text: String? = null,
    val urlOrStoreId: String? = null,
    val sheetSize: Int? = null,
) {

    @Keep
    companion object {

        /**
         * Default label for every factory; passing null explicitly still yields a null text rather
         * than this label.
         */
        private const val defaultActionText = "ad action"

        fun createWebAction(
            url: String,
            text: String? = defaultActionText,
        ): StorytellerAdAction {
            return StorytellerAdAction(
                type = ActionType.WEB,
                text = text,
                urlOrStoreId = url,
            )
        }

        fun createInAppAction(
            url: String,
            text: String? = defaultActionText,
        ): StorytellerAdAction {
            return StorytellerAdAction(
                type = ActionType.IN_APP,
                text = text,
                urlOrStoreId = url,
            )
        }

        /**
         * Only factory that sets sheetSize; if omitted, the size stays null.
         */
        fun createSheetAction(
            url: String,
            text: String? = defaultActionText,
            sheetSize: Int? = null,
        ): StorytellerAdAction {
            return StorytellerAdAction(
                type = ActionType.SHEET,
                text = text,
                urlOrStoreId = url,
                sheetSize = sheetSize,
            )
        }

        /**
         * The Play Store id lands in urlOrStoreId, the same field the other factories use for
         * URLs.
         */
        fun createStoreAction(
            playStoreId: String,
            text: String? = defaultActionText,
        ): StorytellerAdAction {
            return StorytellerAdAction(
                type = ActionType.STORE,
                text = text,
                urlOrStoreId = playStoreId,
            )
        }
    }
}
