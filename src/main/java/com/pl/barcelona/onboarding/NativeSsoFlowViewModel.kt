/*
 * Drives a native sign-in onboarding flow: screen events reach handleActions, which calls the SSO
 * use case and answers by copying new values into the screen state and sending one-shot side
 * effects such as opening the next step. Email login or registration first starts a session, and
 * the OTP step opens. verifyOtp then authorizes the code and exchanges tokens, and hands over to
 * fetchUserDataAndRedirectHome, which either asks for missing names, opens the Soci link step, or
 * finishes onboarding. Google sign-in joins that same path through onGoogleLoginSuccess. Fields
 * shared across calls carry the flow forward: pendingUserSetup links the profile check to the next
 * name submission, mailAppsState is filled by init(context) before OpenEmailAppClicked reads it,
 * and one cooldown job gates resending the email.
 */
package com.pl.barcelona.onboarding

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.pl.barcelona.core.base.BaseFlowViewModel
import com.pl.barcelona.core.base.NativeSsoFlowStep
import com.pl.barcelona.data.common.WebUrlProvider
import com.pl.barcelona.domain.native_sso.ErrorResult
import com.pl.barcelona.domain.native_sso.NativeSsoUseCase
import com.pl.barcelona.domain.native_sso.SsoSessionStatus
import com.pl.barcelona.domain.subscriptions.SubscriptionsUseCase
import io.reactivex.internal.observers.CallbackCompletableObserver
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import api.response.Failure
import api.response.Success
import user.LogoutUseCase
import user.ProfileEntity
import user.UserRepository
import user.UserRepositoryBus
import di.UserUpdateHolder

