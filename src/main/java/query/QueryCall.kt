package query

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.ExecutionContext
import com.pl.library.cms.nam.data.GetScreenQuery
import com.pl.library.cms.nam.data.NamScreenData

/**
 * One run of the screen query on the given client; execute() sends it and returns the response.
 */
class QueryCall {
    lateinit var client: ApolloClient
    lateinit var operation: GetScreenQuery
    var executionContext: ExecutionContext = ExecutionContext.Empty

    suspend fun execute(): ApolloResponse<NamScreenData> =
        client.query(operation).addExecutionContext(executionContext).execute()
}
