package analytics

import java.util.HashMap

/**
 * One analytics backend: events, states and screens, each sent with its parameters.
 */
interface Analytics2 {
    fun trackEvent(name: String, category: String? = null, label: String? = null, term: String? = null, value: Long? = null)

    fun trackState(state: String?, map: HashMap<String, String?>)

    fun trackScreen(screenName: String, params: HashMap<String, String?> = hashMapOf())
}
