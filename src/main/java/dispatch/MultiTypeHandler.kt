/*
 * Routes many unrelated callback interfaces through one class: each method either casts the shared
 * target field to the single class it expects, or branches on the integer type fixed at
 * construction and then casts. Constructors either take the target, leave it null for later
 * assignment, or build it from the type. The Retrofit callbacks bridge a call to either a
 * CompletableFuture or a coroutine continuation. The pair of ID3 peeking methods use a 10-byte
 * ByteReader target as scratch space. No call order is needed, but a target whose class does not
 * match the method or type branch throws ClassCastException at the cast.
 */
package dispatch

import analytics.AnalyticsLogger
import analytics.SessionTracker
import android.content.ComponentName
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.os.BaseBundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuProvider
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.exoplayer.drm.DrmSession
import androidx.recyclerview.widget.ListUpdateCallback
import bitflags.FlagBuilder
import callbacks.NumberCallback
import com.facebook.FacebookSdk
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.gson.internal.bind.m_2
import com.pl.barcelona.core.view.OnEndReachedListener
import com.pl.barcelona.data.sso.FrameFilter
import com.pl.barcelona.matches.landing.MatchesLandingFragment
import com.pl.barcelona.teams.players.info.videos.BeldaNixFragment
import com.pl.barcelona.teams.players.info.videos.BeldaNixView
import crypto.CryptoSettings
import database.EventDatabaseHelper
import datasource.AppDataSource
import drm.DrmCallback
import drmevents.DrmEventDispatcher
import extractor.PeekableInput
import id3.FramePredicate
import id3.Id3Parser
import java.io.EOFException
import java.util.Objects
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CancellableContinuation
import listeners.EventListener
import mediaconst.MediaConst
import mediautil.ByteReader
import mediautil.Flags
import mediautil.Logger
import menus.MenuCallback
import menus.MenuContainer
import menus.MenuPresenterCallback
import menus.SubMenuContainer
import offline.OfflineEvent
import playeraudio.PlayerAudioEventTask
import playeraudio.PlayerAudioRenderer
import playerextractor.PlayerPeekableInput
import playerutil.PlayerLogger
import policy.RetryPolicy
import providers.ValueProvider
import refresh.RefreshListener
import renderer.AudioEventTask
import renderer.AudioRenderer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response
import session.SessionState
import tags.TagParser

