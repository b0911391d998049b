/*
 * Retrofit suspend endpoint that GETs a bottom sheet, substituting the id into the path and
 * resuming with an ApiResponse that wraps a BottomSheetDto.
 */
package app.remote;

import com.torsano.remote.common.ApiResponse;
import com.torsano.remote.dtos.BottomSheetDto;

import retrofit2.http.GET;
import retrofit2.http.Path;

import kotlin.coroutines.Continuation;

public interface BottomSheetApi {
    @GET("/api/app/sheets/{bottomSheetId}")
    Object fetchBottomSheet(@Path("bottomSheetId") String str,
                            Continuation<? super ApiResponse<BottomSheetDto>> continuation);
}
