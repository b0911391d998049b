/*
 * Describes a widget embedded in markdown content: its identity, placement, HTML and text, author,
 * a class name, a decoded content object and, for playlist widgets, a featured-list id. The fields
 * cross Android parcels in a fixed order, which the Parcel constructor mirrors. widgetObject is
 * written with writeValue, so it must be one of the value types Parcel.writeValue accepts.
 */
package com.drametor.entities.content.selritia;

import android.os.Parcel;
import android.os.Parcelable;

public class MarkdownWidgetItem implements Parcelable {

    public String id;

    public int placeholderId;

    public String type;

    public String name;

    public String location;

    public String html;

    public String text;

    public String author;

    public String widgetClass;

    /** The widget's content, read by SelriTiaDeserializer as the type its class names. */
    public transient Object widgetObject;

    /**
     * Written with writeSerializable, which is why WidgetInfo and FeaturedList implement
     * Serializable; a null value round-trips as null.
     */
    public WidgetInfo widgetInfo;

    /** What a playlist widget points at: the featured list of photos. */
    public static class WidgetInfo implements java.io.Serializable {
        public FeaturedList featuredList;
    }

    public static class FeaturedList implements java.io.Serializable {
        public String id;
    }


    public MarkdownWidgetItem() {

    }

    public MarkdownWidgetItem(Parcel in) {
        this.id = in.readString();
        this.placeholderId = in.readInt();
        this.type = in.readString();
        this.name = in.readString();
        this.location = in.readString();
        this.html = in.readString();
        this.text = in.readString();
        this.author = in.readString();
        this.widgetClass = in.readString();
        // readValue reads the type marker that writeValue stored, so the object comes back as the
        // same kind of value, and any parcelable class is resolved through this class's loader.
        this.widgetObject = in.readValue(MarkdownWidgetItem.class.getClassLoader());
        this.widgetInfo = (WidgetInfo) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(placeholderId);
        dest.writeString(type);
        dest.writeString(name);
        dest.writeString(location);
        dest.writeString(html);
        dest.writeString(text);
        dest.writeString(author);
        dest.writeString(widgetClass);
        dest.writeValue(widgetObject);
        dest.writeSerializable(widgetInfo);
    }

    public static final Creator<MarkdownWidgetItem> CREATOR = new Creator<MarkdownWidgetItem>() {
        @Override
        public MarkdownWidgetItem createFromParcel(Parcel source) {
            return new MarkdownWidgetItem(source);
        }

        @Override
        public MarkdownWidgetItem[] newArray(int size) {
            return new MarkdownWidgetItem[size];
        }
    };
}
