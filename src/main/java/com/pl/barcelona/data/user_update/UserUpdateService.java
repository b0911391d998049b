/*
 * A Retrofit declaration of a PATCH to User/{userId} with a JSON body and an Authorization header,
 * in the Kotlin suspend form that takes a Continuation.
 */
package com.pl.barcelona.data.user_update;

import retrofit2.http.Body;
import retrofit2.http.Header;

import okhttp3.ResponseBody;

import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.PATCH;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public interface UserUpdateService {
  @Headers("Content-Type: application/json")
  @PATCH("User/{userId}")
  Object updateUser(@Path("userId") String userId,
      @Header("Authorization") String bearer, @Body UserUpdateBody body,
      Continuation<? super Response<ResponseBody>> cont);
}
