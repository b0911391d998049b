/*
 * Holds a CMS screen: a required id plus a nullable identifier and nullable property and widget
 * lists, whose items may also be null.
 */
package com.pl.library.cms.nam.data

data class NamScreen (
    val id: String,
    val identifier: String?,
    val properties: List<NamProperty?>?,
    val widgets: List<Widget?>?
) {
    override fun toString(): String =
        "Screen(id=$id, identifier=$identifier, properties=$properties, widgets=$widgets)"
}
