/*
 * Holds one of four unrelated roles, picked by the constructor and recorded in mode, and reuses
 * the same untyped fields for each role, casting them back on every use. Modes 0 and 2 are an
 * event queue: queueEvent and queueUpdate add QueuedEvent objects, each carrying a snapshot of the
 * listener set, to queue. flushQueue then moves them to pending and runs them in order. Mode 1 is
 * a cache of media source factories keyed by content type, filled lazily by createMediaSource.
 * Mode 3 only stores the request inputs that buildRequest reads.
 */
package app.media.player

import android.os.Handler
import android.os.Looper
import android.os.Message

import app.dispatch.AppModule
import app.playback2.ClassSupplier
import app.primitives.MessageCallback
import app.primitives.QueuedEvent
import app.media.datasource.MediaSourceDependencies
import app.media.extractor.ExtractorProvider
import app.media.source.FactorySupplier
import app.media.source.MediaSourceFactory
import app.media.source.ProviderSupplier
import app.media.util.ChatListener
import app.media.util.ExternalClockDriver
import app.media.util.TeldaTorRepository
import app.media.util.MessageSink
import app.media.util.MessageSinkFactory

import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import com.google.common.base.Supplier

import java.util.ArrayDeque
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.CopyOnWriteArraySet

import app.apollo.QueryRequestParams
import app.apollo.EmptyExecutionContext
import app.apollo.RequestContext

import com.pl.library.cms.nam.data.GetScreenQuery
import com.pl.library.cms.nam.data.NamScreenData

public class MediaSourceProvider {

  // Selects the behaviour of this instance; set by the constructor that was used.
  @JvmField
  public var mode: Int = 0

  /**
   * Holds the query in mode 3, the callback in modes 0 and 2, and the extractor provider in mode
   * 1.
   */
  @JvmField
  public val owner: Any?

  @JvmField
  public var sink: Any? = null

  /**
   * Holds the screen data in mode 3 and the last constructor argument in modes 0 and 2. In mode 1
   * it is the map from content type to built factory that createMediaSource returns from.
   */
  @JvmField
  public val cache: Any?

  @JvmField
  public var listeners: Any? = null

  /**
   * In modes 0 and 2 this is the deque being drained by flushQueue. In mode 1 it is the AppModule
   * handed to every new factory. In mode 3 it stays null, so buildRequest passes a null list.
   */
  @JvmField
  public var pending: Any? = null

  /**
   * Only the mode 1 constructor sets this to true. addListener adds nothing while it is true, and
   * createMediaSource copies it onto each new factory.
   */
  @JvmField
  public var enabled: Boolean = false

  /**
   * In modes 0 and 2 this is the deque that queueEvent and queueUpdate append to.
   * createMediaSource reads it as optional DRM configuration, and buildRequest reads it as an
   * optional map that falls back to empty.
   */
  @JvmField
  public var queue: Any? = null

  /**
   * Delegates with a new, empty listener set, so the instance starts with no listeners.
   */
  public constructor(
    looper: Looper,
    callback: MessageSinkFactory,
    supportedLocales: ExternalClockDriver,
  ) : this(CopyOnWriteArraySet<Any>(), looper, callback, supportedLocales)

  public constructor(
    looper: Looper,
    callback: ClockSource,
    supportedLocales: IterationListener,
  ) : this(CopyOnWriteArraySet<Any>(), looper, callback, supportedLocales)

  /**
   * Mode 3 fills only the request inputs; pending, queue and enabled keep their defaults when
   * buildRequest reads them.
   */
  public constructor(
    query: GetScreenQuery,
    requestUuid: UUID,
    screenData: NamScreenData,
  ) {
    this.mode = 3
    this.owner = query
    this.sink = requestUuid
    this.cache = screenData
    this.listeners = EmptyExecutionContext
  }

