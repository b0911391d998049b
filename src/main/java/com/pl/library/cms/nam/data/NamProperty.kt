/*
 * Holds one CMS screen property as nullable label, name, type and value strings.
 */
package com.pl.library.cms.nam.data

data class NamProperty (
    val label: String?,
    val name: String?,
    val type: String?,
    val value: String?
) {
    override fun toString(): String =
        "Property(label=$label, name=$name, type=$type, value=$value)"
}
