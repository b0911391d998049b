package com.pl.library.cms.content.domain.entity

/**
 * The load state of a widget's content: DefaultWidget before loading, Data with the loaded value,
 * or Empty with the error (or null) when there is nothing to show.
 */
abstract class WidgetState
