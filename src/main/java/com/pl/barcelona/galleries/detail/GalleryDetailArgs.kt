package com.pl.barcelona.galleries.detail

/**
 * The arguments of the gallery detail destination: the photo at position in gallery galleryId.
 */
data class GalleryDetailArgs(
    val position: Int,
    val galleryId: Long,
    val galleryTitle: String,
    val photoUrl: String,
)
