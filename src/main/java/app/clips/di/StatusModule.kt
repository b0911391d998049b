/*
 * Holds a StatusRepository plus two companion values. defaultPolicy nests a ChainedComparator of
 * FunctionAdapter(7) and (5) inside another alongside FunctionAdapter(6), and fallbackPolicy is
 * FunctionAdapter(8).
 */
package app.clips.di

import app.dispatch2.FunctionAdapter
import app.stories.StatusRepository
import app.util.sort.ChainedComparator

class StatusModule(val statusRepo: StatusRepository) {
    companion object {
        val defaultPolicy =
            ChainedComparator(
                ChainedComparator(
                    FunctionAdapter(7),
                    FunctionAdapter(5)
                ),
                FunctionAdapter(6)
            )
        val fallbackPolicy =
            FunctionAdapter(8)
    }
}
