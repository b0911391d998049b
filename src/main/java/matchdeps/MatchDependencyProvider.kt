/*
 * Builds a new live match take-over widget on each get. It asks each of its five providers for a
 * value and casts it to the type the widget's constructor expects, in constructor order. A
 * provider that yields a different type fails with ClassCastException when get runs, not when this
 * object is created.
 */
package matchdeps

import com.pl.barcelona.data.repository.FixtureRepository
import com.pl.barcelona.nam_data.widgets.LiveMatchTakeOverNamWidget
import promo.data.PromoRepository
import reactions.domain.ReactionsController
import reactions.domain.ReactionsStore
import java.text.SimpleDateFormat
import javax.inject.Provider

/**
 * Builds the live match take-over widget (the activity graph's kind 1) from its five providers,
 * a new one on every call.
 */
class MatchDependencyProvider(
    private val fixturesRepositoryProvider: Provider<*>,
    private val getReactionsUseCaseProvider: Provider<*>,
    private val sendReactionUseCaseProvider: Provider<*>,
    private val simpleDateFormatProvider: Provider<*>,
    private val promoRepositoryProvider: Provider<*>,
    val kind: Int,
) : Provider<Any> {

    override fun get(): Any = LiveMatchTakeOverNamWidget(
        fixturesRepositoryProvider.get() as FixtureRepository,
        getReactionsUseCaseProvider.get() as ReactionsStore,
        sendReactionUseCaseProvider.get() as ReactionsController,
        simpleDateFormatProvider.get() as SimpleDateFormat,
        promoRepositoryProvider.get() as PromoRepository
    )
}
