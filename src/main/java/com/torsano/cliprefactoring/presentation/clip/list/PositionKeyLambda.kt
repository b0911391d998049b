/*
 * Supplies a key per pager index: index 0 gets the fixed key first_position, others their clip's
 * id.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import clip2.BraneTraModel

class PositionKeyLambda(
    private val items: BraneTraModel
) : (Int) -> String {

    override fun invoke(index: Int): String {
        return if (index.equals(0)) {
            "first_position"
        } else items.clips[index].id
    }
}
