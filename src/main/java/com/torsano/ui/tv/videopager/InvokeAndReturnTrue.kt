/*
 * Adapts a plain action into a callback that reports true after running it.
 */
package com.torsano.ui.tv.videopager

internal class InvokeAndReturnTrue(
    private val action: () -> Unit
) : () -> Boolean {
    override fun invoke(): Boolean { action(); return true }
}
