/*
 * Wraps one page of fixtures together with its paging information, for transfer as a Parcelable
 * and for comparison by value. The page info is written first and the fixture list second, and the
 * Parcel constructor reads them back in that same order.
 */
package com.drametor.entities.footballdata.match;

import android.os.Parcel;
import android.os.Parcelable;

import com.drametor.entities.ContentPageInfo;
import com.drametor.entities.footballdata.fixture.Fixture;

import java.util.ArrayList;
import java.util.Objects;

public class MatchFixtures implements Parcelable{

    public ContentPageInfo pageInfo;

    public ArrayList<Fixture> content = new ArrayList<>();

    public MatchFixtures() {
    }

    public MatchFixtures(Parcel in) {
        pageInfo = in.readParcelable(ContentPageInfo.class.getClassLoader());
        // A fixture list written as null yields null here, not the empty default.
        content = in.createTypedArrayList(Fixture.CREATOR);
    }

    public static final Creator<MatchFixtures> CREATOR = new Creator<MatchFixtures>() {
        @Override
        public MatchFixtures createFromParcel(Parcel in) {
            return new MatchFixtures(in);
        }

        @Override
        public MatchFixtures[] newArray(int size) {
            return new MatchFixtures[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MatchFixtures that = (MatchFixtures) o;
        // Two instances are equal when their page info is equal and their fixture lists hold equal
        // elements in the same order.
        return Objects.equals(pageInfo, that.pageInfo) && Objects.equals(content, that.content);
    }

    @Override
    public int hashCode() {
        return Objects.hash(pageInfo, content);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(pageInfo, i);
        parcel.writeTypedList(content);
    }
}
