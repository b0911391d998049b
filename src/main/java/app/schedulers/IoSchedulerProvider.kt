/*
 * Supplies RxJava's shared io() scheduler to any code that asks a SchedulerProvider for its IO
 * scheduler.
 */
package app.schedulers

import api.response.SchedulerProvider
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

class IoSchedulerProvider : SchedulerProvider {
    override fun ioScheduler(): Scheduler {
        return Schedulers.io()
    }
}
