/*
 * Returns the PageFragment it was built with on every call.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.PageFragment

class ValueProvider(
    private val owner: PageFragment
) : () -> PageFragment{
    override fun invoke() = owner
}
