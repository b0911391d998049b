/*
 * Implements several unrelated callback interfaces in one class, and the constructor's kind value
 * chooses which branch runs inside methods that share a signature. Kinds 2 to 12, 17 and the rest
 * shape pairs of values in the two-argument apply. Kind 21 picks the FLAC extractor, 24 to 28 and
 * the rest toggle features in g, and 15 picks the inset margin. Methods with no kind check behave
 * the same for every instance.
 */
package com.pl.barcelona.data.sso

import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import api.response.Outcome
import app.football.model.TextStream
import app.model.MatchEntity
import billing.PurchaseUpdatesListener
import callbacks.FeatureCheckCallback
import com.android.billingclient.api.BillingResult
import com.facebook.internal.E_2
import com.facebook.internal.FeatureManager
import com.facebook.internal.u_2
import com.facebook.internal.z_2
import com.google.android.exoplayer2.O_2
import com.pl.barcelona.domain.videos.VideoEntity
import com.pl.barcelona.matchcentre.info.selritia.SelriTiaPresenter
import com.pl.barcelona.matchcentre.info.stats.MatchCentreStatsPresenter
import com.pl.barcelona.videoplayer.main.VideoModel
import com.drametor.entities.ContentList
import com.drametor.entities.footballdata.fixture.Fixture
import com.revenuecat.purchases.PurchasesOrchestrator
import fensatix.ErrorReporter
import events.EventFlags
import events.ListenerEvent
import io.reactivex.b_2
import io.reactivex.d_2
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import media.Extractor
import reactions.domain.SelriTiaReaction
import settings.SettingsListener
import settings.SettingsManager
import startup.StartupManager
import tasks.SwitchRunnable

