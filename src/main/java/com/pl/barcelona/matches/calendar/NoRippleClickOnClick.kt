/*
 * Wraps onClick in a lambda that forwards each invocation to it.
 */
package com.pl.barcelona.matches.calendar

fun NoRippleClickOnClick(onClick: () -> Unit): () -> Unit {
    return { onClick() }
}
