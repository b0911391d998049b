/*
 * Holds three shared ComposableLambda instances, each created once at class load by wrapping the
 * block returned from a getter on its own companion Kt class.
 */
package com.pl.barcelona.store.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MembershipCardComposables {
    /**
     * The integer is this instance's fixed key, and false creates it untracked.
     */
    public static final ComposableLambda membershipCardSyncErrorText = ComposableLambdaKt.composableLambdaInstance(-1669463819, false, MembershipCardSyncErrorTextKt.getMembershipCardSyncErrorText());

    public static final ComposableLambda cardLambda2 = ComposableLambdaKt.composableLambdaInstance(831501585, false, MembershipCardLambda2Kt.getMembershipCardLambda2());

    public static final ComposableLambda cardLambda3 = ComposableLambdaKt.composableLambdaInstance(-742772991, false, MembershipCardLambda3Kt.getMembershipCardLambda3());
}
