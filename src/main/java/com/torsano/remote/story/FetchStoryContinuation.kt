/*
 * Holds the state of a suspended fetchStory call: invokeSuspend saves the resumed result, sets the
 * sign bit of label, and re-enters fetchStory with null arguments and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torsano.remote.story

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import remote.story.StoryRemoteRepository

// Resumes StoryRemoteRepository.fetchStory after a suspension.
internal class FetchStoryContinuation(
  val substitute: StoryRemoteRepository,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  var result: Result<Any?> = Result.success(null)
  var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    this.label = label or Integer.MIN_VALUE
    return substitute.fetchStory(null, null, null, null, this)
  }
}
