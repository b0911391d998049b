/*
 * Holds small top-level helpers that do not depend on one another: log wrappers, radix, character
 * and string checks, reflective construction, work enqueuing, gravity and period mapping, and an
 * alignment-line lookup. The authentication-token setter shares state with the rest of the app
 * through a lazily created singleton manager: it swaps the in-memory token, mirrors it into shared
 * preferences, and broadcasts the change. The scalar-subscribe helper lets a caller skip a full
 * subscription when both the source and its mapped result are Callables, and reports through its
 * Boolean whether it handled the observer.
 */
package app.utils

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.layout.i_2
import androidx.compose.ui.node.M_2
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.y
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.h0_2
import androidx.work.Logger
import androidx.work.WorkRequest
import app.async.ErrorLogger
import app.authcache.AuthTokenCache
import app.authtoken.AuthTokenManager
import app.colorspace.ResourcesCompatHolder
import app.di.AppContainer
import app.fonts.FontBuilders
import app.fonts.TypefaceCompat
import app.media.MediaLoader
import app.support.throwIllegalState
import app.tasks2.TaskContinuation
import app.tasks2.TaskScheduler
import app.workers.EnqueueRunnable
import com.facebook.AuthenticationToken
import com.facebook.AuthenticationTokenManager.CurrentAuthenticationTokenChangedBroadcastReceiver
import com.facebook.c_2
import com.facebook.internal.d0_2
import com.pl.barcelona.domain.subscriptions.BillingPeriod
import com.pl.barcelona.domain.subscriptions.SubscriptionTier
import com.torsano.domain.entities.theme.builders.StorytellerFontRefs
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerFont.FontFile
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerFont.FontResource
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerFont.StorytellerFontWeight
import io.reactivex.Observer
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.internal.disposables.EmptyDisposable
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.observable.ObservableScalarXMap
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Collections
import java.util.Locale
import java.util.concurrent.Callable
import org.json.JSONException

const val defaultMode = Typeface.NORMAL

@JvmField
var cachedFlag: Boolean? = null

/**
 * All three log helpers share the same tag, so their messages can be filtered together.
 */
fun logDebug(message: String) {
    Log.d("KExoPlayer", message)
}

fun logException(e: Exception) {
    Log.e("KExoPlayer", "Player Error", e)
}

fun logError(message: String) {
    Log.e("KExoPlayer", message)
}

/**
 * Returns Int.MIN_VALUE when the line is not found, either here or in the parent.
 */
fun M_2.calculateAlignmentLine(alignmentLine: i_2): Int {
    val parent = B0() ?: throwIllegalState("Child of ${this@calculateAlignmentLine} cannot be null when calculating alignment line")
    // A value already in the map wins, and a null entry becomes Int.MIN_VALUE. Otherwise the value
    // comes from the parent.
    return if (F0().a().containsKey(alignmentLine)) {
        val line = F0().a()[alignmentLine]
        if (line != null)
            line
        else Int.MIN_VALUE
    } else {
        val positionInParent = parent.c0(alignmentLine)
        // MIN_VALUE is returned early so the flag changes and J0 are skipped.
        if (positionInParent == Int.MIN_VALUE) return Int.MIN_VALUE
        // Both flags are set before J0 runs and cleared right after it.
        parent.j = true
        k = true
        J0()
        parent.j = false
        k = false
        // The packed position holds x in the high and y in the low 32 bits
        if (alignmentLine is HorizontalAlignmentLine) {
            // Example: if H0 returns (5 shl 32) or 7, a horizontal line adds 7 and any other line
            // adds 5.
            positionInParent + (parent.H0() and 0xFFFFFFFFL).toInt()
        } else {
            positionInParent + (parent.H0() shr 32).toInt()
        }
    }
}

fun checkRadix(radix: Int) {
    // The bounds are inclusive: 2 and 36 pass, and 1 or 37 throws IllegalArgumentException.
    require(radix in 2..36) {
        "radix $radix was not in valid range ${2..36}"
    }
}

