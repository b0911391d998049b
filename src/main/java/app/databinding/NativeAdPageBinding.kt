package app.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

/** The views of a native ad page (layout storyteller_native_ad_page) that NativeAdFragment looks up. */
class NativeAdPageBinding(
    val root: FrameLayout,
    val progressView: View,
    val storytellerContentProgressBar: ProgressBar,
    val container: FrameLayout,
)
