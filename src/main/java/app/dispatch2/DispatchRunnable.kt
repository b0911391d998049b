/*
 * Runs one of many unrelated deferred actions from a single Runnable, choosing the action by kind
 * and casting target to the type that action needs. run() dispatches on kind. Kinds 16 and 19 call
 * the private helpers below. Kind 11 calls queryInvalidatedTables inside its own transaction.
 * Several kinds repost this same instance to a view animation frame or a Handler, so it keeps
 * running until a condition on the target stops it. The caller must pair each kind with a target
 * of the matching type, because every branch casts without checking.
 */
package app.dispatch2

import app.poll.view.PollItemViews
import app.actionbar.ToolbarActionBarImpl
import app.adapter2.DelegatingHolder
import app.analytics.adapter.PlayerAdapter
import app.async.DispatchTask
import app.autoscroll.ListAutoScroller
import app.billing.BillingConnection
import app.billing.BillingLogEvents
import app.billing.BillingResults
import app.bottomsheet.SettlingTracker
import app.constraints.ConstraintsTracker
import app.extractor.ContainerExtractor
import app.fetch.Fetcher
import app.imagecache.ActiveResourceTracker
import app.intro.PagerIndicatorUnselectedFragment
import app.tornerix.ErrorReporter
import app.lorrevo.KruxLogger
import app.logging.AnimationLog
import app.media.ProgressivePeriod
import app.menu.PanelMenu
import app.netutil.NetUtils
import app.network.AllocationReference
import app.network.PooledConnection
import download.OfflineDownloadManager
import app.platform.RuntimePlatform
import app.playback.PlaybackFlags
import app.resource.ResourceReference
import app.tasks2.LoadAdsCoroutine
import app.transform.TransformWatchdog
import app.utils.BackgroundExecutor
import app.utils.KruxRequestManager
import app.widget.DropDownList
import app.valnora.ValnoraAdContext
import app.valnora.log.ValnoraLogger
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.SearchView.SearchAutoComplete
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.viewpager.widget.ViewPager
import androidx.work.i_2
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.android.billingclient.api.BillingResult
import com.facebook.internal.M_2
import com.facebook.internal.N_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.kaltura.playersdk.players.KExoPlayer
import java.net.MalformedURLException
import java.net.URL
import java.util.ArrayDeque
import java.util.HashMap
import java.util.LinkedList
import java.lang.ref.Reference
import java.util.concurrent.locks.Lock

/**
 * target and kind are fixed at construction, so one instance performs the same action every time
 * it runs.
 */