  public constructor(
    listeners: CopyOnWriteArraySet<Any>,
    looper: Looper,
    callback: MessageSinkFactory,
    supportedLocales: ExternalClockDriver,
  ) {
    this.mode = 2
    this.owner = callback
    this.listeners = listeners
    this.cache = supportedLocales
    this.pending = ArrayDeque<Any?>()
    this.queue = ArrayDeque<Any?>()
    // The handler is created by the factory on the given looper, with this instance as its message
    // callback.
    this.sink = callback.createHandler(
      looper,
      MessageCallback(this, 5),
    )
  }

  public constructor(
    listeners: CopyOnWriteArraySet<Any>,
    looper: Looper,
    callback: ClockSource,
    supportedLocales: IterationListener,
  ) {
    this.mode = 0
    this.owner = callback
    this.listeners = listeners
    this.cache = supportedLocales
    this.pending = ArrayDeque<Any?>()
    this.queue = ArrayDeque<Any?>()
    this.sink = PlayersListViewModel(
      Handler(
        looper,
        MessageCallback(this, 3),
      ),
    )
  }

  public constructor(
    listeners: ExtractorProvider,
    supportedLocales: AppModule,
  ) {
    this.mode = 1
    this.owner = listeners
    this.pending = supportedLocales
    this.sink = HashMap<Int, Supplier<MediaSourceFactory>>()
    this.cache = HashMap<Int, MediaSourceFactory>()
    this.enabled = true
  }

  public fun addListener(listener: Any) {
    if (enabled) {
      return
    } else {
      (listeners as CopyOnWriteArraySet<Any?>).add(ChatListener(listener))
      return
    }
  }

  public fun buildRequest(): QueryRequestParams = QueryRequestParams(
    sink as UUID,
    owner as GetScreenQuery,
    cache as NamScreenData?,
    pending as List<Any?>?,
    queue as Map<String, Any?>? ?: emptyMap(),
    listeners as RequestContext,
    enabled,
  )

  // Moves the queued events to the flushing queue and runs them, unless a flush is already running.
  public fun flushQueue() {
    when (mode) {
      0 -> {
        val queue = this.queue as ArrayDeque<Runnable>
        if (!queue.isEmpty()) {
          val handler = sink as PlayersListViewModel
          if (!handler.handler.hasMessages(0)) {
            val msg = PlayersListViewModel.obtainMessage()
            msg.message = handler.handler.obtainMessage(0)
            msg.sendAtFrontOfQueue()
          }
          val pending = this.pending as ArrayDeque<Runnable>
          // wasEmpty tells whether a drain is already running. While one runs, its current event
          // stays at the head of pending until run() returns, so a nested flush only appends.
          // Example: A and B are queued and A calls queueAndFlush(C). The inner call sees pending
          // [A, B], appends C and returns, and the outer loop then runs B and C.
          val wasEmpty = pending.isEmpty()
          pending.addAll(queue)
          queue.clear()
          if (wasEmpty) {
            while (!pending.isEmpty()) {
              pending.peekFirst().run()
              pending.removeFirst()
            }
          }
        }
      }
      else -> {
        val queue = this.queue as ArrayDeque<Runnable?>
        if (!queue.isEmpty()) {
          // Same steps as mode 0, except the message is sent through the MessageSink's handler
          // directly and the wrapper is recycled afterwards.
          val handler = sink as MessageSink
          if (!handler.handler.hasMessages(0)) {
            val msg = MessageSink.obtainMessage()
            msg.message = handler.handler.obtainMessage(0)
            val message: Message = msg.message!!
            handler.handler.sendMessageAtFrontOfQueue(message)
            msg.recycle()
          }
          val pending = this.pending as ArrayDeque<Any?>
          val wasEmpty = pending.isEmpty()
          pending.addAll(queue)
          queue.clear()
          if (wasEmpty) {
            while (!pending.isEmpty()) {
              (pending.peekFirst() as Runnable).run()
              pending.removeFirst()
            }
          }
        }
      }
    }
  }

