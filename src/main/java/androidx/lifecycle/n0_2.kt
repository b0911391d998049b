/*
 * Implements many unrelated callback interfaces in one class. Its behaviour hangs on a mutable
 * target object and an integer kind. Each override casts target to the type it needs and forwards
 * the call there, and a few overrides branch on kind. Some calls replace target: prepareBuffer
 * installs a ByteArrayOutputStream that write and close then use, and applyBlur may store a Bitmap
 * there. The secondary constructors fix kind and build the starting target.
 */
package androidx.lifecycle

import adapter.RefreshCallback
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.media.AudioAttributes
import android.media.MediaCodec
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.room.EmptyResultSetException
import app.async.Preconditions
import codec.BufferQueue
import com.google.common.collect.ImmutableMap
import com.pl.barcelona.data.quiz.QuizStore
import com.pl.barcelona.matches.landing.MatchesLandingFragment
import com.pl.barcelona.onboarding.OnboardingDialog
import com.pl.barcelona.onboarding.OnboardingListener
import com.pl.barcelona.ratethegame.stickers.RateTheGameStickersFragment
import com.pl.barcelona.subscriptions.products.ProductsViewModel
import com.pl.barcelona.subscriptions.success.SubscriptionSuccessFragment
import com.pl.barcelona.subscriptions.success.SubscriptionSuccessViewModel
import common.Checks
import common.Platform
import compat.ContextColors
import decoder.DecoderBuffer
import device.DeviceInfo
import playback.events.EventDispatchTask
import effects.ViewEffects
import events.EventFactory
import cards.SwitchingFlow
import graph.AppComponent
import helpers.EffectCompat
import helpers.Guards
import injection.Injector
import java.io.ByteArrayOutputStream
import java.lang.reflect.Method
import java.util.Collections
import kotlin.coroutines.Continuation
import kotlin.math.abs
import kotlin.text.Regex
import mapping.MapBuilder
import media.AudioSettings
import media.AudioSettingsApi29
import media.AudioSettingsApi32
import media.MimeTypeInfo
import pager.PagerCallback
import app.di.ProviderFactory
import ranges.Ranges
import scroll.ScrollCallback
import sheets.SheetDialog
import sheets.SheetInsetsCallback
import sink.DataWriter
import sink.WriteRequest
import app.di3.ComponentHolder
import subscriptions.SubscriptionsPresenterFactory
import transition.ViewTransformer
import user.UserBus
import user.UserRepositoryBus
import video.FrameListener
import video.VideoOutputRenderer
import app.utils.RequestQueueHolder
import widget.FitWindowsApi29
import widget.FitWindowsCompat
import widget.PageAnimator
import widget.PageListener

/**
 * Each override casts target to its own expected type, so an instance only works through the
 * interfaces that match what target holds; any other pairing throws ClassCastException at the
 * cast. Only injectFragment, onApplyWindowInsets, onFailure and onResponse read kind.
 */
class n0_2(@JvmField var target: Any?, @JvmField val kind: Int): io.reactivex.B_2, FrameListener, coil.size.g, RefreshCallback, OnboardingListener, androidx.recyclerview.widget.N_2, Injector, OnApplyWindowInsetsListener, PageAnimator, PagerCallback, io.reactivex.functions.g, DataWriter, BufferQueue, ViewTransformer, ScrollCallback, PageListener, retrofit2.Callback<Any?> {

