package com.pl.barcelona.account.profile

import android.content.res.Resources
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.di.NamRepositoryHolder
import com.pl.barcelona.core.base.RefreshState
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
import app.dispatch.ClipAccentContent
import di.UserUpdateHolder
import dispatchers.DispatcherProvider
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.completable.c_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import api.response.ErrorState
import api.response.Failure
import api.response.Success
import user.LogoutUseCase
import user.NativeSsoRepositoryHolder
import user.UserRepositoryBus

@Suppress("LongParameterList")
class ProfileViewModel(
    getNamUseCase: NamRepositoryHolder,
    dispatcherProvider: DispatcherProvider,
    environmentPreferences: EnvironmentPreferences,
    resources: Resources,
    private val logOutUseCase: LogoutUseCase,
    private val getUserUseCase: UserRepositoryBus,
    private val nativeSsoRepository: SsoRepository,
    private val userUpdateUseCase: UserUpdateHolder,
    private val imagesRepository: ImagesRepository,
    private val deleteUserUseCase: NativeSsoRepositoryHolder,
    private val urlProvider: UrlProvider,
    localePreferences: LocaleResolver,
) : NamViewModel(
    getNamUseCase,
    dispatcherProvider,
    resources,
    environmentPreferences,
    localePreferences
),
    DefaultLifecycleObserver {

    companion object {
        const val MAX_BENEFITS_DISPLAY_LANDING = 5
    }

    private val isInitializing = MutableStateFlow(true)

    override fun createInitialScreenState() = ProfileScreenState()

    @Suppress("LongMethod")
    override suspend fun handleActions(action: ProfileAction) {
        when (action) {
            ProfileAction.OnResumed -> {
                loadLocalUserProfile()
                setEffect { ProfileEffect.UpdateStatusBar(currentScreenState) }
                if (currentScreenState.isSignedIn.not()) {
                    // Login screen tracking fires only when no profile with a member uuid is
                    // loaded.
                    setEffect { ProfileEffect.TrackProfileLoginScreen }
                }
            }

            ProfileAction.ReloadProfile -> {
                reloadUserProfile()
                // Re-emits the current refresh value so the widgets reload with the same force
                // flag.
                refreshSubject.emit(refreshSubject.value)
            }

            ProfileAction.OnManageSociAccountPressed -> {
                setEffect {
                    ProfileEffect.TrackManageSociAccountClicked
                }
                setEffect {
                    ProfileEffect.OpenExternalWebview(
                        url = urlProvider.getManageSociAccountUrl()
                    )
                }
            }

            ProfileAction.OnLinkSociAccountPressed -> {
                setEffect {
                    ProfileEffect.NavigateToLinkSociAccountLoginSSO
                }
            }

            is ProfileAction.OnBackButtonPressed -> {
                setEffect {
                    ProfileEffect.TrackLoginScreenBackClicked
                }
            }

            is ProfileAction.OnCloseButtonPressed -> {
                setEffect {
                    ProfileEffect.TrackLoginScreenCloseClicked
                }
            }

            ProfileAction.OnPersonalInformationPressed -> {
                setEffect {
                    ProfileEffect.TrackEditPersonalInfo
                }
                setScreenState { currentScreenState.copy(showPersonalInformation = true) }
            }

            ProfileAction.OnProfileImagePressed -> {
                setEffect {
                    ProfileEffect.TrackEditProfileImage
                }
                setScreenState { currentScreenState.copy(showAvatarPicker = true) }
            }

            is ProfileAction.OnSavePersonalInfoPressed -> {
                setScreenState {
                    currentScreenState.copy(
                        isLoading = true,
                    )
                }
                // Updates first and then reloads, so the state shows the stored names. isLoading
                // is cleared and the sheet closes even when the update is skipped.
                updateUserInfo(action.firstName, action.lastName)
                reloadUserProfile()

                setScreenState {
                    currentScreenState.copy(
                        isLoading = false,
                        showPersonalInformation = false,
                    )
                }
            }

            is ProfileAction.OnSaveAvatarPressed -> {
                // A null imgUrl skips the update and reload, but the picker is still closed below.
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
                setScreenState {
                    currentScreenState.copy(showAllBenefitsLoggedIn = action.show)
                }
                setEffect { ProfileEffect.TrackSeeAllBenefitsClick }
                // Always reports the logged-in widget as hidden, whatever action.show is.
                setEffect {
                    ProfileEffect.OnBenefitsWidgetLoggedInVisibilityChanged(
                        visible = false,
                    )
                }
            }

            ProfileAction.OnLegalTermsPressed -> {
                setEffect {
                    ProfileEffect.TrackLegalTermsClick(
                        currentScreenState.isSignedIn
                    )
                }
                setEffect { ProfileEffect.NavigateToLegalTerms }
            }

            ProfileAction.OnNotificationSettingsPressed -> {
                setEffect {
                    ProfileEffect.TrackNotificationSettingsClick(
                        currentScreenState.isSignedIn
                    )
                }
                setEffect { ProfileEffect.NavigateToNotificationsSettings }
            }

            ProfileAction.OnPrivacyPolicyPressed -> {
                setEffect {
                    ProfileEffect.TrackPrivacyPolicyClick(
                        currentScreenState.isSignedIn
                    )
                }
                setEffect { ProfileEffect.NavigateToPrivacyPolicy }
            }

            ProfileAction.OnLogOutPressed -> {
                setEffect { ProfileEffect.TrackLogOutConfirmClick }
                logOutUser()
            }

            ProfileAction.OnDeleteAccountPressed -> {
                // Opening the sheet again clears any earlier delete error.
                setScreenState {
                    currentScreenState.copy(
                        showConfirmDeleteAccountBottomSheet = true,
                        showDeleteAccountError = false,
                    )
                }
            }

            ProfileAction.OnDeleteAccountConfirm -> {
                setScreenState {
                    currentScreenState.copy(
                        isLoading = true,
                    )
                }
                deleteUser()

                setScreenState {
                    currentScreenState.copy(
                        isLoading = false,
                    )
                }
            }

            ProfileAction.OnManageSubscriptionPressed -> {
                setEffect { ProfileEffect.TrackManageSubsClick }
                setEffect { ProfileEffect.NavigateToManageSubs }
            }

            is ProfileAction.OnBenefitItemClicked -> {
                setEffect {
                    ProfileEffect.StartCarouselEntryTracking(id = action.data.id, screen = action.screen)
                }
                setScreenState {
                    currentScreenState.copy(
                        showBenefitInfoBottomSheet = true,
                        toggledBenefit = action.data,
                    )
                }
            }

            ProfileAction.OnBenefitInfoCloseButtonPressed -> {
                setScreenState {
                    currentScreenState.copy(
                        showBenefitInfoBottomSheet = false,
                        toggledBenefit = null,
                    )
                }
            }

            is ProfileAction.OnBenefitInfoButtonPressed -> {
                setEffect { ProfileEffect.TrackBenefitInfoButtonClick(action.data, action.screen) }
                setEffect { ProfileEffect.OpenCarouselEntryUrl(action.data) }
            }

            ProfileAction.OnDeleteAccountCancel -> {
                setScreenState {
                    currentScreenState.copy(
                        showConfirmDeleteAccountBottomSheet = false,
                        showDeleteAccountError = false,
                    )
                }
            }

            ProfileAction.OnCookieSettingsPressed -> setEffect {
                ProfileEffect.TrackCookieSettingsClick
            }

            // Uses the state receiver's copy, not currentScreenState.
            ProfileAction.OnTappedOutsideAvatarPickerOverlay -> setScreenState {
                copy(showAvatarPicker = false)
            }

            ProfileAction.OnLoginMethodScreenPresented -> {
                setEffect {
                    ProfileEffect.TrackClickedLoginOnPlatform
                }
                setEffect {
                    ProfileEffect.HideLoaderLoginMethods
                }
            }

            ProfileAction.OnLinkSociAccountSsoPagePresented -> {
                setEffect {
                    ProfileEffect.HideLoaderSSO
                }
            }
        }
    }

    init {
        loadLocalUserProfile()

        viewModelScope.launch {
            // The remote reload runs only when the local profile has a member uuid.
            if (currentScreenState.profileData?.hasMemberUuid() == true) {
                reloadUserProfile()
            }
        }

        // Every refresh emission reloads MembershipBenefits widgets. Only force refreshes show the
        // loader first.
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

    /**
     * The local profile is read again only after getUserData returns, so the state holds whatever
     * it stored.
     */
    private suspend fun reloadUserProfile() {
        setScreenState { copy(isLoading = true) }
        nativeSsoRepository.getUserData()
        loadLocalUserProfile()
        setScreenState { copy(isLoading = false) }
    }

    private suspend fun deleteUser() {
        // Without a member uuid no delete call is made. The loading flag is still set and cleared
        // around this call.
        currentScreenState.profileData?.memberUuid?.let {
            deleteUserUseCase.nativeSsoRepository.deleteUser(it, null)
        }
        // TODO handle error
    }



    /**
     * Only BenefitWidgetData entries are kept, and both loading flags are cleared.
     */
    override fun updateWidgetListData(
        newWidgetList: List<WidgetEntity>,
        error: ErrorState?,
    ) = currentScreenState.copy(
        isLoading = false,
        isRefreshing = false,
        benefitsWidgets = newWidgetList.filterIsInstance<BenefitWidgetData>(),
        benefitsWidgetsError = error,
    )


    override fun getCurrentWidgetList(): List<WidgetEntity> = currentScreenState.benefitsWidgets

    /**
     * Widgets are returned unchanged; no native data is loaded for this screen.
     */
    override suspend fun loadNativeWidgetData(widget: WidgetEntity): WidgetEntity {
        return widget
    }

    private suspend fun handleNamWidgetsForScreen(
        refreshState: RefreshState,
        screen: NamScreen,
    ) {
        // Passes an empty widgetTypes list; no type filter is applied here.
        getNamWidgets(screen, refreshState.isForceRefresh, widgetTypes = emptyList())
            .let { widgetListOutcome ->
                when (widgetListOutcome) {

                    is Success -> {
                        widgetListOutcome.data.let { listOfWidgets ->
                            unpackWidgetData(listOfWidgets)
                                .mapNotNull { widget ->
                                    ClipAccentContent.applyProfileData(widget, currentScreenState.profileData) as? BenefitWidgetData
                                }.let { list ->
                                    loadWidgetsPhotoUrls(list)
                                    // The list is stored only after all photo URLs have been
                                    // fetched. Photo URLs are filled in one at a time before this.
                                    setScreenState { currentScreenState.copy(benefitsWidgets = list) }
                                    loadWidgetsData(listOfWidgets)
                                    // isInitializing is cleared only on success. A failure leaves
                                    // it true.
                                    isInitializing.value = false
                                }
                        }
                    }

                    is Failure -> {
                        // On failure the previous benefitsWidgets stay in place. Only the error is
                        // set.
                        setScreenState { currentScreenState.copy(benefitsWidgetsError = widgetListOutcome.error) }
                        cancelWidgetsLoading()
                    }
                }
            }
    }

    private suspend fun loadWidgetsPhotoUrls(benefitWidgets: List<BenefitWidgetData>) {
        // Photos are loaded one after another; the state is updated after each one.
        benefitWidgets.forEach { benefitWidgetData ->
            currentScreenState.widgetPhotoUrls.toMutableMap().apply {
                // The map key stays the raw photoRef, but the image id keeps only its digits, e.g.
                // "photo-1024" looks up 1024. A failed lookup stores an empty URL for that key.
                this[benefitWidgetData.params.photoRef] = imagesRepository
                    .getImage(benefitWidgetData.params.photoRef.filter { it.isDigit() }.toLong())
                    .getOrNull()
                    ?.imageUrl.orEmpty()
            }.let {
                setScreenState { currentScreenState.copy(widgetPhotoUrls = it) }
            }
        }
    }

    private fun loadLocalUserProfile() {
        getUserUseCase.userRepository.getUserProfile().also { profile ->
            setScreenState {
                currentScreenState.copy(
                    profileData = profile.takeIf { it.hasMemberUuid() },
                )
            }
        }
        // Sent after every local load, so the status bar follows the sign-in state.
        setEffect { ProfileEffect.UpdateStatusBar(currentScreenState) }
    }

    private var logOutTask: Disposable? = null

    private fun logOutUser() {
        setScreenState { currentScreenState.copy(isLoading = true) }
        logOutTask?.dispose()
        // logOutTask is disposed before each new logout, so only the latest logout's callbacks can
        // change state.
        c_2(logOutUseCase.logout(true), 4)
            .subscribe(
                {
                    // profileData is cleared before the status bar effect, so the effect sees the
                    // signed-out state.
                    setScreenState { currentScreenState.copy(isLoading = false, profileData = null) }
                    setEffect { ProfileEffect.UpdateStatusBar(currentScreenState) }
                    setEffect { ProfileEffect.NavigateToLogin }
                },
                {
                    setScreenState { currentScreenState.copy(isLoading = false) }
                }
            ).also { logOutTask = it }
    }

    override fun onStop(owner: LifecycleOwner) {
        // Disposing here drops a logout still in flight, so neither of its callbacks runs after
        // the screen stops.
        logOutTask?.dispose()
    }


    private suspend fun updateUserAvatar(imageUrl: String) {
        // Skips the call when the avatar is unchanged or the URL is blank.
        if (imageUrl == currentScreenState.profileImageUrl || imageUrl.isBlank()) return
        userUpdateUseCase.userUpdateRepository.updateUserAvatar(imageUrl)
    }

    private suspend fun updateUserInfo(fname: String, lname: String) {
        // && binds tighter than ||, so this skips the call when both names are unchanged, or when
        // either name is blank.
        if (fname == currentScreenState.firstName && lname == currentScreenState.lastName || fname.isBlank() || lname.isBlank()) return
        userUpdateUseCase.userUpdateRepository.updateUserInfo(fname, lname)
    }

}
