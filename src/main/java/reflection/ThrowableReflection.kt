/*
 * Scans Throwable's public methods once, when the companion is initialized, and keeps the match in
 * a static field. Callers read addSuppressed instead of searching each time; a null value means no
 * method matched.
 */
package reflection

/**
 * Looks up [Throwable]'s suppressed-exception methods by reflection.
 */
abstract class ThrowableReflection {
    companion object {
        // addSuppressed(Throwable), or null where the runtime does not provide it
        @JvmField
        val addSuppressed: java.lang.reflect.Method? = run {
            var addSuppressed: java.lang.reflect.Method? = null
            for (method: java.lang.reflect.Method in Throwable::class.java.methods) {
                if (method.getName() == "addSuppressed") {
                    val parameterTypes: Array<out java.lang.Class<out Any>> = method.getParameterTypes()
                    // A matching name is not enough: only the overload taking exactly one
                    // Throwable parameter is kept, and the scan stops at the first one found.
                    if (parameterTypes.size == 1 && parameterTypes[0] === Throwable::class.java) {
                        addSuppressed = method
                        break
                    }
                }
            }
            for (method: java.lang.reflect.Method in Throwable::class.java.methods) {
                if (method.getName() == "getSuppressed") {
                    break
                }
            }
            addSuppressed
        }
    }
}
