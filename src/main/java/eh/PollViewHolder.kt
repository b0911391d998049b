/*
 * Bundles several unrelated roles in one class: a request-body converter, a DRM session provider
 * that caches one session per configuration, accessors for the views of a poll item, a GraphQL
 * request runner, a dimension resolver, a cache listener that evicts least recently used entries,
 * and a media extractor selector. All roles share the three untyped fields drmConfiguration,
 * binding and lock, and each method casts them to the type it needs, so an instance works only
 * with the methods whose field contents it was given. The no-argument constructor sets lock to a
 * plain monitor object for sessionManagerFor. The Int constructor leaves all three fields null for
 * callers to fill, as SerializationConverterFactory does.
 */
package eh

import C3.TransportInterceptor

import Fd.PollItemBinding

import Kg.JsonFormat

import L0.TextJoiner

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.net.Uri
import android.util.Log
import android.widget.Space

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException

import com.apollographql.apollo3.api.c_2
import com.google.common.collect.ImmutableList
import com.google.common.collect.K_2
import com.google.common.collect.z_2
import com.google.gson.internal.bind.m_2
import com.kaltura.android.exoplayer2.E_2
import com.kaltura.android.exoplayer2.J_2
import com.kaltura.playersdk.helpers.CacheManager
import com.kaltura.playersdk.helpers.CachingInputStream.KInputStreamListener
import com.pl.library.cms.nam.data.f_2

import e1.Conditions

import g1.DataReader

import i9.IndexedFunction

import java.io.EOFException
import java.io.File
import java.net.HttpURLConnection
import java.util.Objects
import java.util.UUID

import kotlin.Lazy
import kotlin.coroutines.Continuation

import kotlinx.coroutines.flow.i_2
import kotlinx.serialization.KSerializer

import m9.Checks
import m9.Platform

import o1.ExtractionOutput

import okhttp3.MediaType
import okhttp3.RequestBody

import q8.DrmSessionProvider
import q8.SessionManager

import retrofit2.l_2

import app.poll.view.PollItemViews

import u1.BufferedExtractorInput
import u1.ExtractorProvider
import u1.MediaExtractor

import app.coroutine.GraphClient

import app.apollo.ContextElement
import app.apollo.OperationRequest

import y9.CacheDatabase

class PollViewHolder : l_2<Any, RequestBody>, DrmSessionProvider, PollItemViews, KInputStreamListener {
    companion object {
        var instance: PollViewHolder? = null

        /**
         * Builds a DRM session manager from drmConfig: the key-request callback gets b as a string
         * (null when b is null) and d, and every entry of c is added as a key request property; a
         * must be non-null, and each track type from e must be 1 or 2 or checkArgument throws.
         */
        @JvmStatic
        fun buildDrmSession(drmConfig: E_2): com.kaltura.android.exoplayer2.drm.b_2 {
            val dataSourceFactory = A8.HttpSourceFactory(3)
            dataSourceFactory.userAgent = null
            val callback = F3.HttpDrmCallback(drmConfig.b?.toString(), drmConfig.d, dataSourceFactory)
            // The casts throw ClassCastException if any key or value in c is not a String.
            for (entry in drmConfig.c.entries) {
                callback.setKeyRequestProperty(entry.key as String, entry.value as String)
            }
            val keyRequestParameters = HashMap<String, String>()
            val mediaDrmProvider = com.kaltura.android.exoplayer2.drm.f_2.d
            val errorPolicy = k9.CalendarViewModel()
            val scheme = drmConfig.a!!
            val trackTypes = com.google.common.primitives.a_2.k(drmConfig.e)
            for (trackType in trackTypes) {
                Checks.checkArgument(trackType == 2 || trackType == 1)
            }
            // trackTypes.clone() gives the manager its own copy of the array.
            val sessionManager = com.kaltura.android.exoplayer2.drm.b_2(scheme, mediaDrmProvider, callback, keyRequestParameters, false, trackTypes.clone(), false, errorPolicy)
            val keySetId = drmConfig.f?.copyOf()
            // checkState requires the new manager's o to be empty before x receives the copy of f,
            // or null when f is null.
            Checks.checkState(sessionManager.o.isEmpty())
            sessionManager.x = keySetId

            return sessionManager
        }
    }


