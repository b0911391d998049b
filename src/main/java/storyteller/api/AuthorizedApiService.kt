package storyteller.api

/** The Storyteller API service is read under this name too. */
typealias AuthorizedApiService = app.storyteller.api.AuthorizedApiService
