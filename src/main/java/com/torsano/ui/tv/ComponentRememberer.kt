/*
 * Builds an ApiConfigFactory from the app container's self reference together with the held JSON
 * string and tag.
 */
package com.torsano.ui.tv

import app.container.AppContainer
import app.factories.ApiConfigFactory
import app.factories.AppComponent

class ComponentRememberer(
    private val jsonString: String,
    private val tag: String,
) : (AppComponent) -> ApiConfigFactory {
    override fun invoke(contex: AppComponent): ApiConfigFactory {
        // Each call fetches the container again and returns a newly constructed factory.
        val context = AppContainer.get()
        return ApiConfigFactory(context.self,jsonString, tag )
    }
}
