package app.content.model;

import storyteller.metadata.Metadata2;

import java.util.List;

/**
 * Each field is bound to the JSON key named in its annotation. All fields use wrapper or reference
 * types, so a missing key reads as null rather than 0 or false.
 */
public class ContentItem2 {
  @U7.b_2("metadata")
  private Metadata2 metadata;

  @U7.b_2("publishFrom")
  private Long publishFrom;

  @U7.b_2("publishTo")
  private Long publishTo;

  @U7.b_2("title")
  private String title;

  @U7.b_2("commentsOn")
  private Boolean commentsOn;

  @U7.b_2("description")
  private String description;

  @U7.b_2("location")
  private String location;

  @U7.b_2("copyright")
  private String copyright;

  @U7.b_2("accountId")
  private Integer accountId;

  @U7.b_2("duration")
  private Integer duration;

  /**
   * This field is untyped, so callers must check its runtime type before use.
   */
  @U7.b_2("titleTranslations")
  private Object titleTranslations;

  @U7.b_2("references")
  private List<ReferencesItem> references;

  @U7.b_2("date")
  private String date;

  @U7.b_2("language")
  private String language;

  /**
   * The getter returns this same array instance. Writes by a caller change the values held by this
   * object.
   */
  @U7.b_2("coordinates")
  private float[] coordinates;

  @U7.b_2("hotlinkUrl")
  private String hotlinkUrl;

  @U7.b_2("tags")
  private List<TagsItem> tags;

  @U7.b_2("platform")
  private String platform;

  @U7.b_2("lastModified")
  private Long lastModified;

  @U7.b_2("canonicalUrl")
  private String canonicalUrl;

  @U7.b_2("subtitle")
  private String subtitle;

  @U7.b_2("type")
  private String type;

  @U7.b_2("id")
  private Integer id;

  /**
   * The elements are untyped Objects, so callers must check each one's type.
   */
  @U7.b_2("related")
  private List<Object> related;

  /**
   * Every getter below returns null when its key was absent from the source data.
   */
  public final Integer getAccountId() {
    return accountId;
  }

  public final String getCanonicalUrl() {
    return canonicalUrl;
  }

  public final Boolean getCommentsOn() {
    return commentsOn;
  }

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

  public final Metadata2 getMetadata() {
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