class DispatchRunnable(
  val target: Any,
  val kind: Int
) : Runnable {

  /** Evicts leaked and long-idle connections, then waits until the next eviction is due. */
  private fun cleanupConnections() {
    // Each pass scans the pool under its monitor and then returns, evicts one connection, or
    // waits. Eviction leaves waitNanos at 0, so the next pass rescans immediately.
    while (true) {
      val pool = target as com.tornerix.androidsdk.c.j
      val now = System.nanoTime()
      var waitNanos: Long
      var evicted: PooledConnection? = null
      // Counting and removal happen under the same monitor that the wait below uses, so the pool
      // cannot change between choosing a connection and removing it.
      synchronized(pool) {
        var longestIdleConnection: PooledConnection? = null
        var longestIdleDurationNs = Long.MIN_VALUE
        var idleConnectionCount = 0
        var inUseConnectionCount = 0
        // Tallies in-use and idle connections, and remembers the idle connection whose idleAtNanos
        // is oldest.
        for (connection in pool.d as ArrayDeque<PooledConnection>) {
          val references = connection.references
          var i = 0
          var referenceCount: Int
          // Prunes references whose referent has been collected. i only advances past live
          // references, because removeAt shifts the next element into slot i.
          while (true) {
            if (i >= references.size) {
              referenceCount = references.size
              break
            }
            val reference = references[i] as Reference<*>
            if (reference.get() != null) {
              i++
              continue
            }
            // A cleared reference means its holder was collected without releasing the connection.
            // It is logged with the stack trace captured at allocation, and the connection is
            // marked noNewStreams.
            val leaked = reference as AllocationReference
            val message = "A connection to " + connection.route.address.url +
                " was leaked. Did you forget to close a response body?"
            RuntimePlatform.current.logCloseableLeak(message, leaked.callStackTrace)
            references.removeAt(i)
            connection.noNewStreams = true
            if (references.isEmpty()) {
              // Backdating idleAtNanos by b makes idleDurationNs exactly b on this pass, which
              // fails the strictly-less test below, so the connection becomes eligible for
              // eviction right away.
              connection.idleAtNanos = now - pool.b
              referenceCount = 0
              break
            }
          }
          if (referenceCount > 0) {
            inUseConnectionCount++
          } else {
            idleConnectionCount++
            val idleDurationNs = now - connection.idleAtNanos
            if (idleDurationNs > longestIdleDurationNs) {
              longestIdleConnection = connection
              longestIdleDurationNs = idleDurationNs
            }
          }
        }
        val keepAliveNs = pool.b
        // Nothing is evicted only while the longest idle time is under b and the idle count is at
        // most a. Example: b = 300 s and a longest idle of 120 s gives a wait of 180 s.
        if (longestIdleDurationNs < keepAliveNs && idleConnectionCount <= pool.a) {
          if (idleConnectionCount > 0) {
            waitNanos = keepAliveNs - longestIdleDurationNs
          } else if (inUseConnectionCount > 0) {
            waitNanos = keepAliveNs
          } else {
            // With no idle and no in-use connections, f is set to false and -1 makes the loop
            // return, ending the cleanup run.
            pool.f = false
            waitNanos = -1L
          }
        } else {
          // Otherwise the longest-idle connection is removed. When the idle count exceeds a, this
          // happens even if its idle time is under b.
          pool.d.remove(longestIdleConnection)
          evicted = longestIdleConnection
          waitNanos = 0L
        }
      }
      // The socket is closed after the monitor is released, so closing does not hold the pool
      // lock.
      evicted?.let { connection ->
        NetUtils.closeQuietly(connection.socket)
        waitNanos = 0L
      }
      if (waitNanos == -1L) {
        return
      }
      if (waitNanos > 0L) {
        // Splits the wait for Object.wait(millis, nanos). Example: 1,500,000 ns becomes 1 ms plus
        // 500,000 ns.
        val waitMillis = waitNanos / 1000000L
        val remainderNanos = waitNanos - 1000000L * waitMillis
        // wait releases the monitor while it blocks. A notify or an interrupt ends it early, and
        // the loop then rescans.
        synchronized(pool) {
          try {
            (pool as java.lang.Object).wait(waitMillis, remainderNanos.toInt())
          } catch (e: InterruptedException) {
          }
        }
      }
    }
  }

  /** Hands a finished task's value to its success listeners, or its error to its failure listeners. */
  private fun notifyResultListeners() {
    val task = target as PlayerAdapter
    // Returns without notifying anyone while no result is set.
    val result = task.result ?: return
    val value = result.value
    // A non-null value counts as success. Otherwise the result's exception goes to the failure
    // listeners.
    if (value != null) {
      synchronized(task) {
        // Listeners are copied under the task's lock, so a listener that changes the list does not
        // disturb this iteration.
        for (listener in ArrayList(task.successListeners)) {
          listener.onResult(value)
        }
      }
    } else {
      val exception = result.exception
      synchronized(task) {
        val listeners = ArrayList(task.failureListeners)
        // With no failure listener registered, the error is logged instead of being dropped.
        if (listeners.isEmpty()) {
          AnimationLog.warning("Lottie encountered an error but no failure listener was added:", exception)
        } else {
          for (listener in listeners) {
            listener.onResult(exception)
          }
        }
      }
    }
  }

  /** Reads the ids of invalidated tables; when there are any, runs the tracker's cleanup statement. */
  fun queryInvalidatedTables(): Set<Int> {
    val database = target as androidx.room.g
    val cursor: Cursor = database.a.query(
      DelegatingHolder("SELECT * FROM room_table_modification_log WHERE invalidated = 1;")
    )
    // cursor.use closes the cursor even if reading throws. Column 0 of each invalidated row is
    // collected, and duplicate ids collapse in the set.
    val tables = cursor.use {
      buildSet {
        while (cursor.moveToNext()) {
          add(cursor.getInt(0))
        }
      }
    }
    // The statement in h runs only when at least one row was found, so a pass with no changes
    // issues no write.
    if (tables.isNotEmpty()) {
      checkNotNull(database.h)
      val cleanupStatement = requireNotNull(database.h)
      cleanupStatement.executeUpdateDelete()
    }
    // Kind 11 calls this inside a transaction and marks that transaction successful only after
    // this returns.
    return tables
  }

  /**
   * Each branch casts target, so a kind paired with the wrong target type throws
   * ClassCastException.
   */
  override fun run() {
    when (kind) {
      0 -> {
        val vp = target as ViewPager
        vp.setScrollState(ViewPager.SCROLL_STATE_IDLE)
        vp.q()
      }
      1 -> {
        val pager = target as PagerIndicatorUnselectedFragment
        // Cleared before refresh(), so refreshScheduled already reads false while refresh() runs.
        pager.refreshScheduled = false
        pager.refresh()
      }
      2 -> {
        val drawer = target as ListAutoScroller
        // On each frame, this either scrolls and reposts itself or falls through to clear
        // animating, which ends the loop.
        if (drawer.animating) {
          val scroller = drawer.scroller
          // On the first frame after a start, timing resets to now. A stopTime of -1 passes the
          // stopTime <= 0 test, so scrolling continues until a stop time is set.
          if (drawer.needsReset) {
            drawer.needsReset = false
            val animationTime = AnimationUtils.currentAnimationTimeMillis()
            scroller.startTime = animationTime
            scroller.stopTime = -1L
            scroller.deltaTime = animationTime
            scroller.stopValue = 0.5f
          }
          // Keeps going while no stop time is set, or while the current time is within
          // rampDownDuration after it.
          if (scroller.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scroller.stopTime + scroller.rampDownDuration) {
            if (drawer.shouldAnimate()) {
              val source: View = drawer.targetView
              // On the first scrolled frame, one ACTION_CANCEL goes to the target view to end any
              // gesture in progress. The event is recycled after dispatch.
              if (drawer.needsCancel) {
                drawer.needsCancel = false
                val now = SystemClock.uptimeMillis()
                val cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                source.onTouchEvent(cancel)
                cancel.recycle()
              }
              if (scroller.deltaTime == 0L) {
                throw RuntimeException("Cannot compute scroll delta before calling start()")
              }
              val animationTime = AnimationUtils.currentAnimationTimeMillis()
              // With v = valueAt(now), the factor 4v - 4v² below is 0 at v = 0 or 1 and peaks at 1
              // when v = 0.5.
              val timePassed = scroller.valueAt(animationTime)
              val elapsed = animationTime - scroller.deltaTime
              scroller.deltaTime = animationTime
              // Distance is elapsed ms times that factor times targetVelocityY. Example: 16 ms, v
              // = 0.5 and velocity 0.2 give 3.2, which truncates to a 3-pixel scroll.
              val distanceNext = elapsed *
                  (timePassed * 4f + -4f * timePassed * timePassed) *
                  scroller.targetVelocityY
              val scVal = distanceNext.toInt()
              drawer.listView.scrollListBy(scVal)
              // Reposting on the view's next animation frame keeps the scroll running.
              source.postOnAnimation(this)
              return
            }
          }
          drawer.animating = false
        }
      }
      3 -> {
        val layout = target as TextInputLayout
        val d = layout.f.j
        // Calling jumpDrawablesToCurrentState right after performClick skips any drawable
        // transition that the click started.
        d.performClick()
        d.jumpDrawablesToCurrentState()
      }
      4 -> {
        val view = target as PollItemViews
        view.setResetItemState(0)
      }
      5 -> {
        val queue = target as ActiveResourceTracker
        while (true) {
          try {
            // Blocks on the reference queue until the thread is interrupted, occupying its
            // thread until then.
            while (true) {
              queue.cleanupReference(queue.referenceQueue.remove() as ResourceReference)
            }
          } catch (e: InterruptedException) {
            // Catching InterruptedException clears the interrupt flag. Restoring it lets the
            // owning thread still see the interrupt after this task ends.
            Thread.currentThread().interrupt()
            return
          }
        }
      }
      6 -> {
        OfflineDownloadManager.logger.debug("sendDownloadProgress executed")
        val manager = target as OfflineDownloadManager
        // Reposts every 250 ms only while progressHandler is non-null, so clearing it ends the
        // loop after the current run.
        val handler: Handler? = manager.progressHandler
        if (handler != null) {
          handler.postDelayed(this, 250)
        }
      }
      7 -> {
        val worker = target as ConstraintTrackingWorker
        // The delegate class name comes from the input data. A non-String value is treated as
        // missing.
        val argument = worker.getInputData().a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
        val s = if (argument is String) argument else null
        // Each path below finishes by passing either f_2 or g to worker.g.i. The g outcome is used
        // when constraints are unmet.
        if (TextUtils.isEmpty(s)) {
          i_2.d().c(ConstraintTrackingWorker.i, "No worker to delegate to.")
          worker.g.i(androidx.work.f_2())
        } else {
          // The factory builds the delegate from the class name. A null delegate is handled the
          // same way as a missing name.
          val helper = worker.getWorkerFactory().a(worker.getApplicationContext(), s, worker.d)
          worker.h = helper
          if (helper == null) {
            i_2.d().b(ConstraintTrackingWorker.i, "No worker to delegate to.")
            worker.g.i(androidx.work.f_2())
          } else {
            val workSpec2 = LoadAdsCoroutine.getInstance(worker.getApplicationContext())
              .workDatabase.workSpecDao().getWorkSpec(worker.getId().toString())
            if (workSpec2 == null) {
              worker.g.i(androidx.work.f_2())
            } else {
              // The tracker is seeded only with this worker's spec, so the check below covers that
              // spec's constraints alone.
              val constraintsController = ConstraintsTracker(worker.getApplicationContext(), worker.getTaskExecutor(), worker)
              constraintsController.replace(listOf(workSpec2))
              if (constraintsController.areAllConstraintsMet(worker.getId().toString())) {
                i_2.d().b(ConstraintTrackingWorker.i, "Constraints met for delegate $s")
                try {
                  val result = worker.h!!.startWork()
                  // The delegate's future is handled by a DispatchTask of kind 5 on the background
                  // executor.
                  result.addListener(DispatchTask(5, worker, result, false), worker.getBackgroundExecutor())
                } catch (th: Throwable) {
                  i_2.d().b(ConstraintTrackingWorker.i, "Delegated worker $s threw exception in startWork.", arrayOf(th))
                  // If startWork throws, f is read under lock e to choose a retry (g) or f_2.
                  synchronized(worker.e) {
                    if (worker.f) {
                      i_2.d().b(ConstraintTrackingWorker.i, "Constraints were unmet, Retrying.")
                      worker.g.i(androidx.work.g())
                    } else {
                      worker.g.i(androidx.work.f_2())
                    }
                  }
                }
              } else {
                i_2.d().b(ConstraintTrackingWorker.i, "Constraints not met for delegate $s. Requesting retry.")
                worker.g.i(androidx.work.g())
              }
            }
          }
        }
      }
      8 -> {
        val str = target as String
        // formatUrl builds the request URL. An empty result is only logged, and no request is
        // made.
        val url = KruxRequestManager.formatUrl(str)
        try {
          if (url.isNotEmpty()) {
            // Constructing the URL can throw MalformedURLException, which is caught separately for
            // its own message. Both failure paths also report through KruxLogger.
            BackgroundExecutor.getInstance().execute(URL(url))
          } else {
            Log.e("e", "Beacon request URL is null or empty.")
          }
        } catch (e: MalformedURLException) {
          Log.e("e", "Request URL is malformed: $e")
          KruxLogger.sendLog("Error executing request $url : $e")
        } catch (e: Exception) {
          Log.e("e", "Exception in publishing request: $e")
          KruxLogger.sendLog("Error executing request $url : $e")
        }
      }
      9 -> {
        val activity = target as ComponentActivity
        try {
          // Only exceptions whose messages exactly match these two strings are swallowed. Any
          // other IllegalStateException or NullPointerException is rethrown.
          ComponentActivity.`access$001`(activity)
        } catch (e: IllegalStateException) {
          if (!TextUtils.equals(e.message, "Can not perform this action after onSaveInstanceState")) {
            throw e
          }
        } catch (e: NullPointerException) {
          if (!TextUtils.equals(e.message, "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
            throw e
          }
        }
      }
      10 -> {
        val liveData = target as LiveData<Any?>
        // Taking the pending value from f and resetting f to LiveData.k happen together under lock
        // a. m is then called outside the lock.
        val newValue: Any? = synchronized(liveData.a) {
          val pending = liveData.f
          liveData.f = LiveData.k
          pending
        }
        liveData.m(newValue)
      }
      11 -> {
        val database = target as androidx.room.g
        // The close lock is held across the checks and the query. The finally releases it on every
        // path, including the early return.
        val applyLock: Lock = database.a.`getCloseLock$room_runtime_release`()
        applyLock.lock()
        val tables: Set<Int> = try {
          // Proceeds only if b() is true, f flips from true to false, and no transaction is open.
          // The compareAndSet lets a single run consume each setting of f.
          if (!database.b() || !database.f.compareAndSet(true, false) || database.a.inTransaction()) {
            return
          }
          val db = (database.a.getOpenHelper() as androidx.sqlite.db.framework.g).b()
          // setTransactionSuccessful is reached only if queryInvalidatedTables returns normally.
          // If it throws, endTransaction rolls back its cleanup write.
          db.beginTransactionNonExclusive()
          try {
            queryInvalidatedTables().also { db.setTransactionSuccessful() }
          } finally {
            db.endTransaction()
          }
        } catch (e: IllegalStateException) {
          Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
          emptySet()
        } catch (e: SQLiteException) {
          Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
          emptySet()
        } finally {
          applyLock.unlock()
        }

        if (tables.isNotEmpty()) {
          // Every observer in j receives the same set of table ids while j's lock is held.
          synchronized(database.j) {
            for (entry in database.j) {
              val observer = entry.value as androidx.room.f_2
              observer.a(tables)
            }
          }
        }
      }
      12 -> {
        val request = target as com.bumptech.glide.j
        request.f.r(request)
      }
      13 -> {
        // Skips the call while ErrorReporter flags this runnable as crashing. A throwable from the
        // call goes to ErrorReporter instead of propagating.
        if (!ErrorReporter.isObjectCrashing(this)) {
          try {
            N_2.a(target as M_2)
          } catch (th2: Throwable) {
            ErrorReporter.handleThrowable(this, th2)
          }
        }
      }
      14 -> {
        val runnable = target as KExoPlayer
        // Reports and reposts every 200 ms while mExoPlayer is non-null. Once it is null, the loop
        // ends.
        if (runnable.mExoPlayer != null) {
          runnable.maybeReportPlaybackTime()
          runnable.mPlaybackTimeReporter.postDelayed(this, 200L)
        }
      }
      15 -> {
        val runnable = target as com.kaltura.playersdk.players.q_2
        runnable.a.mListener.eventWithValue(runnable.a, "error", "DRM error")
      }
      16 -> {
        cleanupConnections()
      }
      17 -> {
        val router = target as androidx.mediarouter.media.j
        router.l()
      }
      18 -> {
        val fetcher = target as Fetcher
        fetcher.runFetch()
      }
      19 -> {
        notifyResultListeners()
      }
      20 -> {
        val animator = target as SettlingTracker
        // Cleared first, so continueSettlingToState can post another step.
        animator.settlingPosted = false
        val sheetBehavior = animator.behavior as BottomSheetBehavior<*>
        val dragHelper = sheetBehavior.O
        // While the drag helper still reports settling, another step toward targetState is
        // requested. Otherwise, if N equals 2, J receives targetState.
        if (dragHelper != null && dragHelper.continueSettling()) {
          animator.continueSettlingToState(animator.targetState)
        } else if (sheetBehavior.N == 2) {
          sheetBehavior.J(animator.targetState)
        }
      }
      21 -> {
        val timer = target as com.npaw.valnora.lib6.a_2
        // This one offset is sent as diffTime with every ping and beat in this pass.
        val offset = timer.c.s(true)
        val trace = DelegatingHolder()
        trace.begin()
        // The item type picks the action: 0 sends /ping, 1 sends a session beat, and any other
        // type stops the ping timer and fires stop when a stop is pending.
        for (item in timer.a) {
          when (item.type) {
            0 -> {
              val ad = item.plugin
              val params = HashMap<String, String>()
              params["diffTime"] = offset.toString()
              val builder = ad.requestBuilder
              val entityKeys = com.npaw.valnora.lib6.plugin.a_2.d.value as Array<String>?
              val entities = builder.b(if (entityKeys != null) kotlin.collections.l_2.a0(entityKeys) else null, null, true)
              if (entities.isNotEmpty()) {
                params["entities"] = com.npaw.valnora.lib6.b_2.e(entities)
              }
              // joinParams lists the metrics requested. A paused adapter adds pauseDuration;
              // otherwise bitrate, throughput and fps are added, plus adBitrate once an ad has
              // started.
              val joinParams = LinkedList<String>()
              val adapter = ad.adapter
              if (adapter != null) {
                if ((adapter.flags as PlaybackFlags).isPaused) {
                  joinParams.add("pauseDuration")
                } else {
                  joinParams.add("bitrate")
                  joinParams.add("throughput")
                  joinParams.add("fps")
                  val adsAdapter = ad.adsAdapter
                  if (adsAdapter != null && (adsAdapter.flags as PlaybackFlags).isStarted) {
                    joinParams.add("adBitrate")
                  }
                }
                if ((adapter.flags as PlaybackFlags).isJoined) {
                  joinParams.add("playhead")
                }
                if ((adapter.flags as PlaybackFlags).isBuffering) {
                  joinParams.add("bufferDuration")
                }
                if ((adapter.flags as PlaybackFlags).isSeeking) {
                  joinParams.add("seekDuration")
                }
              }
              val adsAdapter = ad.adsAdapter
              if (adsAdapter != null) {
                if ((adsAdapter.flags as PlaybackFlags).isStarted) {
                  joinParams.add("adPlayhead")
                  joinParams.add("adViewability")
                  joinParams.add("adViewedDuration")
                }
                if ((adsAdapter.flags as PlaybackFlags).isBuffering) {
                  joinParams.add("adBufferDuration")
                }
                if ((adsAdapter.flags as PlaybackFlags).isPaused) {
                  joinParams.add("adPauseDuration")
                }
              }
              ad.sendRequest("/ping", builder.b(joinParams, params, false))
              ValnoraLogger.debug("/ping")
              // After the ping, a pending stop fires only when options.autoStop is set.
              if (ad.isStopPending() && ad.options.autoStop) {
                ValnoraAdContext.fireStop(ad, null)
              }
            }
            1 -> {
              val ad = item.plugin
              // The beat is sent only when a session id is stored.
              if ((ad.infinity.storage.sessionId as String?) != null) {
                val params = HashMap<String, String>()
                params["diffTime"] = offset.toString()
                val joinParams = LinkedList<String>()
                joinParams.add("sessions")
                ad.requestBuilder.a("/infinity/session/beat", ad.requestBuilder.b(joinParams, params, false))
                ad.getInfinityModule()
                ValnoraLogger.debug("/infinity/session/beat")
              }
            }
            else -> {
              val ad = item.plugin
              if (ad.isStopPending()) {
                ad.pingTimer.stop()
                ValnoraAdContext.fireStop(ad, null)
              }
            }
          }
        }
        trace.end()
        // Only while d is true does this call c.D() and post e on b after f ms. When d is false,
        // nothing is reposted.
        if (timer.d) {
          timer.c.D()
          timer.b.postDelayed(timer.e, timer.f)
        }
      }
      22 -> {
        val i = target as androidx.appcompat.app.a_2
        // H0 is tested as bits: bit 1 leads to L(0) and bit 0x1000 to L(108). Both G0 and H0 are
        // then cleared.
        if ((i.H0 and 1) != 0) {
          i.L(0)
        }
        if ((i.H0 and 0x1000) != 0) {
          i.L(108)
        }
        i.G0 = false
        i.H0 = 0
      }
      23 -> {
        val actionBar = target as ToolbarActionBarImpl
        val callback = actionBar.windowCallback
        // Item-change dispatch is paused only when the menu is a PanelMenu. The finally resumes it
        // even if a callback throws.
        val menu: Menu = actionBar.getMenu()
        val menuBuilder = menu as? PanelMenu
        menuBuilder?.stopDispatchingItemsChanged()
        try {
          menu.clear()
          // If either callback refuses, the menu is left empty.
          if (!callback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu) ||
              !callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
            menu.clear()
          }
        } finally {
          menuBuilder?.startDispatchingItemsChanged()
        }
      }
      24 -> {
        val transform = target as TransformWatchdog
        // Aborts only if the transform is still running when this fires. Otherwise this does
        // nothing.
        if (transform.running) {
          transform.abort()
          ValnoraLogger.warn("ResourceTransform has exceeded the maximum execution time (3s) and will be aborted.")
        }
      }
      25 -> {
        val v = target as DropDownList
        v.resolveHoverRunnable = null
        v.drawableStateChanged()
      }
      26 -> {
        val e = target as SearchAutoComplete
        // Shows the keyboard only while i is set, then clears i so a repeated run does nothing.
        if (e.i) {
          val imm = e.context.getSystemService("input_method") as InputMethodManager
          imm.showSoftInput(e, 0)
          e.i = false
        }
      }
      27 -> {
        val toolbar = target as Toolbar
        toolbar.u()
      }
      28 -> {
        val surface = target as ProgressivePeriod
        for (overlay in surface.sampleQueues) {
          // Each sample queue is reset. A held DRM session is released with its dispatcher, and
          // the session and downstream format are cleared.
          overlay.reset(true)
          overlay.drmSession?.let { player ->
            player.release(overlay.drmEventDispatcher)
            overlay.drmSession = null
            overlay.downstreamFormat = null
          }
        }
        (surface.extractorHolder.extractor as ContainerExtractor?)?.let { player ->
          player.release()
          // The extractor is released once and nulled, and the extractor input is cleared as well.
          surface.extractorHolder.extractor = null
        }
        surface.extractorHolder.extractorInput = null
      }
      else -> {
        // Any kind outside 0 to 28 lands here. The client's connection state and service are
        // reset, a failure event is logged, and serviceTimeout is passed to notifySetupFinished.
        val d = target as BillingConnection
        d.client.connectionState = 0
        d.client.service = null
        val result: BillingResult = BillingResults.serviceTimeout
        d.client.logFailure(BillingLogEvents.create(24, 6, result))
        d.notifySetupFinished(result)
      }
    }
  }
}
