package app.injection;

import com.pl.barcelona.domain.videos.VideoEntity;

import io.reactivex.o_2;

/**
 * Every operation returns a reactive type, and the varargs let callers pass one or many entities
 * or ids.
 */
public interface VideoRepository {

    io.reactivex.a_2 addVideo(VideoEntity... entities);

    o_2 getIfInWatchlist(long... ids);

    io.reactivex.a_2 removeVideo(long... ids);

    io.reactivex.a_2 sync();
}
