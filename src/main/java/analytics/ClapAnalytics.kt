/*
 * Declares one analytics call: a like on content, named by title.
 */
package analytics

interface ClapAnalytics {
    fun trackLike(contentTitle: String)
}
