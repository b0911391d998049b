package com.pl.barcelona.videoplayer.main

import android.view.View
import com.pl.barcelona.videoplayer.items.VideoItem2
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * A wrapper used as an Rx consumer, an Rx mapper or a click listener. For the first two, function
 * must be an (Any) -> Any? lambda. For clicks, it must be a VideoPlayerFragment.
 */
internal class FunctionWrapper(val function : Any, val kind : Int) : Consumer<Any>, Function<Any, Any?>, OnItemClickListener {
    override fun accept(v: Any) {
        (function as (Any) -> Any?)(v)
    }

    override fun apply(t: Any): Any? {
        return (function as (Any) -> Any?)(t)
    }
    override fun onItemClick(item: Item<*>, view: View) {
        val fragment= function as VideoPlayerFragment
        when (item) {
            is VideoItem2 -> {
                // Selecting a video by hand clears pending autoplay. The load pipeline sets it
                // back to true once the new video loads. Other
                // item types are ignored.
                fragment.viewModel.autoPlayPending = false
                return fragment.viewModel.videoIdSubject.onNext(item.videoEntity.id)
            }
        }
    }
}
