/*
 * Declares a reactive contract for video entities: add, remove and sync return Completables, and
 * lookup by ids emits lists.
 */
package app.injection;

import com.pl.barcelona.domain.videos.VideoEntity;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface VideoRepository {

    Completable addVideo(VideoEntity... entities);

    Observable<List<VideoEntity>> getIfInWatchlist(long... ids);

    Completable removeVideo(long... ids);

    Completable sync();
}