    /**
     * Holds, depending on the role: the DRM configuration of the cached session, an extractor, a
     * serializer, a GraphQL operation, a map of dimension values, an HTTP connection, or a Lazy
     * vote list.
     */
    var drmConfiguration: Any? = null
    /**
     * Holds, depending on the role: the cached DRM session, a PollItemBinding, the JSON config, a
     * ContextElement, a CacheManager, or the current BufferedExtractorInput.
     */
    var binding: Any? = null
    /**
     * Holds, depending on the role: the monitor object, an ExtractorProvider, a MediaType, a
     * GraphClient, a map of integer dimensions, a Uri used in a log line, or a Lazy options list.
     */
    var lock: Any? = null

    constructor() {
        lock = Any()
    }

    constructor(kind: Int)



    /**
     * Forces the Lazy in lock on the first call; throws ClassCastException if lock holds anything
     * else or its value is not a List.
     */
    override fun getOptions() = (lock as Lazy<*>).value as List<*>


    override fun getVotes() = (drmConfiguration as Lazy<*>).value as List<*>

    /**
     * Builds an OperationRequest for the operation in drmConfiguration with a random id, the
     * client's headers, and an execution context that merges the client's concurrency, scalar
     * adapters and client context with the ContextElement in binding. It then runs the request on
     * the transport of the first interceptor and passes the resulting flow, with that
     * interceptor's flow context, to i_2.v together with the continuation.
     */
    fun runRequest(continuation: Continuation<Any?>): Any? {
        val operation = drmConfiguration as f_2
        UUID.randomUUID()
        val context = binding as ContextElement
        val client = lock as GraphClient
        val concurrency = client.concurrency
        val scalarAdapters = client.scalarAdapters
        val requestContext = c_2.d(concurrency, scalarAdapters).plus(client.clientContext).plus(context)
        val requestId = UUID.randomUUID()
        ContextElement.EMPTY.plus(concurrency)
        val executionContext = concurrency.plus(scalarAdapters).plus(requestContext).plus(context)
        val request = OperationRequest(operation, requestId, executionContext, client.headers)
        val chain = client.interceptors + client.networkInterceptor
        // check throws IllegalStateException if the combined chain is empty; only the first
        // element is used, and it must be a TransportInterceptor.
        check(chain.size > 0)
        val interceptor = chain[0] as TransportInterceptor
        return i_2.v(i_2.q(interceptor.transport.execute(request), interceptor.flowContext), continuation)
    }



    /**
     * Returns the four spacer views in order 1 to 4.
     */
    override fun getPollSpaces(): List<Space> {
        val views = this.binding as PollItemBinding
        return listOf(
            views.storytellerPollSpace1,
            views.storytellerPollSpace2,
            views.storytellerPollSpace3,
            views.storytellerPollSpace4
        )
    }

    /**
     * Returns UNSUPPORTED when the item has no DRM configuration or the SDK is below 18;
     * mediaItem.e must be non-null or !! throws.
     */
    override fun sessionManagerFor(mediaItem: J_2): SessionManager {
        val drmConfig = mediaItem.e!!.c
        if (drmConfig != null && Platform.sdkInt >= 18) {
            // Holding lock keeps the comparison and the update of both fields together for
            // concurrent callers; lock must be non-null, which the no-argument constructor
            // ensures.
            val sessionManager = synchronized(lock!!) {
                // The comparison uses equals: a first call with configuration A builds a session,
                // a second call with an equal A returns that same session, and a call with B
                // replaces both fields.
                if (drmConfig != drmConfiguration as E_2?) {
                    drmConfiguration = drmConfig
                    binding = buildDrmSession(drmConfig)
                }
                binding as com.kaltura.android.exoplayer2.drm.b_2
            }
            return sessionManager
        }
        return SessionManager.UNSUPPORTED
    }


