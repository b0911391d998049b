package analytics

import api.response.SchedulerProvider
import javax.inject.Provider
import user.UserRepository
import user.UserSchedulerHolder

/**
 * Builds one of two analytics bindings from two providers, picked by kind: 0 gives the
 * CoreAnalytics over the Adobe and the Salesforce trackers, any other kind the UserSchedulerHolder
 * that the trackers read the user from. Each call builds a new object.
 */
class AnalyticsSwitch(
    private val firstProvider: Provider<*>,
    private val secondProvider: Provider<*>,
    private val kind: Int
) : Provider<Any> {

    override fun get(): Any = when (kind) {
        0 -> CoreAnalytics(firstProvider.get() as Analytics2, secondProvider.get() as Analytics2)
        else -> UserSchedulerHolder(firstProvider.get() as UserRepository, secondProvider.get() as SchedulerProvider)
    }
}
