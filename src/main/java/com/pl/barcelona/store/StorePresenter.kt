/*
 * When a view attaches, subscribes to the user stream from the repository, sends errors to
 * Logs::e, and hands the subscription to addToComposite.
 */
package com.pl.barcelona.store

import com.pl.barcelona.core.BasePresenter
import app.log.Logs
import user.UserRepositoryBus

class StorePresenter(val userRepository: UserRepositoryBus) : BasePresenter() {

  override fun attachView(view: Any?) {
    super.attachView(view)

    val observer = userRepository.userRepository.observeUser()
      .subscribe({ user ->
        if (this.view != null) {
        }
      }, Logs::e)

    observer.addToComposite()

  }
}
