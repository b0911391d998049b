/*
 * Describes a competition season by id, label and competition, and can be parcelled or serialized.
 * It carries a comparator that orders seasons newest first. The comparator takes the starting year
 * from each label through getYear and falls back to id order when either label can't be parsed.
 */
package com.drametor.entities.footballdata.club;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.drametor.entities.footballdata.fixture.Competition;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

public class CompSeason implements Parcelable, Serializable {

    public int id;
    public String label;

    public Competition competition;

    public CompSeason() {
    }

    public CompSeason(Parcel in) {
        id = in.readInt();
        label = in.readString();
        competition = in.readParcelable(Competition.class.getClassLoader());
    }

    /**
     * Sorts in descending order. Labels "2018/19" and "2019/20" give years 2018 and 2019, so
     * compare returns 2019 - 2018 = 1 and the 2019 season sorts first. A label with no "/" or a
     * null label throws inside the try, is logged, and the higher id then comes first.
     */
    public static final Comparator<CompSeason> comparator = new Comparator<CompSeason>() {
        @Override
        public int compare(CompSeason o1, CompSeason o2) {

            try {
                int year1 = Integer.parseInt(getYear(o1.label));
                int year2 = Integer.parseInt(getYear(o2.label));
                return year2 - year1;
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("CompSeason", "compare: Error parsing years");
            }
            return o2.id - o1.id;
        }
    };

    public static String getYear(String input) {
        return extractYear(input);
    }

    private static String extractYear(String input) {
        // Takes the text before the first "/". With no "/" indexOf returns -1 and substring
        // throws, so callers such as the comparator must catch it.
        String yearString = input.substring(0, input.indexOf("/"));
        // Keeps only the last four characters of a longer prefix, so "Season 2019/20" yields
        // "2019".
        if (yearString.length() > 4) {
            yearString = yearString.substring(yearString.length() - 4, yearString.length());
        }
        return yearString;
    }

    public Competition getCompetition() {
        return competition;
    }

    public static final Creator<CompSeason> CREATOR = new Creator<CompSeason>() {
        @Override
        public CompSeason createFromParcel(Parcel in) {
            return new CompSeason(in);
        }

        @Override
        public CompSeason[] newArray(int size) {
            return new CompSeason[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(label);
        dest.writeParcelable(competition, 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CompSeason)) return false;
        CompSeason that = (CompSeason) o;
        return id == that.id &&
                Objects.equals(label, that.label) &&
                Objects.equals(competition, that.competition);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, label, competition);
    }
}
