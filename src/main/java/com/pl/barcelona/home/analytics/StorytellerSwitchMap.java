/*
 * Builds two lookup tables once when the class loads, each an int array indexed by an enum
 * constant's ordinal. The first gives thirteen StorytellerUserActivity event types the numbers 1
 * to 13 in listed order. The second gives the ad content types STORY_AD and REEL_AD the numbers 1
 * and 2. A switch over either enum can read its table to pick a branch, and 0 means the constant
 * has no entry. Each assignment sits in its own try block, so a constant absent at run time leaves
 * only its own slot at 0 while the rest of the table is still filled.
 */
package com.pl.barcelona.home.analytics;

import com.torsano.domain.entities.StorytellerUserActivity;

// Maps Storyteller event types and content types to switch case indexes.
public abstract class StorytellerSwitchMap {
    /**
     * Indexed by EventType ordinal; any EventType constant not assigned below reads 0.
     */
    public static final int[] $SwitchMap$com$storyteller$domain$entities$StorytellerUserActivity$EventType;
    /**
     * Indexed by StorytellerContentType ordinal; only STORY_AD and REEL_AD get nonzero values.
     */
    public static final int[] $SwitchMap$com$pl$barcelona$home$analytics$StorytellerAnalytics$StorytellerContentType;

    static {
        // Sizing from values().length makes every ordinal a valid index, so the writes below
        // cannot overflow the array.
        int[] arr = new int[StorytellerUserActivity.EventType.values().length];
        try {
            arr[StorytellerUserActivity.EventType.OPENED_STORY.ordinal()] = 1;
        }
        catch(NoSuchFieldError ignored) {
        }
        try {
            arr[StorytellerUserActivity.EventType.OPENED_PAGE.ordinal()] = 2;
        }
        catch(NoSuchFieldError ignored) {
        }
        try {
            arr[StorytellerUserActivity.EventType.OPENED_AD.ordinal()] = 3;
        }
        catch(NoSuchFieldError ignored) {
        }
        try {
            arr[StorytellerUserActivity.EventType.FINISHED_AD.ordinal()] = 4;
        }
        catch(NoSuchFieldError ignored) {
        }
        try {
            arr[StorytellerUserActivity.EventType.ACTION_BUTTON_TAPPED.ordinal()] = 5;
        }
        catch(NoSuchFieldError ignored) {
        }
        try {
            arr[StorytellerUserActivity.EventType.AD_ACTION_BUTTON_TAPPED.ordinal()] = 6;
        }
        catch(NoSuchFieldError ignored) {
        }
        try {
            arr[StorytellerUserActivity.EventType.SHARE_BUTTON_TAPPED.ordinal()] = 7;
        }
        catch(NoSuchFieldError ignored) {
        }
        try {
            arr[StorytellerUserActivity.EventType.SHARE_SUCCESS.ordinal()] = 8;
        }
        catch(NoSuchFieldError ignored) {
        }
        try {
            arr[StorytellerUserActivity.EventType.VOTED_POLL.ordinal()] = 9;
        }
        catch(NoSuchFieldError ignored) {
        }
        try {
            arr[StorytellerUserActivity.EventType.QUIZ_COMPLETED.ordinal()] = 10;
        }
        catch(NoSuchFieldError ignored) {
        }
        try {
            arr[StorytellerUserActivity.EventType.QUIZ_QUESTION_ANSWER.ordinal()] = 11;
        }
        catch(NoSuchFieldError ignored) {
        }
        try {
            arr[StorytellerUserActivity.EventType.OPENED_CLIP.ordinal()] = 12;
        }
        catch(NoSuchFieldError ignored) {
        }
        try {
            arr[StorytellerUserActivity.EventType.LIKED_CLIP.ordinal()] = 13;
        }
        catch(NoSuchFieldError ignored) {
        }
        // Published only after all thirteen writes, so readers never see a half-filled table.
        $SwitchMap$com$storyteller$domain$entities$StorytellerUserActivity$EventType = arr;
        // Built the same way as the event table, sized by the count of content-type constants.
        int[] contentArr = new int[StorytellerAnalytics.StorytellerContentType.values().length];
        try {
            contentArr[StorytellerAnalytics.StorytellerContentType.STORY_AD.ordinal()] = 1;
        }
        catch(NoSuchFieldError ignored) {
        }
        try {
            contentArr[StorytellerAnalytics.StorytellerContentType.REEL_AD.ordinal()] = 2;
        }
        catch(NoSuchFieldError ignored) {
        }
        $SwitchMap$com$pl$barcelona$home$analytics$StorytellerAnalytics$StorytellerContentType = contentArr;
    }
}
