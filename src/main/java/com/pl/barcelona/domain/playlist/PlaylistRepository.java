package com.pl.barcelona.domain.playlist;

import io.reactivex.g;

public interface PlaylistRepository {
    g getPlaylist(PlaylistRequestEntity request);
    /**
     * pageId and pageSize are boxed Integers, so callers can pass null.
     */
    g getPlaylistById(long guessId, Integer pageId, Integer pageSize);
}
