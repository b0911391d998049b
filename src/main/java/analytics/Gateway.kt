package analytics

import com.pl.barcelona.domain.subscriptions.SubscriptionsUseCase
import javax.inject.Provider
import user.UserRepositoryBus
import user.UserSchedulerHolder

/**
 * Builds one of the two trackers over the same user, subscriptions and user-bus providers: kind 0
 * the AdobeAnalytics, any other kind the PageViewAnalytics. Each call builds a new tracker.
 */
class Gateway(
    private val loginManagerProvider: Provider<*>,
    private val subscriptionsProvider: Provider<*>,
    private val userRepositoryProvider: Provider<*>,
    private val kind: Int
) : Provider<Analytics2> {

    override fun get(): Analytics2 {
        val loginManager = loginManagerProvider.get() as UserSchedulerHolder
        val subscriptions = subscriptionsProvider.get() as SubscriptionsUseCase
        val userRepository = userRepositoryProvider.get() as UserRepositoryBus
        return if (kind == 0) AdobeAnalytics(loginManager, subscriptions, userRepository)
        else PageViewAnalytics(loginManager, subscriptions, userRepository)
    }
}
