/*
 * Builds a GraphQL query that loads one screen with its properties and its widgets' properties,
 * looked up by id, identifier and an optional language. The GraphQL client sends document() with
 * the variables from serializeVariables, then decodes the response into NamScreenData through
 * adapter().
 */
package com.pl.library.cms.nam.data

import apollo.adapters.ScreenAdapter
import app.apollo.Present
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class GetScreenQuery(
    val id: String,
    val identifier: String,
    val language: Present<String>,
) : Query<NamScreenData> {
    override fun id(): String = "GetScreen"
    override fun name(): String = "GetScreen"
    override fun document(): String =
        "query GetScreen(\$id: String!, \$identifier: String!, \$language: String) { screen(id: \$id, identifier: \$identifier, language: \$language) " +
            "{ id identifier properties { label name type value } widgets { id identifier version title properties { label name type value } } } }"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("id").value(id)
        writer.name("identifier").value(identifier)
        // The query text declares language as a nullable String, so whatever language.value holds
        // is sent under that name.
        writer.name("language").value(language.value)
    }

    /**
     * Response parsing is delegated to ScreenAdapter, wrapped as an object adapter.
     */
    override fun adapter(): Adapter<NamScreenData> = ScreenAdapter.obj()
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
}
