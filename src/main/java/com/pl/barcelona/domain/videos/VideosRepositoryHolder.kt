/*
 * Holds one VideosRepository as a public read-only property.
 */
package com.pl.barcelona.domain.videos

class VideosRepositoryHolder(
    val videosRepository: VideosRepository
)
