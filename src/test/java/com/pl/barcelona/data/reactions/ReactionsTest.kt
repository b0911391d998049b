/*
 * Checks that after one clap on a match, the repository reports one user clap and a total of 11.
 * That total is the fake server's 10 for the item plus the user's stored clap. The fake service
 * echoes the requested type, id and action back in its single item, so whatever key the repository
 * asks for, it gets an item worth 10.
 */
package com.pl.barcelona.data.reactions

import android.os.Looper
import api.response.SchedulerProvider
import app.auth.PreferencesStore
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Clap counts: an item's total is the server's count plus the user's own claps. */
@RunWith(RobolectricTestRunner::class)
class ReactionsTest {

    private val server = object : ReactionsService {
        override fun sendReaction(request: ReactionRequest) = Single.just(ReactionResponse(emptyList(), 0))
        override fun getReactions(type: String, id: Long, action: String, limit: Int) =
            Single.just(ReactionResponse(listOf(ReactionItem(action, "$type/$id", 10)), 1))
    }

    @Test
    fun aMatchsTotalRisesWithTheUsersClap() {
        val preferences = PreferencesStore(RuntimeEnvironment.getApplication().getSharedPreferences("claps", 0))
        // The trampoline scheduler runs the io work on the calling thread, so sendMatchReaction's
        // work is done before the next line. Idling the main looper then runs anything it posted
        // there.
        val repository = ReactionsRepositoryImpl(preferences, server, "clap", object : SchedulerProvider {
            override fun ioScheduler() = Schedulers.trampoline()
        })
        repository.sendMatchReaction(7)
        shadowOf(Looper.getMainLooper()).idle()
        val reaction = repository.getMatchReactions(7).blockingFirst()
        assertEquals(1, reaction.userCount)
        // 10 from the fake server plus the 1 stored user clap gives 11.
        assertEquals(11, reaction.count)
    }
}
