/*
 * Defers one of many unrelated callbacks as a Runnable. The constructor stores three untyped
 * arguments and an integer selector. run() casts those arguments to the types the selected branch
 * expects and does that branch's work. The branches cover source-listener events, renderer
 * analytics events, rebuilding the period queue for several player stacks, emoji font loading,
 * surface synchronisation, fragment transition cleanup, login and metric forwarding, and a login
 * dialog's A/B switch. No state is shared between branches. Pairing a selector with the wrong
 * arguments fails only when run() casts them, as a ClassCastException.
 */
package app.tasks

import analytics.exo.ExoAnalyticsCollector
import analytics.kaltura.KalturaAnalyticsCollector
import analytics.kaltura.KalturaFormatEvent
import analytics.media3.AnalyticsTracker
import analytics.storyteller.StorytellerAnalyticsCollector
import analytics.storyteller.StorytellerFormatEvent
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Pair
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.A0_2
import androidx.fragment.app.m_2
import androidx.fragment.app.p0_2
import app.media.player.ExoPlatform
import app.playback2.KalturaListenerRecord
import app.playback2.KalturaPeriodKey
import app.playback2.KalturaSourceListener
import app.primitives.Checks
import app.primitives.Platform
import app.routing.ActionRouter
import app.runnables.IndexedRunnable
import app.tasks2.EmojiFontLoader
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.exoplayer2.d0_2
import com.google.android.gms.common.util.BiConsumer
import com.google.android.material.button.MaterialButton
import com.google.common.collect.ImmutableList
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.kaltura.android.exoplayer2.l0_2
import com.pl.barcelona.core.abtest.AbTestOption
import com.pl.barcelona.core.extensions.setGoneIf
import com.pl.barcelona.onboarding.LoginRegisterDialog
import com.revenuecat.purchases.google.attribution.GoogleDeviceIdentifiersFetcher
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import emoji.ExecutorLoadCallback
import emoji.FontMetadataLoader
import emoji.loading.FontLoadCallback
import exo.render.ExoRendererEvents
import kaltura.decoder.KalturaDecoderInfo
import kaltura.render.KalturaRendererEvents
import kaltura.util.KalturaPlatform
import playback.queue.PeriodQueueTracker
import playback.util.Conditions
import playback.video.SurfaceSyncHelper
import player.media3.Media3Period
import player.storyteller.StorytellerPeriod
import session.PlayerSessionHolder
import source.media3.Media3LoadData
import source.media3.Media3PeriodKey
import source.media3.Media3SourceListener
import source.media3.events.Media3ListenerRecord
import storyteller.compat.ComposeHelpers
import storyteller.events.StorytellerListenerRecord
import storyteller.render.StorytellerRendererEvents
import storyteller.source.StorytellerPeriodKey
import storyteller.source.StorytellerSourceListener
import storyteller.video.SurfaceSyncController
import java.util.concurrent.ThreadPoolExecutor

/**
 * p1, p2 and p3 are the arguments of the chosen branch, in the order that branch casts them.
 * delegate picks the branch: 0 to 28 are matched explicitly, and any other value, including a
 * negative one, falls to the Media3 source-listener branch at the end.
 */
