/*
 * Runs one of several deferred tasks chosen by an integer selector, with four untyped arguments
 * cast for each branch. Some branches forward period-specific source events to listeners or pass
 * their arguments unchanged to static helpers. Others schedule a transport event on its registered
 * backend, or query purchases through a reflectively loaded billing client with a proxy listener.
 * The last one predicts an app event for a clicked view. Scheduling failures go back to the
 * caller's callback. The billing and prediction branches report Throwables to ErrorReporter and
 * skip all work while ErrorReporter marks their class as disabled.
 */
package app.tasks

import android.view.View
import android.view.accessibility.AccessibilityManager
import app.playback2.KalturaListenerRecord
import app.playback2.KalturaPeriodKey
import app.playback2.KalturaSourceListener
import billing.proxy.adapter.BillingClientAdapter
import com.android.billingclient.api.BillingResult
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.appevents.ml.ModelManager
import com.facebook.c_2
import com.facebook.internal.d0_2
import com.revenuecat.purchases.`PurchasesOrchestrator$Companion$canMakePayments$2$1`
import com.revenuecat.purchases.interfaces.Callback
import crash.reporting.ErrorReporter
import events.suggestion.FeatureExtractor
import events.suggestion.PredictionStore
import events.suggestion.ViewEventCache
import events.suggestion.ViewEventSender
import iap.billing.BillingClientWrapper
import iap.billing.ComposeNodeFactory
import iap.billing.LegacyBillingClientWrapper
import iap.billing.ListenerInvocationHandler
import io.didomi.sdk.gm
import ml.inference.ModelRunner
import storyteller.events.StorytellerListenerRecord
import storyteller.source.StorytellerPeriodKey
import storyteller.source.StorytellerSourceListener
import transport.backend.DefaultTransportBackend
import transport.callback.ScheduleCallback
import transport.model.TransportContext
import transport.model.TransportEvent
import transport.persistence.EventStore
import transport.scheduling.EventScheduler
import transport.scheduling.ScheduleAction
import java.lang.reflect.Proxy
import java.util.Locale
import org.json.JSONObject

/**
 * Unlike CallbackDispatcher, the selector comes after the four arguments. Selectors 0 to 8 are
 * matched explicitly, and every other value runs the prediction branch.
 */
class TaskDispatcher(val p1: Any?, val p2: Any?, val p3: Any?, val p4: Any?, val delegate: Int) : Runnable {

