package com.pl.barcelona.data.user_update;

import ag.q_2;

import http.Headers2;
import http.Path2;
import http.UpdateEndpoint;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public interface UserUpdateService {
  /**
   * This is a Kotlin suspend function. userId fills {userId}, and bearer is sent exactly as the
   * caller supplies it.
   */
  @Headers2("Content-Type: application/json")
  @UpdateEndpoint("User/{userId}")
  Object updateUser(@Path2("userId") String userId,
      @fh.i_2("Authorization") String bearer, @fh.a_2 UserUpdateBody body,
      Continuation<? super Response<q_2>> cont);
}
