/*
 * Lets an activity's window draw behind the system bars and hands inset handling for the given
 * root view to an InsetsListener.
 */
package app.di2

import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import app.compat.InsetsListener

object EdgeToEdgeHelper {
    fun enableEdgeToEdge(activity: BaseActivity, rootView: ViewGroup) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        ViewCompat.setOnApplyWindowInsetsListener(rootView, InsetsListener(rootView, 2))
    }
}
