/*
 * Lets a widget state who may see it through four methods, which feed the DisplayConditions
 * properties.
 */
package audience

import display.DisplayConditions

/**
 * Which kinds of user a widget is shown to.
 */
interface AudienceVisibility : DisplayConditions {
    fun displayForLoggedOut(): Boolean
    fun displayForSocios(): Boolean
    fun displayForFreemium(): Boolean
    fun displayForPremium(): Boolean
    /**
     * Getters, not stored values: each read calls the method again.
     */
    override val isDisplayForLoggedOut get() = displayForLoggedOut()
    override val isDisplayForFreemium get() = displayForFreemium()
    override val isDisplayForPremium get() = displayForPremium()
    override val isDisplayForSocios get() = displayForSocios()
}
