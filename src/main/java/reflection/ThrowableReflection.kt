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
            // getMethods lists public methods, inherited ones included. Only the overload taking
            // exactly one Throwable is kept.
            for (m: java.lang.reflect.Method in Throwable::class.java.methods) {
                if (m.getName() == "addSuppressed") {
                    val p: Array<out java.lang.Class<out Any>> = m.getParameterTypes()
                    if (p.size == 1 && p[0] === Throwable::class.java) {
                        addSuppressed = m
                        break
                    }
                }
            }
            for (m: java.lang.reflect.Method in Throwable::class.java.methods) {
                if (m.getName() == "getSuppressed") {
                    break
                }
            }
            addSuppressed
        }
    }
}
