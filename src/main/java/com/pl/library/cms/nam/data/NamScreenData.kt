/*
 * An Apollo Query.Data result that wraps a possibly null NamScreen.
 */
package com.pl.library.cms.nam.data

data class NamScreenData (
    val screen: NamScreen?
) : com.apollographql.apollo3.api.Query.Data {
    override fun toString(): String = "Data(screen=$screen)"
}
