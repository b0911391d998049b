/*
 * Routes an HTTP response to one of four handlers chosen by the kind given at construction,
 * casting the stored target to the type that handler needs. Kind 0 parses a callback-wrapped
 * FastData reply into the target's config, kind 1 stores the connection's headers on the target,
 * kind 2 starts a ping timer and pushes a header value into item trackers, and any other kind
 * keeps the raw body. A target whose type does not match kind fails at the cast.
 */
package response

import adapter.logError
import adapter.logException
import animation.PresenterTask
import net.melsatia.ResponseListener
import com.npaw.youbora.lib6.comm.transform.resourceparse.a_2
import app.manifest.DashResourceParser
import markdown.MarkdownRenderContext
import org.json.JSONObject
import presenter.ArticleDetailPresenter
import ui.ComposableRenderer
import app.valnora.ValnoraAdContext
import java.net.HttpURLConnection
import java.util.Timer

class ResponseHandler(val target: Any, val kind: Int)
    : ResponseListener
{
    override fun onResponse(
        connection: HttpURLConnection?,
        response: String?,
        headers: Map<String?, List<String?>?>?
    )
    {
        // Any kind other than 0, 1 or 2 falls to the DASH branch, so a wrong kind surfaces only as
        // a ClassCastException there.
        when(kind) {
            0 -> onFastData(connection, response, headers, target as LiveMatchTakeOverNamWidget)
            1 -> onManifestRequest(connection, response, headers, target as a_2)
            2 -> onValnoraAdVideoInfo(connection, response, headers, target as ArticleDetailPresenter)
            else -> onDashManifestRequest(connection, response, headers, target as DashResourceParser)
        }
    }

    private fun onFastData(
        connection: HttpURLConnection?,
        response: String?,
        headers: Map<String?, List<String?>?>?,
        obj: LiveMatchTakeOverNamWidget
    )
    {
        // A null or empty body is only logged; the target is not configured and done() is not
        // called.
        if (response != null && response != "")
        {
            try
            {
                // the json is wrapped in a callback: drop the 7-character prefix and the last character
                val jsonString = response.substring(7, response.length - 1)
                // A body of eight characters or fewer leaves no JSON, so substring or the
                // JSONObject constructor throws and the catch below logs it.
                val json = JSONObject(jsonString)

                // Empty strings stand for keys missing from the reply, which the check below
                // relies on.
                var cdnNode = ""
                var quality = ""
                var network = ""
                var fastDataIndexBufferTime = ""
                var fastDatatIndexExpiry = ""

                if (json.has("q"))
                {
                    val qJson = json.getJSONObject("q")

                    if (qJson.has("h")) cdnNode = qJson.getString("h")
                    if (qJson.has("pt")) quality = qJson.getString("pt")
                    if (qJson.has("c")) network = qJson.getString("c")
                    if (qJson.has("i"))
                    {
                        if (qJson.getJSONObject("i").has("bt")) fastDataIndexBufferTime = qJson.getJSONObject("i").getString("bt")
                        if (qJson.getJSONObject("i").has("exp")) fastDatatIndexExpiry = qJson.getJSONObject("i").getString("exp")
                    }
                }

                // Host node, "pt" and network are required; buffer time and expiry fall back to 30
                // and 300 when absent.
                if (cdnNode.isNotEmpty() && network.isNotEmpty() && quality.isNotEmpty())
                {
                    // set the fastData
                    if (obj.fastDataConfig == null) obj.fastDataConfig = MarkdownRenderContext(13)

                    // The config is created only once, so later replies overwrite its fields in
                    // place.
                    obj.fastDataConfig!!.run{
                        code = network
                        host = if (obj.plugin.options?.isCdnDetectionEnabled == true) "https://$cdnNode" else "http://$cdnNode"
                        // A non-numeric "pt" throws NumberFormatException here, after code and
                        // host are already set, and the catch logs it.
                        port = quality.toInt()

                        if (fastDataIndexBufferTime.isNotEmpty()) bufferTime = fastDataIndexBufferTime.toInt()
                        else bufferTime = 30

                        if (fastDatatIndexExpiry.isNotEmpty()) expiry = fastDatatIndexExpiry.toInt()
                        else expiry = 300
                    }

                    obj.setPending(false)
                    ComposableRenderer.logNotice("FastData '$network' is ready.")
                    obj.done()
                }
                else
                {
                    logError("FastData response is wrong.")
                }
            }
            catch (e: Exception)
            {
                logError("FastData response is wrong.")
                logException(e)
            }
        }
        else
        {
            logError("FastData empty response")
        }
    }

    private fun onManifestRequest(
        connection: HttpURLConnection?,
        response: String?,
        headers: Map<String?, List<String?>?>?,
        obj: a_2
    )
    {
        // The connection must be non-null; the same header map is both put into obj.c under
        // obj.b.c and passed to obj.c().
        val headersForLoadedUrl = connection!!.headerFields
        obj.c.put(obj.b.c, headersForLoadedUrl)
        obj.c(headersForLoadedUrl)
    }

    private fun onValnoraAdVideoInfo(
        connection: HttpURLConnection?,
        response: String?,
        headers: Map<String?, List<String?>?>?,
        obj: ArticleDetailPresenter
    )
    {
        val adsConfig = (obj.context as ValnoraAdContext).options

        // With null options no timer starts, but the advertising id below is still applied.
        adsConfig?.let {
            // Seconds become milliseconds as a Long, so 5 gives 5000 ms for both the first delay
            // and the period.
            val interval = it.pingIntervalSeconds.toLong() * 1000
            val timer = Timer()
            obj.timer = timer
            timer.scheduleAtFixedRate(PresenterTask(obj, 2), interval, interval)
        }

        var adId: String? = null
        // headers must be non-null; any header whose name contains headerName matches, the last
        // match's first value wins, and adId stays null when none match.
        val entries = headers!!.entries
        for (entry in entries)
        {
            val key = entry?.key
            if (key != null && key.indexOf(obj.headerName as String) > -1)
            {
                val values = entry.value
                adId = values!![0]
            }
        }

        // Every item gets the same adId, null included, and then refreshes its tracker.
        for (item in obj.items as ArrayList<HeadToHeadEntityMapper>)
        {
            item.let {
                it.tracker.advertisingId = adId
                it.tracker.refresh()
            }
        }
    }

    private fun onDashManifestRequest(
        connection: HttpURLConnection?,
        response: String?,
        headers: Map<String?, List<String?>?>?,
        obj: DashResourceParser
    )
    {
        // Only the body is kept; connection and headers are ignored, and a null body is stored as
        // null.
        obj.content = response
    }
}
