package com.pl.barcelona.core.extensions

import androidx.lifecycle.G_2
import kotlin.jvm.internal.Ref

/** Lambda stored in [combineLatest]. */
private class LiveDataCombineLatestFirst(
    private val thisApply: G_2<Any>,
    private val lastA: Ref.ObjectRef<Any>,
    private val lastB: Ref.ObjectRef<Any>
) : (Any?) -> Unit {
    override fun invoke(anyNullable: Any?) {
        // A null first value calls m(null), but only while e() is non-null.
        if (anyNullable == null && thisApply.e() != null) thisApply.m(null)
        lastA.element = anyNullable
        // The pair is emitted only once both latest values are non-null.
        if (anyNullable != null) {
            val b = lastB.element
            if (b != null) thisApply.m(anyNullable to b)
        }
    }
}