// The type selects which of the combined behaviours an instance performs on its target.
class MultiTypeHandler : OnApplyWindowInsetsListener, NumberCallback, OnEndReachedListener, ListUpdateCallback,
        RefreshListener, io.reactivex.functions.Function<Any, Any>, MenuPresenterCallback, EventListener,
        MenuCallback, Callback<Any?> {
    /**
     * Fixed for the instance's lifetime; apply, onCloseMenu, onFailure, onResponse,
     * onAudioSinkError, onOpenSubMenu and toString branch on it.
     */
    @JvmField
    val type: Int
    /**
     * The object every callback acts on; mutable so it can be set after the (type, flag)
     * constructor, which leaves it null.
     */
    @JvmField
    var target: Any? = null

    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    /**
     * A data source is always stored under type 18.
     */
    constructor(dataSource: AppDataSource) {
        type = 18
        target = dataSource
    }

    /**
     * Creates the target from the type, e.g. 17 and 29 both give a 10-byte ByteReader, exactly the
     * ID3 header size the peekId3Data methods read into it; any unlisted type gets a FlagBuilder.
     */
    constructor(type: Int) {
        this.type = type
        target = when (type) {
            12 -> FacebookSdk.getApplicationContext()
                    .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
            13 -> Any()
            17 -> ByteReader(10, 0)
            29 -> ByteReader(10, 2)
            else -> FlagBuilder(3)
        }
    }

    /**
     * The reported number is ignored; any result marks the tracked session inactive.
     */
    override fun onResult(value: Number) {
        ((target as SessionTracker).session as SessionState).active = false
    }

    /**
     * Type 10 ignores its input and returns the provider's value; every other type wraps the input
     * as a one-element array for the target's function and turns a null result into a
     * NullPointerException.
     */
    override fun apply(t: Any): Any {
        when (type) {
            10 -> {
                val str = t as String?
                return (target as ValueProvider).provide()
            }
            else -> return ((target as io.reactivex.internal.operators.maybe.c_2).f as m_2).apply(arrayOf(t))
                    ?: throw NullPointerException("The zipper returned a null value")
        }
    }

    override fun onMenuItemSelected(menu: MenuContainer, item: MenuItem): Boolean {
        (target as Toolbar).R
        // Returning false reports the item as not handled by this callback.
        return false
    }

    fun acquire(eventDispatcher: DrmEventDispatcher?) {}

    /**
     * Requires a FlagBuilder target; a false condition leaves the builder untouched.
     */
    fun addFlagIf(flag: Int, condition: Boolean) {
        val builder = target as FlagBuilder
        if (condition) {
            builder.add(flag)
        }
    }

    /**
     * Stops at the first set flag, e.g. containsAny(2, 5) with only 5 set checks 2, then 5, and
     * returns true; no arguments returns false, and a null target throws at the first lookup.
     */
    fun containsAny(vararg flags: Int): Boolean {
        val set = target as Flags?
        var contains = false
        for (flag in flags) {
            if (set!!.values.get(flag)) {
                contains = true
                break
            }
        }
        return contains
    }

    /**
     * Each ListUpdateCallback method forwards its positions and counts unchanged to the target's
     * matching notifyItem call.
     */
    override fun onInserted(position: Int, count: Int) {
        (target as com.xwray.groupie.e_2).notifyItemRangeInserted(position, count)
    }

    override fun onRemoved(position: Int, count: Int) {
        (target as com.xwray.groupie.e_2).notifyItemRangeRemoved(position, count)
    }

    fun getCryptoConfig(): CryptoSettings? {
        return null
    }

    /**
     * A null target yields null; any other non-exception target throws ClassCastException.
     */
    fun getError(): DrmSession.DrmSessionException? {
        return target as DrmSession.DrmSessionException?
    }

    override fun onMenuModeChange(menu: MenuContainer) {
        val toolbar = target as Toolbar
        val presenter = toolbar.d.w
        // The registered providers receive the menu only when the presenter is absent or its l()
        // check returns false; the toolbar's own callback is notified either way.
        if (presenter == null || !presenter.l()) {
            for (provider in (toolbar.J.b as CopyOnWriteArrayList<MenuProvider>)) {
                provider.b(menu)
            }
        }
        val callback = toolbar.R
        if (callback != null) {
            callback.k(menu)
        }
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        (target as com.xwray.groupie.e_2).notifyItemRangeChanged(position, count, payload)
    }

    override fun onCloseMenu(menu: MenuContainer, allMenusAreClosing: Boolean) {
        when (type) {
            14 -> (target as androidx.appcompat.app.a_2).H(menu)
            else -> {
                // Closing a submenu also closes its root menu without a further close callback,
                // before the listener sees the original menu.
                if (menu is SubMenuContainer) {
                    menu.parentMenu.getRootMenu().close(false)
                }
                val callback = (target as androidx.appcompat.widget.b_2).h
                if (callback != null) {
                    callback.onCloseMenu(menu, allMenusAreClosing)
                }
            }
        }
    }

    fun getSchemeUuid(): UUID {
        return MediaConst.SCHEME_UUID
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        (target as com.xwray.groupie.e_2).notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Insets are kept only when the layout fits system windows and null otherwise; layout is
     * requested only when that stored value actually changes, so repeated equal insets cost no
     * pass. The consumed copy stops the system window insets from reaching children.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val layout = target as CollapsingToolbarLayout
        val newInsets = if (layout.getFitsSystemWindows()) insets else null
        if (!Objects.equals(layout.H, newInsets)) {
            layout.H = newInsets
            layout.requestLayout()
        }
        return insets.consumeSystemWindowInsets()
    }

    override fun onEndReached() {
        val presenter = (target as BeldaNixFragment).getPresenter()
        // The page is incremented before loading, so loadVideos fetches the next page; nothing
        // happens once the last page is reached or when no view is attached.
        if (!presenter.isLastPage) {
            presenter.page++
            val view = presenter.getView() as BeldaNixView?
            if (view != null) {
                // The attached view is itself the fragment, so its arguments carry the player id.
                val arguments: BaseBundle? = (view as BeldaNixFragment).getArguments()
                // Only missing arguments give -1; a bundle without the key yields the platform
                // default of 0.
                presenter.loadVideos(arguments?.getInt("KEY_PLAYER_ID") ?: -1)
            }
        }
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        when (type) {
            // Type 26 fails the future; every other type resumes the coroutine with the failure.
            26 -> (target as retrofit2.j<Any?>).completeExceptionally(t)
            else -> {
                val createFailure = Result.failure<Any?>(t)
                (target as CancellableContinuation<Any?>).resumeWith(createFailure)
            }
        }
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (type) {
            // Any successful status completes the future with the body, which may be null; a
            // non-2xx status fails it with an HttpException wrapping the response.
            26 -> {
                val successful = response.isSuccessful
                val future: CompletableFuture<Any?> = target as retrofit2.j<Any?>
                if (successful) {
                    future.complete(response.body())
                } else {
                    future.completeExceptionally(HttpException(response))
                }
            }
            else -> {
                val successful = response.isSuccessful
                val continuation = target as CancellableContinuation<Any?>
                if (successful) {
                    val body = response.body()
                    // The continuation path rejects a null body even on success, naming the
                    // service and method from the request's Invocation tag, which must be present
                    // or the !! throws.
                    if (body == null) {
                        val invocation = call.request().tag(Invocation::class.java)!!
                        val service = invocation.service().getName()
                        val name = invocation.method().getName()
                        continuation.resumeWith(Result.failure(KotlinNullPointerException("Response from " + service
                                + "." + name + " was null but response body type was declared as non-null")))
                    } else {
                        continuation.resumeWith(Result.success(body))
                    }
                } else {
                    continuation.resumeWith(Result.failure(HttpException(response)))
                }
            }
        }
    }

    fun getState(): Int {
        return 1
    }

    /**
     * Writes all events in one locked call; failure to open the database is logged and returns -1.
     */
    @Synchronized
    fun insertEvents(events: ArrayList<OfflineEvent>): Long? {
        val db: SQLiteDatabase? = synchronized(this) {
            try {
                (target as EventDatabaseHelper).writableDatabase
            } catch (e: Exception) {
                AnalyticsLogger.log("Could not open database")
                AnalyticsLogger.logException(e)
                null
            }
        }
        var id = -1L
        if (db == null) {
            return -1L
        }
        // Each event becomes its own row stamped with the current time in milliseconds.
        for (event in events) {
            val values = ContentValues()
            values.put("json_events", event.json)
            values.put("date_update", System.currentTimeMillis())
            values.put("offline_id", event.offlineId)
            id = db.insert("Event", null, values)
        }
        // Only the last insert's row id is returned; an empty list returns -1, as does a final
        // insert that SQLite rejects.
        return id
    }

    fun onAudioSinkError(e: Exception) {
        // Both branches log the error, then post a task to the dispatcher's handler; without a
        // handler the error is only logged. Type 8 uses one renderer family and every other type
        // the player family.
        when (type) {
            8 -> {
                Logger.error("MediaCodecAudioRenderer", "Audio sink error", e)
                val dispatcher = (target as AudioRenderer).eventDispatcher
                val handler = dispatcher.handler
                if (handler != null) {
                    handler.post(AudioEventTask(0, dispatcher, e))
                }
            }
            else -> {
                PlayerLogger.error("MediaCodecAudioRenderer", "Audio sink error", e)
                val dispatcher = (target as PlayerAudioRenderer).eventDispatcher
                val handler = dispatcher.handler
                if (handler != null) {
                    handler.post(PlayerAudioEventTask(dispatcher, e, 2))
                }
            }
        }
    }

    /**
     * Reads back-to-back ID3 tags at the stream start and parses only the first; later tags are
     * skipped. E.g. frame lengths 100 and 50 give tags of 110 and 60 bytes, so peekedBytes ends at
     * 170.
     */
    fun peekId3Data(input: PeekableInput, frameFilter: FrameFilter?): Metadata? {
        val scratch = target as ByteReader
        var metadata: Metadata? = null
        var peekedBytes = 0
        while (true) {
            try {
                // Fewer than 10 remaining bytes means no further tag.
                input.peekFully(scratch.data, 0, 10, false)
            } catch (e: EOFException) {
                break
            }
            scratch.setPosition(0)
            // 0x494433 is the "ID3" tag header
            if (scratch.readUnsignedInt24() != 4801587) {
                break
            }
            // Skips the two version bytes and the flags byte to reach the four-byte synchsafe
            // size, which excludes the 10-byte header.
            scratch.skipBytes(3)
            val framesLength = scratch.readSynchsafeInt()
            val tagLength = framesLength + 10
            if (metadata == null) {
                val tagData = ByteArray(tagLength)
                // The parser needs the full tag, so the already-peeked header is copied in front
                // of the frames.
                System.arraycopy(scratch.data, 0, tagData, 0, 10)
                input.peekFully(tagData, 10, framesLength, false)
                metadata = TagParser(frameFilter).parse(tagLength, tagData)
            } else {
                input.advancePeek(framesLength, false)
            }
            peekedBytes += tagLength
        }
        // Resetting and then advancing by the total leaves the peek position just past every tag
        // for the caller.
        input.peekPosition = 0
        input.advancePeek(peekedBytes, false)
        return metadata
    }

    /**
     * Same tag-walking algorithm as the method above, for the player input and parser types.
     */
    fun peekId3Data(input: PlayerPeekableInput, predicate: FramePredicate?): com.google.android.exoplayer2.metadata.Metadata? {
        val scratch = target as ByteReader
        var metadata: com.google.android.exoplayer2.metadata.Metadata? = null
        var peekedBytes = 0
        while (true) {
            try {
                input.peekFully(scratch.data, 0, 10, false)
            } catch (e: EOFException) {
                break
            }
            scratch.setPosition(0)
            // 0x494433 is the "ID3" tag header
            if (scratch.readUnsignedInt24() != 4801587) {
                break
            }
            scratch.skipBytes(3)
            val framesLength = scratch.readSynchsafeInt()
            val tagLength = framesLength + 10
            if (metadata == null) {
                val tagData = ByteArray(tagLength)
                System.arraycopy(scratch.data, 0, tagData, 0, 10)
                input.peekFully(tagData, 10, framesLength, false)
                metadata = Id3Parser(predicate).parse(tagLength, tagData)
            } else {
                input.advancePeek(framesLength, false)
            }
            peekedBytes += tagLength
        }
        input.peekPosition = 0
        input.advancePeek(peekedBytes, false)
        return metadata
    }

    override fun toString(): String {
        return when (type) {
            // Type 9 prints the component's short flattened name; other types use the default
            // representation.
            9 -> "ProviderMetadata{ componentName=" + (target as ComponentName).flattenToShortString() + " }"
            else -> super.toString()
        }
    }

    fun release(eventDispatcher: DrmEventDispatcher?) {}

    /**
     * Shows loading and refreshes the view for the current filter before the presenter reloads.
     */
    override fun onRefresh() {
        val fragment = target as MatchesLandingFragment
        fragment.getMatchesView().setLoading(true)
        fragment.getMatchesView().updateOn(fragment.getSelectedFilter())
        fragment.getPresenter().reload()
    }

    override fun onOpenSubMenu(menu: MenuContainer): Boolean {
        when (type) {
            // Type 14 passes the menu to the window callback when one exists and reports the open
            // as handled regardless.
            14 -> {
                val callback = (target as androidx.appcompat.app.a_2).o_3.callback
                if (callback != null) {
                    // 108 is the support action bar feature id
                    callback.onMenuOpened(108, menu)
                }
                return true
            }
            else -> {
                val presenter = target as androidx.appcompat.widget.b_2
                val rootMenu = presenter.f
                var handled = false
                // Opening the presenter's root menu is never handled here; for a submenu the
                // item's id is stored on the presenter before the callback decides.
                if (menu !== rootMenu) {
                    presenter.B = (menu as SubMenuContainer).item.id
                    val callback = presenter.h
                    if (callback != null) {
                        handled = callback.onOpenSubMenu(menu)
                    }
                }
                return handled
            }
        }
    }

    fun requiresSecureDecoder(mimeType: String?): Boolean {
        return false
    }

    companion object {
        // Always throws once the builder parts are created.
        @JvmStatic
        fun buildDrmSessionManager(callback: DrmCallback): com.google.android.exoplayer2.drm.a_2 {
            RetryPolicy(1)
            HashMap<Any, Any>()
            throw NullPointerException()
        }
    }
}
