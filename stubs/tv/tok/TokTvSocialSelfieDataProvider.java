// Stand-in for the TokTv social TV SDK (tv.tok, no registry serves it): the callback that gives it the match on screen.
package tv.tok;

import tv.tok.model.MatchInfo;

/** Gives TokTv the data of the match on screen (null when there is none). */
public interface TokTvSocialSelfieDataProvider {

    MatchInfo getMatchInfo();
}