  /**
   * Returns the factory cached for contentType. Otherwise it gets or builds the supplier, creates
   * a factory, applies queue, pending and enabled to it, and caches it. Example: the first
   * createMediaSource(2) stores an HLS supplier and a factory, and a second call returns that same
   * factory untouched, so later changes to those fields do not reach it.
   */
  public fun createMediaSource(contentType: Int): MediaSourceFactory {
    val map = cache as HashMap<Int, MediaSourceFactory>
    val cached = map[contentType]
    if (cached == null) {
      val stubs = sink as HashMap<Int, Supplier<MediaSourceFactory>>
      val supplier = stubs[contentType] ?: run {
        val dataSourceFactory = listeners as MediaSourceDependencies
        // Content types outside 0..4 throw IllegalArgumentException before anything is stored.
        val newQuery = when (contentType) {
          // DASH and RTSP factories are loaded by name with Class.forName, which throws
          // ClassNotFoundException if the class cannot be found. SmoothStreaming and HLS are
          // referenced directly.
          0 -> FactorySupplier(
            Class.forName("androidx.media3.exoplayer.dash.DashMediaSource\$Factory")
              .asSubclass(MediaSourceFactory::class.java),
            dataSourceFactory,
            0,
          )
          1 -> FactorySupplier(
            SsMediaSource.Factory::class.java.asSubclass(MediaSourceFactory::class.java),
            dataSourceFactory,
            1,
          )
          2 -> {
            val hlsUri = dataSourceFactory
            val sourceFactory = HlsMediaSource.Factory::class.java.asSubclass(MediaSourceFactory::class.java)
            FactorySupplier(sourceFactory, hlsUri, 2)
          }
          3 -> {
            val mediaSourceFactory = Class.forName("androidx.media3.exoplayer.rtsp.RtspMediaSource\$Factory")
              .asSubclass(MediaSourceFactory::class.java)
            ClassSupplier(1, mediaSourceFactory)
          }
          4 -> {
            ProviderSupplier(0, this, dataSourceFactory)
          }
          else -> throw IllegalArgumentException("Unrecognized contentType: $contentType")
        }
        // Keeping the supplier means a later miss in the factory cache for the same type reuses it
        // instead of building a new one.
        stubs[contentType] = newQuery
        newQuery
      }
      val mysteryType: Any = supplier.get()
      val factory: MediaSourceFactory = mysteryType as MediaSourceFactory
      // A null value leaves setDrmSessionManagerProvider uncalled.
      val workConfig = queue as androidx.work.i_2?
      if (workConfig != null) {
        factory.setDrmSessionManagerProvider(workConfig)
      }
      factory.setAppModule(pending as AppModule)
      factory.setEnabled(enabled)
      map[contentType] = factory
      return factory
    } else {
      return cached
    }
  }

  public fun queueEvent(eventId: Int, event: BracketPathWidgetData) {
    // The listener set is copied at queue time, so listeners added or removed before the flush do
    // not change who receives this event.
    val primaryCopy = CopyOnWriteArraySet(listeners as CopyOnWriteArraySet<Any?>)
    val queuedEvent = QueuedEvent(primaryCopy, eventId, event, 1)
    val queue = this.queue as ArrayDeque<Any>
    queue.add(queuedEvent)
  }

  public fun queueUpdate(eventId: Int, event: TeldaTorRepository) {
    val primaryCopy = CopyOnWriteArraySet(listeners as CopyOnWriteArraySet<Any?>)
    val update = QueuedEvent(primaryCopy, eventId, event, 4)
    val queue = this.queue as ArrayDeque<Any?>
    queue.add(update)
  }

  /**
   * The update runs within this call unless a drain is already under way; in that case the running
   * drain picks it up.
   */
  public fun queueAndFlush(eventId: Int, event: TeldaTorRepository) {
    queueUpdate(eventId, event)
    flushQueue()
  }
}