    /**
     * Kind 12 expects a RateTheGameStickersFragment with a ComponentHolder target; every other
     * kind expects a SubscriptionSuccessFragment with a SubscriptionsPresenterFactory target.
     */
    override fun injectFragment(fragment: Fragment) {
        when (kind) {
            12 -> {
                val fragment = fragment as RateTheGameStickersFragment
                val holder = this.target as ComponentHolder
                fragment.presenter = holder.providePresenter()
                fragment.viewModelFactory = ComponentHolder.provideViewModelFactory(holder)
            }
            else -> {
                val fragment = fragment as SubscriptionSuccessFragment
                val factory = this.target as SubscriptionsPresenterFactory
                fragment.presenter = factory.providePresenter()
                // Keys each view model class to its provider so ViewModelFactory can find the
                // provider for the class it is asked to create; ImmutableMap.of rejects duplicate
                // keys, so the two classes must differ.
                val map = ImmutableMap.of(
                    ProductsViewModel::class.java,
                    factory.productsProvider as ProviderFactory,
                    SubscriptionSuccessViewModel::class.java,
                    factory.successProvider as ProviderFactory,
                )
                fragment.viewModelFactory = com.pl.barcelona.core.common.ViewModelFactory(map)
                // The screen tracker, user repository and user bus all come from the same
                // AppComponent, and each is checked with Preconditions.checkNotNull before the
                // fragment gets it.
                val component = factory.appComponent as AppComponent
                val tracker = component.screenTracker()
                Preconditions.checkNotNull(tracker)
                fragment.eventBus = tracker
                val repository = component.userRepository()
                Preconditions.checkNotNull(repository)
                val bus = component.userBusProvider.get() as UserBus
                Preconditions.checkNotNull(bus)
                fragment.userRepository = UserRepositoryBus(repository, bus)
            }
        }
    }


    /**
     * Unpacks a two-element array into the two arguments of the target's e. Any other size throws,
     * for example a three-element array gives the message ending "got 3", and input that is not an
     * array fails the cast.
     */
    override fun apply(input: Any?): Any? {
        val values = input as Array<*>
        if (values.size != 2) {
            throw IllegalArgumentException("Array of size 2 expected but got " + values.size)
        }
        val first = values[0]
        val second = values[1]
        return (target as io.reactivex.functions.c_2).e(first, second)
    }

    override fun setParameters2(bundle: Bundle) {
        (target as MediaCodec).setParameters(bundle)
    }

    /**
     * The first-frame event is posted with the current elapsed realtime only when the dispatcher
     * has a handler; firstFrameRendered is set to true either way.
     */
    override fun onFirstFrameRendered() {
        val renderer = target as VideoOutputRenderer
        Guards.checkNotNull(renderer.outputSurface)
        val surface: Surface = renderer.outputSurface

        val dispatcher = renderer.eventDispatcher
        val handler: Handler? = dispatcher.handler

        if (handler != null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            handler.post(EventDispatchTask(dispatcher, surface, elapsedRealtime, 1))
        }
        renderer.firstFrameRendered = true
    }

    /**
     * Closes the stream installed by prepareBuffer; closing a ByteArrayOutputStream has no effect
     * on its contents, so the written bytes stay readable.
     */
    override fun close() {
        val stream = target as ByteArrayOutputStream
        Platform.sdkInt
        stream.close()
    }

    override fun prepareRenderer() {
        (target as VideoOutputRenderer).updateDroppedBuffers(0, 1)
    }

    /**
     * The input buffer offset is fixed at 0, so the sample must start at the beginning of the
     * codec buffer; the crypto info is taken from the DecoderBuffer.
     */
    override fun queueSecureInputBuffer2(index: Int, buffer: DecoderBuffer, timeUs: Long, flags: Int) {
        val cryptoInfo = buffer.cryptoInfo
        (target as MediaCodec).queueSecureInputBuffer(index, 0, cryptoInfo, timeUs, flags)
    }

    /**
     * Shifts a position local to this section by section.p() before calling section.l; for
     * example, with p() of 5, a change at 2 with count 3 is passed as 7 and 3.
     */
    override fun f(position: Int, count: Int) {
        val section = target as com.xwray.groupie.m_2
        section.l(section.p() + position, count)
    }
    override fun flush() {
    }

    /**
     * Same offset rule as f, but the shifted range goes to section.m.
     */
    override fun g(position: Int, count: Int) {
        val section = target as com.xwray.groupie.m_2
        section.m(section.p() + position, count)
    }
    override fun onIdle(state: Int) {
    }

