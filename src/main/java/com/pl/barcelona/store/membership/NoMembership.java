/*
 * Single shared instance for the no-membership case; it has no state, so check it by identity.
 */
package com.pl.barcelona.store.membership;

public final class NoMembership extends AbstractMembershipItem {
    public static final NoMembership instance = new NoMembership();
}
