package com.pl.barcelona.sso.logindialog

/**
 * Told when the user picks login in the login dialog.
 */
interface LoginDialogListener {
    fun onLoginSelected()
}
