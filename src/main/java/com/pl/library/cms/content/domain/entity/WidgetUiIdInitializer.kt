package com.pl.library.cms.content.domain.entity

// Derives the widget's UI id from the hash of its definition.
internal class WidgetUiIdInitializer(private val widget: WidgetEntity) : () -> Int {
    /**
     * Equal definitions always give the same id; different ones may still collide.
     */
    override fun invoke(): Int = widget.definition.hashCode()
}
