package com.pl.barcelona.core.view;

/**
 * Only bottom spacing has to be implemented. The defaults give left and right 1, top -1, and no
 * spacing on the other sides.
 */
public interface SpacingProvider {
    int getSpacingForBottom(int i);

    default int getSpacingForLeft(int i) {
        return 1;
    }

    default int getSpacingForRight(int i) {
        return 1;
    }

    default int getSpacingForTop(int i) {
        return -1;
    }

    boolean shouldHaveBottomSpacing(int i);

    default boolean shouldHaveLeftSpacing(int i) {
        return false;
    }

    default boolean shouldHaveRightSpacing(int i) {
        return false;
    }

    default boolean shouldHaveTopSpacing(int i) {
        return false;
    }
}
