package com.pl.barcelona.core.extensions

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

/** Lambda stored in [combineLatest]. */
private class LiveDataCombineLatestSecond(
    private val thisApply: MediatorLiveData<Any>,
    private val lastB: Ref.ObjectRef<Any>,
    private val lastA: Ref.ObjectRef<Any>
) : (Any?) -> Unit {
    override fun invoke(anyNullable: Any?) {
        // A null second value sets null, but only while a value is held.
        if (anyNullable == null && thisApply.value != null) thisApply.value = null
        lastB.element = anyNullable
        val a = lastA.element
        // Nothing is emitted until both the first and second values are non-null.
        if (a != null && anyNullable != null) thisApply.value = a to anyNullable
    }
}
