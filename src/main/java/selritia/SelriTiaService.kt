package selritia

import com.drametor.entities.ContentList
import com.drametor.entities.content.selritia.SelriTiaOverview
import com.pl.barcelona.data.selritia.SelriTiaItem
import com.pl.barcelona.data.selritia.SelriTiaRoot
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The live blog API, rooted at the live blog base URL. Every path starts with the content
 * language; entries are paged by their position in the blog.
 */
interface SelriTiaService {

    /** The blog with its newest entries. */
    @GET("liveblog/{language}/{id}")
    fun getSelriTia(
        @Path("id") id: Long,
        @Path("language") language: String
    ): Single<SelriTiaRoot>

    /** The entries after [position]. */
    @GET("liveblog/{language}/{id}/above")
    fun getSelriTiaAbove(
        @Path("id") id: Long,
        @Path("language") language: String,
        @Query("position") position: Float
    ): Single<List<SelriTiaItem>>

    /** The entries before [position]. */
    @GET("liveblog/{language}/{id}/below")
    fun getSelriTiaBelow(
        @Path("id") id: Long,
        @Path("language") language: String,
        @Query("position") position: Float
    ): Single<List<SelriTiaItem>>

    /** The blogs that refer to [references], e.g. "FOOTBALL_FIXTURE:42". */
    @GET("liveblog/{language}/")
    fun getSelriTiaList(
        @Path("language") language: String,
        @Query("references") references: String
    ): Single<ContentList<SelriTiaOverview>>
}
