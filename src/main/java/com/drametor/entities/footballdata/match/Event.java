/*
 * Models a single match event, such as a goal, card, substitution or period marker, identified by
 * a short type code, and can be parcelled and ordered by time. The isX helpers compare type
 * against the code constants and return false when type is null. The static sort helpers reorder a
 * caller's list in place using EventComparator. Parcelling writes and reads the fields in one
 * shared order that ends with id.
 */
package com.drametor.entities.footballdata.match;

import android.os.Parcel;
import android.os.Parcelable;

import com.drametor.entities.footballdata.fixture.Score;
import com.drametor.entities.footballdata.fixture.Time;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Event implements Parcelable {

    public static final String TYPE_GOAL = "G";
    public static final String TYPE_OWN_GOAL = "O";
    public static final String TYPE_SUBSTITUTION = "S";
    public static final String TYPE_PENALTY = "P";
    public static final String TYPE_CARD = "B";
    public static final String TYPE_CARD_YELLOW = "Y";
    public static final String TYPE_CARD_RED = "R";
    public static final String TYPE_CARD_YELLOW_RED = "YR";
    public static final String TYPE_TIME_EVENT = "PS";
    public static final String TYPE_FINAL_TIME = "PE";
    public static final String DESCRIPTION_OFF = "OFF";
    public static final String DESCRIPTION_ON = "ON";

    public int id;

    public Time clock;

    public String phase;

    /**
     * Meant to hold one of the TYPE_ codes, but no check restricts it to those values.
     */
    public String type;

    public Time time;

    public Score score;

    public int personId;

    public int teamId;

    public Location location;

    public String description;

    public int assistId;

    public Event() {
    }

    public Event(Parcel in) {
        clock = in.readParcelable(Time.class.getClassLoader());
        phase = in.readString();
        type = in.readString();
        time = in.readParcelable(Time.class.getClassLoader());
        score = in.readParcelable(Score.class.getClassLoader());
        personId = in.readInt();
        teamId = in.readInt();
        location = in.readParcelable(Location.class.getClassLoader());
        description = in.readString();
        assistId = in.readInt();
        id = in.readInt();
    }

    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    public boolean isGoal() {
        return type != null && type.equals(TYPE_GOAL);
    }

    /**
     * Sorts in place, earliest first. Events with equal times keep their relative order because
     * Collections.sort is stable.
     */
    public static void sortByTimeAsc(List<Event> events) {
        Collections.sort(events, new EventComparator());
    }

    /**
     * Because it reverses an ascending sort, events that share a time end up opposite to their
     * input order. Example: times 30, none and 10 sort ascending to none (0), 10, 30, then become
     * 30, 10, none.
     */
    public static void sortByTimeDesc(List<Event> events) {
        sortByTimeAsc(events);
        Collections.reverse(events);
    }

    public static class EventComparator implements Comparator<Event> {

        @Override
        public int compare(Event e1, Event e2) {
            // An event without a time counts as 0, so it sorts before any event with a positive
            // time.
            long e1Time = e1.time != null ? e1.time.millis : 0;
            long e2Time = e2.time != null ? e2.time.millis : 0;

            // Uses explicit comparisons rather than subtraction, so large time differences cannot
            // overflow the int result.
            return e1Time < e2Time ? -1 : (e1Time == e2Time ? 0 : 1);
        }
    }

    public boolean isSubstitution() {
        return type != null && type.equals(TYPE_SUBSTITUTION);
    }

    public boolean isOwnGoal() {
        return type != null && type.equals(TYPE_OWN_GOAL);
    }

    public boolean isPenalty() {
        return type != null && type.equals(TYPE_PENALTY);
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(clock, i);
        parcel.writeString(phase);
        parcel.writeString(type);
        parcel.writeParcelable(time, i);
        parcel.writeParcelable(score, i);
        parcel.writeInt(personId);
        parcel.writeInt(teamId);
        parcel.writeParcelable(location, i);
        parcel.writeString(description);
        parcel.writeInt(assistId);
        parcel.writeInt(id);
    }
}
