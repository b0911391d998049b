package com.pl.barcelona.core.extensions

import androidx.lifecycle.G_2
import kotlin.jvm.internal.Ref

/** Lambda stored in [combineLatest]. */
private class LiveDataCombineLatestSecond(
    private val thisApply: G_2<Any>,
    private val lastB: Ref.ObjectRef<Any>,
    private val lastA: Ref.ObjectRef<Any>
) : (Any?) -> Unit {
    override fun invoke(anyNullable: Any?) {
        // A null second value calls m(null), but only while e() is non-null.
        if (anyNullable == null && thisApply.e() != null) thisApply.m(null)
        lastB.element = anyNullable
        val a = lastA.element
        // Nothing is emitted until both the first and second values are non-null.
        if (a != null && anyNullable != null) thisApply.m(a to anyNullable)
    }
}
