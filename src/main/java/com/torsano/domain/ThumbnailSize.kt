package com.torsano.domain

/** Which of a story's or clip's thumbnails a tile shows. */
enum class ThumbnailSize {
    SMALL,
    MEDIUM,
    LARGE,
}
