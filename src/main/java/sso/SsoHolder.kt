/*
 * Wraps one SsoTypeRepository, supplied at construction and exposed as a read-only property.
 */
package sso

class SsoHolder(
    val ssoTypeRepository: SsoTypeRepository
)
