package com.torsano.domain.entities

/** Shape of the tiles of a list: square cards or round avatars. */
enum class StorytellerListViewCellType {
    SQUARE,
    ROUND,
}
