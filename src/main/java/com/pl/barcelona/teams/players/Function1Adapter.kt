/*
 * Wraps a one-argument Kotlin function for RxJava as a Consumer that discards the result, or as a
 * Function whose result is cast to a type chosen by kind.
 */
package com.pl.barcelona.teams.players

import com.pl.barcelona.teams.player.PlayerViewData
import com.pl.barcelona.teams.players.info.bio.PlayerBioViewData

class Function1Adapter(val kind: Int, val callback: Function1<Any?, Any?>): io.reactivex.functions.Consumer<Any?>, io.reactivex.functions.Function<Any, Any?> {
    override fun apply(t: Any): Any? {
        when (kind) {
            3 -> return callback(t) as ArrayList<*>?
            6 -> return callback(t) as List<*>?
            9 -> return callback(t) as ArrayList<*>?
            10 -> return callback(t) as List<*>?
            14 -> return callback(t) as PlayerBioViewData?
            21 -> return callback(t) as ArrayList<*>?
        }
        // Every kind not listed above, for example 0, ends here with a cast to PlayerViewData.
        return callback(t) as PlayerViewData?
    }

    override fun accept(t: Any?) {
        callback(t)
    }

}
