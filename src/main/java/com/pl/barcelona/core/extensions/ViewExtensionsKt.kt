/*
 * Collects extension helpers for UI code: view visibility and margins, status bar colouring,
 * dp-to-pixel conversion, Glide image loading, and bridges from Outcome and RxJava values into
 * LiveData. The image helpers all lead into loadImage, which adds width and height query
 * parameters to the URL before handing it to Glide; loadContentImage and loadImageWithViewSize
 * only pick the sizes. combineLatest keeps the last value of each source in variables captured by
 * its own MediatorLiveData, so that state lives per call and not per file.
 */
package com.pl.barcelona.core.extensions

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.toLiveData
import com.bumptech.glide.request.RequestOptions
import com.drametor.entities.content.generic.ContentItem
import com.bumptech.glide.Glide
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import kotlin.math.roundToInt
import org.joda.time.DateTime
import api.response.Failure
import api.response.Outcome
import api.response.Success
import promo.data.AsistenciaSponsor
import promo.data.CupraSponsor
import promo.data.EmptySponsor
import promo.data.NikeSponsor
import promo.data.NullSponsor
import promo.data.Pes2018Sponsor
import promo.data.Pes2020Sponsor
import promo.data.RakutenSponsor
import promo.data.Sponsor
import promo.data.SponsorPreset
import promo.data.StanleySponsor

/**
 * Observes with the view lifecycle owner rather than the fragment, so the observer is removed when
 * the view is destroyed. Call it only while a view exists, because viewLifecycleOwner throws
 * otherwise. Null values are dropped, so f never receives null despite its nullable parameter.
 */
fun <T> Fragment.observeLiveData(
    liveData: LiveData<T>,
    f: Function1<T?, Unit>
) {
    val owner = viewLifecycleOwner
    val dispatchingObserver = Observer<T> { value -> if (value != null) f(value) }
    liveData.observe(owner, dispatchingObserver)
}

/**
 * View.INVISIBLE hides the view but keeps its space in layout.
 */
fun View.setInvisibleIf(condition: Boolean) {
    setVisibility(if (condition) View.INVISIBLE else View.VISIBLE)
}

/**
 * View.GONE also frees the view's space in layout.
 */
fun View.setGoneIf(condition: Boolean) {
    setVisibility(if (condition) View.GONE else View.VISIBLE)
}

/**
 * This is the inverse of setGoneIf: true shows the view and false collapses it.
 */
fun View.setVisibleIf(condition: Boolean) {
    setVisibility(if (condition) View.VISIBLE else View.GONE)
}

fun View.setMargins(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null
) {
    // The cast throws if the parent gives layout params without margins. Each null argument keeps
    // the current margin, so setMargins(top = 8) changes only the top.
    val lp = getLayoutParams() as ViewGroup.MarginLayoutParams
    val l = left ?: lp.leftMargin
    val t = top ?: lp.topMargin
    val r = right ?: lp.rightMargin
    val b = bottom ?: lp.bottomMargin
    lp.setMargins(l, t, r, b)
}

fun View.hide() {
    setVisibility(View.GONE)
}

fun View.show() {
    setVisibility(View.VISIBLE)
}

fun View.consumeWindowInsets() {
    // The listener replaces the view's own inset handling, and returning CONSUMED stops the insets
    // from being passed further down.
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, _ ->
        WindowInsetsCompat.CONSUMED
    }
}

// Light status bar icons are used only when the status bar is white.
fun Window.setLightStatusBar() {
    // This reads the window's current status bar color, so call it after that color is set.
    WindowCompat.getInsetsController(this, decorView).isAppearanceLightStatusBars = statusBarColor == Color.WHITE
}

/**
 * darkBackground = true turns light appearance off, which gives light icons. When it is null,
 * light appearance is on only for a white color.
 */
fun setStatusBarColor(color: Int, window: Window, darkBackground: Boolean?) {
    // setOnApplyWindowInsetsListener replaces any earlier listener on the decor view.
    if (Build.VERSION.SDK_INT >= 35) {
        // The status bar color can no longer be set directly, so it is applied when insets arrive.
        window.decorView.setOnApplyWindowInsetsListener(StatusBarInsetsListener(color, window, darkBackground))
    } else {
        window.setStatusBarColor(color)
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
            darkBackground?.not() ?: (color == Color.WHITE)
    }
}

fun Context.dpToPx(dp: Int): Int {
    // For example, 10 dp at density 2.625 gives 26.25, which rounds to 26.
    return (dp * resources.displayMetrics.density).roundToInt()
}

// Emits a pair once both sources have delivered a non-null value.
fun <A, B> LiveData<A>.combineLatest(b: MutableLiveData<B>): MediatorLiveData<Pair<A, B>> {
    val liveData = MediatorLiveData<Pair<A, B>>()
    var lastA: A? = null
    var lastB: B? = null
    // A null from either source is still stored, which blocks emission until that side sends a
    // value again. The pair is always ordered (this, b), whichever source fired.
    liveData.addSource(this) { latest ->
        lastA = latest
        val other = lastB
        if (latest != null && other != null) liveData.value = latest to other
    }
    liveData.addSource(b) { latest ->
        lastB = latest
        val other = lastA
        if (latest != null && other != null) liveData.value = other to latest
    }
    return liveData
}

