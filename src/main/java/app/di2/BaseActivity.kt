/*
 * Base activity that manages keyboard focus when a hardware QWERTY keyboard is attached and
 * releases stories when it is destroyed. onCreate builds a FocusManager over the content view when
 * the keyboard is present. onConfigurationChanged builds a new one when a keyboard appears and
 * clears and drops it when the keyboard goes away. onDestroy clears focus, then calls
 * deleteStories with this activity's scopeHandle. Subclasses must assign datasourceManager before
 * destruction, because onDestroy reads it unconditionally.
 */
package app.di2

import android.content.res.Configuration
import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import app.ads2.StoryRepository
import app.logging2.Logger2
import com.torsano.data.ScopeHandle
import kotlinx.coroutines.CoroutineScope
import ui.focus.ActivityCallbackHost
import ui.focus.FocusManager

abstract class BaseActivity(@LayoutRes contentLayoutId: Int) : AppCompatActivity(contentLayoutId),
    ActivityCallbackHost {

    lateinit var datasourceManager: StoryRepository
    lateinit var loggingService: Logger2
    lateinit var coroutineScope: CoroutineScope

    var keyboardHelper: FocusManager? = null
    /**
     * Stays null whenever no QWERTY keyboard is attached, so callers through ActivityCallbackHost
     * must handle null.
     */
    override val focusManager: FocusManager? get() = keyboardHelper

    /**
     * Named after the runtime subclass rather than BaseActivity, for example "MainActivity" for a
     * MainActivity instance.
     */
    val scopeHandle: ScopeHandle = ScopeHandle(this::class.java.simpleName)

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.keyboard == Configuration.KEYBOARD_QWERTY) {
            // Both the incoming configuration and the current resources must report QWERTY before
            // a new FocusManager is built.
            if (resources.configuration.keyboard == Configuration.KEYBOARD_QWERTY) {
                // The !! throws if the content frame cannot be found.
                val contentView = window.decorView.findViewById<ViewGroup>(android.R.id.content)!!
                keyboardHelper = FocusManager(contentView).apply {
                    disableFocusRecursive(contentView)
                }
            }
        } else {
            // Focus is cleared before the helper is dropped, so no view keeps focus after the
            // keyboard is removed.
            keyboardHelper?.clearFocus()
            keyboardHelper = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (resources.configuration.keyboard == Configuration.KEYBOARD_QWERTY) {
            val contentView = window.decorView.findViewById<ViewGroup>(android.R.id.content)!!
            keyboardHelper = FocusManager(contentView).apply {
                disableFocusRecursive(contentView)
            }
        }
    }

    override fun onDestroy() {
        keyboardHelper?.clearFocus()
        keyboardHelper = null
        super.onDestroy()
        // Runs after super.onDestroy and removes the stories registered under this activity's
        // scopeHandle.
        datasourceManager.deleteStories(scopeHandle)
    }
}
