/*
 * Builds the home screen state from remote widgets and the signed-in user. Each non-refresh
 * trigger from the refresh subject first marks the screen loading. Then the home and slider-menu
 * widgets are fetched for the trigger's market, and both lists are published only when both
 * requests succeed. The user profile is loaded once at construction and can be replaced through
 * updateUser. Both the load path and the user path re-filter the cached slider menu by user tier
 * and emit a greeting effect, while handleActions turns UI actions into reloads, cancellation,
 * hidden widgets or navigation effects.
 */
package com.pl.barcelona.nam

import android.content.res.Resources
import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.viewModelScope
import com.pl.barcelona.core.base.BaseAction
import com.pl.barcelona.core.extensions.onEachFiltered
import com.pl.barcelona.data.common.EnvironmentPreferences
import com.pl.barcelona.data.common.LocalePreferences
import com.pl.barcelona.domain.native_sso.NativeSsoRepository
import com.pl.barcelona.nam_data.widgets.GreetingWidget
import com.pl.barcelona.nam_data.widgets.SliderMenuWidget
import com.pl.barcelona.nam_domain.NamScreen
import com.pl.library.cms.nam.domain.entity.NamWidgetEntity
import user.GetUserUseCase
import user.UserProfile
import user.User
import usecase.GetNamUseCase
import dispatcher.DispatcherProvider
import result.AuthError
import result.WidgetResultError
import result.WidgetResultSuccess
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

