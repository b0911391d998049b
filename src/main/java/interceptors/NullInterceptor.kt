package interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The interceptor bound under the "null" name: it hands every request on unchanged.
 */
class NullInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
