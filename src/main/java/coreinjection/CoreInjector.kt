package coreinjection

import android.content.Context
import app.di6.AppComponent
import com.pl.barcelona.core.CoreApplication

/**
 * The core dependency graph of the running application (CoreApplication builds it once, on first
 * use).
 */
object CoreInjector {
    fun coreComponent(context: Context): AppComponent =
        (context.applicationContext as CoreApplication).coreComponent.value as AppComponent
}
