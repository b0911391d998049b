/*
 * Supplies match data for the TokTv social selfie widget on the game detail screen. onCreate
 * registers this activity as the data provider and onStart turns the TokTv button on. getMatchInfo
 * then builds a MatchInfo from the Match held by the embedded GameDetailFragment, or, when that
 * fragment is absent, from the database by the inherited gameId. Teams, competition, matchday,
 * venue and, once the match has started, scores and scorers are copied into it.
 */
package com.dalnoren.mcclient.FCBWorld.section.sub;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.j256.ormlite.stmt.QueryBuilder;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.model.Goal;
import com.dalnoren.mcclient.FCBWorld.model.Match;
import com.dalnoren.mcclient.FCBWorld.section.sub.gamedetail.GameDetailFragment;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Date;

import tv.tok.TokTv;
import tv.tok.TokTvSocialSelfieDataProvider;
import tv.tok.model.MatchInfo;

public class GameDetailTokTvActivity extends GameDetailActivity implements
        TokTvSocialSelfieDataProvider {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity as the provider whose getMatchInfo supplies the widget's match
        // data.
        TokTv.setSocialSelfieDataProvider(this);

    }

    @Override
    public MatchInfo getMatchInfo() {
        Fragment innerFragment = getSupportFragmentManager().findFragmentById(R.id.game_detail_Fragment);
        
        Match match = null;

        try {
            // Prefers the match the fragment already holds; otherwise it falls back to the first
            // stored Match row with the same gameId.
            if (innerFragment!=null && innerFragment instanceof GameDetailFragment) {
                match = ((GameDetailFragment)innerFragment).match;
            } else {

                QueryBuilder<Match, Integer> qb = getDatabaseHelper().getMatchDao().queryBuilder();
                qb.where().eq("gameId", gameId);
                match = qb.queryForFirst();
            }
        } catch (SQLException e) {
            e.printStackTrace();
            // A database failure gives null, the same result as when no match is found.
            return null;
        }
        // Pasamos los datos del partido al widget
        MatchInfo matchInfo = null;
        if (null != match) {
            matchInfo = new MatchInfo();

            matchInfo.awayLogoURL = match.getVisitorTeamLogo();
            matchInfo.awayName = match.getVisitorTeamName();
            matchInfo.homeLogoURL = match.getLocalTeamLogo();
            matchInfo.homeName = match.getLocalTeamName();
            matchInfo.competition = match.getCompetition().getName();
            // The date is the moment of the call, not a value read from the match.
            matchInfo.datetime = new Date();
            matchInfo.matchday = FCBUtils.getMatchName(match, getResources());
            matchInfo.location = match.getCity();
            matchInfo.stadium = match.getStadium();

            // Status 0: match not started yet
            if(0 == match.getStatus()) {
                matchInfo.showScores = false;
            } else {
                matchInfo.showScores = true;

                matchInfo.awayScore = match.getVisitorTeamResult();
                matchInfo.homeScore = match.getLocalTeamResult();

                // Each scorer is appended as ", name" and the first two characters are cut off
                // afterwards, so local goals by A then B give ", A, B" and then "A, B". Any type
                // other than 1 counts as away.
                StringBuffer localScorers = new StringBuffer();
                StringBuffer awayScorers = new StringBuffer();

                if (match.getEvent() != null && match.getEvent().getEvent() != null) {

                    Collection<Goal> goalCollection = match.getEvent().getEvent()
                            .getGoals();
                    if (goalCollection != null && goalCollection.size() > 0) {
                        for (Goal goal : goalCollection) {
                            // Type 1: goal scored by the local team
                            if (1 == goal.getLocalVisitorType()) {
                                localScorers.append(", " + goal.getPlayer());
                            } else {
                                awayScorers.append(", " + goal.getPlayer());
                            }
                        }

                        // When the match has no event or no goals, both scorer fields are left
                        // unset.
                        matchInfo.awayScorers = awayScorers.length() > 2 ? awayScorers.substring(2) : "";
                        matchInfo.homeScorers = localScorers.length() > 2 ? localScorers.substring(2) : "";
                    }
                }
            }
        }

        // Null when no match was found.
        return matchInfo;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the button is shown again each time the screen returns.
        TokTv.setButtonVisibility(true);
    }
}
