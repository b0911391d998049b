package com.pl.barcelona.core.common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for one-off events: each value set is delivered once, to one observer, and is not
 * replayed after a configuration change.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    @JvmField
    val pending = AtomicBoolean(false)

    @Suppress("UNCHECKED_CAST")
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, OneShotObserver(this, observer as Observer<T>))
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