fun createViewModel(modelClass: Class<*>): h0_2 {
    return try {
        // Needs a public no-argument constructor. A class that is not an h0_2 fails on the cast
        // with ClassCastException, which these handlers do not catch.
        modelClass.getDeclaredConstructor().newInstance() as h0_2
    } catch (e: NoSuchMethodException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    } catch (e: InstantiationException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    } catch (e: IllegalAccessException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    }
}

fun TaskScheduler.enqueueWork(work: WorkRequest) {
    val listOf = Collections.singletonList(work)
    if (listOf.isEmpty()) {
        throw IllegalArgumentException("enqueue needs at least one WorkRequest.")
    }
    val continuation = TaskContinuation(
        this,
        listOf
    )
    // EnqueueRunnable is submitted to the scheduler's executor only when the continuation is not
    // already enqueued. Otherwise only the ids are logged.
    if (!continuation.isEnqueued) {
        continuation.scheduler.taskExecutor.submit(EnqueueRunnable(continuation))
    } else {
        Logger.get().j(
            TaskContinuation.TAG,
            "Already enqueued work ids (${TextUtils.join(", ", continuation.ids)})"
        )
    }
}

fun equalsIgnoreCaseChar(
    charA: Char,
    charB: Char,
    ignoreCase: Boolean
): Boolean {
    // Identical characters match even when ignoreCase is false.
    if (charA == charB)
        return true
    if (!ignoreCase)
        return false
    val upperA = Character.toUpperCase(charA)
    val upperB = Character.toUpperCase(charB)
    // The lowercase comparison also matches characters whose uppercase forms differ but whose
    // lowercase forms agree.
    return upperA == upperB
        || Character.toLowerCase(upperA) == Character.toLowerCase(upperB)
}

/**
 * The input is matched exactly against ISO-8601 period strings. Any other value, including an
 * empty string or "P6M", becomes MONTHLY.
 */
fun String.toSubscriptionPeriod(): BillingPeriod = when (this) {
    "P1Y" -> SubscriptionTier.YEARLY
    "P3M" -> SubscriptionTier.QUARTERLY
    else -> SubscriptionTier.MONTHLY
}

// Maps a gravity with the top bits cleared to a view text alignment
fun Int.gravityToAlignment(): Int {
    // Example: START or CENTER_VERTICAL has bit 0x10 cleared by the mask, so it still maps to
    // TEXT_ALIGNMENT_VIEW_START. Every value other than START and END after masking gives
    // TEXT_ALIGNMENT_TEXT_END.
    return when (this and 0x30.inv()) {
        Gravity.START -> {
            View.TEXT_ALIGNMENT_VIEW_START
        }
        Gravity.END -> {
            View.TEXT_ALIGNMENT_VIEW_END
        }
        else -> View.TEXT_ALIGNMENT_TEXT_END
    }
}

/**
 * Sets the AuthenticationToken to current Authentication Token cache.
 *
 * @param authenticationToken the authentication token, or null if none.
 */
