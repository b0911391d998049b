/*
 * Creates ViewModels through NewInstanceFactory and ignores creation extras. The final KClass
 * overload routes into the Class overloads, which subclasses may override.
 */
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

open class l0_2 : ViewModelProvider.Factory {

    companion object {

        /**
         * A shared slot that stays null until something assigns it.
         */
        @JvmField
        var instance: l0_2? = null

    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = create(modelClass)

    override fun <T : ViewModel> create(modelClass: Class<T>): T = ViewModelProvider.NewInstanceFactory().create(modelClass)

    final override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T = create(modelClass.java, extras)

}
