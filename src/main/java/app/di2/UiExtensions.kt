package app.di2

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.core.graphics.TypefaceCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.utils.loadFontTypeface
import coil.Coil
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.torsano.R
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerDrawable as StorytellerDrawableRefs
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerFont as StorytellerFontRefs
import com.torsano.domain.entities.theme.builders.TextCaseTheme
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerDrawable.DrawableFile
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerDrawable.DrawableResource
import com.torsano.domain.entities.theme.builders.StorytellerFontWeight
import java.util.Locale

/**
 * Applies a modifier conditionally based on a condition
 *
 * @param condition The condition to evaluate
 * @param modifier The modifier to apply if condition is true
 * @return The modifier with applied changes if condition is true, or unchanged modifier if false
 */
inline fun Modifier.applyIf(
    condition: Boolean,
    modifier: Modifier.() -> Modifier
): Modifier {
    // The lambda runs only when condition is true; when it is false the receiver is returned as is
    // and the lambda is never called.
    return if (condition) {
        modifier()
    } else {
        this
    }
}

/**
 * Checks if the device is a tablet based on its smallest width.
 * Returns true if the smallest screen width is 600dp or greater.
 */
@Composable
fun isTablet(): Boolean {
    val configuration = LocalConfiguration.current
    // Smallest width is the shorter screen side, so the result does not change on rotation. A
    // 800x1280dp screen gives 800 (tablet), a 411x891dp one gives 411 (not a tablet).
    return configuration.smallestScreenWidthDp >= 600
}

/**
 * Checks if a hardware keyboard is connected on a tablet
 * @return true if a hardware keyboard is connected and the device is a tablet
 */
@Composable
fun isHardwareKeyboardConnected(): Boolean {
    val configuration = LocalConfiguration.current
    // A phone with a physical QWERTY keyboard still returns false, because the tablet check must
    // also hold.
    return configuration.keyboard == Configuration.KEYBOARD_QWERTY && isTablet()
}

/**
 * Returns the text converted to this case.
 */
fun TextCaseTheme.applyCase(text: String): String {
    return when (this) {
        // Locale.ROOT keeps the result the same whatever the device's default locale is.
        TextCaseTheme.UPPER -> text.uppercase(Locale.ROOT)
        TextCaseTheme.LOWER -> text.lowercase(Locale.ROOT)
        TextCaseTheme.DEFAULT -> text
    }
}

/**
 * Sets text case based on theme
 */
fun TextView.setTextCase(case: TextCaseTheme) {
    // The current text is flattened to a String, so any spans are lost even for DEFAULT. Text set
    // later is not re-cased.
    val text = this.text.toString()
    this.text = when (case) {
        TextCaseTheme.UPPER -> text.uppercase(Locale.ROOT)
        TextCaseTheme.LOWER -> text.lowercase(Locale.ROOT)
        else -> text
    }
}

/**
 * Displays an image in an AppCompatImageView using StorytellerDrawableRefs.
 * Local drawables are set as the background; remote files are loaded with Coil into the view.
 */
fun AppCompatImageView.setBackgroundSource(
    source: StorytellerDrawableRefs?,
) {
    // A null source clears the background with resource 0.
    if (source == null) {
        this.setBackgroundResource(0)
        return
    }
    when (source) {
        is DrawableResource -> { // Handle local drawable resources
            this.setBackgroundResource(source.drawable)
        }

        is DrawableFile -> { // Handle remote URLs
            val imageLoader = Coil.imageLoader(this.context)
            // The request is queued and finishes asynchronously, so the view changes only after
            // this function has returned.
            val builder = ImageRequest.Builder(this.context)
                .data(source.url)
                .target(this)
            builder.allowHardware(false)
            val request = builder.build()
            imageLoader.enqueue(request)
        }
    }
}

/**
 * Displays an image in an ImageView using StorytellerDrawableRefs.
 * Remote files are loaded with Coil.
 */
