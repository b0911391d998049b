/*
 * Parses the analytics JSON replies: the config with its parameters and service URLs, the segment
 * list, and one user's opt-out status. The JvmName lets Java callers reach these functions as
 * static methods of KruxJson, as the config refresh job does. Each parser logs and swallows its
 * errors and then answers null, an empty array or false.
 */
@file:JvmName("KruxJson")

package app.utils

import android.util.Log
import android.webkit.URLUtil
import krux.config.KruxConfig
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Only keys present in the JSON are copied, so absent ones keep the KruxConfig defaults, and any
 * exception makes the whole result null.
 */
fun parseKruxConfig(json: JSONObject): KruxConfig? {
    val config = KruxConfig()
    try {
        if (json.has("params")) {
            val params = json.getJSONObject("params")
            if (params.has("android_request_queue_size_kb")) {
                try {
                    val queueConfig = RequestQueueHolder.getInstance()
                    // The size arrives in KB and is stored in bytes, so 64 becomes 65536. A value
                    // that isn't an int is caught, and the current size is kept and logged.
                    val kbSize = json.getJSONObject("params").getInt("android_request_queue_size_kb")
                    synchronized(queueConfig) {
                        queueConfig.maxSize.set(kbSize * 1024)
                    }
                } catch (error: Exception) {
                    val queueConfig = RequestQueueHolder.getInstance()
                    val size = synchronized(queueConfig) {
                        queueConfig.maxSize.get()
                    }
                    Log.i("a", "Did not receive android_request_queue_size_kb. Using size(KB): $size")
                }
            }
            if (json.getJSONObject("params").has("enable_config_polling")) {
                // The value is read as text and parsed with toBoolean, so both JSON true and the
                // string "TRUE" give true, and anything else gives false.
                config.enabled = json.getJSONObject("params").get("enable_config_polling").toString().toBoolean()
            }
            if (json.getJSONObject("params").has("consent_active")) {
                config.debug = json.getJSONObject("params").get("consent_active").toString().toBoolean()
            }
        }
        if (json.has("publisher") && json.getJSONObject("publisher").has("uuid")) {
            config.publisherUuid = json.getJSONObject("publisher").getString("uuid")
        }
        if (json.has("site") && json.getJSONObject("site").has("name")) {
            config.site = json.getJSONObject("site").getString("name")
        }
        // Each service URL goes through ensureHttps before it is stored in the config field
        // assigned below.
        if (json.has("services")) {
            val services = json.getJSONObject("services")
            if (services.has("event")) {
                config.event = services.getString("event").ensureHttps()
            }
            if (services.has("pixel")) {
                config.pixel = services.getString("pixel").ensureHttps()
            }
            if (services.has("userdata")) {
                config.userData = services.getString("userdata").ensureHttps()
            }
            if (services.has("optout")) {
                config.optout = services.getString("optout").ensureHttps()
            }
            if (services.has("transaction")) {
                config.transaction = services.getString("transaction").ensureHttps()
            }
            if (services.has("consent_set")) {
                config.language = services.getString("consent_set").ensureHttps()
            }
            if (services.has("consent_get")) {
                config.country = services.getString("consent_get").ensureHttps()
            }
            if (services.has("remove")) {
                config.deviceId = services.getString("remove").ensureHttps()
            }
            if (services.has("portability")) {
                config.sessionId = services.getString("portability").ensureHttps()
            }
        }
        return config
    } catch (error: JSONException) {
        Log.e("a", "Krux Config parse error" + error.message)
    } catch (error: Exception) {
        Log.e("a", "Exception: $error")
    }
    return null
}

fun String?.ensureHttps(): String? {
    if (this == null) {
        return null
    }
    val value = this
    return if (!(URLUtil.isHttpUrl(value) || URLUtil.isHttpsUrl(value))) "https:$value" else value
}

// Helper function to parse segments safely
fun parseSegments(jsonObject: JSONObject): JSONArray {
    // Returns body.segments; a missing body or segments key, or a value of the wrong type, gives a
    // new empty array.
    val emptyArray = JSONArray()
    try {
        // Check if "body" exists
        if (jsonObject.has("body")) {
            val bodyObject = jsonObject.getJSONObject("body")
            // Check if "segments" exists
            if (bodyObject.has("segments")) {
                return bodyObject.getJSONArray("segments")
            }
        }
    } catch (e: JSONException) {
        Log.e("b", "Krux segments parse segments error.")
    } catch (exp: Exception) {
        Log.e("b", "Exception: $exp")
    }
    return emptyArray
}

/**
 * True only when body.status maps advertisingId to OPTED_OUT in any letter case. For example,
 * {"body":{"status":{"u1":"opted_out"}}} with id u1 gives true. A missing body ends in false
 * through the caught exception.
 */
fun isOptedOut(advertisingId: String, appData: JSONObject): Boolean {
    var statusMap: HashMap<String, String?>? = null
    var result = false
    try {
        statusMap = HashMap()

        if (appData.getJSONObject("body").has("status")) {
            val status: JSONObject =
                appData.getJSONObject("body").getJSONObject("status")
            if (status.length() > 0) {
                val iter: Iterator<String> = status.keys()
                while (iter.hasNext()) {
                    val key = iter.next()
                    val value = status.getString(key)
                    statusMap[key] = value
                }
                if (statusMap.containsKey(advertisingId) && statusMap[advertisingId].equals(
                        "OPTED_OUT",
                        ignoreCase = true
                    )
                ) result = true
            }
        }
    } catch (e: JSONException) {
        Log.e("a", "Krux optout status parse error." + e)
    } catch (e: Exception) {
        Log.e("a", "Exception: " + e)
    }
    return result
}
