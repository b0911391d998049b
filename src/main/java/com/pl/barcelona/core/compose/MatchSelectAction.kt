/*
 * Click handler that converts the fixture id with toLong and passes it to the reaction's onSelect
 * callback.
 */
package com.pl.barcelona.core.compose

import com.pl.barcelona.core.common.LiveMatchTakeOverData
import com.pl.barcelona.core.common.MatchReactionData

class MatchSelectAction(
    private val reaction: MatchReactionData,
    private val data: LiveMatchTakeOverData
) : () -> Unit {

    override fun invoke() {
        reaction.onSelect(data.fixture.id.toLong())
    }
}
