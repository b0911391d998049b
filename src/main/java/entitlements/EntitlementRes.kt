package entitlements

import com.drametor.entities.content.generic.ContentTag
import com.pl.barcelona.R

/**
 * The label of the access a piece of content needs: Barça Premium for premium-tagged content, null
 * when it needs none.
 */
fun List<ContentTag>.entitlementStringRes(): Int? =
    if (any { it.label?.trim() == "entitlement-type-premium" }) R.string.barca_premium else null
