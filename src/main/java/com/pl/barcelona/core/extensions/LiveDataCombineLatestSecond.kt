package com.pl.barcelona.core.extensions

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

/** Lambda stored in [combineLatest]. */
private class LiveDataCombineLatestSecond(
    private val mediator: MediatorLiveData<Any>,
    private val lastB: Ref.ObjectRef<Any>,
    private val lastA: Ref.ObjectRef<Any>
) : (Any?) -> Unit {
    override fun invoke(latest: Any?) {
        // A null second value sets null, but only while a value is held.
        if (latest == null && mediator.value != null) mediator.value = null
        lastB.element = latest
        val a = lastA.element
        // Nothing is emitted until both the first and second values are non-null.
        if (a != null && latest != null) mediator.value = a to latest
    }
}