    /**
     * Named dimensions are looked up first in the map in drmConfiguration, then in the integer map
     * in lock, whose value is converted to Float; fixed dimensions return their own value. Any
     * other description, or a name found in neither map, yields 0f. Example: a name absent from
     * the first map and mapped to 12 in lock returns 12.0f.
     */
    fun resolveFloat(description: f0.DimensionDescription): Float {
        if (description is f0.NamedDimension) {
            val key = description.name()
            if((drmConfiguration as HashMap<String, g0.DimensionValue>).containsKey(key)) {
                return (drmConfiguration as HashMap<String, g0.DimensionValue>).get(key)!!.value()
            } else if((lock as HashMap<String, Int>).containsKey(key)) {
                return (lock as HashMap<String, Int>).get(key)!!.toFloat()
            }
        } else if (description is f0.FixedDimension) {
            return description.value()
        }
        return 0f

    }

    /**
     * These view accessors cast binding to PollItemBinding, so they throw ClassCastException when
     * binding holds anything else.
     */
    override fun getSelectorBackground() = (this.binding as PollItemBinding).storytellerPollAnswerSelectorBackground

    override fun getFooterThanks() = (this.binding as PollItemBinding).storytellerPollItemFooterThanks

    override fun getRoot2() = (this.binding as PollItemBinding).root


    /**
     * The context comes from the root view, so loadAnimatorSet also depends on binding.
     */
    override fun getContext2() = (this.binding as PollItemBinding).root.context

    /**
     * Encodes value to JSON with the serializer in drmConfiguration and the JsonFormat in the e
     * field of the config in binding, then wraps the text in a body of the MediaType in lock.
     */
    override fun convert(value: Any): RequestBody {
        val serializer = this.drmConfiguration as KSerializer<Any?>
        return RequestBody.create(this.lock as MediaType, ((this.binding as m_2).e as JsonFormat).encodeToString(serializer, value))
    }

    override fun getFooterSeeResults(): AppCompatTextView = (this.binding as PollItemBinding).storytellerPollItemFooterSeeResults

    override fun getFooterVoteCount(): AppCompatTextView = (this.binding as PollItemBinding).storytellerPollItemFooterVoteCount

    override fun getAnswerSelector(): CardView = (this.binding as PollItemBinding).storytellerPollAnswerSelector

    override fun loadAnimatorSet(): AnimatorSet {
        // The inflated animator must be an AnimatorSet or the cast throws.
        return AnimatorInflater.loadAnimator(getContext2(), 2130837553) as AnimatorSet
    }


