/*
 * Widget state with no value, holding an optional error instead.
 */
package com.pl.library.cms.content.domain.entity

data class Empty(val error: Any?) : WidgetState()
