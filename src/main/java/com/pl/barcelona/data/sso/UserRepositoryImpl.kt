/*
 * Keeps the signed-in user's profile and subscription details as separate keys in one
 * SharedPreferences file. Changes reach observers through two BehaviorSubjects that are seeded
 * from that file at construction. saveUserProfile writes all fifteen profile keys at once, then
 * pushes the profile to the user bus and to both subjects. logout clears the SSO token store
 * first, and only then wipes the native tokens, the whole preferences file and the contact key
 * before publishing the emptied profile. The subscription setters write single keys and notify no
 * subject.
 */
package com.pl.barcelona.data.sso

import android.content.SharedPreferences
import com.pl.barcelona.data.native_sso.NativeTokenStorage
import com.pl.barcelona.data.subscriptions.EntitlementMapper
import com.pl.barcelona.domain.subscriptions.SubscriptionType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import notifications.NotificationsSalesforceRepository
import org.joda.time.DateTime
import user.ProfileEntity
import user.UserBus
import user.UserRepository

/**
 * The signed-in user, kept in its own SharedPreferences file. The user counts as logged in while
 * the stored profile has a member uuid; logging out clears the profile, both token stores and the
 * push contact key.
 */
class UserRepositoryImpl(
    private val genderMapper: GenderMapper,
    private val entitlementMapper: EntitlementMapper,
    private val ssoTokenStore: SsoTokenStore,
    private val nativeTokenStorage: NativeTokenStorage,
    private val notificationsSalesforceRepository: NotificationsSalesforceRepository,
    private val userBus: UserBus,
    private val sharedPreferences: SharedPreferences
) : UserRepository {

    /**
     * These are the keys of the one preferences file. The last four are not profile fields, yet
     * logout's clear() wipes them along with the profile, resetting the subscription type, the
     * start date and both flags.
     */
    companion object {
        private const val NATIVE_ID = "native_id"
        private const val FIRST_NAME = "first_name"
        private const val LAST_NAME = "last_name"
        private const val EMAIL = "email"
        private const val DOB = "dob"
        private const val AGE = "age"
        private const val GENDER = "gender"
        private const val THUMBNAIL_URL = "thumbnail_url"
        private const val PHOTO_URL = "photo_url"
        private const val MEMBER_UUID = "member_uuid"
        private const val USER_TOKEN = "user_token"
        private const val HAS_SUBSCRIPTIONS = "has_subscriptions"
        private const val IS_SOCI = "is_soci"
        private const val CREATED_DATE = "created_date"
        private const val SALESFORCE_ACCOUNT_ID = "salesforce_account_id"
        private const val SUBSCRIPTION_TYPE = "subscription_type"
        private const val SUBSCRIPTION_START_DATE = "subscription_start_date"
        private const val NOT_ALLOWED_TO_SKIP_LOGIN = "not_allowed_to_skip_login"
        private const val DID_AUTO_SYNC_PURCHASES = "did_auto_sync_purchases"
    }

    /**
     * Seeded from disk when the repository is built, so subscribers get the current login state at
     * once. The constructor parameters that getUserProfile reads are already set at this point.
     */
    private val loggedIn = BehaviorSubject.createDefault(getUserProfile().hasMemberUuid())

    private val user = BehaviorSubject.createDefault(getUserProfile())

    val hasSubscriptions: Boolean
        get() = sharedPreferences.getBoolean(HAS_SUBSCRIPTIONS, false)

    /**
     * Absent keys give defaults: a null native id, empty strings, age 0, false flags and a DOB of
     * DateTime(0), the 1970 epoch instant. This all-defaults profile is what reads return right
     * after logout.
     */
    override fun getUserProfile(): ProfileEntity = with(sharedPreferences) {
        ProfileEntity(
            getString(NATIVE_ID, null),
            getString(FIRST_NAME, "").orEmpty(),
            getString(LAST_NAME, "").orEmpty(),
            getString(EMAIL, "").orEmpty(),
            DateTime(getLong(DOB, 0)),
            getInt(AGE, 0),
            genderMapper.mapFrom(getString(GENDER, "").orEmpty()),
            getString(THUMBNAIL_URL, "").orEmpty(),
            getString(PHOTO_URL, "").orEmpty(),
            getString(MEMBER_UUID, "").orEmpty(),
            getString(USER_TOKEN, "").orEmpty(),
            getBoolean(HAS_SUBSCRIPTIONS, false),
            getBoolean(IS_SOCI, false),
            getString(CREATED_DATE, "").orEmpty(),
            getString(SALESFORCE_ACCOUNT_ID, "").orEmpty()
        )
    }

    /**
     * Stores the profile and tells the user bus and the login observers.
     */
    fun saveUserProfile(profile: ProfileEntity) {
        // apply() updates the in-memory preferences at once and writes to disk later, so any
        // getUserProfile call that the listeners below make already sees this profile.
        sharedPreferences.edit()
            .putString(NATIVE_ID, profile.nativeId)
            .putString(FIRST_NAME, profile.firstName)
            .putString(LAST_NAME, profile.lastName)
            .putString(EMAIL, profile.email)
            .putLong(DOB, profile.dob.millis)
            .putInt(AGE, profile.age)
            .putString(GENDER, genderMapper.mapFrom(profile.gender))
            .putString(THUMBNAIL_URL, profile.thumbnailUrl)
            .putString(PHOTO_URL, profile.photoUrl)
            .putString(MEMBER_UUID, profile.memberUuid)
            .putString(USER_TOKEN, profile.userToken)
            .putBoolean(HAS_SUBSCRIPTIONS, profile.hasSubscriptions)
            .putBoolean(IS_SOCI, profile.isSoci)
            .putString(CREATED_DATE, profile.createdDate)
            .putString(SALESFORCE_ACCOUNT_ID, profile.salesforceAccountId)
            .apply()
        userBus.trySend(profile)
        // Emitted on every save, even when the value is unchanged; observeUserLoggedIn drops the
        // repeats.
        loggedIn.onNext(profile.hasMemberUuid())
        user.onNext(profile)
    }

    /**
     * Nothing is stored until the Completable is subscribed.
     */
    override fun setUserProfile(profileEntity: ProfileEntity): Completable =
        Completable.fromAction { saveUserProfile(profileEntity) }

    /**
     * Keeps the stored user token, whatever the given profile holds.
     */
    override fun updateUserProfileWithoutToken(profileEntity: ProfileEntity): Completable =
        Completable.fromAction {
            // The stored token is read before the save. With a stored token T and a given profile
            // holding a different one, the saved profile holds T.
            saveUserProfile(profileEntity.copy(userToken = getUserProfile().userToken))
        }

    /**
     * Reads the preferences on each subscription instead of using the loggedIn subject.
     */
    override fun isLoggedIn(): Single<Boolean> = Single.fromCallable { getUserProfile().hasMemberUuid() }

    /**
     * Saves giving false, true, true emit only false, then true.
     */
    override fun observeUserLoggedIn(): Observable<Boolean> = loggedIn.distinctUntilChanged()

    /** The stored profile now and after each change; an empty one after logout. */
    override fun observeUser(): Observable<ProfileEntity> = user

    /**
     * If ssoTokenStore.clear() fails, andThen skips the block, so the profile, the native tokens
     * and the subjects stay as they were.
     */
    override fun logout(): Completable =
        ssoTokenStore.clear().andThen(Completable.fromAction {
            nativeTokenStorage.clear()
            sharedPreferences.edit().clear().apply()
            notificationsSalesforceRepository.setContactKey("")
            loggedIn.onNext(false)
            // Read after the clear, so subscribers get the all-defaults profile.
            user.onNext(getUserProfile())
            userBus.trySend(getUserProfile())
        })

    /**
     * Neither subject emits here, so observeUser subscribers keep the old hasSubscriptions value
     * until the next save.
     */
    override fun setHasSubscriptions(hasSubscriptions: Boolean): Completable =
        Completable.fromAction { sharedPreferences.edit().putBoolean(HAS_SUBSCRIPTIONS, hasSubscriptions).apply() }

    override fun setSubscriptionType(subscriptionType: SubscriptionType): Completable =
        Completable.fromAction {
            sharedPreferences.edit()
                .putString(SUBSCRIPTION_TYPE, entitlementMapper.mapEntitlementType(subscriptionType))
                .apply()
        }

    override fun setSubscriptionStartDate(startDate: DateTime): Completable =
        Completable.fromAction { sharedPreferences.edit().putLong(SUBSCRIPTION_START_DATE, startDate.millis).apply() }

    /**
     * Emits the flag once on subscription and completes; a later change needs a new subscription.
     */
    override fun observeHasSubscriptions(): Observable<Boolean> = Observable.fromCallable { hasSubscriptions }

    override fun getSubscriptionType(): Observable<SubscriptionType> = Observable.fromCallable {
        entitlementMapper.mapEntitlementType(sharedPreferences.getString(SUBSCRIPTION_TYPE, null))
    }

    /**
     * When no date is stored, this gives DateTime(0).
     */
    override fun getSubscriptionStartDate(): Observable<DateTime> =
        Observable.fromCallable { DateTime(sharedPreferences.getLong(SUBSCRIPTION_START_DATE, 0L)) }

    override fun setUserNotAllowedToSkipLogin(notAllowedToSkipLogin: Boolean): Completable =
        Completable.fromAction {
            sharedPreferences.edit().putBoolean(NOT_ALLOWED_TO_SKIP_LOGIN, notAllowedToSkipLogin).apply()
        }

    /**
     * A plain synchronous read and write, unlike the Completable setters. The value is false until
     * set, and false again after logout.
     */
    override fun getDidAutoSyncPurchases(): Boolean = sharedPreferences.getBoolean(DID_AUTO_SYNC_PURCHASES, false)

    override fun setDidAutoSyncPurchases(didAutoSyncPurchases: Boolean) {
        sharedPreferences.edit().putBoolean(DID_AUTO_SYNC_PURCHASES, didAutoSyncPurchases).apply()
    }
}
