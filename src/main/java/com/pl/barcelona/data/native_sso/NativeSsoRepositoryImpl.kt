/*
 * Drives a native single sign-on flow against two HTTP services and keeps the resulting session. A
 * login or registration starts with an initialization call that stores an identifier. An
 * authorization call then sends that identifier and the password as Basic credentials and stores
 * the returned code. Finally a token exchange trades the code for tokens, which are written to the
 * token storage. The identifier and code are mutable fields on the instance, so these calls must
 * run in that order on the same object, while profile fetching, session reads, refresh, deletion
 * and account linking build on the stored tokens and saved profile.
 */
package com.pl.barcelona.data.native_sso

import com.pl.barcelona.data.common.EnvironmentPreferences
import com.pl.barcelona.data.common.UrlProvider
import com.pl.barcelona.data.extensions.safeCall
import com.pl.barcelona.data.socis.LinkSociAccountBody
import com.pl.barcelona.data.sso.UserRepositoryImpl
import com.pl.barcelona.domain.native_sso.SsoRepository

import io.reactivex.Maybe

import api.response.Failure
import api.response.HttpError
import api.response.LocaleResolver
import api.response.Outcome
import api.response.Success

import org.joda.time.DateTime

import notifications.NotificationsSalesforceRepository

import user.GenderConstants
import user.ProfileEntity
import user.TokenEntity
import user.UserSessionEntity

import java.util.Base64

/**
 * Implements the domain repository and sends every network call through safeCall. Where a second
 * lambda is passed, it reads the response into the returned result.
 */
