/*
 * Reads the holder's owner property anew on each call.
 */
package com.torsano.ui.pager.pages

class HolderValueGetter(
    private val holder: OwnerProvider,
) : () -> Any? {
    override fun invoke(): Any? = holder.owner
}
