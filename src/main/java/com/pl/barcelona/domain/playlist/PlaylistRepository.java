package com.pl.barcelona.domain.playlist;

import io.reactivex.Flowable;

public interface PlaylistRepository {
    Flowable getPlaylist(PlaylistRequestEntity request);
    /**
     * page and pageSize are boxed Integers, so callers can pass null.
     */
    Flowable getPlaylistById(long playlistId, Integer page, Integer pageSize);
}
