/*
 * Active and Inactive are two shared instances that can only be told apart by reference.
 */
package com.pl.barcelona.domain.native_sso;

public final class SsoSessionStatus extends SsoSessionState {
    public static final SsoSessionStatus Active = new SsoSessionStatus();
    public static final SsoSessionStatus Inactive = new SsoSessionStatus();
}
