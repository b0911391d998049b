/*
 * Serves as an RxJava three-argument combiner: it is built with a pair holding the match first and
 * the promo outcome second, plus a type flag, and is then called with three emitted values. The
 * type decides how each argument is cast, so the caller must send the values in the order that
 * branch expects.
 */
package com.pl.barcelona.domain.teldator

import com.pl.barcelona.domain.extensions.getSuccessOrNull
import com.pl.barcelona.domain.ratethegame.RateTheGameEntity
import com.pl.barcelona.domain.ratethegame.RatingsEntity
import com.pl.barcelona.domain.ratethegame.YourRatingEntity
import api.response.Outcome
import io.reactivex.functions.Function3
import app.model.MatchEntity
import promo.data.PromoEntity
import kotlin.Pair

// Combines the loaded match and promo outcome with three live values:
// type 0 builds a guess-the-score entity, any other type a rate-the-game entity.
class TeldaTorEntityMapper(
    private val result: Pair<*, *>,
    private val type: Int
) : Function3<Any, Any, Any, Any> {

    /**
     * Generic types are erased, so the Pair<Int, Int> and Outcome<PromoEntity> casts only check
     * the raw class, and wrong element types fail later where the values are read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: Any, t2: Any, t3: Any): Any {
        return when (type) {
            0 -> {
                // Type 0 expects the has-predicted flag, the score pair and the login flag, in
                // that order.
                val hasPredicted = t1 as Boolean
                val prediction = t2 as Pair<Int, Int>
                val isUserLoggedIn = t3 as Boolean
                // result.first must be a MatchEntity, or the cast throws before any entity is
                // built.
                val match = result.first as MatchEntity

                TeldaTorEntity(
                    hasPredicted, prediction, match,
                    (result.second as Outcome<PromoEntity>).getSuccessOrNull(),
                    isUserLoggedIn
                )
            }
            else -> {
                // Any type other than 0, negative ones included, expects your rating, all ratings
                // and the login flag, in that order.
                val myRating = t1 as YourRatingEntity
                val ratings = t2 as RatingsEntity
                val isUserLoggedIn = t3 as Boolean
                val match = result.first as MatchEntity

                RateTheGameEntity(
                    match,
                    (result.second as Outcome<PromoEntity>).getSuccessOrNull(),
                    isUserLoggedIn,
                    myRating,
                    ratings
                )
            }
        }
    }

}