    override fun finishOnboarding() {
        (target as OnboardingDialog).complete()
    }

    /**
     * Offset is fixed at 0 and size bytes are submitted, so the data must start at the beginning
     * of the codec's input buffer.
     */
    override fun queueInputBuffer2(index: Int, size: Int, timeUs: Long, flags: Int) {
        (target as MediaCodec).queueInputBuffer(index, 0, size, timeUs, flags)
    }

    /**
     * Wraps the target's j_2 in a SwitchingFlow with argument 3 and hands it to i_2.n. The
     * unchecked cast is needed because the interface passes Continuation<*>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun k(continuation: Continuation<*>?): Any? {
        val stateFlow = (target as coil.compose.j).j_2
        return kotlinx.coroutines.flow.i_2.n(SwitchingFlow(stateFlow, 3), continuation as Continuation<Any?>)
    }

    /**
     * Shifts the start by section.p() as in f, then passes the section, the shifted start, the
     * count and the payload to section.a.e.
     */
    override fun l(position: Int, count: Int, payload: Any?) {
        val section = target as com.xwray.groupie.m_2
        val start = section.p() + position
        section.a.e(section, start, count, payload)
    }
    override fun setVolume(index: Int, value: Float) {
    }

    /**
     * Both ends of the move get the same offset; for example, with p() of 4 a move from 1 to 3 is
     * passed as 5 to 7.
     */
    override fun o(fromPosition: Int, toPosition: Int) {
        val section = target as com.xwray.groupie.m_2
        val offset = section.p()
        section.a.d(section, fromPosition + offset, offset + toPosition)
    }


