/*
 * Has the same shape as NamProperty, except that toString prints the name Property1.
 */
package com.pl.library.cms.nam.data

data class NamProperty1 (
    val label: String?,
    val name: String?,
    val type: String?,
    val value: String?
) {
    override fun toString(): String =
        "Property1(label=$label, name=$name, type=$type, value=$value)"
}