class CallbackDispatcher(val p1: Any?, val p2: Any?, val delegate: Int, val p3: Any?) :
    Runnable {
    override fun run() {
        when (delegate) {
            // Forwards a source event built from the record's index and period key to the
            // listener, with p3 as the load payload. Branches 5 and 7 and the final else have the
            // same shape for the other player stacks.
            0 -> (p1 as GetGamStoryAdUseCase).let {
                (p2 as ShouldRequestAdForPageUseCase).onEvent(it.index, it.periodKey, p3 as LoadAdsCoroutine)
            }

            // Configures the loader to use the caller's executor and then starts a font load. Any
            // failure is routed to the caller's callback.
            1 -> (p1 as EmojiFontLoader).let { fetcher ->

                val callback = p2 as FontLoadCallback
                // On failure this executor is shut down here, so a caller must not reuse it after
                // a failed load. It is not shut down on the success path in this branch.
                val emojiExecutor = p3 as ThreadPoolExecutor

                try {
                    // A null default config is turned into a RuntimeException by the elvis
                    // operator. That way a missing provider reaches the caller through the same
                    // onFailed path as any other error.
                    ComposeHelpers.createDefaultEmojiConfig(fetcher.context)?.let {
                        val loader = it.loader as FontMetadataLoader
                        // The executor is assigned while holding the loader's lock, so the
                        // assignment is ordered with any other code that guards the field with the
                        // same lock.
                        synchronized(loader.lock) {
                            loader.executor = emojiExecutor
                        }
                        // Wraps the caller's callback together with the executor and starts the
                        // load with that wrapper.
                        ExecutorLoadCallback(callback, emojiExecutor).let { fontRequestEmojiCompatConfig ->
                            it.loader.load(fontRequestEmojiCompatConfig)
                        }
                    } ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                } catch (e: Throwable) {
                    // Catches every Throwable, including the missing-provider exception and bad
                    // casts. It reports the error to the callback first and only then stops the
                    // executor.
                    callback.onFailed(e)
                    emojiExecutor.shutdown()
                }
            }
            // Does nothing when the SurfaceView has no root surface control. Otherwise the object
            // returned by the first call is stored as the controller's syncGroup, and the surface
            // control is added to it with IndexedRunnable(4). checkState fails if that add returns
            // false. p3 runs only after the registration, and the surface control is passed on
            // last.
            2 -> (p1 as SurfaceSyncController).let{ callback ->
                (p2 as SurfaceView).rootSurfaceControl?.let { surfaceControl->
                    Checks.checkState(
                        com.google.android.gms.measurement.internal.a_2.s()
                            .also { callback.syncGroup = it }
                            .add(surfaceControl, IndexedRunnable(4))
                    )
                    (p3 as Runnable).run()
                    androidx.core.view.d_2.s(surfaceControl, com.google.android.gms.internal.ads.a_2.e())
                }
            }
            // One event time is created and used both as the send timestamp and inside the format
            // event, so the two always match. Branch 12 is identical except for its event id and a
            // trailing flag of 1 instead of 0.
            3 -> (p1 as StorytellerRendererEvents).let { controller ->
                Platform.apiLevel
                controller.owner.d.let { exoPlayer ->
                    exoPlayer.v.let { analyticsCollector ->
                        analyticsCollector.createEventTime().let { eventTime ->
                            analyticsCollector.sendEvent(eventTime, 1009, StorytellerFormatEvent(eventTime, p2 as com.getstoryteller.media3.common.b_2, p3 as com.getstoryteller.media3.exoplayer.c_2, 0))
                        }
                    }
                }
            }
            // Only forwards the three arguments, unchanged, to a static helper of the named class.
            // Branches 13, 14, 17 to 21 and 24 do the same.
            4 -> GoogleDeviceIdentifiersFetcher.a(p1 as GoogleDeviceIdentifiersFetcher, p2 as Application, p3 as Function1<*, *>)
            5 -> (p1 as KalturaListenerRecord).let {
                (p2 as KalturaSourceListener).onEvent(it.index, it.periodKey, p3 as LoadAdsCoroutine)
            }
            // Sends an analytics event stamped with a fresh event time, using a fixed event id and
            // a fixed constructor argument. Branch 26 differs only in those two constants.
            6 -> (p1 as ExoRendererEvents).let { controller ->
                ExoPlatform.apiLevel
                controller.owner.d.let { exoPlayer ->
                    exoPlayer.n.let { analyticsCollector ->
                        analyticsCollector.sendEvent(analyticsCollector.createEventTime(), 1022, com.google.android.exoplayer2.e_2(25))
                    }
                }
            }
            7 -> (p1 as StorytellerListenerRecord).let {
                (p2 as StorytellerSourceListener).onEvent(it.index, it.periodKey, p3 as LoadAdsCoroutine)
            }
            // Ending the view transition lets the container finish removing the child view if its
            // removal was deferred. The follow-up call on the transitioning object runs only after
            // that.
            8 -> (p1 as ViewGroup).let{viewGroup ->
                viewGroup.endViewTransition(p2 as View)
                (p3 as androidx.fragment.app.e_2).let { transitioningFragment ->
                    transitioningFragment.c.a.c(transitioningFragment)
                }
            }

            9 -> (p3 as m_2).let {
                p0_2.a((p1 as A0_2).c, (p2 as A0_2).c, it.o, it.n)
            }

            // Rebuilds the media period queue from the new list
            10 -> (p1 as androidx.media3.exoplayer.J_2).let { listener ->
                val list = (p2 as com.google.common.collect.z_2).i()
                // The listener's tracker field must be the Media3 AnalyticsTracker. Its player and
                // queue tracker are read once and reused for every step below.
                val tracker = listener.k as AnalyticsTracker
                val player = tracker.player
                val queueTracker = tracker.queueTracker
                // The stored queue is replaced on every call, whether or not the list is empty.
                queueTracker.periodQueue = ImmutableList.n(list)
                // An empty list keeps the previous first and selected periods instead of clearing
                // them. For example, a list [A, B] with p3 = B sets the first period to A and the
                // selected period to B.
                if (!list.isEmpty()) {
                    queueTracker.firstPeriod = list[0] as Media3PeriodKey
                    queueTracker.selectedPeriod = p3 as Media3PeriodKey
                }
                // The current period is derived only when none is set yet, from the player, the
                // new queue, the first period and the tracker's stored period. An existing current
                // period is kept even if it is no longer in the new queue.
                if (queueTracker.currentPeriod == null) {
                    queueTracker.currentPeriod = PeriodQueueTracker.findMedia3CurrentPeriod(player, queueTracker.periodQueue as ImmutableList<*>, queueTracker.firstPeriod as Media3PeriodKey?, queueTracker.period as Media3Period?)
                }
                // This update runs last, so it sees the queue and periods set above.
                queueTracker.updateMedia3((player as androidx.media3.exoplayer.w_2).k0())
            }
            // The router's session must be a PlayerSessionHolder whose tracker is an
            // AnalyticsTracker. The pair supplies an Int index as its first element and the period
            // key as its second.
            11 -> ((p1 as ActionRouter).session as PlayerSessionHolder).tracker.let {
                (p2 as Pair<*, *>).let { pair ->
                    (it as AnalyticsTracker).onEvent(pair.first as Int, pair.second as Media3PeriodKey, p3 as Media3LoadData)
                }
            }

            // Same as branch 3, but with event id 1017 and a trailing flag of 1.
            12 -> (p1 as StorytellerRendererEvents).let { controller ->
                Platform.apiLevel
                controller.owner.d.let { exoPlayer ->
                    exoPlayer.v.let { analyticsCollector ->
                        analyticsCollector.createEventTime().let { eventTime ->
                            analyticsCollector.sendEvent(eventTime, 1017, StorytellerFormatEvent(eventTime, p2 as com.getstoryteller.media3.common.b_2, p3 as com.getstoryteller.media3.exoplayer.c_2, 1))
                        }
                    }
                }
            }
            13 -> CustomTabLoginMethodHandler.a(p1 as CustomTabLoginMethodHandler, p2 as LoginClient.Request, p3 as Bundle)
            14 -> NativeAppLoginMethodHandler.a(p1 as NativeAppLoginMethodHandler, p2 as LoginClient.Request, p3 as Bundle)
            // Same queue rebuild as branch 10 for the Storyteller stack: an empty list keeps the
            // old periods, and an already-set current period is kept. It ends with
            // updateStoryteller.
            15 -> (p1 as androidx.media3.exoplayer.J_2).let { listener ->
                val list = (p2 as com.google.common.collect.z_2).i()
                val tracker = listener.k as StorytellerAnalyticsCollector
                val player = tracker.player
                val queueTracker = tracker.queueTracker
                queueTracker.periodQueue = ImmutableList.n(list)
                if (!list.isEmpty()) {
                    queueTracker.firstPeriod = list[0] as StorytellerPeriodKey
                    queueTracker.selectedPeriod = p3 as StorytellerPeriodKey
                }
                if (queueTracker.currentPeriod == null) {
                    queueTracker.currentPeriod = PeriodQueueTracker.findStorytellerCurrentPeriod(player, queueTracker.periodQueue as ImmutableList<*>, queueTracker.firstPeriod as StorytellerPeriodKey?, queueTracker.period as StorytellerPeriod?)
                }
                queueTracker.updateStoryteller((player as com.getstoryteller.media3.exoplayer.q_2).k0())
            }
            // Same queue rebuild for the Exo stack. Here the final update takes
            // player.currentTimeline() directly instead of casting the player first.
            16 -> (p1 as com.google.android.exoplayer2.G_2).let { listener ->
                val list = (p2 as com.google.common.collect.z_2).i()
                val tracker = listener.k as ExoAnalyticsCollector
                val player = tracker.player
                val queueTracker = tracker.queueTracker
                queueTracker.periodQueue = ImmutableList.n(list)
                if (!list.isEmpty()) {
                    queueTracker.firstPeriod = list[0] as NativeSsoActionLinkSocialAccount
                    queueTracker.selectedPeriod = p3 as NativeSsoActionLinkSocialAccount
                }
                if (queueTracker.currentPeriod == null) {
                    queueTracker.currentPeriod = PeriodQueueTracker.findExoCurrentPeriod(player, queueTracker.periodQueue as ImmutableList<*>, queueTracker.firstPeriod as NativeSsoActionLinkSocialAccount?, queueTracker.period as d0_2?)
                }
                queueTracker.updateExo(player.currentTimeline())
            }
            17 -> SessionManager.a(p1 as SessionManager, p2 as Context, p3 as PerfSession)
            18 -> TransportManager.f(p1 as TransportManager, p2 as GaugeMetric, p3 as ApplicationProcessState)
            19 -> TransportManager.c(p1 as TransportManager, p2 as TraceMetric, p3 as ApplicationProcessState)
            20 -> TransportManager.d(p1 as TransportManager, p2 as NetworkRequestMetric, p3 as ApplicationProcessState)


            // The config handler's helper receives the consumer, the parameter key string and the
            // container, unchanged.
            21 -> ConfigGetParameterHandler.a(p1 as BiConsumer<*, *>, p2 as String, p3 as ConfigContainer)
            // Same queue rebuild for the Kaltura stack, ending with updateKaltura on the cast
            // player's value.
            22 -> (p1 as com.google.android.exoplayer2.G_2).let { listener ->
                val list = (p2 as com.google.common.collect.z_2).i()
                val tracker = listener.k as KalturaAnalyticsCollector
                val player = tracker.player
                val queueTracker = tracker.queueTracker
                queueTracker.periodQueue = ImmutableList.n(list)
                if (!list.isEmpty()) {
                    queueTracker.firstPeriod = list[0] as KalturaPeriodKey
                    queueTracker.selectedPeriod = p3 as KalturaPeriodKey
                }
                if (queueTracker.currentPeriod == null) {
                    queueTracker.currentPeriod = PeriodQueueTracker.findKalturaCurrentPeriod(player, queueTracker.periodQueue as ImmutableList<*>, queueTracker.firstPeriod as KalturaPeriodKey?, queueTracker.period as l0_2?)
                }
                queueTracker.updateKaltura((player as com.kaltura.android.exoplayer2.s_2).l0())
            }
            // An mbox value of exactly "N" passes true to both the button and the repository,
            // which hides the button and marks the user as not allowed to skip login. Any other
            // value, including a different case such as "n", passes false to both.
            23 -> (p1 as AbTestOption).let { abTestOption ->
                (p2 as MaterialButton).let { button ->
                    (p3 as LoginRegisterDialog).let { dialog ->

                        (abTestOption.getMbox() == "N").let {
                            button.setGoneIf(it)
                            dialog.userUseCase.userRepository.setUserNotAllowedToSkipLogin(it).c()
                        }
                    }
                }

            }
            24 -> SFMCSdk.Companion.a(p1 as SFMCSdkModuleConfig, p2 as Function1<*, *>, p3 as Context)

            // Same as branch 2 for SurfaceSyncHelper, with the add result checked through
            // Conditions.checkCondition instead.
            25 -> (p1 as SurfaceSyncHelper).let{ callback ->
                (p2 as SurfaceView).rootSurfaceControl?.let { surfaceControl->
                    Conditions.checkCondition(
                        com.google.android.gms.measurement.internal.a_2.s()
                            .also { callback.syncGroup = it }
                            .add(surfaceControl, IndexedRunnable(4))
                    )
                    (p3 as Runnable).run()
                    androidx.core.view.d_2.s(surfaceControl, com.google.android.gms.internal.ads.a_2.e())
                }
            }

            // Same as branch 6, with a different fixed event id and constructor argument.
            26 -> (p1 as ExoRendererEvents).let { controller ->
                ExoPlatform.apiLevel
                controller.owner.d.let { exoPlayer ->
                    exoPlayer.n.let { analyticsCollector ->
                        analyticsCollector.sendEvent(analyticsCollector.createEventTime(), 1010, com.google.android.exoplayer2.e_2(12))
                    }
                }
            }
            // Kaltura version of branch 3. It uses one shared event time, its decoder info comes
            // from p3, and the trailing flag is 0.
            27 -> (p1 as KalturaRendererEvents).let{ controller ->
                KalturaPlatform.apiLevel
                controller.owner.d.let { exoPlayer ->
                    exoPlayer.v.let { analyticsCollector ->
                        analyticsCollector.createEventTime().let { eventTime->
                            analyticsCollector.sendEvent(eventTime, 1009, KalturaFormatEvent(eventTime,p2 as com.kaltura.android.exoplayer2.z_2,p3 as KalturaDecoderInfo,0))
                        }
                    }
                }
            }

            // Same as branch 27, with event id 1017 and a trailing flag of 1.
            28 -> (p1 as KalturaRendererEvents).let{ controller ->
                KalturaPlatform.apiLevel
                controller.owner.d.let { exoPlayer ->
                    exoPlayer.v.let { analyticsCollector ->
                        analyticsCollector.createEventTime().let { eventTime ->
                            analyticsCollector.sendEvent(eventTime, 1017, KalturaFormatEvent(eventTime,p2 as com.kaltura.android.exoplayer2.z_2,p3 as KalturaDecoderInfo,1))
                        }
                    }
                }
            }
            else -> (p1 as Media3ListenerRecord).let {
                (p2 as Media3SourceListener).onEvent(it.index, it.periodKey, p3 as Media3LoadData)
            }
        }
    }
}
