/*
 * Holds a fixture together with per-team statistics and answers lookups of one named statistic for
 * the home and away side. getMatchDetail fills two transient fields with references to the teams'
 * detail lists on its first call and reuses them afterwards; isStatsPresent scans data directly.
 * Only entity and data are parcelled, so the cached lists are null again after unparcelling.
 */
package com.drametor.entities.footballdata.statistics;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import com.drametor.entities.footballdata.fixture.Fixture;

import java.util.ArrayList;

/**
 * Objeto StatsMatch
 */
public class StatsMatch implements Parcelable {

    public Fixture entity;
    public StatsMatchData data;

    /**
     * Cache filled by generateTemporalLists; transient keeps it out of Java serialization, and
     * writeToParcel leaves it out as well.
     */
    private transient ArrayList<StatsMatchDataDetail> _homeArray;
    private transient ArrayList<StatsMatchDataDetail> _awayArray;

    public StatsMatch() {
    }

    public StatsMatch(Parcel in) {
        this.entity = in.readParcelable(Fixture.class.getClassLoader());
        this.data = in.readParcelable(StatsMatchData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.entity, flags);
        dest.writeParcelable(this.data, flags);
    }

    public static final Parcelable.Creator<StatsMatch> CREATOR = new Parcelable.Creator<StatsMatch>() {
        @Override
        public StatsMatch createFromParcel(Parcel source) {
            return new StatsMatch(source);
        }

        @Override
        public StatsMatch[] newArray(int size) {
            return new StatsMatch[size];
        }
    };

    /**
     * Scans data.array and keeps the detail list of the item whose id equals homeId, and likewise
     * for awayId. If several items share an id the last one wins; an id with no match leaves its
     * field unchanged.
     */
    private void generateTemporalLists(int homeId, int awayId) {
        if (this.data != null && this.data.array != null) {
            for (StatsMatchDataArray smda : this.data.array) {
                if (smda.id == homeId) {
                    this._homeArray = smda.data;
                }
                if (smda.id == awayId) {
                    this._awayArray = smda.data;
                }
            }
        }
    }

    /**
     * Returns the value of statistic s for each side, 0 for a side whose list lacks it, and the
     * last match when a name repeats. The cache is built only while _homeArray is null, so after
     * the first call the ids passed in are not used.
     */
    public Pair<Float, Float> getMatchDetail(String s, int homeId, int awayId) {
        Float home = 0f;
        Float away = 0f;
        if (this._homeArray == null) {
            generateTemporalLists(homeId, awayId);
        }
        for (StatsMatchDataDetail smdd : this._homeArray) {
            if (smdd.name.equals(s)) {
                home = smdd.value;
            }
        }

        for (StatsMatchDataDetail smdd : this._awayArray) {
            if (smdd.name.equals(s)) {
                away = smdd.value;
            }
        }

        return new Pair<>(home, away);
    }

    /**
     * True if any team's detail list has a statistic named s, checking every group in data.array.
     */
    public boolean isStatsPresent(String s) {
        if (this.data != null && this.data.array != null) {
            for (StatsMatchDataArray smda : this.data.array) {
                for (StatsMatchDataDetail smdd : smda.data) {
                    if (smdd.name.equals(s)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
