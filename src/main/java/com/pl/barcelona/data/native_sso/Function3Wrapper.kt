package com.pl.barcelona.data.native_sso

import user.UserSessionEntity

/**
 * Any mode other than 0 throws ClassCastException unless the function returns a UserSessionEntity.
 */
class Function3Wrapper(
    val function: Function3<Any, Any, Any, Any>,
    val mode: Int
) : io.reactivex.functions.Function3<Any, Any, Any, Any?> {
    // Mode 0 returns the function's result as is; every other mode invokes the function and casts its result.
    override fun apply(t1: Any, t2: Any, t3: Any): Any {
        return when (mode) {
            0 -> function(t1, t2, t3)
            else -> function(t1, t2, t3) as UserSessionEntity
        }
    }
}
