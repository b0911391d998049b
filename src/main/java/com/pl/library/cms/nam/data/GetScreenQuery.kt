package com.pl.library.cms.nam.data

import app.apollo.Present

/**
 * Unlike id and identifier, language is passed wrapped in Present.
 */
data class GetScreenQuery(
    val id: String,
    val identifier: String,
    val language: Present<String>,
)
