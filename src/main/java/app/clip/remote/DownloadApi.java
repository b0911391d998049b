/*
 * Fetches a raw ResponseBody from any address: the bare @GET takes its URL from the url argument,
 * resolved against the base URL when relative.
 */
package app.clip.remote;

import retrofit2.http.GET;
import retrofit2.http.Url;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import com.torsano.remote.common.result.OperationResult;

public interface DownloadApi {

    @GET
    Object downloadFile(
            @Url String url,
            Continuation<? super OperationResult<? extends ResponseBody>> $completion);
}
