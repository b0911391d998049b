/*
 * Abstract fragment holding a logging service. getLoggingService returns it only when it is a
 * Logger2 and otherwise throws UninitializedPropertyAccessException.
 */
package app.di2

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.logging2.Logger2

abstract class BaseFragment : Fragment {

    private var loggingService: Any? = null

    constructor() : super() {
        loggingService = LinkedHashSet<Any>()
    }

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    open fun getLoggingService(): Logger2 = loggingService as? Logger2
        ?: throw UninitializedPropertyAccessException("lateinit property loggingService has not been initialized")
}
