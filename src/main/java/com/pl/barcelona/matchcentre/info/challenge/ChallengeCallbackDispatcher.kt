/*
 * Lets one wrapped function serve as both a consumer through accept and a mapper through apply.
 * The kind number decides whether a presenter helper receives the value together with the function
 * or the function is called directly. accept handles kinds 0–2, 4, 5, 7–10 and 12–15 and apply
 * handles kinds 3, 6 and 11. Any other kind just invokes the function, and accept throws its
 * result away.
 */
package com.pl.barcelona.matchcentre.info.challenge

import com.pl.barcelona.matchcentre.info.latest.MatchCentreLatestPresenter
import com.pl.barcelona.matchcentre.info.matches.MatchCentreLaLigaPresenter

import io.reactivex.functions.e_2
import io.reactivex.functions.g

// kind selects which presenter callback the wrapped function is forwarded to
class ChallengeCallbackDispatcher(val kind: Int, val function: Function1<Any?, Any?>) : e_2<Any?, Any?>, g<Any?> {
    override fun accept(o: Any?) {
        when (kind) {
            0 -> ChallengePresenter.u(o, function)
            1 -> ChallengePresenter.c(o, function)
            2 -> ChallengePresenter.t(o, function)
            4 -> ChallengePresenter.q(o, function)
            5 -> ChallengePresenter.d(o, function)
            7 -> ChallengePresenter.k(o, function)
            8 -> ChallengePresenter.j(o, function)
            9 -> MatchCentreLatestPresenter.c(o, function)
            10 -> MatchCentreLatestPresenter.d(o, function)
            12 -> MatchCentreLaLigaPresenter.e(o, function)
            13 -> MatchCentreLaLigaPresenter.f(o, function)
            14 -> MatchCentreLaLigaPresenter.g(o, function)
            15 -> MatchCentreLaLigaPresenter.c(o, function)
            else -> function.invoke(o)
        }
    }

    /**
     * Returns what the chosen helper or the function produces, unlike accept.
     */
    override fun apply(o: Any?): Any? =
        when (kind) {
            3 -> ChallengePresenter.e(o, function)
            6 -> ChallengePresenter.n(o, function)
            11 -> MatchCentreLaLigaPresenter.d(o, function)
            else -> function.invoke(o)
        }
}
