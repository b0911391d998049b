/*
 * Declares the on-device store for the signed-in user's profile, login state, subscription details
 * and purchase-sync flag. Writes report completion through Completable, and most reads arrive as
 * Single or Observable streams. getUserProfile and the auto-sync flag are read and written
 * synchronously instead.
 */
package user;

import com.pl.barcelona.domain.subscriptions.SubscriptionType;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import org.joda.time.DateTime;

/**
 * The signed-in user's profile, login state and subscription, kept on the device.
 */
public interface UserRepository {
    ProfileEntity getUserProfile();

    Completable setUserProfile(ProfileEntity profileEntity);

    Completable updateUserProfileWithoutToken(ProfileEntity profileEntity);

    Single<Boolean> isLoggedIn();

    /**
     * Unlike isLoggedIn, which yields one answer, this is a stream of login states.
     */
    Observable<Boolean> observeUserLoggedIn();

    Observable<ProfileEntity> observeUser();

    Completable logout();

    Completable setHasSubscriptions(boolean hasSubscriptions);

    Completable setSubscriptionType(SubscriptionType subscriptionType);

    Completable setSubscriptionStartDate(DateTime startDate);

    Observable<Boolean> observeHasSubscriptions();

    Observable<SubscriptionType> getSubscriptionType();

    Observable<DateTime> getSubscriptionStartDate();

    Completable setUserNotAllowedToSkipLogin(boolean notAllowedToSkipLogin);

    boolean getDidAutoSyncPurchases();

    void setDidAutoSyncPurchases(boolean didAutoSyncPurchases);
}