class NativeSsoRepositoryImpl(
    private val ssoService: NativeSsoApi,
    private val middlewareService: SsoService,
    private val nativeTokenManager: NativeTokenStorage,
    private val userRepositoryImpl: UserRepositoryImpl,
    private val notificationsSalesforceRepository: NotificationsSalesforceRepository,
    private val urlProvider: UrlProvider,
    private val environmentPreferences: EnvironmentPreferences
) : SsoRepository {
    /**
     * Scheme prefixes that are joined by a space to a credential to form Authorization header
     * values.
     */
    companion object {
        const val BASIC_HEADER = "Basic"
        const val BEARER_HEADER = "Bearer"
    }

    /**
     * Set by either authorization call or by setAuthCode, and read by tokenExchange. While it is
     * still null, tokenExchange sends an empty code.
     */
    private var authorizationCode: String? = null
    /**
     * Written by either initialization call and read by both authorization calls as the Basic user
     * name. A blank value makes the initialization report false.
     */
    private var initializationIdentifier: String? = null

    /**
     * Recomputed on every read, so a change of environment preference applies to the next request.
     */
    private val clientId: String
        get() =
            if (environmentPreferences.isProduction())
                "YOUR_PROD_CLIENT_ID"
            else "YOUR_DEV_CLIENT_ID"

    /**
     * Chosen the same way as clientId, and sent only with the refresh and token-exchange requests.
     */
    private val clientSecret: String
        get() =
            if (environmentPreferences.isProduction())
                "YOUR_PROD_CLIENT_SECRET"
            else "YOUR_DEV_CLIENT_SECRET"

    /**
     * A failure from safeCall is passed through unchanged. A reply with code 404, for example,
     * becomes Failure(HttpError(404, ...)) with the message "404 Response not successful".
     */
    override suspend fun deleteUser(
        memberUuid: String,
        clientAccessToken: String
    ): Outcome<Unit> =
        // The reply has no body, so an unsuccessful status is turned into the failure here.
        when (val deleteResult = safeCall {
            ssoService.deleteUser(
                memberUuid,
                nativeAccessToken
            )
        }) {
            is Failure -> deleteResult
            is Success ->
                if (deleteResult.value.isSuccessful) Success(Unit)
                else Failure(HttpError(deleteResult.value.code(), Throwable("${deleteResult.value.code()} Response not successful")))
        }

    /**
     * Read from the token storage on each access rather than cached, so it reflects the latest
     * setTokens call.
     */
    val nativeAccessToken: String
        get() = nativeTokenManager.accessToken

    val nativeRefreshToken: String
        get() = nativeTokenManager.refreshToken

    /**
     * Fetches user info with the stored access token, saves a profile built from it, and returns
     * true only when the reply carries a non-blank member UUID. The profile is saved and the
     * contact key set even when the result is false.
     */
    override suspend fun getUserData(): Outcome<Boolean> =
        safeCall(
            {
                ssoService.getUserInfo("$BEARER_HEADER ${nativeTokenManager.accessToken}")
            },
            { userInfoResponse ->
                val isPremium = if (!userRepositoryImpl.hasSubscriptions) {
                    // With no subscription already recorded, the premium flag comes from the
                    // reply, and a missing attributes block or flag counts as false.
                    userInfoResponse.customAttributes?.isPremium ?: false
                } else {
                    // A subscription already recorded locally keeps the user premium whatever the
                    // reply says.
                    true
                }
                // Each name prefers the contact attribute and falls back to the standard claim
                // when that attribute is missing or blank, so a contactFirstName of " " yields
                // givenName. The photo URL falls back from photoUrl to avatarUrl the same way.
                userRepositoryImpl.saveUserProfile(
                    ProfileEntity(
                        nativeId = userInfoResponse.userId,
                        firstName = userInfoResponse.customAttributes?.contactFirstName.orEmpty()
                            .ifBlank { userInfoResponse.givenName.orEmpty() },
                        lastName = userInfoResponse.customAttributes?.contactLastName.orEmpty()
                            .ifBlank { userInfoResponse.familyName.orEmpty() },
                        email = userInfoResponse.email.orEmpty(),
                        dob = DateTime(),
                        0,
                        GenderConstants.DEFAULT,
                        userInfoResponse.photos?.thumbnail.orEmpty(),
                        photoUrl = userInfoResponse.customAttributes?.photoUrl.orEmpty()
                            .ifBlank { userInfoResponse.customAttributes?.avatarUrl.orEmpty() },
                        memberUuid = userInfoResponse.customAttributes?.memberUuid.orEmpty(),
                        "",
                        hasSubscriptions = isPremium,
                        isSoci = userInfoResponse.customAttributes?.isSoci ?: false,
                        createdDate = userInfoResponse.customAttributes?.createdDate.orEmpty(),
                        salesforceAccountId = userInfoResponse.customAttributes?.salesforceAccountId.orEmpty()
                    )
                )
                // Uses the same member UUID, which may be empty, as the notification contact key.
                notificationsSalesforceRepository.setContactKey(
                    userInfoResponse.customAttributes?.memberUuid.orEmpty()
                )
                userInfoResponse.customAttributes?.memberUuid.isNullOrBlank().not()
            }
        )

    /**
     * Builds the session synchronously from the saved profile's member UUID and the stored access
     * and ID tokens.
     */
    override fun getUserSession(): UserSessionEntity =
        UserSessionEntity(
            userId = userRepositoryImpl.getUserProfile().memberUuid,
            accessToken = nativeTokenManager.accessToken,
            idToken = nativeTokenManager.idToken
        )

    /**
     * Maybe.just captures its values when this method runs, not on subscription, so the emitted
     * session reflects the state at call time. Zip then combines the three values into one entity.
     */
    override fun getUserSessionData(): Maybe<UserSessionEntity> =
        Maybe.zip(
            Maybe.just(userRepositoryImpl.getUserProfile().memberUuid),
            Maybe.just(nativeTokenManager.accessToken),
            Maybe.just(nativeTokenManager.idToken)
        ) { userId: String, token: String, idToken: String ->
            UserSessionEntity(
                userId,
                token,
                idToken
            )
        }

    /**
     * Sends the key and PIN with the saved profile's Salesforce account ID and isSoci set to true.
     * The result is the isSoci flag from the reply, with a missing flag read as false.
     */
    override suspend fun linkSociAccount(
        key: String,
        pin: String
    ): Outcome<Boolean> =
        safeCall(
            {
                middlewareService.linkSociAccount(
                    idToken = clientId,
                    body = LinkSociAccountBody(
                        key = key,
                        pin = pin,
                        salesforceAccountId = userRepositoryImpl.getUserProfile().salesforceAccountId,
                        isSoci = true,
                    )
                )
            },
            { linkSociAccountResponse ->
                linkSociAccountResponse.isSoci ?: false
            }
        )

    /**
     * Relies on loginInitialization having stored an identifier first; without it the user name is
     * empty and the joined text becomes ":" followed by the password.
     */
    override suspend fun loginAuthorization(password: String): Outcome<Boolean> {
        // Basic credentials: "<initialization identifier>:<password>"
        val user = initializationIdentifier.orEmpty()
        // Standard Base64 of the joined text. For example, identifier "id1" and password "pw" give
        // "id1:pw", which encodes to "aWQxOnB3" and is sent as "Basic aWQxOnB3".
        val encodedAuthHeader =
            Base64
                .getEncoder()
                .encodeToString("$user:$password".toByteArray())

        return safeCall(
            {
                ssoService.loginAuthorization(
                    token = "$BASIC_HEADER $encodedAuthHeader",
                    client_id = clientId,
                    redirect_uri = urlProvider.nativeSsoRedirectUrl
                )
            },
            { authorizationResponse ->
                authorizationCode = authorizationResponse.code
                // True only when the reply carried a non-blank code. The code is stored even when
                // blank, replacing any earlier one.
                authorizationCode.isNullOrBlank().not()
            }
        )
    }

    /**
     * Sends the email with the stored native access token as a Bearer header. It returns true only
     * when the reply's message holds a non-blank identifier.
     */
    override suspend fun loginInitialization(email: String): Outcome<Boolean> =
        safeCall(
            {
                middlewareService.loginInitialization(
                    authorization = "$BEARER_HEADER ${nativeTokenManager.accessToken}",
                    body = LoginInitializationBody(email)
                )
            },
            { loginInitializationResponse ->
                initializationIdentifier = loginInitializationResponse.message.identifier
                initializationIdentifier.isNullOrBlank().not()
            }
        )

    /**
     * Requests new tokens with the stored refresh token. On success the access token is replaced
     * and the refresh token is kept, while the ID token is replaced only when the reply contains
     * one.
     */
    override suspend fun refreshToken(): Outcome<Unit> {
        val refreshTokenResult = safeCall(
            {
                ssoService.refreshToken(
                    refresh_token = nativeTokenManager.refreshToken,
                    client_id = clientId,
                    redirect_uri = urlProvider.nativeSsoRedirectUrl,
                    client_secret = clientSecret,
                )
            },
            { refreshTokenResponse ->
                nativeTokenManager.setTokens(
                    TokenEntity(
                        accessToken = refreshTokenResponse.accessToken,
                        refreshToken = nativeTokenManager.refreshToken,
                        idToken = refreshTokenResponse.idToken ?: nativeTokenManager.idToken
                    )
                )
            }
        )
        // Any Failure outcome logs the user out before the failure is returned to the caller.
        if (refreshTokenResult is Failure) {
            userRepositoryImpl.logout()
        }
        return refreshTokenResult
    }

    /**
     * Uses the same credential scheme as loginAuthorization but against the registration endpoint,
     * so it relies on registrationInitialization having stored the identifier.
     */
    override suspend fun registrationAuthorization(password: String): Outcome<Boolean> {
        // Basic credentials: "<initialization identifier>:<password>"
        val user = initializationIdentifier.orEmpty()
        val encodedAuthHeader =
            Base64
                .getEncoder()
                .encodeToString("$user:$password".toByteArray())

        return safeCall(
            {
                ssoService.registrationAuthorization(
                    token = "$BASIC_HEADER $encodedAuthHeader",
                    client_id = clientId,
                    redirect_uri = urlProvider.nativeSsoRedirectUrl
                )
            },
            { authorizationResponse ->
                authorizationCode = authorizationResponse.code
                authorizationCode.isNullOrBlank().not()
            }
        )
    }

    /**
     * Sends the names together with the language of the resolved locale, such as "en" for an
     * English locale. It stores the identifier from the reply's message for
     * registrationAuthorization.
     */
    override suspend fun registrationInitialization(
        email: String,
        firstName: String,
        lastName: String
    ): Outcome<Boolean> =
        safeCall(
            {
                middlewareService.registrationInitialization(
                    authorization = "$BEARER_HEADER ${nativeTokenManager.accessToken}",
                    body = RegistrationInitializationBody(
                        email = email,
                        firstName = firstName,
                        familyName = lastName,
                        locale = LocaleResolver.resolveLocale().language
                    )
                )
            },
            { registrationInitializationResponse ->
                initializationIdentifier = registrationInitializationResponse.messageDto.identifier
                initializationIdentifier.isNullOrBlank().not()
            }
        )

    /**
     * Lets a code obtained outside the authorization calls be used by tokenExchange.
     */
    override fun setAuthCode(code: String) {
        authorizationCode = code
    }

    /**
     * Trades the stored authorization code for tokens. The tokens are written to storage before
     * they are checked, with a missing refresh or ID token stored as an empty string.
     */
    override suspend fun tokenExchange(): Outcome<Boolean> {
        val tokenExchangeResult = safeCall(
            {
                ssoService.tokenExchange(
                    code = authorizationCode.orEmpty(),
                    client_id = clientId,
                    redirect_uri = urlProvider.nativeSsoRedirectUrl,
                    client_secret = clientSecret,
                )

            },
            { tokenExchangeResponse ->
                nativeTokenManager.setTokens(
                    TokenEntity(
                        accessToken = tokenExchangeResponse.accessToken,
                        refreshToken = tokenExchangeResponse.refreshToken.orEmpty(),
                        idToken = tokenExchangeResponse.idToken.orEmpty()
                    )
                )
                // Valid only when both the access and refresh tokens are non-blank; an ID token is
                // not required. For example, access token "a" with no refresh token stores "" as
                // the refresh token and yields false.
                tokenExchangeResponse.accessToken.isBlank().not() &&
                        tokenExchangeResponse.refreshToken.isNullOrBlank().not()
            }
        )

        // Both a failed call and a reply without usable tokens end in logout, and the outcome is
        // still returned unchanged.
        when (tokenExchangeResult) {
            is Failure ->
                userRepositoryImpl.logout()
            is Success ->
                if (tokenExchangeResult.value.not()) {
                    userRepositoryImpl.logout()
                }
        }
        return tokenExchangeResult
    }

    /**
     * Sends the same request as linkSociAccount but with isSoci false. The result is the isSoci
     * flag from the reply, with a missing flag read as false.
     */
    suspend fun unlinkSociAccount(key: String, pin: String): Outcome<Boolean> =
        safeCall(
            {
                middlewareService.linkSociAccount(
                    idToken = clientId,
                    body = LinkSociAccountBody(
                        key = key,
                        pin = pin,
                        salesforceAccountId = userRepositoryImpl.getUserProfile().salesforceAccountId,
                        isSoci = false,
                    )
                )
            },
            { linkSociAccountResponse ->
                linkSociAccountResponse.isSoci ?: false
            }
        )
}
