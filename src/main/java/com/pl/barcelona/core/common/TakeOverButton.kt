package com.pl.barcelona.core.common

/**
 * The take-over widget's optional button under the score: its text and what a tap does.
 */
data class TakeOverButton(val text: String, val onClick: () -> Unit)