@SuppressLint("UseKtx")
fun ImageView.setImageSource(
    source: StorytellerDrawableRefs?
) {
    // A null source clears the image with resource 0.
    if (source == null) {
        this.setImageResource(0)
        return
    }
    when (source) {
        is DrawableResource -> {
            this.setImageResource(source.drawable)
        }
        is DrawableFile -> {
            val imageLoader = Coil.imageLoader(this.context)
            val builder = ImageRequest.Builder(this.context)
                .data(source.url)
                .target(this)
            builder.allowHardware(false)
            val request = builder.build()
            imageLoader.enqueue(request)
        }
    }
}

/**
 * Retrieves the drawable from a StorytellerDrawableRefs.
 * Returns the URL for remote drawables, the resource ID for local drawables, or 0 otherwise.
 */
fun getDrawableValue(bgStyle: StorytellerDrawableRefs?): Any {
    // Callers get either a URL String or an Int resource id, and 0 for null. They must handle both
    // types.
    return when (bgStyle) {
        is DrawableFile -> bgStyle.url ?: 0
        is DrawableResource -> bgStyle.drawable
        else -> 0
    }
}

/**
 * Sets the font based on the provided font refs. If none is provided or it
 * cannot be loaded, the default system font is used. The current weight and
 * italic flag are kept on API 28+, the current style below that.
 */
fun TextView.setFont(
    fontRefs: StorytellerFontRefs?
) {
    // Falls back to the default normal typeface both when no refs are given and when loading
    // returns null.
    val baseTypeface = if (fontRefs != null) {
        loadFontTypeface(fontRefs, context, StorytellerFontWeight.REGULAR)
            ?: Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
    } else {
        Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
    }

    // The style is read from the typeface the view has now, so this must run before the assignment
    // below. On API 28+ an exact weight such as 500 is kept. Below that only NORMAL/BOLD/ITALIC
    // carry over.
    val styledTypeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Typeface.create(baseTypeface, typeface.weight, typeface.isItalic)
    } else {
        TypefaceCompat.create(context, baseTypeface, typeface.style)
    }

    typeface = styledTypeface
}

/**
 * Converts dp to pixels.
 */
fun Context.dpToPx(dp: Float): Int {
    // toInt truncates. 16dp at density 2.625 is 42.0, giving 42. 1.5dp at density 1.5 is 2.25,
    // giving 2.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    ).toInt()
}

/**
 * Sets the top margin on a view in dp.
 * Does nothing unless the view's layoutParams is a MarginLayoutParams.
 */
fun View.setTopMarginDp(dpValue: Float) {
    // A view with no layout params yet, or with params lacking margins, is left unchanged.
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = context.dpToPx(dpValue)
    }
}

/**
 * Applies a colour tint to a ProgressBar instance.
 *
 * @param color The colour to be applied as a tint.
 */
fun ProgressBar.setProgressColor(color: Int) {
    // Both tints are set, so the colour applies in determinate and indeterminate mode alike.
    this.progressTintList = ColorStateList.valueOf(color)
    this.indeterminateTintList = ColorStateList.valueOf(color)
}

/**
 * Displays an image using StorytellerDrawableRefs, or a placeholder drawable for other refs.
 * Remote files show the placeholder while loading; an empty URL shows nothing.
 *
 * @param drawable StorytellerDrawableRefs containing the image URL or resource.
 * @param modifier Modifier to apply custom styling to the image.
 * @param contentDescription Description for accessibility.
 * @param colorFilter Optional colour filter applied to the image.
 */
@Composable
fun ThemeImage(
    drawable: StorytellerDrawableRefs?,
    modifier: Modifier,
    contentDescription: String,
    colorFilter: ColorFilter? = null
) {
    val contentScale = ContentScale.Fit

    when (drawable) {
        is DrawableFile -> {
            val imageUrl = drawable.url
            // An empty URL returns early and emits nothing at all, not even the placeholder.
            if (imageUrl != null && imageUrl.isEmpty()) {
                return
            }

            // The placeholder is shown while the remote image is loading.
            val placeholderPainter = painterResource(id = R.drawable.ic_placeholder)
            AsyncImage(
                model = imageUrl,
                contentDescription = contentDescription,
                modifier = modifier.fillMaxSize(),
                placeholder = placeholderPainter,

                colorFilter = colorFilter
            )
        }

        is DrawableResource -> {
            Image(
                painter = painterResource(id = drawable.drawable),
                contentDescription = contentDescription,
                modifier = modifier.fillMaxSize(),
                contentScale = contentScale,

                colorFilter = colorFilter
            )
        }

        else -> {
            // A null source or any other ref type shows the placeholder.
            Image(
                painter = painterResource(id = R.drawable.ic_placeholder),
                contentDescription = contentDescription,
                modifier = modifier.fillMaxSize(),
                contentScale = contentScale,

                colorFilter = colorFilter
            )
        }
    }
}

