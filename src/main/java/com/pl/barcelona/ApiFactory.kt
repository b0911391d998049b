package com.pl.barcelona

import api.response.SchedulerProvider
import io.reactivex.Scheduler

/**
 * Hands out the io scheduler of the component's scheduler module, on which presenters run their
 * network and disk work before observing on the main thread.
 */
object ApiFactory {
    @JvmStatic
    fun provideScheduler(module: SchedulerProvider): Scheduler = module.ioScheduler()
}
