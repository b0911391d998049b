/*
 * Drives a title widget whose display depends on how close the current time is to a fixture's
 * kickoff. loadData returns a cold flow that passes this widget instance and the widget data to
 * liveMatchTakeOverNamWidgetLoadData. isInLiveWindow tests whether now falls inside a span of
 * hours around kickoff. createWidget pairs a new definition with DefaultWidget.INSTANCE as its
 * starting state. The repositories, date formatter and the two nullable fields are all internal
 * members of the one instance.
 */
package com.pl.barcelona.nam_data.widgets

import app.collections.WidgetBase
import com.pl.barcelona.data.repository.FixtureRepository
import com.pl.library.cms.content.domain.entity.DefaultWidget
import com.pl.library.cms.content.domain.entity.NamWidgetEntity
import com.drametor.entities.footballdata.fixture.Fixture
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import promo.data.PromoEntity
import api.response.Outcome
import promo.data.PromoRepository
import reactions.domain.SelriTiaReaction
import reactions.domain.ReactionsController
import reactions.domain.ReactionsStore

class LiveMatchTakeOverNamWidget(
    internal val fixturesRepository: FixtureRepository,
    internal val getReactionsUseCase: ReactionsStore,
    internal val sendReactionUseCase: ReactionsController,
    internal val simpleDateFormat: SimpleDateFormat,
    internal val promoRepository: PromoRepository
) : WidgetBase<TitleWidgetData>() {

    /**
     * Both start null and belong to the widget instance rather than to any widget data, so they
     * persist across loadData calls on the same instance.
     */
    internal var reactions: SelriTiaReaction? = null
    internal var promos: PromoEntity? = null

    /**
     * The flow body runs again on each collection, so every collector starts a fresh load. Its
     * element type is declared as Outcome, but it is returned as Flow<Any>.
     */
    override fun loadData(widget: TitleWidgetData): Flow<Any> = flow<Outcome<*>> {
        liveMatchTakeOverNamWidgetLoadData(this@LiveMatchTakeOverNamWidget, widget)
    }

    // Helper function to calculate if now is inside the window of when the widget should display
    internal fun isInLiveWindow(hoursBeforeKickOff: Long, hoursAfterKickOff: Long, fixture: Fixture): Boolean =
        fixture.provisionalKickoff?.millis?.let { millis ->
            val nowCal = Calendar.getInstance()
            // Provisional kickoff is used when present. The confirmed kickoff is used only when it
            // is absent, and with neither the result is false.
            val liveCal = Calendar.getInstance().apply {
                timeInMillis = millis
            }
            // Cloned so that the start and end offsets are each applied to the same kickoff
            // instant instead of stacking on liveCal.
            val liveWindowStart = (liveCal.clone() as Calendar).apply {
                // Hours are narrowed with toInt, so a Long outside Int range wraps before it is
                // added.
                add(Calendar.HOUR, -hoursBeforeKickOff.toInt())
            }
            val liveWindowEnd = (liveCal.clone() as Calendar).apply {
                add(Calendar.HOUR, hoursAfterKickOff.toInt())
            }
            // The comparison is in epoch millis, so time zone does not matter. The window includes
            // its start and excludes its end. Example: kickoff at 20:00 with 2 hours before and 1
            // after gives true from 18:00 up to, but not including, 21:00. With both set to 0 the
            // window is empty and the result is false.
            nowCal.timeInMillis >= liveWindowStart.timeInMillis && nowCal.timeInMillis < liveWindowEnd.timeInMillis
        } ?: fixture.kickoff?.millis?.let { millis ->
            val nowCal = Calendar.getInstance()
            val liveCal = Calendar.getInstance().apply {
                timeInMillis = millis
            }
            val liveWindowStart = (liveCal.clone() as Calendar).apply {
                add(Calendar.HOUR, -hoursBeforeKickOff.toInt())
            }
            val liveWindowEnd = (liveCal.clone() as Calendar).apply {
                add(Calendar.HOUR, hoursAfterKickOff.toInt())
            }
            nowCal.timeInMillis >= liveWindowStart.timeInMillis && nowCal.timeInMillis < liveWindowEnd.timeInMillis
        } ?: false


    /**
     * Every newly created widget starts with DefaultWidget.INSTANCE as its state.
     */
    override fun createWidget(coreData: NamWidgetEntity): TitleWidgetData =
        TitleWidgetData(coreData, DefaultWidget.INSTANCE)

}
