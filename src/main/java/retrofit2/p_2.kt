/*
 * Overrides b to adapt the incoming call with d and take the continuation from the last argument.
 * It then passes both to t_2.c or t_2.b, depending on e. Any other throwable raised inside the try
 * goes to t_2.s with the same continuation instead of being thrown.
 */
package retrofit2

import kotlin.coroutines.Continuation

internal class p_2(
        requestFactory: M_2,
        callFactory: okhttp3.Call.Factory,
        responseConverter: l_2,
        @JvmField val d: g,
        @JvmField val e: Boolean
) : r(requestFactory, callFactory, responseConverter) {
    override fun b(call: w_2, args: Array<Any?>): Any? {
        val adaptedCall = d.o(call) as Call<Any?>?
        // A suspend call passes its continuation as the last argument.
        val continuation = args[args.size - 1] as Continuation<Any?>?
        return try {
            // When e is true, the adapted call is cast to Call<Unit?> before being handed on.
            if (e) {
                t_2.c(adaptedCall as Call<Unit?>, continuation)
            } else {
                t_2.b(adaptedCall, continuation)
            }
        } catch (error: VirtualMachineError) {
            // VirtualMachineError, ThreadDeath and LinkageError are rethrown as-is; these catches
            // must come before the Throwable catch so they are not routed to t_2.s.
            throw error
        } catch (error: ThreadDeath) {
            throw error
        } catch (error: LinkageError) {
            throw error
        } catch (error: Throwable) {
            t_2.s(error, continuation)
        }
    }
}
