/*
 * Declares a Retrofit endpoint that fetches a PromoResponse for one language path segment, with
 * paging and filter query parameters, called as a Kotlin suspend function.
 */
package app.di.providers;

import com.pl.barcelona.data.responses.content.PromoResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public interface PromoApi {
    /**
     * Retrofit leaves out any query parameter passed as null, and the trailing Continuation with
     * the Object return is how a Kotlin suspend function appears to Java.
     */
    @GET("promo/{language}/")
    Object getPromo(
            @Path("language") String language,
            @Query("offset") Integer offset,
            @Query("limit") Integer limit,
            @Query("tagNames") String tagNames,
            @Query("references") String references,
            Continuation<? super Response<PromoResponse>> continuation);
}
