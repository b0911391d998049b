package com.drametor.entities.footballdata.statistics;

/**
 * One statistic of a player, such as "appearances" or "goals", with its value.
 */
public class StatsPlayer {
    public String name;
    public float value;
}
