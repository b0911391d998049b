/*
 * Runs fragment transactions into container_enroll_content, each with an animation preset and a
 * back-stack entry. A null FragmentManager makes either call a no-op. Adding keeps the current
 * fragment underneath; replacing removes it.
 */
package com.pl.barcelona.core

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import com.pl.barcelona.R

class Navigator {

    /**
     * LATERAL and VERTICAL also set pop animations. VERTICAL_IN and VERTICAL_OUT set only enter
     * and exit, so going back plays no custom animation.
     */
    enum class ANIMATION {
        LATERAL,
        VERTICAL,
        VERTICAL_IN,
        VERTICAL_OUT
    }

    fun addFragment(fragment: BaseFragment<*, *>, transaction: FragmentManager?, animation: ANIMATION = ANIMATION.LATERAL) {
        // Allowing state loss means committing after the activity's state is saved does not throw,
        // but the change may be missing after restore.
        transaction?.commit(allowStateLoss = true) {
            applyAnimation(animation)
            add(
                R.id.container_enroll_content,
                fragment
            )
            addToBackStack(null)
        }
    }

    fun replaceFragment(fragment: BaseFragment<*, *>, transaction: FragmentManager?, animation: ANIMATION = ANIMATION.LATERAL) {
        // This is a plain commit, which throws IllegalStateException if called after the
        // activity's state has been saved.
        transaction?.commit {
            applyAnimation(animation)
            replace(
                R.id.container_enroll_content,
                fragment
            )
            addToBackStack(null)
        }
    }

    private fun FragmentTransaction.applyAnimation(animation: ANIMATION) {
        when (animation) {
            ANIMATION.LATERAL -> setCustomAnimations(R.anim.anim_enter_right, R.anim.anim_exit_left, R.anim.anim_enter_left, R.anim.anim_exit_right)
            ANIMATION.VERTICAL -> setCustomAnimations(R.anim.anim_enter_up, R.anim.anim_exit_down, R.anim.anim_enter_down, R.anim.anim_exit_up)
            ANIMATION.VERTICAL_IN -> setCustomAnimations(R.anim.anim_enter_up, R.anim.anim_exit_down)
            ANIMATION.VERTICAL_OUT -> setCustomAnimations(R.anim.anim_enter_down, R.anim.anim_exit_up)
        }
    }

}
