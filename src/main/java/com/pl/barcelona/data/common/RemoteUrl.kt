package com.pl.barcelona.data.common

/**
 * A remote config URL given per language (ca, en, es, fr).
 */
data class RemoteUrl(
    val ca: String,
    val en: String,
    val es: String,
    val fr: String
)

/**
 * A remote config RemoteUrl given per environment (prod, stage, test).
 */
data class RemoteUrlsForEnv(
    val prod: RemoteUrl,
    val stage: RemoteUrl,
    val test: RemoteUrl
)
