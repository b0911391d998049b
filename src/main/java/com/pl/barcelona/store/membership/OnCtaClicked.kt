/*
 * A membership item that carries an Activity along with the CTA click.
 */
package com.pl.barcelona.store.membership

import android.app.Activity

data class OnCtaClicked(val activity: Activity) : AbstractMembershipItem()
