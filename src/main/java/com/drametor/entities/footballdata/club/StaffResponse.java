package com.drametor.entities.footballdata.club;

import com.drametor.entities.footballdata.common.Player;
import com.drametor.entities.footballdata.common.Team;

import java.util.List;

/**
 * A team's squad for a competition season.
 */
public class StaffResponse {
    public Team team;
    public List<Player> players;
}
