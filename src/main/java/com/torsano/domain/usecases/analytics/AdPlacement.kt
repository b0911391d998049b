package com.torsano.domain.usecases.analytics

/** Where an ad sits, as reported in analytics. */
enum class AdPlacement(val value: String) {
    BETWEEN_STORIES("Between Stories"),
    BETWEEN_PAGES("Between Pages"),
    BETWEEN_STORIES_AND_PAGES("Between Stories and Pages"),
}
