/*
 * Supplies the RxJava Scheduler meant for I/O work, behind an interface.
 */
package api.response

import io.reactivex.Scheduler

interface SchedulerProvider {
    fun ioScheduler(): Scheduler
}
