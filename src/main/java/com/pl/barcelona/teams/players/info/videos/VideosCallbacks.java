package com.pl.barcelona.teams.players.info.videos;

import com.drametor.entities.content.video.VideoItem;
import com.pl.barcelona.core.ModuleMarker;

import java.util.List;

/**
 * The player's videos page as its presenter drives it: the videos loaded so far, and whether more
 * pages may be asked for.
 */
public interface VideosCallbacks extends ModuleMarker {
    void showVideos(List<VideoItem> videos);

    void setMorePages(boolean morePages);
}
