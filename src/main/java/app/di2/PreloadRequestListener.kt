/*
 * An image request listener with two modes chosen by constructor. In mode 0, the success and error
 * lambdas are called with their results, and target holds the error lambda. In mode 1, the single
 * callback receives target as a Disposable on both success and error, but only once target has
 * been set.
 */
package app.di2

import coil.request.Disposable
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

@Suppress("UNCHECKED_CAST")
class PreloadRequestListener private constructor(
    private val variant: Int,
    private val callback: (Any?) -> Unit,
    var target: Any?,
) : ActionManager() {

    /**
     * target starts null here, so the callback fires only after a caller assigns the Disposable.
     */
    constructor(
        callback: (Disposable?) -> Unit,
    ) : this(1, callback as (Any?) -> Unit, null)

    /**
     * The error lambda is kept in target, which onError casts back to a function.
     */
    constructor(
        success: (SuccessResult?) -> Unit,
        error: (ErrorResult?) -> Unit,
    ) : this(0, success as (Any?) -> Unit, error)

    override fun onError(request: ImageRequest, result: ErrorResult) {
        when (variant) {
            0 -> (target as (ErrorResult?) -> Unit).invoke(result)
            else -> (target as Disposable?)?.let {
                callback(it)
            }
        }
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        when (variant) {
            0 -> callback(result)
            else -> (target as Disposable?)?.let {
                callback(it)
            }
        }
    }
}
