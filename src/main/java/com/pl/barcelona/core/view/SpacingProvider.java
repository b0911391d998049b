/*
 * Lets an item list ask, for each adapter position, whether each side gets spacing and how much.
 * Only the bottom side must be implemented; the defaults give no left, right or top spacing.
 */
package com.pl.barcelona.core.view;

public interface SpacingProvider {
    int getSpacingForBottom(int position);

    default int getSpacingForLeft(int position) {
        return 1;
    }

    default int getSpacingForRight(int position) {
        return 1;
    }

    default int getSpacingForTop(int position) {
        return -1;
    }

    boolean shouldHaveBottomSpacing(int position);

    default boolean shouldHaveLeftSpacing(int position) {
        return false;
    }

    default boolean shouldHaveRightSpacing(int position) {
        return false;
    }

    default boolean shouldHaveTopSpacing(int position) {
        return false;
    }
}
