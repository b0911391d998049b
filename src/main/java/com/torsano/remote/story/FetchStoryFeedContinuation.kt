/*
 * Holds the state of a suspended fetchStoryFeed call: invokeSuspend saves the result, sets label's
 * sign bit, and re-enters fetchStoryFeed with false, nulls and itself. savedRepository and
 * savedFlag start as null and false, and this class never writes them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torsano.remote.story

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import remote.story.StoryRemoteRepository

// Resumes StoryRemoteRepository.fetchStoryFeed after a suspension.
internal class FetchStoryFeedContinuation(
  val substitute: StoryRemoteRepository,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  var savedRepository: StoryRemoteRepository? = null
  var savedFlag: Boolean = false
  var result: Result<Any?> = Result.success(null)
  var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    this.label = label or Integer.MIN_VALUE
    return substitute.fetchStoryFeed(false, null, null, null, this)
  }
}
