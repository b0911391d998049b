/*
 * Loads two playlist lists for a string input and exposes them as one view state. The input and
 * trigger subjects are combined, so each new input or reload call reruns the load with the latest
 * input. Because combineLatest waits for both subjects, nothing loads until setInput has been
 * called once. switchMap drops a pending load when a newer one starts. Each result turns loading
 * off, then shows Content with both lists, or Empty if neither has playlists.
 */
package com.pl.barcelona.galleries.landing

import com.pl.barcelona.core.base.BaseViewModel
import common.Resource
import functions.Mappers
import galleryfunctions.GalleriesLandingFunctions
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import playlists.GetPlaylistUseCase
import playlists.Playlist
import resources.isSuccess
import resources.successData
import rxobservers.SimpleObserver
import viewstate.ViewState

class GalleriesLandingViewModel(
    private val getPlaylistUseCase: GetPlaylistUseCase
) : BaseViewModel<ViewState<Pair<List<Playlist>, List<Playlist>>>>() {

    private val inputSubject = BehaviorSubject.create<String>()
    /**
     * Starts with a value so the first setInput is enough to start a load.
     */
    private val triggerSubject = BehaviorSubject.createDefault<Any>(Any())

    init {
        addDisposable(
            Observable.combineLatest(triggerSubject, inputSubject, Mappers.combineInputs)
                .doOnNext(GalleriesLandingFunctions(this, 1))
                .switchMap(GalleriesLandingFunctions(this, 2))
                .subscribeWith(object :
                    SimpleObserver<Pair<Resource<List<Playlist>>, Resource<List<Playlist>>>>() {
                    override fun onNext(result: Pair<Resource<List<Playlist>>, Resource<List<Playlist>>>) {
                        viewState.m(ViewState.Loading(false))
                        // A resource that is not a success counts as an empty list, so one failing
                        // request still lets the other's playlists show.
                        val firstPlaylists: List<Playlist> = if (result.first.isSuccess())
                            result.first.successData()
                        else
                            emptyList()
                        val secondPlaylists: List<Playlist> = if (result.second.isSuccess())
                            result.second.successData()
                        else
                            emptyList()
                        viewState.m(when {
                            firstPlaylists.isEmpty() && secondPlaylists.isEmpty() -> ViewState.Empty()
                            else -> ViewState.Content(Pair(firstPlaylists, secondPlaylists))
                        })
                    }
                })
        )
    }

    /** Loads the playlists for this input, and again for each new one. */
    fun setInput(input: String) = inputSubject.onNext(input)

    /** Loads the playlists again for the current input. */
    fun reload() = triggerSubject.onNext(Any())
}
