/*
 * Declares the repository that exposes photos as an RxJava Flowable of Outcome lists. Its
 * constructor takes the content service, locale resolver, photo mapper and error mapper it works
 * with.
 */
package app.factory2

import api.response.Outcome
import app.photo.PhotoEntity
import app.photo.PhotoRequest
import com.pl.barcelona.data.common.ContentService
import com.pl.barcelona.data.common.LocaleResolver
import com.pl.barcelona.data.common.ThrowableErrorMapper
import com.pl.barcelona.domain.extensions.toFailure
import io.reactivex.Flowable

class PhotosRepository(
  private val contentService: ContentService,
  private val localePreferences: LocaleResolver,
  private val photosMapper: PhotosMapper,
  private val errorMapper: ThrowableErrorMapper
) {

  fun getPhotos(request: PhotoRequest): Flowable<Outcome<List<PhotoEntity>>> {
    TODO()
  }

  /**
   * Any Throwable goes through the ThrowableErrorMapper first and is then wrapped as a failure
   * Outcome, so errors reach subscribers as values rather than stream errors.
   */
  private fun mapError(it: Throwable): Outcome<List<PhotoEntity>> =
    errorMapper.mapFrom(it).toFailure()

  companion object {
    private const val FOOTBALL_FIXTURE_KEY = "FOOTBALL_FIXTURE:"
  }
}