fun <T> Outcome<T>.getOrNull(): T? {
    return when (this) {
        is Success -> value
        is Failure -> null
    }
}

fun DateTime.toRelativeTimeString(context: Context): String {
    // For example, an elapsed time of 5,400,000 ms (90 minutes) gives 0 days, 1 hour and 30
    // minutes, which takes the hours branch with "1". A time up to a minute in the future also
    // lands in the first branch, while one further ahead falls through to the date format.
    val elapsed = DateTime.now().millis - millis
    val minutesPerHour = 60L
    val hourMillis = minutesPerHour * 60000L
    val hoursPerDay = 24L
    val parts = arrayOf(
        elapsed / (hoursPerDay * hourMillis),
        elapsed / hourMillis % hoursPerDay,
        elapsed / 60000L % minutesPerHour,
        elapsed / 1000 % minutesPerHour
    )
    // Branches go from under a minute, to under an hour (minutes), to under a day (hours), and
    // then to a day or more.
    return if (parts[0] == 0L && parts[1] == 0L && parts[2] == 0L) {
        context.getString(2132017834)
    } else if (parts[0] == 0L && parts[1] == 0L && parts[2] > 0L) {
        context.getString(2132018170, parts[2].toString())
    } else if (parts[0] == 0L && parts[1] > 0L) {
        context.getString(2132017826, parts[1].toString())
    } else {
        // Joda formats this pattern with the default locale.
        toString("EEE, MMM dd, HH:mm")
    }
}

fun String.formatWith(vararg args: Any?): String {
    // String.format here uses the default locale.
    return String.format(this, *args)
}

fun ImageView.loadImage(
    url: String?,
    placeholder: Int,
    options: RequestOptions = RequestOptions(),
    width: Int? = null,
    height: Int? = null
) {
    // A null url skips Glide and shows the placeholder directly. A missing or zero width becomes
    // 512, and height is appended only when it is non-zero. For example, a URL with no query gains
    // ?width=512.
    url?.let {
        val builder = Uri.parse(it).buildUpon()
        if (width != null && width != 0) {
            builder.appendQueryParameter("width", width.toString())
        } else {
            builder.appendQueryParameter("width", "512")
        }
        if (height != null && height != 0) {
            builder.appendQueryParameter("height", height.toString())
        }
        Glide.with(this)
            .load(builder.toString())
            .placeholder(placeholder)
            .error(placeholder)
            .apply(options)
            .into(this)
    } ?: setImageResource(placeholder)
}

fun ImageView.loadImageResource(resId: Int, options: RequestOptions = RequestOptions()) {
    Glide.with(this)
        .load(resId)
        .placeholder(resId)
        .error(resId)
        .apply(options)
        .into(this)
}

fun ImageView.loadContentImage(
    item: ContentItem?,
    placeholder: Int,
    options: RequestOptions = RequestOptions(),
    width: Int? = null,
    height: Int? = null
) {
    // When no size is passed, the request is sized 624 by 368.
    loadImage(item?.onDemandUrl, placeholder, options, width ?: 624, height ?: 368)
}

fun ImageView.loadImageWithViewSize(url: String, options: RequestOptions) {
    // Before layout, getWidth and getHeight return 0, so loadImage falls back to width 512 with no
    // height.
    loadImage(url, 2131230909, options, getWidth(), getHeight())
}

fun ImageView.setSponsorLogo(sponsor: Sponsor, primaryVariant: Boolean) {
    // SponsorPreset values are matched by equality next to the type checks. primaryVariant picks
    // between two drawables only for the default and one other sponsor. The last branch leaves
    // whatever drawable is already shown.
    when (sponsor) {
        is EmptySponsor, SponsorPreset.DEFAULT ->
            setImageDrawable(ContextCompat.getDrawable(context, if (primaryVariant) 2131231264 else 2131231265))
        is AsistenciaSponsor -> setImageDrawable(ContextCompat.getDrawable(context, 2131231647))
        is Pes2018Sponsor -> setImageDrawable(ContextCompat.getDrawable(context, 2131231631))
        is Pes2020Sponsor -> setImageDrawable(ContextCompat.getDrawable(context, 2131231632))
        is RakutenSponsor -> setImageDrawable(ContextCompat.getDrawable(context, 2131231296))
        is StanleySponsor -> setImageDrawable(ContextCompat.getDrawable(context, 2131231680))
        is NikeSponsor -> setImageDrawable(ContextCompat.getDrawable(context, 2131231620))
        is CupraSponsor ->
            setImageDrawable(ContextCompat.getDrawable(context, if (primaryVariant) 2131231366 else 2131231367))
        is NullSponsor, SponsorPreset.HIDDEN, SponsorPreset.DISABLED -> Unit
    }
}

fun <T> Observable<T>.toLiveData(backPressureStrategy: BackpressureStrategy): LiveData<T> {
    // The resulting LiveData subscribes to the Flowable only while it has active observers.
    return toFlowable(backPressureStrategy).toLiveData()
}
