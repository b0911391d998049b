/*
 * Drives the home screen from a user profile and two NAM pages, holding everything in an
 * FcbHomeNamScreenState that each step reads back by cast. At start it refreshes the user when the
 * stored profile has a member UUID, builds the state and then stays suspended collecting the user
 * bus. fetchHomeNamWidgets loads the Home and HomeSliderMenu pages, keeps the unfiltered button
 * widgets in homeWidgets, and fills the state with wrapped widgets and user-filtered slider
 * buttons. It then loads widget data. User changes rebuild the state from homeWidgets and the
 * current widget list. handleActions turns refresh, cancel, widget-failure and slider-click
 * actions into state changes or one-off effects.
 */
package com.pl.barcelona.nam

import android.content.res.Resources
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.pl.barcelona.core.base.RefreshState
import com.pl.barcelona.data.common.EnvironmentPreferences
import com.pl.barcelona.data.common.LocaleResolver
import com.pl.barcelona.domain.native_sso.SsoRepository
import com.pl.barcelona.nam_data.widgets.ButtonWidgetData
import com.pl.barcelona.nam_data.widgets.SocioTextWidgetData
import com.pl.barcelona.nam_domain.NamScreen
import com.pl.library.cms.content.domain.entity.WidgetEntity
import dispatcher.DispatcherProvider
import app.di.NamRepositoryHolder
import api.response.ErrorState
import api.response.Failure
import api.response.Success
import com.pl.barcelona.core.base.SsoFlowMarker
import com.pl.barcelona.domain.sso.UserType
import user.ProfileEntity
import user.UserRepositoryBus
import widgetmapping.assignedBarcelonaGcsBaseUrl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class HomeViewModel(
    private val userRepositoryBus: UserRepositoryBus,
    private val nativeSsoRepository: SsoRepository,
    namRepositoryHolder: NamRepositoryHolder,
    dispatcherProvider: DispatcherProvider,
    environmentPreferences: EnvironmentPreferences,
    resources: Resources,
    localePreferences: LocaleResolver
) : NamViewModel(namRepositoryHolder, dispatcherProvider, resources, environmentPreferences, localePreferences) {

    /**
     * Starts true and is set to false only on the success path of fetchHomeNamWidgets, after
     * loadWidgetsData returns.
     */
    val isLoading = MutableStateFlow(true)

    // Button widgets of the slider menu, filtered per user when the state is built.
    private var homeWidgets: List<ButtonWidgetData> = emptyList()

    init {
        // Launched in viewModelScope, so the endless user-bus collection in fetchData ends when
        // that scope is cancelled.
        viewModelScope.launch {
            fetchData()
        }
    }

    private suspend fun fetchData() {
        // Fetch user data from backend if user UUID exists.
        val userProfile = if (userRepositoryBus.userRepository.getUserProfile().hasMemberUuid()) {
            // getUserData is awaited before the profile is read again, so the state is built from
            // the repository's profile as it stands after that call.
            nativeSsoRepository.getUserData()
            userRepositoryBus.userRepository.getUserProfile()
        } else {
            // A profile without a member UUID is treated as no user, which buildState and the
            // greeting handle as logged out.
            null
        }
        // homeWidgets is still empty unless widgets were already fetched, so the slider buttons
        // built here start empty.
        setScreenState {
            (this as FcbHomeNamScreenState).buildState(userProfile)
        }

        // This collection keeps the init coroutine suspended for as long as the user flow is
        // active. Each emission rebuilds the state through updateUser, then fetches the widgets.
        userRepositoryBus.userBus.flow.collect(ScreenStateCollector(this))
    }

    /**
     * A user without a member UUID counts as null for all three fields. Widgets are rebuilt from
     * the data already in widgetDataList, so visibility is recomputed for the new user, and the
     * greeting effect is checked on the copied state.
     */
    private fun FcbHomeNamScreenState.buildState(user: ProfileEntity?): FcbHomeNamScreenState {
        // let runs even for a null user, so the slider buttons are still filtered, then with user
        // null.
        val userFilteredWidgets = (user?.takeIf { it.hasMemberUuid() }).let { validUser ->
            homeWidgets.filterEnabledWidgets(
                user = validUser
            )
        }
        val uiWidgets = widgetDataList.map { it.data }.toPresentationWrappers(
            user = user?.takeIf { it.hasMemberUuid() }
        )
        return copy(
            user = user?.takeIf { it.hasMemberUuid() },
            widgetDataList = uiWidgets,
            sliderButtons = userFilteredWidgets
        ).also {
            it.handleCustomGreetingWidget()
        }
    }

    /**
     * mapNotNull with a safe cast drops widgets for which assignedBarcelonaGcsBaseUrl returns null
     * or a non-button type. The filter then keeps only those with hasButtons.
     */
    private fun List<ButtonWidgetData>.filterEnabledWidgets(
        user: ProfileEntity?
    ): List<ButtonWidgetData> = mapNotNull { assignedBarcelonaGcsBaseUrl(it, user) as? ButtonWidgetData }
        .filter { it.hasButtons }

    override fun createInitialScreenState() = FcbHomeNamScreenState(true, null, emptyList(), emptyList(), null)

    /** Fetches the NAM widgets of the NamScreen.Home and NamScreen.HomeSliderMenu pages.
     *
     * It is called on refresh with the value of [refreshSubject].
     *
     * On success, this function instantiates the widget needed for the Slider and Bottom section.
     * Then it invokes [loadWidgetsData] that concurrently fetches Widgets data.
     *
     * On error, the screen state is altered with an error.
     *
     **/
    suspend fun fetchHomeNamWidgets(refreshState: RefreshState) {
        // The two pages are requested one after the other. The Home result becomes widgetDataList,
        // and the HomeSliderMenu result becomes the slider buttons.
        val sliderButtonsNamLoading = getNamWidgets(
            screen = NamScreen.Home,
            forceRefresh = refreshState.isForceRefresh,
            inputData = emptyList()
        )
        val bottomMenuNamLoading = getNamWidgets(
            screen = NamScreen.HomeSliderMenu,
            forceRefresh = refreshState.isForceRefresh,
            inputData = emptyList()
        )
        // Both must succeed. The error comes from the Home failure first, otherwise from the
        // HomeSliderMenu failure, and is null if neither result is a Failure.
        if (sliderButtonsNamLoading !is Success || bottomMenuNamLoading !is Success) {
            setScreenState {
                (this as FcbHomeNamScreenState).copy(
                    isLoading = false,
                    error = (sliderButtonsNamLoading as? Failure)?.error ?: (bottomMenuNamLoading as? Failure)?.error
                )
            }
            // Returning here leaves homeWidgets with its previous value.
            cancelWidgetsLoading()
            return
        }

        val sliderButtonsNamList = sliderButtonsNamLoading.value
        val bottomMenuNamList = bottomMenuNamLoading.value
        val homeNamWidgets = unpackWidgetData(sliderButtonsNamList)
        val buttonWidgets = unpackWidgetData(bottomMenuNamList).filterIsInstance<ButtonWidgetData>()
        // Stored unfiltered so that buildState can filter again for each new user.
        homeWidgets = buttonWidgets
        // set NamWidgets in [FcbHomeNamScreenState]
        setScreenState {
            // state.user is the member-UUID-checked user set by buildState, or null before any
            // user was set.
            val state = this as FcbHomeNamScreenState
            state.copy(
                isLoading = false,
                widgetDataList = homeNamWidgets.toPresentationWrappers(state.user),
                sliderButtons = buttonWidgets.filterEnabledWidgets(state.user)
            )
        }
        // Show the custom greeting if the current state calls for it.
        (screenState.value as FcbHomeNamScreenState).handleCustomGreetingWidget()
        // Load Widgets data concurrently.
        loadWidgetsData(sliderButtonsNamList)
        isLoading.value = false
    }

    private fun FcbHomeNamScreenState.handleCustomGreetingWidget() {
        // Only the first SocioTextWidgetData counts, and only if displayGreeting is set. For
        // example, a SOCI user gets socioText, no user gets loggedOutText, and any type other than
        // SOCI or PREMIUM gets freemiumText.
        widgetDataList
            .map { it.data }
            .filterIsInstance<SocioTextWidgetData>()
            .firstOrNull()
            ?.takeIf { it.params.displayGreeting }
            ?.let { widget ->
                setEffect {
                    SetCustomGreeting(
                        when (user?.getUserType()) {
                            null -> widget.params.loggedOutText
                            UserType.SOCI -> widget.params.socioText
                            UserType.PREMIUM -> widget.params.premiumText
                            else -> widget.params.freemiumText
                        }
                    )
                }
            }
    }

    /**
     * Socio text widgets are always hidden, since they feed the greeting effect instead. Every
     * other widget's visibility is asked of the current screen state, not of the copy being built.
     */
    private fun List<WidgetEntity>.toPresentationWrappers(
        user: ProfileEntity?
    ): List<NamWidgetPresentationWrapper> =
        map { assignedBarcelonaGcsBaseUrl(it, user) }
            .filterNotNull()
            .map { widget ->
                NamWidgetPresentationWrapper(
                    data = widget,
                    isVisible = when(widget) {
                        is SocioTextWidgetData -> false
                        else -> null
                    }
                        ?: (screenState.value as FcbHomeNamScreenState).isWidgetVisible(widget, true)
                )
            }

    /**
     * Reads the widgets that loadWidgetsData works on from the wrappers in the current state.
     */
    override val currentWidgetList: List<WidgetEntity>
        get() = (screenState.value as FcbHomeNamScreenState).widgetDataList.map { it.data }

    /**
     * Returns the widget unchanged, so WidgetDataCollector passes each widget through as it is.
     */
    override suspend fun loadNativeWidgetData(widget: WidgetEntity): WidgetEntity = widget

    /**
     * Unlike toPresentationWrappers, this checks visibility with false as the second argument and
     * has no special case for socio text widgets.
     */
    override fun updateWidgetListData(
        newWidgetList: List<WidgetEntity>,
        error: ErrorState?
    ): FcbHomeNamScreenState = (screenState.value as FcbHomeNamScreenState).copy(
        isLoading = false,
        error = error,
        widgetDataList = newWidgetList.map { widget ->
            NamWidgetPresentationWrapper(
                data = widget,
                isVisible = (screenState.value as FcbHomeNamScreenState).isWidgetVisible(widget, false)
            )
        }
    )

    /**
     * Rebuilds the state for a new profile, including the slider filter and a greeting check.
     */
    fun updateUser(user: ProfileEntity?) {
        setScreenState {
            (this as FcbHomeNamScreenState).buildState(user)
        }
    }

    override suspend fun handleActions(action: SsoFlowMarker) {
        when (action) {
            // The state is set to loading before refetching, so the skeleton shows while both
            // pages load with the current refresh value.
            SharedNamObjects.secondary -> {
                // Alter Screen State to trigger layout skeleton.
                setScreenState {
                    (this as FcbHomeNamScreenState).copy(isLoading = true)
                }
                fetchHomeNamWidgets(refreshSubject.value)
            }
            SharedNamObjects.primary -> {
                // Cancel widget loading
                cancelWidgetsLoading()
            }
            is WidgetFailedToLoad -> {
                // Update the Screen State for the widget that failed to load.
                setScreenState {
                    val state = this as FcbHomeNamScreenState
                    state.copy(
                        widgetDataList = state.widgetDataList.map {
                            // Matches by equality, so every wrapper whose data equals the failed
                            // widget is hidden.
                            if (it.data == action.widgetData) it.copy(isVisible = false) else it
                        }
                    )
                }
            }
            is OnSliderMenuButtonClick -> {
                // Soci status is checked before subscriptions, so a soci user with subscriptions
                // gets the socio pair, and a null user falls to the freemium pair.
                val (title, link) = if ((screenState.value as FcbHomeNamScreenState).user?.isSoci == true) {
                    Pair(
                        action.sliderButtonData.params.socioButtonTitle,
                        action.sliderButtonData.params.socioButtonLink,
                    )
                } else if ((screenState.value as FcbHomeNamScreenState).user?.hasSubscriptions == true) {
                    Pair(
                        action.sliderButtonData.params.premiumButtonTitle,
                        action.sliderButtonData.params.premiumButtonLink,
                    )
                } else {
                    Pair(
                        action.sliderButtonData.params.freemiumButtonTitle,
                        action.sliderButtonData.params.freemiumButtonLink
                    )
                }
                // Tracking is emitted before navigation, using the same title and link that the
                // navigation uses.
                setEffect {
                    TrackSliderMenuButtonClick(
                        title = title,
                        destination = link
                    )
                }
                setEffect {
                    // Links with the "fcbapp" prefix are deep links into the app; any other link
                    // opens in the web view.
                    if (link.startsWith("fcbapp")) NavigateToDeeplink(Uri.parse(link)) else NavigateToWebView(title, link)
                }
            }
            else -> Unit
        }
    }
}