// Shared implementation of several callbacks; [kind] selects which behaviour runs.
class SwitchAdapter(val kind: Int) :
    d_2,
    Function<Throwable, Boolean>,
    BiFunction<Any, Any, Any>,
    Function3<String, Array<String>, Int, Triple<String, Array<String>, Int>>,
    ActivityResultCallback<Boolean>,
    OnApplyWindowInsetsListener,
    PurchaseUpdatesListener,
    ListenerEvent,
    u_2 {

    /**
     * Packs the three arguments into a Triple unchanged, whatever kind is.
     */
    override fun apply(
        selectedTeamType: String,
        tags: Array<String>,
        number: Int
    ): Triple<String, Array<String>, Int> = Triple(selectedTeamType, tags, number)

    // Any error is mapped to false
    override fun apply(throwable: Throwable): Boolean = false

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Reflection failures such as a missing class propagate as the declared exceptions rather than
     * returning null. Null is returned only for kind 21 when the FLAC library is unavailable.
     */
    fun getExtractorConstructor(): Constructor<out Extractor>? =
        when (kind) {
            // Comparing with true treats a null or non-Boolean result from the static isAvailable
            // call as unavailable.
            21 ->
                if (true == Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                        .getMethod("isAvailable").invoke(null)
                ) {
                    // The FLAC extractor is looked up by its single int-parameter constructor, and
                    // the MIDI one by its no-argument constructor.
                    Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                        .asSubclass(Extractor::class.java)
                        .getConstructor(Int::class.javaPrimitiveType)
                } else {
                    null
                }
            else ->
                Class.forName("androidx.media3.decoder.midi.MidiExtractor")
                    .asSubclass(Extractor::class.java).getConstructor()
        }

    override fun onEvent(target: O_2?, flags: EventFlags?) {
        // Only a null target is accepted here
        if (target != null) {
            throw ClassCastException()
        }
    }

    override fun onActivityResult(result: Boolean) {
        // The result is ignored
    }

    /**
     * Each kind casts the two inputs to its expected types, so a mismatched input throws
     * ClassCastException. Most kinds return a Pair, while kind 3 returns only the first value and
     * kinds 4 and 17 only the second. Any unlisted kind falls to the VideoEntity and
     * SelriTiaReaction pair.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(outcome: Any, entity: Any): Any = when (kind) {
        2 -> outcome as Outcome<*> to entity as MatchEntity
        3 -> outcome as Long
        // Two branches share this line: kind 4 ignores the first value, and kind 5 pairs two
        // Outcomes.
        4 -> entity as String; 5 -> outcome as Outcome<*> to entity as Outcome<*>
        6 -> outcome as Fixture to entity as TextStream
        7 -> outcome as SelriTiaReaction to entity as Outcome<*>
        8 -> {
            // getOrNull means an empty content list yields a null side in the pair instead of an
            // exception.
            val homeTeamFixture = (outcome as ContentList<Fixture>).content.getOrNull(0)
            val awayTeamFixture = (entity as ContentList<Fixture>).content.getOrNull(0)
            homeTeamFixture to awayTeamFixture
        }
        9 -> SelriTiaPresenter.attachReactions(outcome as List<com.drametor.entities.SelriTia>, entity as Map<String, Int>)
        10 -> SelriTiaPresenter.constantBlogId(outcome as Long, entity)
        11 -> MatchCentreStatsPresenter.pairFormFixtures(
            outcome as ContentList<Fixture>,
            entity as ContentList<Fixture>
        )
        12 -> outcome as String to entity as Array<String>
        17 -> {
            entity as VideoModel
        }
        else -> outcome as VideoEntity to entity as SelriTiaReaction
    }

    /**
     * Delegates to UserRepositoryImpl.emitCompletion for every kind.
     */
    override fun f(emitter: b_2) {
        UserRepositoryImpl.emitCompletion(emitter)
    }

    /**
     * Nothing happens unless enabled is true. Kind 25 and the default branch also do nothing while
     * ErrorReporter.isCrashing reports their class, and kind 24 also needs com.facebook.g.c() to
     * be true.
     */
    override fun g(enabled: Boolean) {
        when (kind) {
            24 ->
                if (enabled && com.facebook.g.c()) {
                    // Three checks are registered, each pairing one feature with its own
                    // FeatureCheckCallback kind (15, 16, 17).
                    z_2.a(FeatureCheckCallback(15), FeatureManager.Feature.CrashReport)
                    z_2.a(FeatureCheckCallback(16), FeatureManager.Feature.ErrorReport)
                    z_2.a(FeatureCheckCallback(17), FeatureManager.Feature.AnrReport)
                }
            25 ->
                if (enabled && !ErrorReporter.isCrashing(SettingsManager::class.java)) {
                    try {
                        E_2.e.add(SettingsListener())
                        E_2.d()
                    } catch (e: Throwable) {
                        ErrorReporter.handleThrowable(SettingsManager::class.java, e)
                    }
                }
            // Kinds 26, 27 and 28 each set one flag to true, and nothing here sets them back to
            // false.
            26 ->
                if (enabled) {
                    com.facebook.c_2.m = true
                }
            27 ->
                if (enabled) {
                    com.facebook.c_2.n = true
                }
            28 ->
                if (enabled) {
                    com.facebook.c_2.o = true
                }
            else ->
                if (enabled && !ErrorReporter.isCrashing(StartupManager::class.java)) {
                    try {
                        // The inner catch swallows every Exception, so only Errors reach the outer
                        // handler and ErrorReporter.
                        try {
                            com.facebook.c_2.d().execute(SwitchRunnable(9))
                        } catch (e: Exception) {
                            // Failure to schedule the task is ignored
                        }
                    } catch (e: Throwable) {
                        ErrorReporter.handleThrowable(StartupManager::class.java, e)
                    }
                }
        }
    }

    /**
     * Kind 15 copies insets.d() into the top margin and every other kind resets it to 0. The
     * view's layout params must be MarginLayoutParams or the cast throws. Both branches return
     * insets.a.c().
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        when (kind) {
            15 -> {
                (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin = insets.d()
                insets.a.c()
            }
            else -> {
                (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
                insets.a.c()
            }
        }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<*>?) {
        (null as PurchasesOrchestrator.Companion).a(result, purchases)
    }
}
