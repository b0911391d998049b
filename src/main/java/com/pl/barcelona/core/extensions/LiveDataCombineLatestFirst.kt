package com.pl.barcelona.core.extensions

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

/** Lambda stored in [combineLatest]. */
private class LiveDataCombineLatestFirst(
    private val thisApply: MediatorLiveData<Any>,
    private val lastA: Ref.ObjectRef<Any>,
    private val lastB: Ref.ObjectRef<Any>
) : (Any?) -> Unit {
    override fun invoke(anyNullable: Any?) {
        // A null first value sets null, but only while a value is held.
        if (anyNullable == null && thisApply.value != null) thisApply.value = null
        lastA.element = anyNullable
        // The pair is emitted only once both latest values are non-null.
        if (anyNullable != null) {
            val b = lastB.element
            if (b != null) thisApply.value = anyNullable to b
        }
    }
}
