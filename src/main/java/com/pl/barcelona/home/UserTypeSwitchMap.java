/*
 * Builds a lookup table once when the class loads. It holds one slot per UserType constant: SOCI
 * maps to 1, PREMIUM maps to 2, and every other slot stays 0.
 */
package com.pl.barcelona.home;

import com.pl.barcelona.domain.sso.UserType;

// Maps UserType ordinals to switch case indexes.
public abstract class UserTypeSwitchMap {
    public static final int[] $SwitchMap$com$pl$barcelona$domain$sso$UserType;

    static {
        int[] arr = new int[UserType.values().length];
        // A constant missing at run time raises NoSuchFieldError, which is swallowed, so only that
        // slot stays 0.
        try {
            arr[UserType.SOCI.ordinal()] = 1;
        }
        catch(NoSuchFieldError ignored) {
        }
        try {
            arr[UserType.PREMIUM.ordinal()] = 2;
        }
        catch(NoSuchFieldError ignored) {
        }
        $SwitchMap$com$pl$barcelona$domain$sso$UserType = arr;
    }
}
