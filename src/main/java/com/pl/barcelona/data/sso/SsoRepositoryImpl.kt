/*
 * Implements the SSO repository over an Rx-based service. Login and social login fetch tokens and
 * a profile, store them through the token manager and the user repository in that order, then
 * record the member UUID as the notifications contact key. Session data zips the stored profile id
 * with an access token. When the token manager asks for a refresh, that token comes either from
 * the refresh endpoint or, under Salesforce SSO, from the rebuilt Salesforce account. Mambo
 * profile updates and user deletion reuse that token, while registration, social email and
 * resend-email requests go straight to the service.
 */
package com.pl.barcelona.data.sso

import account.CurrentAccountManager
import com.pl.barcelona.data.common.LocalePreferences
import com.pl.barcelona.data.extensions.safeCall
import com.pl.barcelona.data.responses.sso.SocialRegistrationRequest
import domain.AuthTokens
import domain.SsoRepository
import domain.UserRepository
import domain.UserSession
import dto.LoginRequest
import dto.MamboBody
import dto.RegistrationRequest
import dto.RegistrationResponse
import dto.ResendEmailRequest
import dto.SocialEmailRequest
import dto.SocialLoginRequest
import dto.TokenDto
import dto.TokenRefreshRequest
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import notifications.NotificationsSalesforceRepository
import responses.LoginResponse
import responses.MamboUserResponse
import responses.ProfileInfo
import responses.ResendEmailResponse
import responses.SocialEmailResponse
import salesforce.SsoSalesforceSdk
import salesforce.TokenMapper
import ssotype.SsoTypeRepository

