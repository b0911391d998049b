package display

/**
 * Which kinds of user a widget is shown to.
 */
interface DisplayConditions {
    val isDisplayForLoggedOut: Boolean
    val isDisplayForFreemium: Boolean
    val isDisplayForPremium: Boolean
    val isDisplayForSocios: Boolean
}
