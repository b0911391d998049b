/*
 * Provides five shared MembershipLevel constants, tier1 to tier5, which carry no fields of their
 * own.
 */
package com.pl.barcelona.store.membership;

public final class MembershipLevel extends AbstractMembershipLevel {

    /**
     * With no state, tiers differ only by reference identity, so compare them with ==.
     */
    public static final MembershipLevel tier1 = new MembershipLevel();

    public static final MembershipLevel tier2 = new MembershipLevel();

    public static final MembershipLevel tier3 = new MembershipLevel();

    public static final MembershipLevel tier4 = new MembershipLevel();

    public static final MembershipLevel tier5 = new MembershipLevel();
}
