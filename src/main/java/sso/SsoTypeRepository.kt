/*
 * Tells whether sign-in uses Salesforce single sign-on.
 */
package sso

interface SsoTypeRepository {
    fun isSalesforceSso(): Boolean
}
