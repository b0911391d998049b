/*
 * Pairs a team with a stats object of caller-chosen type and two fixtures stored as its greatest
 * victory and worst defeat.
 */
package com.drametor.entities.footballdata.statistics;

import com.drametor.entities.footballdata.common.Team;
import com.drametor.entities.footballdata.fixture.Fixture;

public class StatsResult<T> {

    // Team
    public Team entity;
    public T stats;
    public Fixture greatestVictory;
    public Fixture worstDefeat;

}
