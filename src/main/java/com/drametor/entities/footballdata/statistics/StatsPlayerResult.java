/*
 * Pairs a player with a stats object whose type the caller chooses.
 */
package com.drametor.entities.footballdata.statistics;

import com.drametor.entities.footballdata.common.Player;

public class StatsPlayerResult<T> {

    public Player entity;
    public T stats;

}
