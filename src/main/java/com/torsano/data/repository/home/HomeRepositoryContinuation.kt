/*
 * Resumes HomeRepository.fetchHomeItems: on resume it keeps the incoming result, flags label, and
 * calls the function again with itself as the continuation and null as its first argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.torsano.data.repository.home

import home.HomeRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation that resumes [HomeRepository.fetchHomeItems].
 */
class HomeRepositoryContinuation(
    val owner: HomeRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit and keeps the lower bits, so a label of 2 becomes 0x80000002.
        this.label = this.label or Integer.MIN_VALUE
        return owner.fetchHomeItems(null, this)
    }
}
