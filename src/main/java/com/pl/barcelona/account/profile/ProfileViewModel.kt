/*
 * Drives the account profile screen. ProfileAction values come into handleActions, which copies
 * the immutable ProfileScreenState with changed flags and emits ProfileEffect values for
 * navigation, tracking and the status bar. Profile data is read from the local user repository and
 * reloaded through the SSO repository. Name or avatar edits go through the user update repository
 * and are followed by a reload. Benefit widgets arrive through the refresh flow set up in init,
 * are narrowed to BenefitWidgetData, and get their photo URLs resolved one at a time into
 * widgetPhotoUrls. Logout runs as an RxJava subscription held in logOutTask, which onStop
 * disposes.
 */
package com.pl.barcelona.account.profile

import com.pl.barcelona.core.base.BaseFlowViewModel
import android.content.res.Resources
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.di.NamRepositoryHolder
import com.pl.barcelona.core.base.RefreshState
import com.pl.barcelona.core.base.SsoFlowMarker
import com.pl.barcelona.core.extensions.getOrNull
import com.pl.barcelona.core.extensions.onEachFiltered
import com.pl.barcelona.data.common.EnvironmentPreferences
import com.pl.barcelona.data.common.LocaleResolver
import com.pl.barcelona.data.common.UrlProvider
import com.pl.barcelona.data.repository.ImagesRepository
import com.pl.barcelona.domain.native_sso.SsoRepository
import com.pl.barcelona.nam.NamViewModel
import com.pl.barcelona.nam_data.widgets.BenefitWidgetData
import com.pl.barcelona.nam_domain.NamScreen
import com.pl.library.cms.content.domain.entity.WidgetEntity
import widgetmapping.assignedBarcelonaGcsBaseUrl
import di.UserUpdateHolder
import dispatcher.DispatcherProvider
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import api.response.ErrorState
import api.response.Failure
import api.response.Outcome
import api.response.Success
import user.LogoutUseCase
import user.NativeSsoRepositoryHolder
import user.UserRepositoryBus

/**
 * Builds on NamViewModel for widget loading and observes a lifecycle so onStop can drop a pending
 * logout. init starts loading as soon as the instance is built, so every dependency must be ready
 * at construction.
 */
