/*
 * Click handler that passes the take-over data's fixture id to the fixture click listener each
 * time it is invoked.
 */
package com.pl.barcelona.core.compose

import com.pl.barcelona.core.common.LiveMatchTakeOverData
import com.pl.barcelona.matches.FixtureClickListener

class FixtureClickAction(private val fixtureClickListener: FixtureClickListener, private val data: LiveMatchTakeOverData) : () -> Unit {

    override fun invoke() {
        fixtureClickListener.onFixtureClick(data.fixture.id)
    }
}