class FcbHomeNamViewModel(
    private val getUserUseCase: GetUserUseCase,
    private val nativeSsoRepository: NativeSsoRepository,
    getNamUseCase: GetNamUseCase,
    dispatcherProvider: DispatcherProvider,
    environmentPreferences: EnvironmentPreferences,
    resources: Resources,
    localePreferences: LocalePreferences
) : NamViewModel(dispatcherProvider, getNamUseCase, environmentPreferences, resources, localePreferences),
    DefaultLifecycleObserver {

    private val loadingState = MutableStateFlow(true)
    /**
     * Unfiltered slider-menu widgets from the last successful load, kept so a user change can
     * re-filter them without fetching again; empty until the first load succeeds.
     */
    private var sliderMenuWidgets: List<SliderMenuWidget> = listOf()

    init {
        // Non-refresh loads show the loading state before the widgets are fetched
        getRefreshSubject().onEachFiltered({ !it.isRefresh }) {
            // Because of mapLatest below, a newer trigger cancels any fetch still running for an
            // older one.
            setScreenState {
                (getCurrentScreenState() as NamScreenState).copy(isLoading = true, error = null)
            }
        }
            .mapLatest { params ->
                val homeWidgets =
                    getNamWidgets(
                        NamScreen.Home,
                        params.market,
                        widgetTypes = emptyList()
                    )

                // Fetched after the home widgets and whatever their result, so a home failure
                // still costs a second request.
                val sliderMenuWidgets =
                    getNamWidgets(
                        NamScreen.HomeSliderMenu,
                        params.market,
                        widgetTypes = emptyList()
                    )

                // Any other combination of results falls through to the error branch, even when
                // one of the two requests succeeded.
                if (homeWidgets is WidgetResultSuccess && sliderMenuWidgets is WidgetResultSuccess) {
                    val unpackHomeWidgets = unpackWidgetData(homeWidgets.data)
                    val menuWidgetList =
                        unpackWidgetData(sliderMenuWidgets.data).filterIsInstance<SliderMenuWidget>()
                    // Stored before filtering, so applyUserToScreenState can later apply a
                    // different user tier to the full list.
                    this@FcbHomeNamViewModel.sliderMenuWidgets = menuWidgetList

                    setScreenState {
                        val state = getCurrentScreenState() as NamScreenState
                        // Greeting widgets are always marked not visible in the list. Every other
                        // widget is checked with isWidgetVisible using true as its default.
                        copy(
                            widgets = unpackHomeWidgets.map { entity ->
                                NamWidgetItem(
                                    entity,
                                    if (entity is GreetingWidget) false else state.isWidgetVisible(entity, true)
                                )
                            },
                            sliderMenuWidgets = filterSliderMenuWidgets(
                                menuWidgetList,
                                state.userProfile,
                                state.isSubscribed
                            )
                        )
                    }

                    // Emits the greeting effect for the state as read after the update above.
                    handleCustomGreetingWidget(getCurrentScreenState() as NamScreenState)

                    loadWidgetsData(homeWidgets.data)
                    loadingState.value = false
                } else {
                    // The home error takes priority. If only the slider menu failed, its error is
                    // used; a result that is neither success nor WidgetResultError leaves error
                    // null.
                    val error =
                        (homeWidgets as? WidgetResultError)?.error ?: (sliderMenuWidgets as? WidgetResultError)?.error
                    setScreenState {
                        (getCurrentScreenState() as NamScreenState).copy(
                            isLoading = false,
                            widgets = emptyList(),
                            error = error
                        )
                    }
                    // Stops any widget loading still in progress, since the widget list was just
                    // emptied.
                    cancelWidgetsLoading()
                }
            }
            .flowOn(dispatcherProvider.io())
            .launchIn(viewModelScope)

        viewModelScope.launch {
            initUser()
        }
    }

    /**
     * For a logged-out user the profile becomes null. Otherwise nativeSsoRepository.getUserData()
     * runs first, and the profile is read again after that call.
     */
    private suspend fun initUser() {
        val profile = getUserUseCase.userRepository.getUserProfile().let {
            if (!it.isLoggedIn()) return@let null
            nativeSsoRepository.getUserData()
            return@let getUserUseCase.userRepository.getUserProfile()
        }

        setScreenState {
            applyUserToScreenState(this, profile)
        }
    }

    private fun applyUserToScreenState(state: NamScreenState, profile: UserProfile?): NamScreenState {
        // A missing or logged-out profile is treated as anonymous.
        val userProfile = if (profile?.isLoggedIn() == true) profile else null
        // Subscription counts only for a logged-in profile.
        val isSubscribed = userProfile?.isSubscribed == true
        val newState = state.copy(
            sliderMenuWidgets = filterSliderMenuWidgets(sliderMenuWidgets, userProfile, isSubscribed),
            userProfile = userProfile,
            isSubscribed = isSubscribed
        )
        // This reducer also emits the greeting effect, so every user change re-sends the greeting
        // text.
        handleCustomGreetingWidget(newState)
        return newState
    }

    private fun filterSliderMenuWidgets(
        widgets: List<SliderMenuWidget>,
        userProfile: UserProfile?,
        isSubscribed: Boolean
    ): List<SliderMenuWidget> {
        return widgets.filter { widget ->
            if (!widget.isVisible) return@filter false
            val data = widget.data
            // Tiers are checked in order: anonymous, logged in without subscription, subscribed.
            // For example, a widget with showForAnonymous false and showForLoggedIn true is hidden
            // from anonymous users and shown to unsubscribed users. For subscribed users only
            // showForSubscribed matters.
            val shouldHide = when {
                userProfile == null -> !data.showForAnonymous
                !isSubscribed -> !data.showForLoggedIn
                else -> !data.showForSubscribed
            }
            !shouldHide
        }
    }

    override fun createInitialScreenState(): NamScreenState {
        return NamScreenState(
            isLoading = true,
            error = null,
            widgets = emptyList(),
            sliderMenuWidgets = emptyList(),
            userProfile = null,
            isSubscribed = false
        )
    }

    private fun handleCustomGreetingWidget(state: NamScreenState) {
        // Only the first greeting widget is used. With none present, or when it is disabled, no
        // effect is sent.
        val greetingWidget = state.widgets.map { it.widget }.filterIsInstance<GreetingWidget>().firstOrNull() ?: return
        if (!greetingWidget.data.isEnabled) return
        setEffect {
            GreetingEffect(
                when {
                    state.userProfile == null -> greetingWidget.data.anonymousText
                    !state.isSubscribed -> greetingWidget.data.loggedOutText
                    else -> greetingWidget.data.subscribedText
                }
            )
        }
    }

    /**
     * Applies a user supplied from outside; passing a logged-out profile resets the screen to the
     * anonymous tier.
     */
    fun updateUser(user: User) {
        setScreenState {
            applyUserToScreenState(this, user.profile)
        }
    }

    /**
     * Returns the bare entities, dropping each item's visibility flag.
     */
    override fun getCurrentWidgetList(): List<NamWidgetEntity> {
        val state = getCurrentScreenState() as NamScreenState
        return state.widgets.map { it.widget }
    }

    override suspend fun handleActions(action: BaseAction) {
        when (val namAction = action as NamAction) {
            // Refresh sets isLoading here before triggering, whereas Retry triggers without
            // changing the loading flag.
            NamActions.Refresh -> {
                setScreenState {
                    copy(isLoading = true)
                }
                refresh(true)
            }
            NamActions.Cancel -> cancelWidgetsLoading()
            NamActions.Load -> {
                /* DO NOTHING */
            }
            NamActions.Retry -> refresh(true, false)
            is NamOpenLinkAction -> {
                setScreenState {
                    copy(
                        widgets = widgets.map { widget ->
                            if (widget.widget.id() == namAction.widget.id()) {
                                NamWidgetItem(widget.widget, false)
                            } else {
                                widget
                            }
                        }
                    )
                }
            }
            is NamActionEffectTrigger -> {
                // Subscribed users get the subscribed title and link. Anonymous and unsubscribed
                // users both get the default pair.
                val (title, url) = namAction.widget.data.let { data ->
                    val screenState = getCurrentScreenState() as NamScreenState
                    when {
                        screenState.isSubscribed -> data.subscribedTitle to data.subscribedLink
                        else -> data.title to data.link
                    }
                }
                // Two effects are sent in order: the button effect first, then the navigation
                // effect.
                setEffect {
                    NamButtonEffect(title, url)
                }
                setEffect {
                    // Links starting with "fcbapp" are parsed into a Uri for the SSO effect; any
                    // other link opens as an external link.
                    if (url.startsWith("fcbapp")) {
                        NamSsoEffect(Uri.parse(url))
                    } else {
                        NamExternalLinkEffect(title, url)
                    }
                }
            }
        }
    }

    /**
     * Returns the widget as given, so no extra data is loaded for native widgets here.
     */
    override suspend fun loadNativeWidgetData(widget: NamWidgetEntity): NamWidgetEntity {
        return widget
    }

    /**
     * Clears loading and sets the given error, where null clears any earlier error. Visibility
     * here uses false as the default, unlike true in the initial load.
     */
    override fun updateWidgetListData(newWidgetList: List<NamWidgetEntity>, error: AuthError?): NamScreenState {
        val oldState = getCurrentScreenState() as NamScreenState
        return oldState.copy(
            widgets = newWidgetList.map {
                NamWidgetItem(it, (getCurrentScreenState() as NamScreenState).isWidgetVisible(it, false))
            },
            isLoading = false,
            error = error
        )
    }
}