    /**
     * Kind 14 rebuilds a sheet dialog's insets callback. Every other kind sets the content view
     * margins and the status guard of the a_2 target from the system window insets, and may zero
     * the top inset before passing the insets on.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            14 -> {
                val dialog = target as SheetDialog
                // The previous callback is removed from behavior.Y before a new one is built, so
                // callbacks from earlier inset passes do not pile up.
                dialog.insetsCallback?.let {
                    dialog.behavior.Y.remove(it)
                }
                val callback = SheetInsetsCallback(dialog.sheetContainer, insets).also { dialog.insetsCallback = it }
                callback.attachWindow(dialog.window)

                val behavior = dialog.behavior
                // The contains check keeps the new callback from being added twice.
                dialog.insetsCallback?.let {
                    if (behavior.Y.contains(it).not()) {
                        behavior.Y.add(it)
                    }
                }
                // This branch returns the insets unchanged and does not consume them.
                return insets
            }
            else -> {
                // originalTop is kept so the insets are only rebuilt at the end when the top value
                // actually changed.
                val originalTop = insets.systemWindowInsetTop
                val delegate = target as androidx.appcompat.app.a_2
                var newTop = insets.systemWindowInsetTop
                val contentView = delegate.y
                val showGuard: Boolean
                // Margins are adjusted only when the content view exists and has
                // MarginLayoutParams; otherwise showGuard is false and the insets pass through
                // with their top unchanged.
                if (contentView != null && contentView.layoutParams is ViewGroup.MarginLayoutParams) {
                    val layoutParams = delegate.y.layoutParams as ViewGroup.MarginLayoutParams
                    var layoutChanged = true
                    if (delegate.y.isShown) {
                        // K0 and L0 are allocated together on first use and reused on later
                        // passes.
                        if (delegate.K0 == null) {
                            delegate.K0 = Rect()
                            delegate.L0 = Rect()
                        }
                        val rect = delegate.K0
                        val rect2 = delegate.L0
                        // rect starts as the raw system window insets; the compute step below
                        // receives rect and rect2 and may rewrite both.
                        rect.set(
                            insets.systemWindowInsetLeft,
                            insets.systemWindowInsetTop,
                            insets.systemWindowInsetRight,
                            insets.systemWindowInsetBottom
                        )
                        val group = delegate.D
                        // From API 29 the compute step goes through FitWindowsApi29; older
                        // versions reach View.computeFitSystemWindows by reflection.
                        if (Build.VERSION.SDK_INT >= 29) {
                            FitWindowsCompat.initialized
                            FitWindowsApi29.computeInsets(group, rect, rect2)
                        } else {
                            // Look up the hidden View method once and cache it
                            if (!FitWindowsCompat.initialized) {
                                // initialized is set before the lookup, so a failed lookup is not
                                // retried; the invoke below is then skipped while
                                // fitSystemWindowsMethod is null.
                                FitWindowsCompat.initialized = true
                                try {
                                    FitWindowsCompat.fitSystemWindowsMethod = View::class.java.getDeclaredMethod(
                                        "computeFitSystemWindows",
                                        Rect::class.java,
                                        Rect::class.java
                                    )
                                    if (!FitWindowsCompat.fitSystemWindowsMethod.isAccessible) {
                                        FitWindowsCompat.fitSystemWindowsMethod.isAccessible = true
                                    }
                                } catch (exception: NoSuchMethodException) {
                                    Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                                }
                            }
                            val method: Method? = FitWindowsCompat.fitSystemWindowsMethod
                            if (method != null) {
                                try {
                                    // Invocation errors are only logged, and rect then keeps the
                                    // raw insets.
                                    method.invoke(group, rect, rect2)
                                } catch (exception: Exception) {
                                    Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", exception)
                                }
                            }
                        }
                        // The content margins come from the adjusted rect. The guard's side
                        // margins come from the decor view's rootInsets, or 0 when rootInsets is
                        // null.
                        val top = rect.top
                        val left = rect.left
                        val right = rect.right
                        val decor = delegate.D
                        androidx.core.view.c0_2.a
                        val rootInsets = androidx.core.view.Q.a(decor)
                        val insetLeft = if (rootInsets == null) 0 else rootInsets.systemWindowInsetLeft
                        val insetRight = if (rootInsets == null) 0 else rootInsets.systemWindowInsetRight
                        val marginsChanged: Boolean
                        // marginsChanged decides later whether layoutParams are reassigned; for
                        // example, a top inset going from 0 to 63 sets topMargin to 63 and marks a
                        // change.
                        if (layoutParams.topMargin == top && layoutParams.leftMargin == left
                            && layoutParams.rightMargin == right
                        ) {
                            marginsChanged = false
                        } else {
                            layoutParams.topMargin = top
                            layoutParams.leftMargin = left
                            layoutParams.rightMargin = right
                            marginsChanged = true
                        }
                        val context = delegate.n
                        // A guard view is created only on the first pass with a positive top,
                        // while F is still null. It starts with visibility 8, a height equal to
                        // topMargin and the root side insets, and is appended to D.
                        if (top > 0 && delegate.F == null) {
                            val guard = View(context)
                            delegate.F = guard
                            guard.visibility = 8
                            val guardParams = FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51)
                            guardParams.leftMargin = insetLeft
                            guardParams.rightMargin = insetRight
                            delegate.D.addView(delegate.F, -1, guardParams)
                        } else {
                            // On later passes, or when top is 0, an existing guard is updated only
                            // when its height or side margins differ from the new values.
                            val existingGuard = delegate.F
                            if (existingGuard != null) {
                                val guardParams = existingGuard.layoutParams as ViewGroup.MarginLayoutParams
                                val height = guardParams.height
                                val topMargin = layoutParams.topMargin
                                if (height != topMargin || guardParams.leftMargin != insetLeft
                                    || guardParams.rightMargin != insetRight
                                ) {
                                    guardParams.height = topMargin
                                    guardParams.leftMargin = insetLeft
                                    guardParams.rightMargin = insetRight
                                    delegate.F.layoutParams = guardParams
                                }
                            }
                        }
                        val statusGuard = delegate.F
                        val guardShown = statusGuard != null
                        // While the guard is not at visibility 0, its background is set to the
                        // light or the regular guard colour according to flag 0x2000 of the
                        // window's system UI visibility.
                        if (statusGuard != null && statusGuard.visibility != 0) {
                            val guardView = delegate.F
                            guardView.setBackgroundColor(
                                if (((guardView.windowSystemUiVisibility and 0x2000) != 0)) ContextColors.getColor(
                                    context,
                                    androidx.appcompat.R.color.abc_decor_view_status_guard_light
                                ) else ContextColors.getColor(
                                    context,
                                    androidx.appcompat.R.color.abc_decor_view_status_guard
                                )
                            )
                        }
                        // With a guard present and K false, the top inset passed on becomes 0.
                        if (!delegate.K && guardShown) {
                            newTop = 0
                        }
                        showGuard = guardShown
                        layoutChanged = marginsChanged
                    } else if (layoutParams.topMargin != 0) {
                        layoutParams.topMargin = 0
                        showGuard = false
                    } else {
                        showGuard = false
                        layoutChanged = false
                    }
                    // Reassigning layoutParams makes the view pick up the changed margins; this
                    // step is skipped when nothing changed.
                    if (layoutChanged) {
                        delegate.y.layoutParams = layoutParams
                    }
                } else {
                    showGuard = false
                }
                val guard = delegate.F
                if (guard != null) {
                    // showGuard is true only when the content view is shown and a guard exists, so
                    // the guard gets visibility 8 in every other case.
                    guard.visibility = if (showGuard) 0 else 8
                }
                // New insets are built only when the top changed; for example, an original top of
                // 63 and a newTop of 0 gives insets with top 0 and the other sides kept.
                return androidx.core.view.c0_2.j(
                    view,
                    if (originalTop != newTop) insets.replaceSystemWindowInsets(
                        insets.systemWindowInsetLeft,
                        newTop,
                        insets.systemWindowInsetRight,
                        insets.systemWindowInsetBottom
                    ) else insets
                )
            }
        }
    }

    /**
     * Kind 28 passes t to the target's completeExceptionally; every other kind resumes the target
     * with Result.failure(t).
     */
    override fun onFailure(call: retrofit2.Call<Any?>, t: Throwable) {
        when (kind) {
            28 -> {
                (target as retrofit2.j).completeExceptionally(t)
            }
            else -> {
                (target as kotlinx.coroutines.k).resumeWith(Result.failure<Any?>(t))
            }
        }
    }

