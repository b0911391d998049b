/*
 * Holds one widget as the screen query returns it, before mapping.
 */
package com.pl.library.cms.nam.data

data class Widget(
    val id: String,
    val identifier: String?,
    val version: Int?,
    val title: String?,
    val properties: List<NamProperty1?>?,
)
