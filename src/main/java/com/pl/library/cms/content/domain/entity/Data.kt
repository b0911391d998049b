/*
 * Widget state that carries a loaded value, which may be null.
 */
package com.pl.library.cms.content.domain.entity

data class Data(val value: Any?) : WidgetState()