    /**
     * The whole Response is delivered, so HTTP error statuses also arrive here as a success, and
     * the receiver must check them.
     */
    override fun onResponse(call: retrofit2.Call<Any?>, response: retrofit2.Response<Any?>) {
        when (kind) {
            28 -> {
                (target as retrofit2.j).complete(response)
            }
            else -> {
                (target as kotlinx.coroutines.k).resumeWith(Result.success<Any?>(response))
            }
        }
    }

    /**
     * In [-1,0) and (0,1], alpha is 1 minus |position| and translationX is width times -position,
     * and the blur grows with |position|. For example, position 0.25 on a 400px page gives alpha
     * 0.75 and translationX -100, which offsets the page's scroll movement.
     */
    override fun transformPage(view: View, position: Float) {
        when {
            position < 0 && position >= -1 -> {
                view.apply {
                    alpha = 1 + position
                    translationX = width * -position
                    applyBlur(this, abs(position))
                }
            }
            // The centred page has alpha 1, translation 0 and its blur reset.
            position == 0f -> {
                view.apply {
                    alpha = 1 - position
                    translationX = width * -position
                    ViewEffects.resetBlur(this)
                }
            }
            position > 0f && position <= 1 -> {
                view.apply {
                    alpha = 1 - position
                    translationX = width * -position
                    applyBlur(this, abs(position))
                }
            }
            else -> {
                view.alpha = 0f
            }
        }
        // Every page is tagged "modified", whatever its position.
        view.tag = "modified"
    }

