package com.pl.barcelona.core.extensions

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

/** Lambda stored in [combineLatest]. */
private class LiveDataCombineLatestFirst(
    private val mediator: MediatorLiveData<Any>,
    private val lastA: Ref.ObjectRef<Any>,
    private val lastB: Ref.ObjectRef<Any>
) : (Any?) -> Unit {
    override fun invoke(latest: Any?) {
        // A null first value sets null, but only while a value is held.
        if (latest == null && mediator.value != null) mediator.value = null
        lastA.element = latest
        // The pair is emitted only once both latest values are non-null.
        if (latest != null) {
            val b = lastB.element
            if (b != null) mediator.value = latest to b
        }
    }
}
