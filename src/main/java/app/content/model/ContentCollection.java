/*
 * Gson-mapped collection entry that adds paging info, a list of items, a cover item and its
 * selection string, an image URL, an on-demand URL and an untyped type restriction to the fields
 * of ContentItem2. Gson fills the private fields from the matching JSON keys, and only getters are
 * offered. A key missing from the JSON leaves its field null.
 */
package app.content.model;

import com.google.gson.annotations.SerializedName;
import com.pl.barcelona.data.responses.common.PageInfo;
import com.pl.barcelona.data.responses.content.Item;

import java.util.List;

public final class ContentCollection extends ContentItem2 {

  @SerializedName("pageInfo")
  private PageInfo pageInfo;

  @SerializedName("coverSelection")
  private String coverSelection;

  /**
   * Typed as Object, so Gson keeps whatever JSON shape arrives here as generic maps, lists,
   * strings or numbers.
   */
  @SerializedName("typeRestriction")
  private Object typeRestriction;

  @SerializedName("imageUrl")
  private String imageUrl;

  @SerializedName("items")
  private List<Item> items;

  @SerializedName("coverItem")
  private CoverItem coverItem;

  @SerializedName("onDemandUrl")
  private String onDemandUrl;

  public final CoverItem getCoverItem() {
    return coverItem;
  }

  public final String getCoverSelection() {
    return coverSelection;
  }

  public final String getImageUrl() {
    return imageUrl;
  }

  public final List<Item> getItems() {
    return items;
  }

  public final String getOnDemandUrl() {
    return onDemandUrl;
  }

  public final PageInfo getPageInfo() {
    return pageInfo;
  }

  public final Object getTypeRestriction() {
    return typeRestriction;
  }
}