    override fun onStatus(status: Int) {
    }

    /**
     * Installs a fresh ByteArrayOutputStream as target for write and close. A length of -1 gives a
     * default-size stream; any other length is checked against Int.MAX_VALUE and presizes the
     * stream, so 1024 gives a 1024-byte initial buffer.
     */
    override fun prepareBuffer(request: WriteRequest) {
        val length: Long = request.length
        target = if (length == -1L) ByteArrayOutputStream() else {
            Checks.checkArgument(length <= Int.MAX_VALUE)
            ByteArrayOutputStream(length.toInt())
        }
    }

    override fun start() {
    }

    override fun shutdown() {
    }

    override fun awaitQueued() {
    }

    /**
     * The loaded value goes to onSuccess; an EmptyResultSetException goes to emitter.a, and any
     * other exception propagates out of t.
     */
    override fun t(emitter: io.reactivex.z_2) {
        try {
            emitter.onSuccess((target as QuizStore.LoadCallable).call())
        } catch (exception: EmptyResultSetException) {
            emitter.a(exception)
        }
    }


    /**
     * target must already hold a ByteArrayOutputStream, as prepareBuffer installs, or the cast
     * throws.
     */
    override fun write(buffer: ByteArray, offset: Int, length: Int) {
        val stream = target as ByteArrayOutputStream
        Platform.sdkInt
        stream.write(buffer, offset, length)
    }
    override fun completeOnboarding() {
        val dialog = target as OnboardingDialog
        // Both flags are saved through separate apply() calls, which commit in memory and write to
        // disk asynchronously, before the dialog is dismissed.
        dialog.onboardingPreferences.preferences.edit().putBoolean("onboarding_complete", true).apply()
        dialog.onboardingPreferences.preferences.edit().putBoolean("salesforce_complete", true).apply()
        dialog.dismiss()
    }

    override fun reloadLanding() {
        val landing = target as MatchesLandingFragment
        // The loading state and the adapter binding are set on the results widget before
        // fixturesPresenter.g runs.
        landing.resultsWidget.setLoading(true)
        landing.resultsWidget.updateOn(landing.adapter)
        landing.fixturesPresenter.g()
    }
    // Propogate blur method to every page
     fun applyBlur(view: View, amount: Float) {
        // From API 31 a RenderEffect blur is set on the view itself; earlier versions draw the
        // view into a bitmap and set a blurred copy as its background. The radius is 20 times
        // amount, bounded by Ranges.clamp to 1..25, so amount 0.5 gives 10.
        if (Build.VERSION.SDK_INT >= 31) {
            if (amount < 0f) {
                // reset effect
                EffectCompat.clearEffect(view)
            } else if (view.width > 0 && view.height > 0) {
                val min = Ranges.clamp(20 * amount, 1.0f, 25.0f)
                // target is read as a Bitmap here, so it must be null or a Bitmap; it is replaced
                // with a new ARGB_8888 bitmap whenever its size differs from the view's.
                val bitmap = target as Bitmap?
                val keep = (bitmap != null && bitmap.width == view.width) && (target as Bitmap).height == view.height

                if (!keep) {
                    target = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                    val createdBitmap =
                        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                }
                // The blur effect
                view.setRenderEffect(
                    RenderEffect.createBlurEffect(
                        min,
                        min,
                        Shader.TileMode.CLAMP
                    )
                )
            } else {
                // A view with zero width or height gets its effect cleared instead of blurred.
                EffectCompat.clearEffect(view)
            }
        } else {
            val pattern: Regex = ViewEffects.pattern
            val min = Ranges.clamp(20 * amount, 1.0f, 25.0f)
            // Create an image with the same bounds as the source view
            val originalBitmap =
                Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            // Draw the source view into bitmap using a canvas
            view.draw(Canvas(originalBitmap))
            // Setup a Paint object with the BlurMaskFilter
            val blurPaint = Paint().apply {
                maskFilter = BlurMaskFilter(min, BlurMaskFilter.Blur.NORMAL)
            }
            // The blurred copy replaces any existing background, and each call allocates two
            // bitmaps of the view's full size.
            val destBitmap =
                Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            // Draw the original bitmap into the destinationBitmap using the blurPaint
            Canvas(destBitmap).drawBitmap(originalBitmap, 0f, 0f, blurPaint)
            // Set the blurred bitmap as the view background
            view.background = BitmapDrawable(view.context.resources, destBitmap)
        }
    }