@Suppress("LongParameterList")
class ProfileViewModel(
    namRepositoryHolder: NamRepositoryHolder,
    dispatcherProvider: DispatcherProvider,
    environmentPreferences: EnvironmentPreferences,
    resources: Resources,
    private val logOutUseCase: LogoutUseCase,
    private val userRepositoryBus: UserRepositoryBus,
    private val nativeSsoRepository: SsoRepository,
    private val userUpdateHolder: UserUpdateHolder,
    private val imagesRepository: ImagesRepository,
    private val nativeSsoRepositoryHolder: NativeSsoRepositoryHolder,
    private val urlProvider: UrlProvider,
    localePreferences: LocaleResolver,
) : NamViewModel(
    namRepositoryHolder,
    dispatcherProvider,
    resources,
    environmentPreferences,
    localePreferences
),
    DefaultLifecycleObserver {

    companion object {
        const val MAX_BENEFITS_DISPLAY_LANDING = 5
    }

    /**
     * Starts true and is set to false only after a widget load succeeds; a failed load leaves it
     * as it was.
     */
    private val isInitializing = MutableStateFlow(true)

    /**
     * Supplies the state NamViewModel starts from, before init reads the local profile into it.
     */
    override fun createInitialScreenState() = ProfileScreenState()

    /** The screen state as the profile's own type (NamViewModel holds it as its base marker). */
    internal val currentScreenState: ProfileScreenState
        get() = screenState.value as ProfileScreenState

    /**
     * Each branch either copies currentScreenState with changed flags or emits effects. Where a
     * tracking effect and a navigation effect are both sent, the tracking one goes first. The
     * suspend branches (saving, deleting, reloading) set isLoading before the awaited call and
     * clear it after, so the spinner covers the whole step.
     */
    @Suppress("LongMethod")
    override suspend fun handleActions(action: SsoFlowMarker) {
        when (action) {
            ProfileAction.OnResumed -> {
                // Re-reads the stored profile on every resume, so changes made while the screen
                // was hidden appear; signed-out users also get the login methods screen tracked.
                loadLocalUserProfile()
                setEffect { ProfileEffect.UpdateStatusBar(currentScreenState) }
                if (currentScreenState.isSignedIn.not()) {
                    setEffect { ProfileEffect.TrackLoginMethodsScreen }
                }
            }

            ProfileAction.ReloadProfile -> {
                reloadUserProfile()
                // Re-emits the current refresh state so the widget pipeline in init runs again
                // with the same force flag.
                refreshSubject.emit(refreshSubject.value)
            }

            ProfileAction.OnManageSociAccountPressed -> {
                setEffect {
                    ProfileEffect.TrackOABPressed
                }
                setEffect {
                    ProfileEffect.OpenExternalWebview(
                        url = urlProvider.manageSociAccountUrl
                    )
                }
            }

            ProfileAction.OnLinkSociAccountPressed -> {
                setEffect {
                    ProfileEffect.OpenLinkSociAccountScreen
                }
            }

            is ProfileAction.OnBackButtonPressed -> {
                setEffect {
                    ProfileEffect.GoBack
                }
            }

            is ProfileAction.OnCloseButtonPressed -> {
                setEffect {
                    ProfileEffect.Dismiss
                }
            }

            ProfileAction.OnPersonalInformationPressed -> {
                setEffect {
                    ProfileEffect.TrackPersonalInformationClick
                }
                setScreenState { currentScreenState.copy(showNameChanger = true) }
            }

            ProfileAction.OnProfileImagePressed -> {
                setEffect {
                    ProfileEffect.TrackAvatarClick
                }
                setScreenState { currentScreenState.copy(showAvatarPicker = true) }
            }

            is ProfileAction.OnSavePersonalInfoPressed -> {
                setScreenState {
                    currentScreenState.copy(
                        isLoading = true,
                    )
                }
                // updateUserInfo returns without a request when the names are unchanged or either
                // one is blank, yet reloadUserProfile still runs and the name editor still closes.
                updateUserInfo(action.firstName, action.lastName)
                reloadUserProfile()

                setScreenState {
                    currentScreenState.copy(
                        isLoading = false,
                        showNameChanger = false,
                    )
                }
            }

            is ProfileAction.OnSaveAvatarPressed -> {
                // A null imgUrl skips the update and the reload but still reaches the final copy,
                // which clears isLoading and closes the picker.
                action.imgUrl?.let { imgUrl ->
                    setScreenState {
                        currentScreenState.copy(
                            isLoading = true,
                        )
                    }
                    updateUserAvatar(imgUrl)
                    reloadUserProfile()
                }
                setScreenState {
                    currentScreenState.copy(
                        isLoading = false,
                        showAvatarPicker = false,
                    )
                }
            }

            is ProfileAction.OnSeeAllBenefitsPressed -> {
                // action.show can hide the list as well as show it; the two tracking effects are
                // sent either way.
                setScreenState {
                    currentScreenState.copy(showAllBenefits = action.show)
                }
                setEffect { ProfileEffect.TrackSeeAllBenefitsClick }
                // The full list counts as the benefits screen.
                setEffect {
                    ProfileEffect.TrackMembershipBenefitsScreen
                }
            }

            ProfileAction.OnLegalTermsPressed -> {
                setEffect {
                    ProfileEffect.TrackLegalTermsClick(
                        currentScreenState.isSignedIn
                    )
                }
                setEffect { ProfileEffect.OpenLegalTerms }
            }

            ProfileAction.OnNotificationSettingsPressed -> {
                setEffect {
                    ProfileEffect.TrackNotificationSettingsClick(
                        currentScreenState.isSignedIn
                    )
                }
                setEffect { ProfileEffect.OpenNotificationSettings }
            }

            ProfileAction.OnPrivacyPolicyPressed -> {
                setEffect {
                    ProfileEffect.TrackPrivacyPolicyClick(
                        currentScreenState.isSignedIn
                    )
                }
                setEffect { ProfileEffect.OpenPrivacyPolicy }
            }

            ProfileAction.OnLogOutPressed -> {
                setEffect { ProfileEffect.TrackLogoutClick }
                // logOutUser returns at once; the outcome arrives later through the Rx callbacks.
                logOutUser()
            }

            ProfileAction.OnDeleteAccountPressed -> {
                setScreenState {
                    currentScreenState.copy(
                        showDeleteAccountConfirm = true,
                        error = null,
                    )
                }
            }

            ProfileAction.OnDeleteAccountConfirm -> {
                setScreenState {
                    currentScreenState.copy(
                        isLoading = true,
                    )
                }
                // A null result, when there is no member uuid, counts as neither Success nor
                // Failure: the sheet closes and no error is shown.
                val deleteResult = deleteUser()

                // A deleted account's sheet shows its success and Finish, which signs out; a
                // failed delete closes the sheet and keeps the error.
                setScreenState {
                    currentScreenState.copy(
                        isLoading = false,
                        isDeleteAccountSuccess = deleteResult is Success,
                        showDeleteAccountConfirm = deleteResult is Success,
                        error = (deleteResult as? Failure)?.error,
                    )
                }
            }

            ProfileAction.OnManageSubscriptionPressed -> {
                setEffect { ProfileEffect.TrackManageSubscriptionClick }
                setEffect { ProfileEffect.OpenManageSubscriptionScreen }
            }

            is ProfileAction.OnBenefitItemClicked -> {
                // Tracking is sent before the state change that opens the benefit info sheet with
                // the clicked item's data.
                setEffect(TrackBenefitItemClickEffect(action, this))
                setScreenState {
                    currentScreenState.copy(
                        showBenefitInfo = true,
                        selectedBenefit = action.data,
                    )
                }
            }

            ProfileAction.OnBenefitInfoCloseButtonPressed -> {
                setScreenState {
                    currentScreenState.copy(
                        showBenefitInfo = false,
                        selectedBenefit = null,
                    )
                }
            }

            is ProfileAction.OnBenefitInfoButtonPressed -> {
                // Both effects go out in this order: tracking first, then navigation to the
                // button's deep link.
                setEffect(BenefitInfoButtonEffect(action, this))
                setEffect(NavigateDeepLinkEffect(action))
            }

            ProfileAction.OnDeleteAccountCancel -> {
                setScreenState {
                    currentScreenState.copy(
                        showDeleteAccountConfirm = false,
                        error = null,
                    )
                }
            }

            ProfileAction.OnCookieSettingsPressed -> setEffect {
                ProfileEffect.OpenCookieConsents
            }

            // Copies the state handed to the lambda as its receiver, cast to ProfileScreenState,
            // and only hides the avatar picker.
            ProfileAction.OnTappedOutsideAvatarPickerOverlay -> setScreenState {
                (this as ProfileScreenState).copy(showAvatarPicker = false)
            }

            ProfileAction.OnLoginMethodScreenPresented -> {
                setEffect {
                    ProfileEffect.TrackLoginMethodsAction
                }
            }

            ProfileAction.OnLinkSociAccountSsoPagePresented -> {
                setEffect {
                    ProfileEffect.TrackOnLinkSociAccountSsoPagePresented
                }
            }
        }
    }

    init {
        loadLocalUserProfile()

        viewModelScope.launch {
            // Reloads through the SSO repository only when the local read just above found a
            // member uuid; without one, profileData stays null and no reload runs.
            if (currentScreenState.profileData?.hasMemberUuid() == true) {
                reloadUserProfile()
            }
        }

        // Each refresh state loads the MembershipBenefits widgets. A forced refresh first raises
        // isLoading, so only a forced refresh shows the spinner up front. The chain runs on the io
        // dispatcher and ends with viewModelScope.
        refreshSubject
            .onEachFiltered({ it.isForceRefresh }) {
                setScreenState { currentScreenState.copy(isLoading = true) }
            }
            .onEach {
                handleNamWidgetsForScreen(it, NamScreen.MembershipBenefits)
            }
            .flowOn(dispatcherProvider.io())
            .launchIn(viewModelScope)
    }

    private suspend fun reloadUserProfile() {
        // Brackets the SSO fetch with the loading and idle updates. The value getUserData returns
        // is not used; the profile shown afterwards comes from the local repository read that
        // follows.
        setScreenState(ReloadUserProfileLoadingUpdate(currentScreenState))
        nativeSsoRepository.getUserData()
        loadLocalUserProfile()
        setScreenState(ReloadUserProfileIdleUpdate(currentScreenState))
    }

    private suspend fun deleteUser(): Outcome<Unit>? {
        // Without a member uuid no delete call is made and null comes back. The loading flag is
        // still set and cleared around this call.
        return currentScreenState.profileData?.memberUuid?.let {
            nativeSsoRepositoryHolder.nativeSsoRepository.deleteUser(it, "")
        }
    }



    /**
     * Called by NamViewModel with a rebuilt widget list: only BenefitWidgetData entries are kept,
     * and both loading flags are cleared whether or not an error is passed.
     */
    override fun updateWidgetListData(
        newWidgetList: List<WidgetEntity>,
        error: ErrorState?,
    ) = currentScreenState.copy(
        isLoading = false,
        isLoadingBenefits = false,
        benefitsWidgets = newWidgetList.filterIsInstance<BenefitWidgetData>(),
        error = error,
    )


    /**
     * Reads back the same benefitsWidgets that updateWidgetListData writes.
     */
    override val currentWidgetList: List<WidgetEntity> get() = currentScreenState.benefitsWidgets

    /**
     * Profile widgets need no extra native data, so each one is returned as given.
     */
    override suspend fun loadNativeWidgetData(widget: WidgetEntity): WidgetEntity {
        return widget
    }

    private suspend fun handleNamWidgetsForScreen(
        refreshState: RefreshState,
        screen: NamScreen,
    ) {
        // No identifiers are passed, so no widget filter is applied here.
        getNamWidgets(screen, refreshState.isForceRefresh)
            .let { widgetListOutcome ->
                when (widgetListOutcome) {

                    is Success -> {
                        // Each unpacked widget is passed through assignedBarcelonaGcsBaseUrl with
                        // the current profile, and any result that isn't BenefitWidgetData is
                        // dropped. Photo URLs are resolved before the list goes into state.
                        // loadWidgetsData then gets the unfiltered list, and only after that is
                        // isInitializing cleared.
                        widgetListOutcome.value.let { listOfWidgets ->
                            unpackWidgetData(listOfWidgets)
                                .mapNotNull { widget ->
                                    assignedBarcelonaGcsBaseUrl(widget, currentScreenState.profileData) as? BenefitWidgetData
                                }.let { list ->
                                    loadWidgetsPhotoUrls(list)
                                    setScreenState(WidgetsStateUpdate(this, list)(currentScreenState))
                                    loadWidgetsData(listOfWidgets)
                                    isInitializing.value = false
                                }
                        }
                    }

                    is Failure -> {
                        // On failure the benefits spinner stops and the error is stored. The
                        // existing benefitsWidgets are kept, and cancelWidgetsLoading is called
                        // after the state change.
                        setScreenState { currentScreenState.copy(isLoadingBenefits = false, error = widgetListOutcome.error) }
                        cancelWidgetsLoading()
                    }
                }
            }
    }

    private suspend fun loadWidgetsPhotoUrls(benefitWidgets: List<BenefitWidgetData>) {
        // Photos are loaded one after another; the state is updated after each one.
        benefitWidgets.forEach { benefitWidgetData ->
            currentScreenState.widgetPhotoUrls.toMutableMap().apply {
                // The key is the raw photoRef, and the value comes from its digits alone: a ref of
                // ab12c gives 12, which is looked up in imagesRepository. A ref with no digits, or
                // a lookup that yields null, stores an empty string. Each pass copies the latest
                // widgetPhotoUrls, so entries from earlier widgets are kept.
                this[benefitWidgetData.params.photoRef] = benefitWidgetData.params.photoRef
                    .filter { it.isDigit() }.toLongOrNull()
                    ?.let { imagesRepository.getImage(it).getOrNull() }
                    ?.imageUrl.orEmpty()
            }.let {
                setScreenState(WidgetPhotoUrlsUpdate(this, it)(currentScreenState))
            }
        }
    }

    private fun loadLocalUserProfile() {
        // A profile without a member uuid is stored as null profileData, which makes deleteUser
        // and the init reload skip their calls.
        userRepositoryBus.userRepository.getUserProfile().also { profile ->
            setScreenState {
                currentScreenState.copy(
                    profileData = profile.takeIf { it.hasMemberUuid() },
                )
            }
        }
        // The status bar effect is sent after every local read, including the one init makes.
        setEffect { ProfileEffect.UpdateStatusBar(currentScreenState) }
    }

    /**
     * Holds the one logout subscription in flight so a second press or onStop can dispose it.
     */
    private var logOutTask: Disposable? = null

    private fun logOutUser() {
        setScreenState { currentScreenState.copy(isLoading = true) }
        // Disposing first means a repeated press cancels the earlier logout before starting a new
        // one, so only the latest result updates state.
        logOutTask?.dispose()
        // Results are observed on the main thread. Success updates state and then sends the status
        // bar and go-back effects in that order; an error only updates state.
        logOutUseCase.logout(true).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    setScreenState(LogOutScreenStateUpdate(this)(currentScreenState))
                    setEffect(LogOutStatusBarEffect(this))
                    setEffect(LogOutGoBackEffect)
                },
                {
                    setScreenState(LogOutErrorStateUpdate(this, it)(currentScreenState))
                }
            ).also { logOutTask = it }
    }

    override fun onStop(owner: LifecycleOwner) {
        // Leaving the screen disposes a pending logout, so neither of its callbacks runs
        // afterwards.
        logOutTask?.dispose()
    }


    private suspend fun updateUserAvatar(imageUrl: String) {
        // Skips the request when the URL equals the current avatar or is blank.
        if (imageUrl == currentScreenState.profileImageUrl || imageUrl.isBlank()) return
        userUpdateHolder.userUpdateRepository.updateUserAvatar(imageUrl)
    }

    private suspend fun updateUserInfo(fname: String, lname: String) {
        // && binds tighter than ||, so the call is skipped when both names match the current ones
        // or either new name is blank. For example, an unchanged first name with a new last name
        // still sends both.
        if (fname == currentScreenState.firstName && lname == currentScreenState.lastName || fname.isBlank() || lname.isBlank()) return
        userUpdateHolder.userUpdateRepository.updateUserInfo(fname, lname)
    }

}

/** The state as it stands now. */
internal val <S> BaseFlowViewModel<S, *, *>.currentScreenState: S
    get() = screenState.value
