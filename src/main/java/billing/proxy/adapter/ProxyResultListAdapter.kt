/*
 * Adapts one delegate object to two separate roles: converting lists to and from JSON arrays
 * through the delegate's NullableAdapter, and handling an activity result for a
 * ProxyBillingActivityV2. Each path casts delegate to the type it needs only when called, so the
 * list methods throw ClassCastException unless delegate is a NullableAdapter, and onActivityResult
 * throws unless it is a ProxyBillingActivityV2.
 */
package billing.proxy.adapter

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.apollo.ListTypeAdapter
import app.apollo.NullableAdapter
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.ProxyBillingActivityV2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.google.android.gms.internal.play_billing.zzb
import json.JsonReader
import json.JsonWriter

/**
 * Works on [delegate] in two roles: as a list adapter it reads and writes JSON arrays of the
 * delegate's elements, as an activity result callback it forwards the billing result of a
 * [ProxyBillingActivityV2] and closes it.
 */
class ProxyResultListAdapter(
    val delegate: Any,
) : ActivityResultCallback<ActivityResult>, ListTypeAdapter<List<Any>> {
    /**
     * Writes one array with one element per list entry, in list order; an empty list gives an
     * empty array.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: List<Any>) {
        writer.beginArray()
        value.forEach {
            (delegate as NullableAdapter<Any>).toJson(writer, customScalarAdapters, it)
        }
        writer.endArray()
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): List<Any> {
        // The reader must sit at an array start; elements are read until the array ends and keep
        // their order.
        return buildList {
            reader.beginArray()
            while (reader.hasNext()) {
                add(
                    (delegate as NullableAdapter<Any>).fromJson(reader, customScalarAdapters)
                )
            }
            reader.endArray()
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        val activity = delegate as ProxyBillingActivityV2

        val data = result.data
        val intentResult = zzb.zze(data, "ProxyBillingActivityV2")
        val resolutionCode = intentResult.a
        activity.r?.send(resolutionCode, data?.extras)


        val resultCode = result.resultCode
        val billingResultOk = resolutionCode == BillingResponseCode.OK
        if (resultCode != Activity.RESULT_OK || !billingResultOk) {
            zzb.zzk(
                "ProxyBillingActivityV2",
                "Alternative billing only dialog finished with resultCode $resultCode and billing's responseCode: $resolutionCode",
            )
        }
        // The activity is finished in every case, after the result is forwarded and any non-OK
        // outcome is logged.
        activity.finish()
    }
}
