/*
 * Declares the operations on a user's locale, named custom attributes and followed categories,
 * along with string keys for these three and a companion instance.
 */
package com.torsano.domain.usecases.attributes;

import androidx.annotation.Keep;

import attributes.UserAttributesCompanion;

import java.util.List;
import java.util.Map;
import java.util.Set;

@Keep
public interface StorytellerUserAttributes {

    String KEY_LOCALE = "stLocale";
    String KEY_USER_ATTRIBUTES = "userAttributes";
    String KEY_USER_FOLLOWED_CATEGORIES = "userFollowedCategories";

    UserAttributesCompanion Companion = UserAttributesCompanion.INSTANCE;

    void setLocale(String locale);

    void setCustomAttribute(String name, String value);

    void removeCustomAttribute(String name);

    Map<String, String> getCustomAttributes();

    void addFollowedCategory(String category);

    void removeFollowedCategory(String category);

    boolean isCategoryFollowed(String category);

    /**
     * Bulk counterparts of the single-category add and remove methods, taking a list of
     * categories.
     */
    void addFollowedCategories(List<String> categories);

    void removeFollowedCategories(List<String> categories);

    Set<String> getFollowedCategories();

    /**
     * Returns the custom attributes as a set of strings for event reporting; how each entry is
     * formatted is left to the implementation.
     */
    Set<String> getFormattedCustomAttributesForEvents();
}