class SsoRepositoryImpl(
    private val ssoService: SsoService,
    private var userRepository: UserRepository,
    private val tokenEntityMapper: TokenEntityMapper,
    private val profileEntityMapper: ProfileEntityMapper,
    private val tokenManager: TokenManager,
    private var localePreferences: LocalePreferences,
    private val ssoSalesforceSDK: SsoSalesforceSdk,
    private val ssoTypeRepository: SsoTypeRepository,
    private val notificationsSalesforceRepository: NotificationsSalesforceRepository,
    private val tokenMapper: TokenMapper
) : SsoRepository {

    override fun setTokens(token: AuthTokens) {
        tokenManager.setTokens(token.accessToken, token.refreshToken)
    }

    /**
     * Completes only once the mapped profile has been stored without touching the auth tokens; a
     * failed fetch or store surfaces as the Completable's error.
     */
    override fun getProfileInfo(userSession: UserSession): Completable =
        ssoService.getProfile(userSession.id, "Bearer ${userSession.token}")
            .flatMapCompletable { updateProfileFromInfo(it) }


    /**
     * Maybe.zip emits only when both sources emit, so a blank profile id or an empty token Maybe
     * yields no session at all.
     */
    override fun getUserSessionData(): Maybe<UserSession> {
        val userId = getUserId()
        val token = getAccessTokenBasedOnSso()

        return Maybe.zip(userId, token, this::createUserSession)
    }

    private fun updateProfileFromInfo(it: ProfileInfo): Completable =
        userRepository.updateUserProfileWithoutToken(profileEntityMapper.mapFrom(it))

    private fun getUserId(): Maybe<String> {
        // A blank id maps to an empty Maybe, which is what keeps createUserSession from running
        // for a profile without an id.
        return if (userRepository.getUserProfile().id.isNotBlank()) Maybe.just(userRepository.getUserProfile().id)
        else Maybe.empty()
    }

    private fun createUserSession(userId: String, token: String) = UserSession(userId, token)

    /**
     * On true, the stored refresh token is exchanged and the new pair saved before the new access
     * token is emitted; on false, the stored access token is emitted as is, and an empty stored
     * token leaves the result empty.
     */
    private fun refreshAccessToken(it: Boolean) =
        if (it) tokenManager.getRefreshToken().flatMap(::refreshTokenFor)
            .flatMap(::storeRefreshedTokens)
        else tokenManager.getAccessToken()

    private fun refreshTokenFor(it: String) =
        ssoService.refreshToken(TokenRefreshRequest(it), CLIENT_ID).toMaybe()

    /**
     * andThen defers the emission until setTokens completes, so anything reading the token manager
     * after this Maybe emits sees the new pair.
     */
    private fun storeRefreshedTokens(it: TokenDto) =
        tokenManager.setTokens(tokenEntityMapper.mapFrom(it)).andThen(Maybe.just(it.access_token))

    /**
     * The Salesforce path makes no refresh call; getSalesforceSdkToken runs synchronously inside
     * flatMapMaybe, and its result is stored before its access token is emitted.
     */
    private fun refreshSalesforceToken(it: Boolean) =
        if (it) {
            val tokenDto = getSalesforceSdkToken()
            tokenManager.setTokens(tokenEntityMapper.mapFrom(tokenDto))
                .andThen(Maybe.just(tokenDto.access_token))
        } else tokenManager.getAccessToken()

    private fun shouldRefreshToken() = tokenManager.shouldRefreshToken()

    /**
     * The SSO type is checked on every call, so a change in type applies to the next token
     * request.
     */
    private fun getAccessTokenBasedOnSso() = if (ssoTypeRepository.isSalesforceSso())
        getAccessTokenSalesforceSDK() else getAccessToken()

    private fun getAccessToken(): Maybe<String> =
        shouldRefreshToken().flatMapMaybe(::refreshAccessToken)

    private fun getAccessTokenSalesforceSDK(): Maybe<String> =
        shouldRefreshToken().flatMapMaybe(::refreshSalesforceToken)

    override fun updateMamboUserProfile(
        accessToken: String,
        memberUuid: String,
        firstName: String,
        lastName: String,
        email: String,
        thumbnailUrl: String
    ): Single<String> =
        ssoService.updateMamboUser(
            "Bearer $accessToken",
            MamboBody(memberUuid, firstName, lastName, email, thumbnailUrl)
        ).flatMap(::mamboMessage)

    /**
     * Every failure, including a token refresh error, becomes the fixed error string; an empty
     * session also ends there, because flatMapSingle signals an error when the Maybe completes
     * empty.
     */
    override fun updateMamboUserProfile(): Single<String> =
        getUserSessionData()
            .flatMapSingle(::updateMamboProfileForSession)
            .flatMap(::mamboSessionMessage)
            .onErrorReturnItem("UpdateMamboUserProfileError")

    private fun updateMamboProfileForSession(it: UserSession) =
        ssoService.updateMamboUser("Bearer ${it.token}", getMamboBody())

    private fun mamboMessage(it: MamboUserResponse) = Single.just(it.message)

    private fun mamboSessionMessage(it: MamboUserResponse) = Single.just(it.message)

    /**
     * The body comes from the stored profile rather than the session, with the profile id sent as
     * the member UUID.
     */
    private fun getMamboBody() =
        userRepository.getUserProfile().let {
            MamboBody(it.id, it.firstName, it.lastName, it.email, it.profilePic)
        }

    /**
     * Steps run in order: tokens, then profile, then contact key. A failure while storing tokens
     * skips the profile and the contact key, and the contact key is recorded only on overall
     * success.
     */
    fun socialLogin(socialLoginRequest: SocialLoginRequest): Single<LoginResponse> {
        return ssoService.ssoSocial(socialLoginRequest, CLIENT_ID)
            .flatMap(::socialLoginTokens)
            .flatMap(::socialLoginProfile)
            .doOnSuccess(::recordSocialContactKey)
    }

    private fun socialLoginTokens(it: LoginResponse) =
        tokenManager.setTokens(tokenEntityMapper.mapFrom(it.tokens))
            .andThen(Single.just(it))

    private fun socialLoginProfile(it: LoginResponse) =
        userRepository.setUserProfile(profileEntityMapper.mapFrom(it.profile))
            .andThen(Single.just(it))

    private fun recordSocialContactKey(it: LoginResponse) =
        notificationsSalesforceRepository.setContactKey(it.tokens.memberUuid)
    /**
     * Only forwards the request with the current locale and reset flag; nothing is stored, unlike
     * the other overload.
     */
    fun socialLogin(
        socialEmailRequest: SocialEmailRequest, isSocialReset: Boolean = false
    ): Single<SocialEmailResponse> =
        ssoService.ssoSocial(socialEmailRequest, CLIENT_ID, localePreferences.getCurrentLocale(), isSocialReset)

    fun socialRegistration(registrationRequest: SocialRegistrationRequest): Single<RegistrationResponse> =
        ssoService.ssoProfile(registrationRequest, CLIENT_ID, true)

    /**
     * Same store-tokens, store-profile, record-contact-key sequence as the social login overload,
     * starting from the credential token endpoint.
     */
    fun login(loginRequest: LoginRequest): Single<LoginResponse> {
        return ssoService.ssoToken(loginRequest, CLIENT_ID)
            .flatMap(::saveLoginTokens)
            .flatMap(::saveLoginProfile)
            .doOnSuccess(::recordLoginContactKey)
    }

    private fun saveLoginTokens(it: LoginResponse) = tokenManager.setTokens(
        tokenEntityMapper.mapFrom(it.tokens)
    ).andThen(Single.just(it))

    private fun saveLoginProfile(it: LoginResponse) = userRepository.setUserProfile(
        profileEntityMapper.mapFrom(it.profile)
    ).andThen(Single.just(it))

    private fun recordLoginContactKey(it: LoginResponse) =
        notificationsSalesforceRepository.setContactKey(it.tokens.memberUuid)

    /**
     * Unlike socialRegistration, this passes the current locale and false as the final flag.
     */
    fun register(registrationRequest: RegistrationRequest): Single<RegistrationResponse> =
        ssoService.ssoProfile(registrationRequest, CLIENT_ID, localePreferences.getCurrentLocale(), false)

    fun resendValidationEmail(email: String): Single<ResendEmailResponse> =
        ssoService.resendValidationEmail(ResendEmailRequest("resend-email", email), CLIENT_ID)

    /**
     * With no token given, blockingGet blocks the calling thread until the SSO-specific token
     * resolves, which may include a refresh request.
     */
    override suspend fun deleteUser(memberUuid: String, token: String?) {
        safeCall {
            val accessToken = token ?: getAccessTokenBasedOnSso().blockingGet()
            ssoService.deleteUser(memberUuid, accessToken)
        }
    }

    // Rebuilds the current account from the Salesforce SDK, caches it and maps it to a token.
    private fun getSalesforceSdkToken(): TokenDto {
        ssoSalesforceSDK.getSDK()
        val manager = CurrentAccountManager.getInstance()
        val account = manager.buildAccount(manager.getStoredAccount())
        manager.cachedAccount = account
        return tokenMapper.mapFrom(account)
    }

    companion object {
        /**
         * Sent as the client id on every service call in this class.
         */
        private const val CLIENT_ID = "android"
    }
}
