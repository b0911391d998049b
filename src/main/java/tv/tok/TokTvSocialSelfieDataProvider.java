package tv.tok;

import tv.tok.model.MatchInfo;

/** Gives TokTv the data of the match on screen (null when there is none). */
public interface TokTvSocialSelfieDataProvider {

    MatchInfo getMatchInfo();
}
