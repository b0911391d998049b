/*
 * Holds the theme section of the server settings as kotlinx.serialization decodes it, with nested
 * types following the JSON's nesting. The shortcuts at the top reach into behavior.player and
 * behavior.audio and fall back to the same defaults that the nested classes declare, so a missing
 * behavior, player or audio object gives the same answer as a present object without that key.
 * Light and dark carry the images that differ by mode; appearance and behavior carry settings
 * shared by both modes.
 */
package com.torsano.data.settings.theme

import com.torsano.remote.dtos.ActionDto
import com.torsano.remote.dtos.EmptyActionType
import kotlinx.serialization.Serializable

/**
 * The theme part of the server settings: how lists, the player and the clips feeds look and
 * behave. Every field has a default, so a missing key keeps it.
 */
@Serializable
data class SettingsTheme(
    val enabled: Boolean = true,
    val darkMode: Boolean = false,
    val light: ModeAppearance? = null,
    val dark: ModeAppearance? = null,
    val appearance: Appearance? = null,
    val behavior: Behavior? = null,
) {
    fun isEnabled(): Boolean = enabled

    fun isDark(): Boolean = darkMode

    /**
     * Example: behavior null gives true, a player without soundEnabled gives true, and only a
     * player with soundEnabled false gives false.
     */
    fun isSoundEnabled(): Boolean = behavior?.player?.soundEnabled ?: true

    fun isEyebrowEnabled(): Boolean = behavior?.player?.showEyebrow ?: true

    /**
     * Off unless the player object sets it, just as in Player.
     */
    fun isFeedAutoAdvance(): Boolean = behavior?.player?.feedAutoAdvance ?: false

    fun isCustomControlsEnabled(): Boolean = behavior?.player?.customControls ?: false

    /**
     * All audio shortcuts default to false when the audio block is missing.
     */
    fun isMutedByDefault(): Boolean = behavior?.audio?.mutedByDefault ?: false

    /**
     * These three are properties rather than functions, but they follow the same fallback as the
     * functions above.
     */
    val isGlobalMuteEnabled: Boolean
        get() = behavior?.audio?.globalMute ?: false

    val isRingerModeRespected: Boolean
        get() = behavior?.audio?.respectRingerMode ?: false

    val isMuteSyncEnabled: Boolean
        get() = behavior?.audio?.muteSync ?: false

    /** What differs between light and dark mode: images. */
    @Serializable
    data class ModeAppearance(
        val storytellerCategoryScreen: CategoryScreen? = null,
        val following: Following? = null,
    ) {
        /**
         * The category screen's follow icons for one mode.
         */
        @Serializable
        data class CategoryScreen(val followIcons: FollowIcons? = null)

        /**
         * Holds only the empty-state image for one mode; its text and action are in
         * Behavior.Following.
         */
        @Serializable
        data class Following(val emptyState: EmptyState? = null) {
            @Serializable
            data class EmptyState(val image: String? = null)
        }
    }

    /** Urls of the follow button's icons. */
    @Serializable
    data class FollowIcons(val defaultIcon: String? = null, val followedIcon: String? = null)

    @Serializable
    data class Appearance(val tiles: Tiles? = null) {
        @Serializable
        data class Tiles(val title: Title? = null) {
            /**
             * Tile titles are shown unless the JSON sets enabled to false.
             */
            @Serializable
            data class Title(val enabled: Boolean = true)
        }
    }

    /**
     * followableCategoryLimits is keyed by nullable strings, so a null key can be stored.
     */
    @Serializable
    data class Behavior(
        val player: Player? = null,
        val audio: Audio? = null,
        val following: Following? = null,
        val reloading: Reloading? = null,
        val followableCategoryLimits: Map<String?, FollowableCategoryLimit>? = null,
    ) {
        /**
         * Only soundEnabled, showEyebrow, customControls and feedAutoAdvance have shortcuts on
         * SettingsTheme; the other fields are read through this object.
         */
        @Serializable
        data class Player(
            val showControls: Boolean = true,
            val hideFullscreenPage: Boolean = false,
            val showEyebrow: Boolean = true,
            val soundEnabled: Boolean = true,
            val customControls: Boolean = false,
            val feedAutoAdvance: Boolean = false,
            val followableCategoryIcons: FollowIcons? = null,
        )

        /**
         * Every audio option is off by default; mutedByDefault has a function shortcut, the other
         * three have properties.
         */
        @Serializable
        data class Audio(
            val mutedByDefault: Boolean = false,
            val globalMute: Boolean = false,
            val respectRingerMode: Boolean = false,
            val muteSync: Boolean = false,
        )

        /**
         * The empty state's title, subtitle and action, and the titles of the two feed tabs,
         * shared by both modes.
         */
        @Serializable
        data class Following(
            val emptyState: EmptyState? = null,
            val feedTitles: FeedTitles? = null,
        ) {
            @Serializable
            data class EmptyState(
                val title: String? = null,
                val subtitle: String? = null,
                val action: EmptyAction? = null,
            ) {
                /**
                 * type defaults to EmptyActionType.NONE, and text, url and sheetSize stay null
                 * when absent.
                 */
                @Serializable
                data class EmptyAction(
                    val type: EmptyActionType = EmptyActionType.NONE,
                    val text: String? = null,
                    val url: String? = null,
                    val sheetSize: Int? = null,
                )
            }

            /**
             * Either title may be missing and stays null.
             */
            @Serializable
            data class FeedTitles(val forYouTitle: String? = null, val followingTitle: String? = null)
        }

        /** value reloads a list when it is shown again; onForeground when the app comes back. */
        @Serializable
        data class Reloading(val value: Boolean = false, val onForeground: Boolean = false)

        /** Shown when the user follows more categories than allowed. */
        @Serializable
        data class FollowableCategoryLimit(
            val label: String? = null,
            val actionLabel: String? = null,
            val actionDto: ActionDto? = null,
        )
    }
}
