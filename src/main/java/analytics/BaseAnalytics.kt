/*
 * Builds the shared set of analytics parameters that each concrete tracker attaches to its screen
 * views. It reads the user profile, subscription state and login state and turns them into fixed
 * string values. It also holds the section, subsection and previous screen that callers set
 * between calls. Repository streams are read with blockingFirst and blockingGet, so the calling
 * thread waits until each one yields.
 */
package analytics

import com.pl.barcelona.data.common.LocaleResolver
import com.pl.barcelona.domain.subscriptions.SubscriptionType
import com.pl.barcelona.domain.subscriptions.SubscriptionsUseCase
import org.joda.time.DateTime
import user.GenderConstants
import user.UserRepositoryBus
import user.UserSchedulerHolder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

abstract class BaseAnalytics constructor(
    protected val loginManager: UserSchedulerHolder,
    protected val subscriptions: SubscriptionsUseCase,
    protected val userRepository: UserRepositoryBus
) : Analytics2 {

    /**
     * Copied into every map as seccio and subseccio; both stay empty until a caller sets them.
     */
    var section = ""
    var subsection = ""

    var previousScreen: String? = null

    protected fun addCommonParams(previousPage: String?, map: HashMap<String, String?>) {

        val profileRepository = userRepository.userRepository
        val userProfile = profileRepository.getUserProfile()
        val subscriptionRepository = subscriptions.subscriptionsRepository

        // The first matching branch wins: a soci who also has subscriptions is still reported as
        // soci, and a logged-in user without subscriptions is fan.
        val userType = when {
            profileRepository.getUserProfile().isSoci -> "soci"
            subscriptionRepository.observeHasSubscriptions().blockingFirst(false) -> "subscriptor"
            loginManager.userRepository.isLoggedIn().blockingGet() -> "fan"
            else -> "general"
        }
        map["tipusUsuari"] = userType

        // Any gender outside the four constants throws, and the exception propagates out of
        // addCommonParams.
        val genderValue = when (userProfile.gender) {
            GenderConstants.HOME -> "home"
            GenderConstants.DONA -> "dona"
            GenderConstants.ALTRE -> "altre"
            GenderConstants.NA -> "na"
            else -> throw NoWhenBranchMatchedException()
        }
        map["gender"] = genderValue

        // Falls back to Free if the stream completes without emitting.
        val type = subscriptionRepository.getSubscriptionType().blockingFirst(SubscriptionType.Free)
        map["tipusSubscripcio"] = when (type) {
            SubscriptionType.Premium -> "premium"
            SubscriptionType.Free -> "free"
        }

        val language = Locale.getDefault().language
        // A device language missing from the supported list is reported as EN.
        val supportedLanguage =
            if (language in LocaleResolver.SUPPORTED_LOCALES) language else "en"
        map["idioma"] = supportedLanguage.uppercase(Locale.getDefault())

        map["seccio"] = section
        map["subseccio"] = subsection
        map["canal"] = "main app"

        // Formats the current Madrid time with DATE_FORMAT, for example 09:30 PM|March.
        val dayHour = DATE_FORMAT.format(Calendar.getInstance(
                TimeZone.getTimeZone("Europe/Madrid")).time)
        map["dayhour"] = dayHour ?: ""

        map["email"] = userProfile.email

        val age = userProfile.age
        // A non-positive age leaves out both the birth date and the age entries.
        if (age > 0) {
            userProfile.dob.toString("dd/MM/yyyy").let {
                map["anyNaixement"] = it
            }
            map["edat"] = age.toString()
        }

        val hasSubscriptions = subscriptionRepository.observeHasSubscriptions().blockingFirst(false)
        val startDate = subscriptionRepository.getSubscriptionStartDate().blockingFirst(DateTime.now())
        // dataSubscripcio is added only when the user has subscriptions; if the start-date stream
        // emits nothing, today's date is used.
        hasSubscriptions.takeIf { it }
                ?.run { startDate.toString("dd/MM/yy") }
                ?.let { map["dataSubscripcio"] = it }

        // A blank memberUuid adds no idUsuari; otherwise the id is sent with the exampleclub-
        // prefix.
        userProfile.memberUuid.takeIf { it.isNotBlank() }
                ?.run { "exampleclub-$this" }
                ?.let {
                    map["idUsuari"] = it
                }

        previousPage.takeIf { !previousPage.isNullOrBlank() }
                ?.let { map["previousPage"] = it }

    }

    /**
     * Passes null as the previous page, so the result never has a previousPage entry.
     */
    fun getCommonParams(): HashMap<String, String?> {
        val params = hashMapOf<String, String?>()
        addCommonParams(null, params)
        return params
    }

    private companion object {

        val DATE_FORMAT = SimpleDateFormat("hh:mm a|MMMM", Locale.ENGLISH)

    }
}