/**
 * Passes the current context to a callback and forwards activity lifecycle events
 * to the provided callbacks while in composition.
 *
 * @param content Key that restarts the effect when it changes
 * @param onWithContext Callback invoked with the current context
 * @param onInitResource Callback invoked with activity and extras when an activity is created
 * @param onDestroy Callback invoked when an activity is destroyed
 */
@Composable
fun composeWithContext(
    content: Unit,
    onWithContext: (Context) -> Unit,
    onInitResource: (Activity, Bundle?) -> Unit = { _, _ -> },
    onStarted: (Activity) -> Unit = {},
    onResumed: (Activity) -> Unit = {},
    onPaused: (Activity) -> Unit = {},
    onStopped: (Activity) -> Unit = {},
    onDestroy: () -> Unit = {}
) {
    val context = LocalContext.current
    // The key is Unit, which never changes, so the effect runs once each time this enters
    // composition. Lambdas passed in later compositions are not picked up.
    DisposableEffect(content) {
        onWithContext(context)
        // Registration is application-wide, so the callbacks fire for every activity, not only the
        // one hosting this composable.
        val application = context.applicationContext as Application
        val callbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
                onInitResource(activity, savedInstanceState)

            override fun onActivityStarted(activity: Activity) = onStarted(activity)

            override fun onActivityResumed(activity: Activity) = onResumed(activity)

            override fun onActivityPaused(activity: Activity) = onPaused(activity)

            override fun onActivityStopped(activity: Activity) = onStopped(activity)

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

            // No activity is passed on, so onDestroy runs when any activity is destroyed.
            override fun onActivityDestroyed(activity: Activity) = onDestroy()
        }
        application.registerActivityLifecycleCallbacks(callbacks)
        // Unregistering on leaving composition stops the application from holding the callbacks
        // and the context they capture.
        onDispose {
            application.unregisterActivityLifecycleCallbacks(callbacks)
        }
    }
}

/**
 * Requests focus for [focusRequester] when a hardware keyboard is connected on a tablet.
 */
@Composable
fun requestFocusWithKeyboard(focusRequester: FocusRequester) {
    // Focus is requested once per entry into composition, and only while a hardware keyboard is
    // reported on a tablet.
    if (isHardwareKeyboardConnected()) {
        LocalFocusManager.current.run {
            LaunchedEffect(key1 = Unit) {
                focusRequester.requestFocus()
            }
        }
    }
}

/**
 * Extension function to check if a LayoutCoordinates is visible on screen
 * @param context Context to get display metrics
 * @return Boolean indicating if the composable is visible on screen
 */
fun LayoutCoordinates.isVisibleOnScreen(context: Context): Boolean {
    val displayMetrics = context.resources.displayMetrics
    val screenWidth = displayMetrics.widthPixels
    val screenHeight = displayMetrics.heightPixels
    val rect = this.boundsInWindow()
    // Touching an edge counts as off-screen, and partial overlap counts as visible. On a 1080x2400
    // screen, a rect with left = 1080 is off-screen, and one with left = 1079 is visible.
    return !(rect.right <= 0 || screenWidth <= rect.left || rect.bottom <= 0 || screenHeight <= rect.top)
}

/**
 * Custom modifier that reports whether the layout is visible on screen
 */
fun Modifier.onVisibilityChanged(
    onVisibilityChanged: (Boolean) -> Unit
): Modifier = composed {
    val context = LocalContext.current
    // Fires on every global positioning, so the same value can be reported many times in a row.
    onGloballyPositioned { coordinates ->
        onVisibilityChanged(coordinates.isVisibleOnScreen(context))
    }
}

fun Fragment.setFragmentArguments(vararg args: Pair<String, Any?>) {
    // Replaces any existing arguments. bundleOf throws for value types a Bundle cannot hold.
    arguments = bundleOf(*args)
}
