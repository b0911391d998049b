package audience

/**
 * Which kinds of user a widget is shown to.
 */
interface AudienceVisibility {
    fun displayForLoggedOut(): Boolean
    fun displayForSocios(): Boolean
    fun displayForFreemium(): Boolean
    fun displayForPremium(): Boolean
}
