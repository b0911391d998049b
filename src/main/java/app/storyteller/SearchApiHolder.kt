/*
 * Holds a single SearchAuthorizedApiService reference, exposed as a read-only property.
 */
package app.storyteller

class SearchApiHolder(val searchApiService: SearchAuthorizedApiService)
