/*
 * Serves ResourceProvider string lookups from the context's Resources, which are captured once at
 * construction.
 */
package app.resources

import android.content.Context
import android.content.res.Resources
import api.response.ResourceProvider

class StringResources(context: Context) : ResourceProvider {
    val resources: Resources = context.resources

    override fun loadString(id: Int): String = resources.getString(id)
}
