/*
 * Declares an abstract ActionManager-to-DispatcherProvider binding and a factory returning a new
 * default-pattern, default-locale SimpleDateFormat per call.
 */
package com.pl.barcelona.account.profile

import dispatcher.ActionManager
import dispatcher.DispatcherProvider

import java.text.SimpleDateFormat

abstract class ProfileModule {
    abstract fun bindDispatcherProvider(manager: ActionManager): DispatcherProvider

    companion object {
        fun simpleDateFormat(): SimpleDateFormat = SimpleDateFormat()
    }
}
