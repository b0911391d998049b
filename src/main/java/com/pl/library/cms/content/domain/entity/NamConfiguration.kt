/*
 * Holds a base URL plus defaults: caching on, 10000 ms expiry, size 5 * 1024 * 1024, no headers.
 */
package com.pl.library.cms.content.domain.entity

data class NamConfiguration(
    val baseUrl: String,
    val cacheExpireTimeInMilliSeconds: Long = 10000L,
    val cacheSize: Long = 5L * 1024 * 1024,
    val cacheEnabled: Boolean = true,
    val headers: List<Any> = emptyList()
)
