/*
 * Abstract base with no members, extended by SsoSessionStatus.
 */
package com.pl.barcelona.domain.native_sso;

public abstract class SsoSessionState {
}
