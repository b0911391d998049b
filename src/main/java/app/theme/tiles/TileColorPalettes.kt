package app.theme.tiles

import androidx.compose.ui.graphics.Color

object TileColorPalettes {


    /**
     * Two-colour palettes. Each triple list below repeats these two colours and then the first one
     * again.
     */
    val defaultPalette = listOf(
        Color(0xFF2B2C2D),
        Color(0xFF252627)
    )
    val alternatePalette = listOf(
        Color(0xFFF1F2F3),
        Color(0xFFDCDDDF)
    )

    /** Same as the two-colour palettes, ending on the first colour again. */
    val defaultTripleColors = listOf(
        Color(0xFF2B2C2D),
        Color(0xFF252627),
        Color(0xFF2B2C2D)
    )

    val alternateTripleColors = listOf(
        Color(0xFFF1F2F3),
        Color(0xFFDCDDDF),
        Color(0xFFF1F2F3)
    )

    /** Builds a tile label from its read, pinned, live and story/clip state, followed by the title. */
    fun buildLabel(
        title: String,
        unread: Boolean,
        pinned: Boolean,
        live: Boolean,
        featured: Boolean
    ): String {
        val prefix = buildString {
            // Featured tiles always get "Read " or "Unread ", while non-featured tiles get "Unread
            // " only when unread.
            if (featured) if (unread) append("Unread ") else append("Read ") else if (unread) append(
                "Unread "
            )
            if (pinned) append("Pinned ")
            if (live) append("Live ")
            // The prefix always ends in "Story " or "Clip ", so it is never empty. For example,
            // ("Goal", unread=false, pinned=true, live=false, featured=true) gives "Read Pinned
            // Story Goal".
            append(if (featured) "Story " else "Clip ")
        }
        return prefix + title
    }

}