    /**
     * Records the final size and a fresh LastUsed time in the stream's row. If the summed Size
     * column plus size exceeds the limit, it deletes the rows and files with the oldest LastUsed
     * until the excess is covered, then disconnects the HttpURLConnection in drmConfiguration.
     */
    override fun streamClosed(size: Long, filePath: String) {
        val cacheManager = this.binding as CacheManager
        // Drops the first cacheManager.c.length characters of filePath, the same c that later
        // serves as the parent directory of evicted files.
        val cacheKey = filePath.substring(cacheManager.c.length)
        val values = ContentValues()
        values.put("Size", size)
        values.put("LastUsed", System.currentTimeMillis())
        try {
            cacheManager.a.database().update("KCacheTable", values, "_id=?", arrayOf(cacheKey))
        } catch (e: SQLiteException) {
            Log.e("CacheSQLHelper", "Error updating entry size", e)
        }
        Log.d("CacheManager", "CACHE SAVED: " + cacheKey + " : " + (this.lock as Uri?))
        val freeSpace = File(cacheManager.d.absoluteFile.toString()).freeSpace
        // The limit is b megabytes in bytes, capped by the free space under d. Example: b = 100
        // gives 104857600 bytes unless less space is free.
        val maxCacheSize = Math.min((cacheManager.b * 1024.0f * 1024.0f).toLong(), freeSpace)
        val cacheDatabase = cacheManager.a
        var totalCursor: Cursor? = null
        var totalSize: Long
        try {
            totalCursor = cacheDatabase.database().rawQuery("SELECT SUM(Size) FROM KCacheTable", null)
            totalSize = if (totalCursor.moveToFirst()) totalCursor.getLong(0) else 0L
        } catch (e: Exception) {
            Log.e("CacheSQLHelper", "Error getting total cache size", e)
            // A failed query counts as a total of zero, so eviction then depends only on size.
            totalSize = 0L
        } finally {
            CacheDatabase.closeCursor(totalCursor)
        }
        val requiredSize = totalSize + size
        if (requiredSize > maxCacheSize) {
            // Collect entries to evict until the excess is covered
            var excess = requiredSize - maxCacheSize
            val database = cacheDatabase.database()
            val staleIds = ArrayList<String>()
            var staleCursor: Cursor? = null
            try {
                staleCursor = database.query("KCacheTable", arrayOf("_id", "Size"), null, null, null, null,
                    "LastUsed ASC")
                // Each row is taken before the loop test, so at least one row is taken when any
                // exist. Example: excess 50 with oldest sizes 30 and 40 selects both and leaves
                // -20.
                do {
                    if (!staleCursor.moveToNext()) {
                        break
                    }
                    val id = staleCursor.getString(0)
                    val entrySize = staleCursor.getInt(1)
                    staleIds.add(id)
                    excess -= entrySize.toLong()
                } while (excess > 0L)
            } catch (e: SQLiteException) {
                Log.e("CacheSQLHelper", "Error getting list of files to delete")
            } finally {
                CacheDatabase.closeCursor(staleCursor)
            }
            // Each row is deleted before its file. An SQLiteException on one id is logged and the
            // other ids still proceed. CacheManager.d is called only when the file existed.
            for (id in staleIds) {
                try {
                    database.delete("KCacheTable", "_id=?", arrayOf(id))
                    val file = File(cacheManager.c, id)
                    if (file.exists()) {
                        file.delete()
                        CacheManager.d(id)
                    }
                } catch (e: SQLiteException) {
                    Log.e("CacheSQLHelper", "Error deleting entry (lessUsed) " + id)
                }
            }
        }
        (this.drmConfiguration as HttpURLConnection).disconnect()
    }

    /**
     * Returns the read position of the current extractor input, or -1 before extract has stored
     * one.
     */
    fun getContentLength(): Long {
        val input = binding as BufferedExtractorInput?
        return if (input == null) -1L else input.position
    }

    /**
     * Picks the first extractor that recognizes the stream and initializes it with the given output.
     * Does nothing if an extractor has already been chosen.
     *
     * @throws UnrecognizedInputFormatException If none of the available extractors can read the
     * stream.
     */
    fun extract(reader: DataReader, uri: Uri, headers: Map<*, *>, position: Long, length: Long, output: ExtractionOutput) {
        // The input is stored before the early return, so getContentLength follows it even when an
        // extractor was already chosen.
        val input = BufferedExtractorInput(reader, position, length)
        binding = input
        if (drmConfiguration != null) {
            return
        }
        val extractors = (lock as ExtractorProvider).create(uri, headers)
        K_2.d(extractors.size, "expectedSize")
        val sniffFailures = z_2(extractors.size)
        // A single extractor is chosen without sniffing.
        if (extractors.size == 1) {
            drmConfiguration = extractors[0]
        } else {
            for (extractor in extractors) {
                // After each attempt, the finally block requires that a failed sniff left the
                // input at the start position. It also resets the peek length so the next
                // extractor peeks from the start. An EOFException counts as a failed sniff and
                // adds no failures.
                try {
                    if (extractor.sniff(input)) {
                        drmConfiguration = extractor
                        input.peekLength = 0
                        break
                    }
                    sniffFailures.f(extractor.sniffFailures())
                } catch (ignored: EOFException) {
                } finally {
                    Conditions.checkState(drmConfiguration != null || input.position == position)
                    input.peekLength = 0
                }
            }
            // The message lists the extractors mapped through IndexedFunction(25) and joined with
            // commas, and it carries the collected sniff failures.
            if (drmConfiguration == null) throw UnrecognizedInputFormatException(
                "None of the available extractors (" + TextJoiner(
                    ", "
                ).join(K_2.y(ImmutableList.o(extractors), IndexedFunction(25))) + ") could read the stream.",
                Objects.requireNonNull(uri), sniffFailures.i()
            )
        }
        (this.drmConfiguration as MediaExtractor).initialize(output)
    }



}