    /**
     * Non-image MIME types give d_2.e(0,0,0,0), and images the device cannot handle give
     * d_2.e(1,0,0,0). AVIF needs API 34 and HEIC or HEIF need API 26; JPEG, WebP, BMP and PNG have
     * no minimum. For example, image/heic on API 24 yields d_2.e(1,0,0,0), and on API 26 it yields
     * d_2.e(4,0,0,0).
     */
    fun  getImageSupport(format: androidx.media3.common.b_2): Int {
        val mimeType = format.m
        if (mimeType != null && MimeTypeInfo.isImage(mimeType)) {
            val sdkVersion = DeviceInfo.sdkInt
            val sampleMimeType: String = format.m
            val sdkInt = DeviceInfo.sdkInt
            var imageType = -1
            // Image types not listed keep index -1, which the next when sends to d_2.e(1,0,0,0).
            when (sampleMimeType) {
                "image/avif" -> imageType = 0
                "image/heic" -> imageType = 1
                "image/heif" -> imageType = 2
                "image/jpeg" -> imageType = 3
                "image/webp" -> imageType = 4
                "image/bmp" -> imageType = 5
                "image/png" -> imageType = 6
            }
            when (imageType) {
                0 -> {
                    if (sdkInt < 34) {
                        return androidx.media3.exoplayer.d_2.e(1, 0, 0, 0)
                    }
                }
                1, 2 -> {
                    if (sdkInt < 26) {
                        return androidx.media3.exoplayer.d_2.e(1, 0, 0, 0)
                    }
                }
                3, 4, 5, 6 -> {
                }
                else -> return androidx.media3.exoplayer.d_2.e(1, 0, 0, 0)
            }
            return androidx.media3.exoplayer.d_2.e(4, 0, 0, 0)
        }
        return androidx.media3.exoplayer.d_2.e(0, 0, 0, 0)
    }



    /**
     * Starts with a null target; prepareBuffer and applyBlur are the members that assign one
     * later.
     */
    constructor(kind: Int) : this(null, kind)

    /**
     * The builder's entries are copied into a new HashMap before wrapping, so later changes to the
     * builder do not reach this map; kind is 5.
     */
    constructor(builder: MapBuilder) : this(Collections.unmodifiableMap(HashMap(builder.entries)), 5)

    /**
     * Builds AudioAttributes as the target with kind 2. The API 29 and API 32 settings are applied
     * only on devices at or above those levels, before build() fixes the values.
     */
    constructor(settings: AudioSettings) : this(null, 2) {
        val builder = AudioAttributes.Builder()
        val attributesBuilder = builder.setContentType(0).setFlags(0).setUsage(1)
        val sdkInt = DeviceInfo.sdkInt
        if (sdkInt >= 29) {
            AudioSettingsApi29.apply(attributesBuilder, 1)
        }
        if (sdkInt >= 32) {
            AudioSettingsApi32.apply(attributesBuilder, 0)
        }
        target = attributesBuilder.build()
    }

    /**
     * Bundles the store, factory and extras into one RequestQueueHolder target with kind 0.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) : this(RequestQueueHolder(store, factory, extras), 0)

    /**
     * Uses an EventFactory built with 4 as the target and sets kind to 23.
     */
    constructor(): this(EventFactory(4), 23)
}
