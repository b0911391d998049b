/*
 * Wraps onDismiss in a new lambda that forwards each call to it.
 */
package com.pl.barcelona.matches.calendar

fun DismissCallback(onDismiss: () -> Unit): () -> Unit {
    return { onDismiss() }
}
