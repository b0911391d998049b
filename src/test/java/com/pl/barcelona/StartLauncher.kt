package com.pl.barcelona

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the app as a user opens it: the Application from the manifest, then MainActivity, lets the
 * first screen load its data (until its texts stay the same for 2 s, at most 30 s; with no server
 * it shows what it has then) and writes what it shows to target/start-screen.png and
 * target/start-screen.txt.
 * Run: mvn -B test -Dtest=StartLauncher (with the stand-in server: README, "Servers")
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartLauncher {

    @Test
    fun launch() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // the data arrives off the main thread; Compose lays the screen out when it is drawn
        var texts = emptyList<String>()
        var stableSince = System.currentTimeMillis()
        val deadline = stableSince + 30_000
        while (System.currentTimeMillis() < deadline && System.currentTimeMillis() - stableSince < 2_000) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            root.draw(Canvas(bitmap))
            Thread.sleep(50)
            val now = visibleTexts(root)
            if (now != texts) { texts = now; stableSince = System.currentTimeMillis() }
        }
        bitmap.eraseColor(0)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File("target/start-screen.txt").writeText(texts.joinToString("\n", postfix = "\n"))
        println("Application: ${activity.application.javaClass.name}\nScreen texts:\n" + texts.joinToString("\n"))
    }

    companion object {
        /** The texts of the visible TextViews and Compose nodes, in drawing order. */
        fun visibleTexts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is RootForTest -> composeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            else -> emptyList()
        }

        /** A finger's tap on the view's middle, through its window. */
        fun touch(view: View) {
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** A finger's slow swipe up across the view's middle, through its window: what it shows scrolls on by about a quarter of its height. */
        fun swipeUp(view: View) {
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            listOf(MotionEvent.ACTION_DOWN to 0.75f, MotionEvent.ACTION_MOVE to 0.5f, MotionEvent.ACTION_MOVE to 0.25f, MotionEvent.ACTION_UP to 0.25f).forEachIndexed { i, (action, y) ->
                view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, i * 100L, action, at[0] + view.width / 2f, at[1] + view.height * y, 0))
            }
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        }

        /** WCAG's contrast ratio of the node's text with the drawn window's pixel just before it. */
        fun contrast(window: View, node: SemanticsNode): Float {
            val shot = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
            val layout = mutableListOf<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!(it) }
            val back = Color(shot.getPixel(node.boundsInWindow.left.toInt() - 4, node.boundsInWindow.center.y.toInt()))
            val (dark, light) = listOf(layout.single().layoutInput.style.color.compositeOver(back), back).map { it.luminance() }.sorted()
            return (light + 0.05f) / (dark + 0.05f)
        }

        private fun composeTexts(node: SemanticsNode): List<String> =
            (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
                node.children.flatMap { composeTexts(it) }
    }
}
