package widgetmapping

import com.pl.barcelona.domain.sso.UserType
import com.pl.library.cms.content.domain.entity.WidgetEntity
import display.DisplayConditions
import user.ProfileEntity

/**
 * The widget if it is shown to this user, else null. A widget without display conditions is shown
 * to everyone; no user counts as logged out.
 */
fun assignedBarcelonaGcsBaseUrl(widget: WidgetEntity, user: ProfileEntity?): WidgetEntity? {
    val conditions = widget as? DisplayConditions ?: return widget
    val shown = when (user?.getUserType()) {
        null -> conditions.isDisplayForLoggedOut
        UserType.SOCI -> conditions.isDisplayForSocios
        UserType.PREMIUM -> conditions.isDisplayForPremium
        else -> conditions.isDisplayForFreemium
    }
    return widget.takeIf { shown }
}
