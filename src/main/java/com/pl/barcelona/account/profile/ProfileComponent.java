/*
 * Declares a component that injects a ProfileFragment and is built from a Context.
 */
package com.pl.barcelona.account.profile;

import android.content.Context;

public interface ProfileComponent {
    void inject(ProfileFragment fragment);

    public interface Builder {
        ProfileComponent build();

        Builder context(Context context);
    }
}
