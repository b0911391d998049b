/*
 * Holds the recommended-for-you use case and, on construction, passes a RecommendedForYouListener
 * built from itself and 5 to MobileCore.
 */
package app.recommendation

import app.listeners.RecommendedForYouListener
import app.usecases.RecommendedForYouUseCase
import com.adobe.marketing.mobile.MobileCore

internal class RecommendedForYouController(
    val recommendedForYouUseCase: RecommendedForYouUseCase,
) {

    var latestPair: Pair<String, String>? = null

    init {
        MobileCore.f(RecommendedForYouListener(this, 5))
    }
}
