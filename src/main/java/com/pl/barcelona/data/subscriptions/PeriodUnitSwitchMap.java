/*
 * Maps each RevenueCat Period.Unit ordinal to a case number for branching on a unit: YEAR 1, MONTH
 * 2, WEEK 3, DAY 4, and any other unit 0.
 */
package com.pl.barcelona.data.subscriptions;

import com.revenuecat.purchases.models.Period;

public abstract class PeriodUnitSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[Period.Unit.values().length];
        // Each assignment is guarded on its own, so a unit missing from the loaded enum leaves its
        // slot at 0 instead of failing class initialization.
        try {
            iArr[Period.Unit.YEAR.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Period.Unit.MONTH.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[Period.Unit.WEEK.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[Period.Unit.DAY.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
