/*
 * Converts a PromoLinkItem response into a PromoLinkEntity, replacing a null item or a null field
 * with an empty string so the entity never carries null.
 */
package com.pl.barcelona.data.promo;

import com.pl.barcelona.data.responses.content.PromoLinkItem;

import api.response.Mapper;
import promo.data.PromoLinkEntity;

public final class PromoLinkItemMapper extends Mapper<PromoLinkItem, PromoLinkEntity> {

  public static final int $stable = 0;

  @Override
  public PromoLinkEntity mapFrom(PromoLinkItem model) {
    // A null item gives ("", "") rather than null. An item with text "Buy" and a null URL gives
    // ("Buy", "").
    if (model == null) {
      return new PromoLinkEntity("", "");
    }
    String linkText = model.getLinkText();
    if (linkText == null)
      linkText = "";
    String promoUrl = model.getPromoUrl();
    if (promoUrl == null) {
      promoUrl = "";
    }
    return new PromoLinkEntity(linkText, promoUrl);
  }
}
