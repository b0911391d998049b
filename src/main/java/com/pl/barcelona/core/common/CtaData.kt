package com.pl.barcelona.core.common

/**
 * A call to action shown with a match: its label and what a tap does.
 */
data class CtaData(val text: String, val onClick: () -> Unit)
