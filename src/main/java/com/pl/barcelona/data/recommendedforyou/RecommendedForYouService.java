package com.pl.barcelona.data.recommendedforyou;

import fh.a_2;
import fh.f_2;
import fh.i_2;
import fh.k;
import fh.o_2;
import fh.s_2;

import app.content.model.Video;

import io.reactivex.Completable;
import io.reactivex.y;

import java.util.List;

/**
 * Holds endpoint declarations only. No state is kept and userId, language, origin and body are not
 * checked here, so callers own those values.
 */
public interface RecommendedForYouService {
    // Fetches personalised video recommendations for the given language.
    @k("Accept-Encoding:identity")
    @f_2("content/exampleclub/video/recommendations/{language}")
    y<List<Video>> getRecommended(@i_2("x-pulse-personalisation-user") String userId, @s_2("language") String language);

    // Reports a video view event.
    @o_2("event/club_video_view_event")
    Completable track(@i_2("Origin") String origin, @a_2 RecommendedForYouRequest body);
}
