/*
 * Builds a table, indexed by UserType ordinal, that gives FREEMIUM, PREMIUM and SOCI the case
 * numbers 1, 2 and 3 read by the user tagger's branch; other constants stay 0.
 */
package app.user;

import com.pl.barcelona.domain.sso.UserType;

public abstract class UserTypeSwitchMap {

    public static final int[] $SwitchMap$com$pl$barcelona$domain$sso$UserType;

    static {
        int[] iArr = new int[UserType.values().length];
        try {
            iArr[UserType.FREEMIUM.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[UserType.PREMIUM.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[UserType.SOCI.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        // The public field is assigned only after every slot has been filled.
        $SwitchMap$com$pl$barcelona$domain$sso$UserType = iArr;
    }
}
