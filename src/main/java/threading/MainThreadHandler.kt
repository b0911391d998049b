/*
 * Holds a coroutine dispatcher for the main looper, built from an asynchronous Handler the first
 * time the companion is used. If creating it throws anything, of any Throwable type, mainHandler
 * is left null instead of the error propagating.
 */
package threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

internal abstract class MainThreadHandler {

    companion object {
        const val DEFAULT_DELAY = 0
        @Volatile private var choreographer: Choreographer? = null

        private val mainHandler: HandlerDispatcher? = try {
            createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        } catch (_: Throwable) {
            null
        }

        /**
         * Creates an asynchronous [Handler] for the given [Looper], or a plain
         * one when the hidden async constructor is not available.
         */
        fun createHandler(looper: Looper): Handler {
            return if (Build.VERSION.SDK_INT >= 28) {
                // This is a reflective call, and any exception it throws is not caught here but
                // passes to the caller.
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
            } else {
                try {
                    val constructor: Constructor<Handler> = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    // The final true asks for an asynchronous handler, whose messages aren't held
                    // back by synchronization barriers.
                    constructor.newInstance(looper, null, true)
                } catch (_: NoSuchMethodException) {
                    // Hidden constructor absent. Fall back to non-async constructor.
                    Handler(looper)
                }
            }
        }
    }
}