    override fun run()  {
        when (delegate) {
            // Only the record's index is taken from p1; the period key comes from p3, not from the
            // record. Branches 1 and 2 do the same for the Kaltura and Storyteller stacks.
            0 -> (p2 as ShouldRequestAdForPageUseCase).onEventForPeriod((p1 as GetGamStoryAdUseCase).index, p3 as NativeSsoActionLinkSocialAccount, p4 as LoadAdsCoroutine)
            1 -> (p2 as KalturaSourceListener).onEventForPeriod((p1 as KalturaListenerRecord).index, p3 as KalturaPeriodKey, p4 as LoadAdsCoroutine)
            2 -> (p2 as StorytellerSourceListener).onEventForPeriod((p1 as StorytellerListenerRecord).index, p3 as StorytellerPeriodKey, p4 as LoadAdsCoroutine)
            // Looks up the backend for the context, passes the event through it and stores the
            // result under the scheduler's guard. The outcome is reported through the callback
            // instead of being thrown.
            3 -> {
                (p1 as EventScheduler).let { dispatcher ->
                    (p2 as TransportContext).let { r ->
                        (p3 as ScheduleCallback).let { callback ->
                            (p4 as TransportEvent).let { event ->
                                val logger = EventScheduler.LOGGER
                                try {
                                    // The backend is found by the context's backend name. A
                                    // missing backend is not thrown; it is logged and passed to
                                    // the callback as an IllegalArgumentException.
                                    val backend = dispatcher.backendRegistry.get(r.backendName)
                                    if (backend == null) {
                                        val errorMessage = "Transport backend '${r.backendName}' is not registered"
                                        logger.warning(errorMessage)
                                        callback.onScheduled(IllegalArgumentException(errorMessage))
                                    } else {
                                        // What ScheduleAction receives is the value returned by
                                        // decorate, not the original event.
                                        val encoded = (backend as DefaultTransportBackend).decorate(event)
                                        (dispatcher.syncGuard as EventStore).runSynchronized(ScheduleAction(dispatcher, r, 0, encoded))
                                        // Success is reported with a null error only after
                                        // runSynchronized returns, so an exception thrown while
                                        // storing skips this line and goes to the catch.
                                        callback.onScheduled(null)
                                    }
                                } catch (e: Exception) {
                                    // Any Exception from the lookup, decorate or the store is
                                    // logged with its message and handed to the callback. Errors
                                    // are not caught here.
                                    logger.warning("Error scheduling event " + e.message)
                                    callback.onScheduled(e)
                                }
                            }
                        }
                    }
                }
            }

            // Branches 4 to 6 pass their four arguments, unchanged, to static helpers.
            4 -> `PurchasesOrchestrator$Companion$canMakePayments$2$1`.b(p1 as BillingResult, p2 as Callback<*>, p3 as BillingClientAdapter, p4 as List<*>)
            5 -> gm.b(p1 as View, p2 as String, p3 as String, p4 as String)
            6 -> gm.c(p1 as View, p2 as AccessibilityManager, p3 as String, p4 as String)
            // Queries purchases through the reflected billing client with a proxied listener
            7 -> {
                (p1 as LegacyBillingClientWrapper).let{owner->
                    if (!ErrorReporter.isDisabled(LegacyBillingClientWrapper::class.java)) {
                        // Everything below runs inside one try, so any Throwable, including a bad
                        // cast or a reflection failure, is reported against the wrapper class
                        // instead of propagating.
                        try {
                            (p2 as Runnable).let { runnable ->
                                (owner.listenerClass).let { clazz ->
                                    val newProxyInstance = Proxy.newProxyInstance(
                                        clazz.classLoader,
                                        arrayOf<Class<*>>(clazz),
                                        ListenerInvocationHandler(owner, runnable, 0)
                                    )
                                    (p3 as InAppPurchaseUtils.IAPProductType).let { iapProductType ->
                                        (p4 as ArrayList<*>).let { arrayList ->


                                            (owner.paramsFactory).create(iapProductType, arrayList).let { arrayList2 ->
                                                ComposeNodeFactory.invokeMethod(
                                                    owner.billingClientClass,
                                                    if (ErrorReporter.isDisabled(owner)) {
                                                        // When ErrorReporter marks this owner disabled, null
                                                        // is passed as the receiver of the reflected query
                                                        // call.
                                                        null
                                                    } else {
                                                        try {
                                                            // Reading billingClient can throw. The failure is
                                                            // reported for this owner, and the query still runs
                                                            // with a null receiver.
                                                            owner.billingClient
                                                        } catch (e: Throwable) {
                                                            ErrorReporter.report(
                                                                owner,
                                                                e
                                                            )
                                                            null
                                                        }
                                                    },
                                                    owner.queryMethod,
                                                    arrayList2,
                                                    newProxyInstance
                                                )
                                            }

                                        }
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            // Reported against the wrapper class itself, not the owner instance,
                            // so the check at the top of the branch consults the same key.
                            ErrorReporter.report(LegacyBillingClientWrapper::class.java, e)
                        }
                    }
                }
            }

            // Same reflective query as branch 7 for the newer wrapper, with two differences. The
            // invocation handler receives the runnable inside a one-element array with mode 1. The
            // query is skipped entirely when buildQueryParams returns null.
            8 -> {
                (p1 as BillingClientWrapper).let {owner->

                    if (!ErrorReporter.isDisabled(BillingClientWrapper::class.java)) {
                        // Any Throwable from the casts, the proxy creation or the reflected call
                        // is reported against BillingClientWrapper below.
                        try {
                            (p2 as Runnable).let {runnable->
                                (owner.listenerClass).let { clazz->

                                    val newProxyInstance = Proxy.newProxyInstance(
                                        clazz.classLoader,
                                        arrayOf<Class<*>>(clazz),

                                        ListenerInvocationHandler(owner, arrayOf<Any?>(runnable), 1)
                                    )

                                    (p3 as InAppPurchaseUtils.IAPProductType).let { iapProductType ->
                                        (p4 as ArrayList<*>).let { arrayList ->
                                            owner.buildQueryParams(iapProductType,arrayList)?.let { purchasesListObject->
                                                ComposeNodeFactory.invokeMethod(
                                                    owner.billingClientClass,
                                                    if (ErrorReporter.isDisabled(owner)) {
                                                        // A disabled owner makes the reflected call run with
                                                        // a null receiver instead of the client.
                                                        null
                                                    } else {
                                                        try {
                                                            // A failure here is reported for the owner, and null
                                                            // is used as the receiver.
                                                            owner.billingClient
                                                        } catch (e: Throwable) {
                                                            ErrorReporter.report(
                                                                owner,
                                                                e
                                                            )
                                                            null
                                                        }
                                                    },
                                                    owner.queryMethod,
                                                    purchasesListObject,
                                                    newProxyInstance
                                                )
                                            }
                                        }
                                    }
                                }
                            }

                        } catch (e: Throwable) {
                            // Class-level report, matching the isDisabled check that guards this
                            // branch.
                            ErrorReporter.report(BillingClientWrapper::class.java, e)
                        }
                    }
                }
            }

            // Predicts the app event for the clicked button and stores the prediction
            else -> {
                // The whole branch is skipped while ErrorReporter marks ViewEventCache disabled.
                if (!ErrorReporter.isDisabled(ViewEventCache::class.java)) {
                    // The outer catch reports Throwables such as failed casts. The inner catch
                    // silently drops Exceptions from building features and predicting, so those
                    // never reach ErrorReporter.
                    try {
                        (p1 as JSONObject?).let {viewHierarchy->
                            (p2 as String).let {buttonText->
                                (p3 as ViewEventCache).let { eventCache ->
                                    (p4 as String?).let {buttonTextHash->
                                        try {
                                            // The resulting string is lowercased with the default
                                            // locale. It then feeds both the dense features and
                                            // the text feature, so the two are built from the same
                                            // value.
                                            d0_2
                                                .n(c_2.a())
                                                .lowercase(Locale.getDefault())
                                                .let { str ->
                                                    val denseFeatures = FeatureExtractor.buildDenseFeatures(str, viewHierarchy)
                                                    // The text feature combines the button text, the
                                                    // cache's screen name and that lowercased string.
                                                    val textFeature = FeatureExtractor.buildTextFeature(buttonText, eventCache.screenName, str)
                                                    // A null dense-feature result, or a null prediction
                                                    // array, ends the task with nothing stored and
                                                    // nothing sent.
                                                    denseFeatures?.let { formattedViewHierarchy ->
                                                        ModelRunner.predict(
                                                            ModelManager.Task.MTML_APP_EVENT_PREDICTION,
                                                            arrayOf(formattedViewHierarchy),
                                                            arrayOf(textFeature)
                                                        )?.let {
                                                            // Only the first prediction is used. It is stored
                                                            // under the button-text hash, which may be null,
                                                            // before its label is checked.
                                                            it[0].let { prediction->
                                                                PredictionStore.storePrediction(
                                                                    buttonTextHash,
                                                                    prediction
                                                                )
                                                                // A prediction of "other" is stored but never sent.
                                                                // Every other label is both stored and sent.
                                                                if (prediction != "other") {
                                                                    val handledEvents =
                                                                        ViewEventCache.handledEvents
                                                                    // Sends the predicted label with the button text and
                                                                    // the same dense features that were given to the
                                                                    // model.
                                                                    ViewEventSender.sendPredictedEvent(
                                                                        prediction,
                                                                        buttonText,
                                                                        formattedViewHierarchy
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }

                                        } catch (e: Exception) { }
                                    }
                                }
                            }
                        }

                    } catch (e: Throwable) {
                        // Reported against ViewEventCache, the same class the entry check uses.
                        ErrorReporter.report(ViewEventCache::class.java, e)
                    }
                }
            }
        }
    }
}
