/*
 * Widget's title and identifier with a map of nullable string properties.
 */
package com.pl.library.cms.content.domain.entity

data class NamWidgetEntity(
    val title: String,
    val identifier: String,
    val properties: Map<String, String?>
)