fun setCurrentAuthenticationToken(authenticationToken: AuthenticationToken?) {
    // Double-checked creation: the unlocked read avoids locking once the instance exists, and the
    // second read under the lock stops two threads from each building a manager.
    val manager = AuthTokenManager.instance ?: synchronized(AuthTokenManager.lock) {
        AuthTokenManager.instance ?: AuthTokenManager(
            LocalBroadcastManager.getInstance(
                c_2.a()),
            AuthTokenCache()
        ).also { AuthTokenManager.instance = it }
    }

    // The old token is read before it is overwritten so the change check and the broadcast can use
    // it.
    val oldAuthenticationToken = manager.currentToken
    manager.currentToken = authenticationToken
    val tokenStore = manager.tokenCache

    if (authenticationToken != null) {
        try {
            // If serialization throws, the in-memory token has already been replaced, but the
            // stored copy keeps its previous value.
            val jsonObject = authenticationToken.a()
            tokenStore.sharedPreferences.edit()
                .putString("com.facebook.AuthenticationManager.CachedAuthenticationToken", jsonObject.toString())
                .apply()
        } catch (je: JSONException) {
            // the authentication token couldn't be serialized, don't store it.
        }
    } else {
        // A null token removes the cached copy instead of storing an empty one.
        tokenStore.sharedPreferences.edit()
            .remove("com.facebook.AuthenticationManager.CachedAuthenticationToken")
            .apply()
        d0_2.d(c_2.a())
    }
    // The broadcast goes out only when d0_2.a(old, new) returns false. It carries both tokens, so
    // receivers can compare them.
    if (!d0_2.a(oldAuthenticationToken, authenticationToken)) {
        val intent = Intent(c_2.a(), CurrentAuthenticationTokenChangedBroadcastReceiver::class.java)
        intent.action = "com.facebook.sdk.ACTION_CURRENT_AUTHENTICATION_TOKEN_CHANGED"
        intent.putExtra("com.facebook.sdk.EXTRA_OLD_AUTHENTICATION_TOKEN", oldAuthenticationToken)
        intent.putExtra("com.facebook.sdk.EXTRA_NEW_AUTHENTICATION_TOKEN", authenticationToken)
        manager.broadcastManager.c(intent)
    }
}

fun Char.capitalizeChar(): String {
    val char = this
    val upper = char.uppercase(Locale.ROOT)
    // When uppercasing gives several characters, only the first stays uppercase. For example, 'ß'
    // becomes "SS" and then "Ss".
    if (upper.length > 1) {
        // This one character keeps its full multi-character uppercase form.
        return if (char == '\u0149') {
            upper
        } else {
            upper[0] + upper.substring(1).lowercase(Locale.ROOT)
        }
    }
    // Single-character cases use title case, which differs from uppercase for some digraph
    // letters.
    return Character.toTitleCase(char).toString()
}

// Subscribes directly when the source and the mapped source are scalar callables; returns false otherwise
fun ObservableSource<Any>.tryScalarSubscribe(observer: Observer<Any>, mapper: Function<Any, ObservableSource<Any>>): Boolean {
    // Returning false tells the caller to subscribe the normal way. Returning true means the
    // observer has already been given a terminal event or a subscription.
    if (this is Callable<*>) {
        val t: Any?
        try {
            t = this.call()
        } catch (ex: Throwable) {
            ErrorLogger.report(ex)
            // A failure at any step is reported and then delivered to the observer as an error
            // through an empty disposable.
            EmptyDisposable.error(ex, observer)
            return true
        }
        if (t == null) {
            // A null scalar is treated as an empty source, so the observer only receives
            // completion.
            EmptyDisposable.complete(observer)
            return true
        }
        val r: ObservableSource<Any>
        try {
            r = ObjectHelper.requireNonNull<ObservableSource<Any>>(mapper.apply(t), "The mapper returned a null ObservableSource")
        } catch (ex: Throwable) {
            ErrorLogger.report(ex)
            EmptyDisposable.error(ex, observer)
            return true
        }

        if (r is Callable<*>) {
            val u: Any?
            try {
                u = (r as Callable<Any?>).call()
            } catch (exc: Throwable) {
                ErrorLogger.report(exc)
                EmptyDisposable.error(exc, observer)
                return true
            }
            if (u == null) {
                EmptyDisposable.complete(observer)
                return true
            }
            // onSubscribe is called before run, so the observer has its disposable before the
            // single value and completion are emitted.
            val sd = ObservableScalarXMap.ScalarDisposable(u, observer)
            observer.onSubscribe(sd)
            sd.run()
        } else {
            // A non-Callable mapped source is subscribed directly, with no extra wrapper.
            r.subscribe(observer)
        }
        return true
    }
    return false
}
