/*
 * Parcelable page of news articles with its page info. writeToParcel puts the typed article list
 * first and then the page info as a Serializable. The Parcel constructor reads them back in that
 * same order, so both sides must change together.
 */
package com.drametor.entities.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.drametor.entities.ContentPageInfo;
import com.drametor.entities.content.news.ArticleItem;

import java.util.List;

public class NewsList implements Parcelable {

    public List<ArticleItem> content;
    public ContentPageInfo pageInfo;

    public NewsList() { }

    public NewsList(Parcel in) {
        // A null list written by writeTypedList reads back as null, not as an empty list.
        content = in.createTypedArrayList(ArticleItem.CREATOR);
        pageInfo = (ContentPageInfo) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(content);
        parcel.writeSerializable(pageInfo);
    }

    public static final Creator<NewsList> CREATOR = new Creator<NewsList>() {
        @Override
        public NewsList createFromParcel(Parcel in) {
            return new NewsList(in);
        }

        @Override
        public NewsList[] newArray(int size) {
            return new NewsList[size];
        }
    };
}
