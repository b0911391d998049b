/*
 * Declares callbacks for logged-in or logged-out setup and for login or account navigation.
 */
package com.pl.barcelona.account.profile;

import com.pl.barcelona.core.ModuleMarker;

public interface ProfileView extends ModuleMarker {
    void initLoggedInViews();

    void initNotLoggedInViews();

    void goToLoginScreen(long ssoType);

    void goToMyAccountScreen();
}
