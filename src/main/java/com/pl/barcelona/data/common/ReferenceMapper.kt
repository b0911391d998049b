/*
 * Converts raw reference items into typed video references by matching each item's type string,
 * and turns a typed reference back into a "TYPE:id" key built from the same constants. Unknown
 * types become UnsupportedReference instead of failing, while a missing type or a missing id
 * aborts the whole mapping.
 */
package com.pl.barcelona.data.common

import api.response.CompetitionReference
import api.response.FixtureReference
import api.response.Mapper
import api.response.PlaylistReference
import api.response.UnsupportedReference
import api.response.VideoItemReference
import api.response.VideoReferences
import app.content.model.ReferencesItem

/**
 * Maps [ReferencesItem]s to [VideoReferences] and a [VideoReferences] to its "TYPE:id" key
 */
class ReferenceMapper: Mapper<List<ReferencesItem>, List<VideoReferences>>() {

    /**
     * These strings are matched exactly and case-sensitively and are reused as key prefixes, so
     * editing one changes both directions.
     */
    companion object {
        private const val PLAYLIST_ID_REFERENCE_KEY = "PLAYLIST"
        private const val FOOTBALL_FIXTURE_KEY = "FOOTBALL_FIXTURE"
        private const val COMPETITION_FIXTURE_KEY = "FOOTBALL_COMPETITION"
        private const val VIDEO_KEY = "VIDEO"
    }

    override fun mapFrom(from: List<ReferencesItem>): List<VideoReferences> {
        // The result keeps input order with one entry per item, and any throw discards the whole
        // list.
        return mutableListOf<VideoReferences>().apply {
            for (reference in from) {
                // A null element and a null type both throw here.
                val referenceType = reference?.type
                    ?: throw IllegalArgumentException("reference does not have a type!")

                // A known type with a null id throws; for example, type "ARTICLE" adds
                // UnsupportedReference whatever its id is.
                when (referenceType) {
                    PLAYLIST_ID_REFERENCE_KEY -> {
                        val playlistId = reference.id
                            ?: throw IllegalArgumentException()
                        add(PlaylistReference(playlistId.toLong()))
                    }
                    FOOTBALL_FIXTURE_KEY -> {
                        val footballId = reference.id
                            ?: throw IllegalArgumentException()
                        add(FixtureReference(footballId.toLong()))
                    }
                    COMPETITION_FIXTURE_KEY -> {
                        val competition = reference.id
                            ?: throw IllegalArgumentException()
                        add(CompetitionReference(competition.toLong()))
                    }
                    VIDEO_KEY -> {
                        val video = reference.id
                            ?: throw IllegalArgumentException()
                        add(VideoItemReference(video.toLong()))
                    }
                    else -> add(UnsupportedReference)
                }
            }
        }
    }

    /**
     * There is no else branch, so each new VideoReferences subtype needs a case here; for example,
     * PlaylistReference(42) gives "PLAYLIST:42".
     */
    fun mapFrom(from: VideoReferences): String {
        return when(from) {
            is PlaylistReference -> "${PLAYLIST_ID_REFERENCE_KEY}:${from.id}"
            is CompetitionReference -> "${COMPETITION_FIXTURE_KEY}:${from.id}"
            is FixtureReference -> "${FOOTBALL_FIXTURE_KEY}:${from.id}"
            is VideoItemReference -> "${VIDEO_KEY}:${from.id}"
            // This is an empty key, so the original type and id can't be recovered.
            UnsupportedReference -> ""
        }
    }
}
