/*
 * Holds the SsoRepository so it can be passed as one object.
 */
package user

import com.pl.barcelona.domain.native_sso.SsoRepository

class NativeSsoRepositoryHolder(
    val nativeSsoRepository: SsoRepository
)
