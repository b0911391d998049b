/*
 * Base Gson model for a content entry, used directly and extended by ContentCollection. Gson sets
 * each private field from the JSON key named in its annotation, and the getters return the stored
 * values unchanged. Numbers and flags use boxed types, so an absent key reads back as null rather
 * than zero or false, and callers must check before unboxing.
 */
package app.content.model;

import com.google.gson.annotations.SerializedName;
import storyteller.metadata.Metadata;

import java.util.List;

public class ContentItem2 {
  @SerializedName("metadata")
  private Metadata metadata;

  @SerializedName("publishFrom")
  private Long publishFrom;

  @SerializedName("publishTo")
  private Long publishTo;

  @SerializedName("title")
  private String title;

  @SerializedName("commentsOn")
  private Boolean commentsOn;

  @SerializedName("description")
  private String description;

  @SerializedName("location")
  private String location;

  @SerializedName("copyright")
  private String copyright;

  @SerializedName("accountId")
  private Integer accountId;

  @SerializedName("duration")
  private Integer duration;

  /**
   * Kept as Object, so Gson stores whatever structure the JSON holds here as generic maps, lists
   * or primitives.
   */
  @SerializedName("titleTranslations")
  private Object titleTranslations;

  @SerializedName("references")
  private List<ReferencesItem> references;

  @SerializedName("date")
  private String date;

  @SerializedName("language")
  private String language;

  /**
   * Read from a JSON number array of any length; Gson does not check how many values it holds.
   */
  @SerializedName("coordinates")
  private float[] coordinates;

  @SerializedName("hotlinkUrl")
  private String hotlinkUrl;

  @SerializedName("tags")
  private List<TagsItem> tags;

  @SerializedName("platform")
  private String platform;

  @SerializedName("lastModified")
  private Long lastModified;

  @SerializedName("canonicalUrl")
  private String canonicalUrl;

  @SerializedName("subtitle")
  private String subtitle;

  @SerializedName("type")
  private String type;

  @SerializedName("id")
  private Integer id;

  /**
   * Elements keep no model type: Gson turns each into a generic map, list, string, number or
   * boolean.
   */
  @SerializedName("related")
  private List<Object> related;

  public final Integer getAccountId() {
    return accountId;
  }

  public final String getCanonicalUrl() {
    return canonicalUrl;
  }

  public final Boolean getCommentsOn() {
    return commentsOn;
  }

  /**
   * Returns the array held by this object, not a copy, so writes by a caller change this entry's
   * coordinates.
   */
  public final float[] getCoordinates() {
    return coordinates;
  }

  public final String getCopyright() {
    return copyright;
  }

  public final String getDate() {
    return date;
  }

  public final String getDescription() {
    return description;
  }

  public final Integer getDuration() {
    return duration;
  }

  public final String getHotlinkUrl() {
    return hotlinkUrl;
  }

  public final Integer getId() {
    return id;
  }

  public final String getLanguage() {
    return language;
  }

  public final Long getLastModified() {
    return lastModified;
  }

  public final String getLocation() {
    return location;
  }

  public final Metadata getMetadata() {
    return metadata;
  }

  public final String getPlatform() {
    return platform;
  }

  public final Long getPublishFrom() {
    return publishFrom;
  }

  public final Long getPublishTo() {
    return publishTo;
  }

  public final List<ReferencesItem> getReferences() {
    return references;
  }

  public final List<Object> getRelated() {
    return related;
  }

  public final String getSubtitle() {
    return subtitle;
  }

  public final List<TagsItem> getTags() {
    return tags;
  }

  public final String getTitle() {
    return title;
  }

  public final Object getTitleTranslations() {
    return titleTranslations;
  }

  public final String getType() {
    return type;
  }
}
