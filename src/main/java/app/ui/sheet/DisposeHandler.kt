/*
 * Undoes one of many registrations through a single class whose kind number picks the action run
 * on dispose. The owner and payload are untyped, and each branch casts them back, so a kind paired
 * with the wrong types throws ClassCastException only when dispose runs. Any kind not listed falls
 * through to the PlayerLifecycleObserver branch. Most branches remove a listener, callback,
 * observer or cache entry, while kind 11 adds the payload to a collection.
 */
package app.ui.sheet

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View

import androidx.compose.animation.core.B_2
import androidx.compose.animation.core.C_2
import androidx.compose.animation.core.Q
import androidx.compose.animation.core.S_2
import androidx.compose.animation.core.V_2
import androidx.compose.animation.core.X_2
import androidx.compose.foundation.layout.c0_2
import androidx.compose.runtime.C0_2
import androidx.compose.runtime.D_2
import androidx.compose.ui.platform.L_2
import androidx.compose.ui.platform.M_2
import androidx.core.view.M0_2
import androidx.core.view.P_2
import androidx.core.view.r
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.compose.g
import androidx.navigation.compose.i_2
import androidx.navigation.q_2

import app.clip.viewmodel.ClipViewModel
import app.di2.LifecycleCallbacks
import clip2.ClipKey
import com.facebook.internal.d_2
import com.torsano.domain.clips.entities.Clip
import com.torsano.ui.tv.ClipTvActivity
import customviews.StoryPlayer
import player.PlayerLifecycleObserver
import registry.KeyedRegistry
import ui.focus.LifecycleObserverAdapter

import kotlin.jvm.internal.Ref

class DisposeHandler(val kind: Int, val owner: Any?, val payload: Any?) : D_2 {
    override fun dispose() {
        when(kind) {
            // The ref is read at dispose time, so the latest stored value is passed on, and a null
            // value skips the call.
            0 -> { val current = (owner as Ref.ObjectRef<Boolean?>).element; if (current != null) (payload as M0_2).a(current) }
            // Removal is keyed by clip id, so whatever is stored under that id is dropped.
            1 -> (owner as MutableMap<String, Any?>).remove((payload as Clip).id)
            2 -> StoryPlayer.unbind(owner as StoryPlayer, payload as ClipTvActivity)
            3 -> (owner as Application).unregisterActivityLifecycleCallbacks(payload as LifecycleCallbacks)
            4 -> (owner as (String) -> Unit).invoke(payload as String)
            5 -> (owner as LifecycleOwner).lifecycle.d(payload as LifecycleObserverAdapter)
            6 -> (owner as C_2).a.m(payload as B_2)
            7 -> (owner as X_2).j.remove(payload as X_2)
            8 -> { with(owner as X_2) { ((payload as S_2).b.value as Q?)?.let { i.remove(it.d) } } }
            9 -> (owner as X_2).i.remove(payload as V_2)
            // The counter t is shared by every handler for this owner. Each dispose decrements it,
            // and only the one reaching 0 detaches the view. For example, with t = 2 the first
            // dispose leaves 1 and does nothing, and the second removes listener u.
            10 -> { val h = owner as c0_2; if (--h.t == 0) { val view = payload as View; P_2.u(view, null); androidx.core.view.c0_2.q(view, null); view.removeOnAttachStateChangeListener(h.u) } }
            11 -> (owner as androidx.compose.foundation.lazy.layout.P_2).c.add(payload)
            12 -> (owner as Context).applicationContext.unregisterComponentCallbacks(payload as L_2)
            13 -> (owner as Context).applicationContext.unregisterComponentCallbacks(payload as M_2)
            14 -> (owner as LifecycleOwner).lifecycle.d(payload as r)
            15 -> (owner as q_2).k.d(payload as i_2)
            // Reads the list held at dispose time and makes one call per entry.
            16 -> { for (e in (owner as C0_2).value as List<q_2>) (payload as g).b().a(e) }
            17 -> (owner as q_2).k.d(payload as androidx.core.view.q_2)
            18 -> (owner as Activity).unregisterReceiver(payload as d_2)
            // Removes only this clip key's entry from the view model's keyed registry cache.
            19 -> { val k = payload as ClipKey; with(owner as ClipViewModel) { (clipSource.store.cache.delegate as KeyedRegistry).entries.remove(k) } }
            else -> (owner as LifecycleOwner).lifecycle.d(payload as PlayerLifecycleObserver)
        }
    }
}