class NativeSsoFlowViewModel(
    private val nativeSsoUseCase: NativeSsoUseCase,
    private val onboardingPreferences: OnboardingPreferences,
    val userRepositoryBus: UserRepositoryBus,
    private val logOutUseCase: LogoutUseCase,
    private val subscriptionsUseCase: SubscriptionsUseCase,
    private val userRepository: UserRepository,
    private val userUpdateHolder: UserUpdateHolder,
    private val urlProvider: WebUrlProvider,
) : BaseFlowViewModel<NativeSsoFlowState, NativeSsoFlowSideEffects, OnboardingEvent>() {
    /**
     * Holds the running cooldown coroutine, so that starting a new cooldown can cancel the old one
     * rather than run two timers side by side.
     */
    private var resendEmailJob: Job? = null
    /**
     * MailingAppsNone until MailingAppsFound arrives, so OpenEmailAppClicked before that shows no
     * apps.
     */
    private var mailAppsState: MailAppsState = MailingAppsNone
    /**
     * Set when the fetched profile still has the change-me placeholder name; while it is true, the
     * next OnValidUserDataGiven updates the existing user instead of starting a new registration.
     */
    private var pendingUserSetup = false
    private var entitlementsObserver: CallbackCompletableObserver? = null

    /**
     * Starts at 0 and grows by one for each value the user bus emits, as set up in init below.
     */
    private val progressState = MutableStateFlow(0f)
    val progress: StateFlow<Float> = progressState

    /** The resend cooldown as a 0 to 1 fraction. */
    private val cooldownProgressState = MutableStateFlow(0f)

    /** False while the resend cooldown runs, so the code cannot be sent again meanwhile. */
    private val resendEmailEnabledState = MutableStateFlow(true)
    val resendEmailEnabled: StateFlow<Boolean> = resendEmailEnabledState

    /**
     * The collection lives as long as viewModelScope, so every user emitted on the bus raises
     * progress by one.
     */
    init {
        viewModelScope.launch {
            userRepositoryBus.userBus.flow.collect {
                progressState.update { it + 1 }
            }
        }
    }

    /**
     * The when takes the first matching branch; an event that matches no branch is ignored.
     */
    override suspend fun handleActions(action: OnboardingEvent) {
        when {
            action is OnValidEmailGiven -> {
                loginInit(action.email)
            }

            action is OnValidOtpGiven -> {
                verifyOtp(action.otp)
            }

            action is OnValidUserDataGiven -> {
                // The flag is cleared before the update, so a later name submission goes to
                // registrationInit; after the names are written, fetchUserDataAndRedirectHome runs
                // the profile checks again.
                if (pendingUserSetup) {
                    pendingUserSetup = false
                    userUpdateHolder.userUpdateRepository.updateUserInfo(action.firstName, action.lastName)
                    setScreenState { copy(loading = false) }
                    fetchUserDataAndRedirectHome()
                } else {
                    registrationInit(action.firstName, action.lastName)
                }
            }

            action is OnValidSociDataGiven -> {
                setScreenState { copy(loading = true) }
                // The screen shows loading before the link request.
                val linkResult = nativeSsoUseCase.repository.linkSociAccount(action.key, action.pin)
                // On Success, user data is loaded again and onboarding is marked complete. On
                // Failure, an undefined error is shown and loading is cleared so the form can be
                // sent again.
                when (linkResult) {
                    is Success<*> -> {
                        nativeSsoUseCase.getUserData()
                        onboardingPreferences.preferences.edit().putBoolean("onboarding_complete", true).apply()
                        setEffect { NativeSsoFlowSideEffects.FinishOnboarding }
                    }

                    is Failure -> {
                        setEffect { NativeSsoFlowSideEffects.ShowErrorMessage(NativeSsoErrorMessage.Undefined) }
                        setScreenState { copy(loading = false) }
                    }
                }
            }

            action is OnOpenEmailAppIconTapped -> {
                // Two effects in this order: first the tap itself, then the request to open the
                // chosen app.
                setEffect { NativeSsoFlowSideEffects.OpenEmailAppIconTapped(action) }
                setEffect { NativeSsoFlowSideEffects.OpenMailApp(action.mailingApp) }
            }

            action == NativeSsoAction.ForgotPasswordClicked -> {
                setEffect { NativeSsoFlowSideEffects.OpenSignInForgotPasswordWebPage }
                setEffect { NativeSsoFlowSideEffects.FinishOnboarding }
            }

            action == NativeSsoAction.SkipClicked -> {
                // Skipping writes the same onboarding_complete flag that a finished Soci link
                // writes before the flow closes.
                onboardingPreferences.preferences.edit().putBoolean("onboarding_complete", true).apply()
                setEffect { NativeSsoFlowSideEffects.FinishOnboarding }
            }

            action == NativeSsoAction.GoogleSignInClicked -> {
                setEffect { NativeSsoFlowSideEffects.OpenSignInGoogle }
                setEffect { NativeSsoFlowSideEffects.CtaClickSignInGoogle }
            }

            action == NativeSsoAction.NextClicked -> {
                setEffect { NativeSsoFlowSideEffects.CtaClickNext }
            }

            action is MailingAppsFound -> {
                // Example: zero apps gives MailingAppsNone, one app gives OneMailApp, two or more
                // give MailingAppsFound.
                mailAppsState = when (action.apps.size) {
                    0 -> MailingAppsNone
                    1 -> OneMailApp(action.apps.first())
                    else -> MailingAppsFound(apps = action.apps)
                }
            }

            action == NativeSsoAction.PrivacyPolicyClicked -> {
                // Builds a plain ACTION_VIEW intent for the privacy URL; the effect carries it so
                // the screen can start it.
                setEffect {
                    NativeSsoFlowSideEffects.OpenPrivacyWebPage(
                        Intent(Intent.ACTION_VIEW, Uri.parse(urlProvider.privacyPolicyUrl))
                    )
                }
            }

            action == NativeSsoAction.OpenEmailAppClicked -> {
                // The cached app list is copied into screen state; only the OneMailApp case opens
                // an app from here, and MailingAppsNone opens nothing.
                setScreenState { copy(mailAppsState = this@NativeSsoFlowViewModel.mailAppsState) }
                // A single installed mail app is opened directly
                if (mailAppsState is OneMailApp) {
                    setEffect { NativeSsoFlowSideEffects.OpenMailApp((mailAppsState as OneMailApp).mailingApp) }
                }
            }

            action == NativeSsoAction.EmailSignInClicked -> {
                setEffect { NativeSsoFlowSideEffects.OpenSignInInputEmail }
                setScreenState { copy(loading = false, isRegistration = false) }
            }

            action == NativeSsoAction.ResendEmailClicked -> {
                // isRegistration chooses whether the registration or the login email is sent
                // again.
                val data = currentScreenState.inputData
                // Example: after a registration attempt, the stored names and email are sent
                // again. The cooldown then restarts; if the init call already started one, this
                // call cancels it and replaces it.
                if (currentScreenState.isRegistration) registrationInit(data.firstName, data.lastName)
                else loginInit(data.email)
                startResendEmailCooldown()

            }

            action == NativeSsoAction.ContactSupportClicked -> {
                setEffect { NativeSsoFlowSideEffects.CtaClickContactSupport }
            }

            action == NativeSsoAction.EditEmailClicked -> {
                setScreenState { copy(loading = false, isRegistration = false) }
                setEffect { NativeSsoFlowSideEffects.OpenSignInInputEmail }
            }

            action == NativeSsoAction.CloseClicked -> {
                setEffect { NativeSsoFlowSideEffects.FinishOnboarding }
            }

            action == NativeSsoAction.ErrorDismissed -> {
                // Clears both error forms at once: the inline error value and the alert dialog
                // flag.
                setScreenState { copy(loading = false, error = null, displayErrorAlertDialog = false) }
            }
        }
    }


    /**
     * Returns nothing; success or failure shows only through screen state and effects. onFetched
     * runs after the profile is read but before the name checks, so its effects come before
     * theirs.
     */
    suspend fun fetchUserDataAndRedirectHome(onFetched: ((ProfileEntity) -> Unit)? = null) {
        val result = nativeSsoUseCase.getUserData()
        when (result) {
            true -> {
                val userData = userRepository.getUserProfile()

                onFetched?.invoke(userData)

                when {
                    // A first or last name equal to change-me in any case counts as missing. The
                    // flow switches to registration mode, opens the extra user data step and sets
                    // pendingUserSetup.
                    userData.firstName.lowercase() == "change-me" -> {
                        pendingUserSetup = true
                        setScreenState { copy(loading = false, isRegistration = true) }
                        setEffect { NativeSsoFlowSideEffects.OpenSignInInputExtraUserData }
                    }

                    userData.lastName.lowercase() == "change-me" -> {
                        pendingUserSetup = true
                        setScreenState { copy(loading = false, isRegistration = true) }
                        setEffect { NativeSsoFlowSideEffects.OpenSignInInputExtraUserData }
                    }

                    else -> {
                        // Refresh entitlements before granting access
                        val newSession = nativeSsoUseCase.repository.getUserSession()

                        // await suspends until the Completable from refreshEntitlements completes;
                        // if it ends in error, await throws and the steps below do not run.
                        subscriptionsUseCase.refreshEntitlements(newSession).await()

                        // Example: real names with hasSubscriptions true and isSoci false set the
                        // subscription flag, clear loading and open the Soci link step. The flag
                        // is only ever set to true here, never cleared.
                        if (userData.hasSubscriptions) {
                            userRepository.setHasSubscriptions(true)
                        }

                        if (userData.isSoci) {
                            onboardingPreferences.preferences.edit().putBoolean("onboarding_complete", true).apply()
                            setEffect { NativeSsoFlowSideEffects.FinishOnboarding }
                        } else {
                            setScreenState { copy(loading = false) }
                            setEffect { NativeSsoFlowSideEffects.OpenSignInLinkSociAccount }
                        }
                    }
                }

            }

            // A failed user data fetch raises the alert dialog flag rather than sending an error
            // effect.
            false -> {
                setScreenState { copy(loading = false, displayErrorAlertDialog = true) }
            }
        }
    }

    /**
     * The code is stored in inputData first, then isRegistration picks registration or login
     * authorization. The result is a pair: a success flag, and a second value that is passed on in
     * OnVerificationFailed.
     */
    suspend fun verifyOtp(otp: String) {
        setScreenState { copy(loading = true, inputData = inputData.copy(otp = otp)) }
        val result = when (currentScreenState.isRegistration) {
            true -> nativeSsoUseCase.registrationAuthorization(otp)
            false -> nativeSsoUseCase.loginAuthorization(otp)
        }
        when (result.first) {
            true -> {
                // Tokens are exchanged only after a successful authorization. OnLoginSucceeded is
                // sent from onFetched, so it is sent only after the profile has been read.
                val tokenExchangeResult = nativeSsoUseCase.tokenExchange()
                if (tokenExchangeResult) {
                    fetchUserDataAndRedirectHome(
                        onFetched = { setEffect { NativeSsoFlowSideEffects.OnLoginSucceeded } }
                    )
                }
                else {
                    setScreenState { copy(loading = false, displayErrorAlertDialog = true) }
                }
            }

            false -> {
                setScreenState { copy(loading = false) }
                setEffect {
                    NativeSsoFlowSideEffects.OnVerificationFailed(
                        data = currentScreenState.inputData.otp,
                        errorMessage = result.second
                    )
                }
            }
        }
    }


    /**
     * Called directly with an auth code from Google sign-in, and runs in its own viewModelScope
     * coroutine. If the token exchange fails, getUserData decides the next step: true is treated
     * as an active session and goes down the same redirect path, while false shows an undefined
     * error.
     */
    fun onGoogleLoginSuccess(authCode: String) {
        setScreenState { copy(loading = true, showGoogleLoginWeb = false) }
        viewModelScope.launch {
            val isSuccess = nativeSsoUseCase.tokenExchange(authCode)
            if (isSuccess) {
                fetchUserDataAndRedirectHome(
                    onFetched = { userData ->
                        if (userData.firstName.lowercase() == "change-me") {
                            setScreenState { copy(loading = false, isRegistration = true) }
                            setEffect { NativeSsoFlowSideEffects.OpenSignInInputExtraUserData }
                        }
                    }
                )
            } else {
                // The boolean from getUserData is mapped to Active or Inactive only so that the
                // when below can branch on a session status.
                when (if (nativeSsoUseCase.getUserData()) SsoSessionStatus.Active else SsoSessionStatus.Inactive) {
                    SsoSessionStatus.Active -> {
                        fetchUserDataAndRedirectHome(
                            onFetched = { userData ->
                                if (userData.firstName.lowercase() == "change-me") {
                                    setScreenState { copy(loading = false, isRegistration = true) }
                                    setEffect { NativeSsoFlowSideEffects.OpenSignInInputExtraUserData }
                                }
                            }
                        )
                    }

                    else -> {
                        setEffect { NativeSsoFlowSideEffects.ShowErrorMessage(NativeSsoErrorMessage.Undefined) }
                        setScreenState { copy(loading = false) }
                    }
                }

            }
        }
    }

    /**
     * Example: repeat(30) emits 0 to 29 one second apart, so the cooldown fraction goes 1/30, 2/30
     * and so on up to 1 at about 29 s. The last delay ends the flow, and resend is enabled again
     * about 30 s after the start.
     */
    fun startResendEmailCooldown() {
        // Cancelling first keeps only one timer; a cancelled job never reaches the line that
        // re-enables resend, and the new job sets it to false at once.
        resendEmailJob?.cancel()
        resendEmailJob = viewModelScope.launch {
            resendEmailEnabledState.value = false
            flow {
                repeat(30) {
                    emit(it)
                    kotlinx.coroutines.delay(1000)

                }
            }.collectLatest {
                cooldownProgressState.value = (it + 1) / 30f
            }
            resendEmailEnabledState.value = true
        }
    }

    /**
     * The email is stored first, so that resend and registrationInit can read it later from
     * inputData. Inactive starts the cooldown and opens the OTP step, Active ends onboarding, and
     * ErrorResult puts the error both in an effect and in state.
     */
    suspend fun loginInit(email: String) {
        setScreenState { copy(loading = true, error = null, isRegistration = false, inputData = inputData.copy(email = email)) }
        when (val status = nativeSsoUseCase.loginInitialization(email)) {
            SsoSessionStatus.Inactive -> {
                setScreenState { copy(loading = false) }
                startResendEmailCooldown()
                setEffect { NativeSsoFlowSideEffects.OpenSignInInputOtp }
            }

            SsoSessionStatus.Active -> {
                setScreenState { copy(loading = false) }
                setEffect { NativeSsoFlowSideEffects.FinishOnboarding }
            }

            is ErrorResult -> {
                setEffect {
                    NativeSsoFlowSideEffects.OnLoginInitFailed(
                        errorMessage = status.error
                    )
                }
                setScreenState { copy(loading = false, error = status.error) }
            }

            else -> {}
        }
    }

    /**
     * Sets isRegistration, which later makes verifyOtp use registrationAuthorization and makes
     * previousStep go back to the extra data step. status.first is the success flag, and the whole
     * status goes into the failure effect.
     */
    suspend fun registrationInit(firstname: String, lastname: String) {
        setScreenState {
            copy(loading = true, isRegistration = true, inputData = inputData.copy(firstName = firstname, lastName = lastname))
        }
        // The email is the one entered earlier in the flow.
        val email = currentScreenState.inputData.email
        val status = nativeSsoUseCase.registrationInitialization(email, firstname, lastname)
        when (status.first) {
            true -> {
                setScreenState { copy(loading = false) }
                startResendEmailCooldown()
                setEffect { NativeSsoFlowSideEffects.OpenSignInInputOtp }
            }

            false -> {
                setScreenState {
                    copy(loading = false, isRegistration = true, displayErrorAlertDialog = true)
                }
                setEffect {
                    NativeSsoFlowSideEffects.OnRegistrationInitFailed(
                        data = status,
                    )
                }
            }
        }
    }

    fun previousStep(
        step: Int,
    ) = when (step) {
        // Example: from OTP, going back leads to INPUT_EXTRA_USER_DATA in registration and to
        // INPUT_EMAIL otherwise. Any other step goes to step - 1, and step 0 or below stays at 0.
        NativeSsoFlowStep.OTP.ordinal -> {
            currentScreenState.isRegistration.let { isRegistration ->
                if (isRegistration) NativeSsoFlowStep.INPUT_EXTRA_USER_DATA.ordinal
                else NativeSsoFlowStep.INPUT_EMAIL.ordinal
            }
        }

        else -> if (step <= 0) 0 else step - 1
    }

    /** The page after step, capped at the last one. */
    fun getNextPage(step: Int) = (step + 1).coerceAtMost(NativeSsoFlowStep.entries.size - 1)

    /** Logs the user out; the state leaves loading whether or not the logout succeeds. */
    fun logOutUser() {
        setScreenState { copy(loading = true) }
        // In this two-argument subscribe, the first argument runs on completion and the second on
        // error; LogOutAction and LogOutScreenState are both given this view model.
        logOutUseCase.logout(true).subscribe(LogOutAction(this)) { setScreenState(LogOutScreenState(this)) }
    }

    /** Looks up the mail apps installed on the device and sends them as MailingAppsFound. */
    fun init(context: Context) {
        // Sent as an event, so the list reaches the MailingAppsFound branch of handleActions,
        // which sorts it into mailAppsState.
        setAction(MailingAppsFound(MailingApp.installed(context)))
    }

    override fun createInitialScreenState(): NativeSsoFlowState =
        NativeSsoFlowState()

}

/** The state as it stands now. */
internal val <S> BaseFlowViewModel<S, *, *>.currentScreenState: S
    get() = screenState.value
