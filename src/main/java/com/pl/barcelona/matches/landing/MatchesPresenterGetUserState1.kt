/*
 * Callback that receives a user and does nothing with it, except that the !! throws if the user is
 * null while a view is attached.
 */
package com.pl.barcelona.matches.landing

import user.UserEntity

class MatchesPresenterGetUserState1(
    private val presenter: MatchesPresenter): Function1<UserEntity?, Unit> {

    override fun invoke(user: UserEntity?) {
        if (presenter.view != null) {
            user!!
        }
    }
}
