package com.pl.barcelona.domain.native_sso;

import io.reactivex.Maybe;

import kotlin.coroutines.Continuation;

import user.UserSessionEntity;

public interface SsoRepository {

    /**
     * Methods that take a Continuation are Kotlin suspend functions seen from Java. Call them from
     * a coroutine. The Object returned is either the result or the suspension marker.
     */
    Object getUserData(Continuation continuation);
    Maybe<UserSessionEntity> getUserSessionData();
    UserSessionEntity getUserSession();
    Object loginInitialization(String str, Continuation continuation);
    Object loginAuthorization(String str, Continuation continuation);
    Object registrationInitialization(String str, String str2, String str3, Continuation continuation);
    Object registrationAuthorization(String str, Continuation continuation);
    Object tokenExchange(Continuation continuation);
    void setAuthCode(String str);
    Object refreshToken(Continuation continuation);
    Object linkSociAccount(String str, String str2, Continuation continuation);
    Object deleteUser(String str, String str2, Continuation continuation);
}
