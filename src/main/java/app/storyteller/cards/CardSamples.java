/*
 * Builds five fixed CardUiModel samples once, in the static initializer, and publishes them as
 * public static final fields. The initializer declares local variables and assigns most of them
 * inside the first constructor expression that needs them. The later cards then reuse those
 * locals. Because of this, the order of the five card assignments matters: moving a later card
 * above featuredCard or latestClipCard would read a local before it is assigned and fail to
 * compile. The class is abstract and declares no instance members.
 */
package app.storyteller.cards;

import cards.CardUiModel;

import app.card.CardBackgroundModel;
import app.card.CardBehaviorModel;
import app.card.CardButtonStyleModel;
import app.card.CardInteractionStatus;
import app.card.CardStyleModel;
import app.card.CardTextStyleModel;
import app.card.CardThemeModel;

import com.torsano.domain.entities.Action;
import com.torsano.domain.entities.card.e_2;
import com.torsano.domain.entities.card.q_2;
import com.torsano.domain.entities.card.s_2;
import com.torsano.domain.entities.card.u_2;

// Sample card models with fixed content and styling.
public abstract class CardSamples {
    public static final CardSamplesCompanion Companion = new CardSamplesCompanion();
    /**
     * Each field is assigned exactly once below, and every card gets its own newly created Action,
     * background, theme and status objects.
     */
    public static final CardUiModel featuredCard;
    public static final CardUiModel latestClipCard;
    public static final CardUiModel longDescriptionCard;
    public static final CardUiModel videoCard;
    public static final CardUiModel storytellerCard;

    static {
        // imageType is assigned inside the featuredBackground expression and reused by
        // latestClipCard, longDescriptionCard and storytellerCard; only videoCard uses e_2.VIDEO
        // instead.
        e_2 imageType;
        CardBackgroundModel featuredBackground = new CardBackgroundModel(imageType = e_2.IMAGE,
                "https://example.com/image.jpg", "https://example.com/image.jpg");
        // squareRatio is used only by featuredCard; the other four cards take wideRatio, which is
        // assigned further down.
        com.torsano.domain.entities.card.b_2 squareRatio = com.torsano.domain.entities.card.b_2.RATIO_1_1;
        com.torsano.domain.settings.entities.b_2 webActionType;
        // webActionType is captured here and reused for the action of every card except videoCard,
        // whose action uses STORY, passes a string in the eighth argument and ends with a
        // different int.
        Action featuredAction = new Action(webActionType = com.torsano.domain.settings.entities.b_2.WEB, null,
                null, null, null, null, null, null, 8189);
        CardInteractionStatus featuredStatus = new CardInteractionStatus(false, false);
        // These locals are filled by assignments embedded in the featuredTheme expression below,
        // so they must be declared before it and can only be read after it.
        u_2 truncateMode;
        q_2 centerAlignment;
        s_2 defaultCase;
        s_2 featuredTextCase;
        s_2 upperCase;
        // The chained assignment sets both featuredTextCase and defaultCase to s_2.DEFAULT, so the
        // featured title and description share a case; upperCase is first assigned inside the
        // button text style and later reused for the titles of three other cards.
        CardThemeModel featuredTheme = new CardThemeModel(new CardBehaviorModel(true, true),
                new CardStyleModel(truncateMode = u_2.TRUNCATE, centerAlignment = q_2.CENTER, 12, 0, 8,
                new CardTextStyleModel(null, 22, 28, featuredTextCase = defaultCase = s_2.DEFAULT, 0, null, null),
                new CardTextStyleModel(null, 16, 21, featuredTextCase, 0, null, null),
                new CardButtonStyleModel(
                new CardTextStyleModel(null, 16, 20, upperCase = s_2.UPPER, 1, centerAlignment, "#FFFFFF"),
                "#007AFF", null, null, 8)));
        // featuredCard is the only sample with id "card-1" and the square ratio.
        featuredCard = new CardUiModel("card-1", "Featured Story", "Check out our latest content", featuredBackground,
                squareRatio, true, featuredAction, featuredTheme, "Tap To Start", featuredStatus);
        // wideRatio and startAlignment are assigned inside the latestClipCard expression, so
        // longDescriptionCard, videoCard and storytellerCard, which read one or both of them, must
        // stay after it.
        com.torsano.domain.entities.card.b_2 wideRatio;
        q_2 startAlignment;
        // latestClipCard passes null as the last CardStyleModel argument, so its theme has no
        // button style, unlike featuredCard, videoCard and storytellerCard.
        latestClipCard = new CardUiModel("card-2", "Latest Clip", "Watch our newest video",
                new CardBackgroundModel(imageType, "https://example.com/video.mp4", "https://example.com/thumbnail.jpg"),
                wideRatio = com.torsano.domain.entities.card.b_2.RATIO_16_9, false,
                new Action(webActionType, null, null, null, null, null, null, null, 8189),
                new CardThemeModel(new CardBehaviorModel(true, true),
                new CardStyleModel(truncateMode, startAlignment = q_2.START, 12, 16, 20,
                new CardTextStyleModel(null, 22, 28, upperCase, 0, null, "#000000"),
                new CardTextStyleModel(null, 16, 21, defaultCase, 0, null, "#666666"), null)),
                "Tap To Start", new CardInteractionStatus(false, false));
        // longDescriptionCard reuses latestClipCard's id, background URLs and ratio, but has long
        // title and description text, u_2.RESIZE in place of truncateMode, and 30 where
        // latestClipCard passes 20; like latestClipCard, it has no button style.
        longDescriptionCard = new CardUiModel("card-2",
                "Latest Clip. Lorem Ipsum is simply dummy text of the printing Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type specimen book.",
                "Watch our newest video. Lorem Ipsum is simply dummy text of the printing and typesetting industry. Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type specimen book.",
                new CardBackgroundModel(imageType, "https://example.com/video.mp4", "https://example.com/thumbnail.jpg"),
                wideRatio, true,
                new Action(webActionType, null, null, null, null, null, null, null, 8189),
                new CardThemeModel(new CardBehaviorModel(true, true),
                new CardStyleModel(u_2.RESIZE, startAlignment, 12, 16, 30,
                new CardTextStyleModel(null, 22, 28, upperCase, 0, null, null),
                new CardTextStyleModel(null, 16, 21, defaultCase, 0, null, "#FFFF00"), null)),
                "Tap To Start", new CardInteractionStatus(false, false));
        // videoCard is the only sample with e_2.VIDEO backing, q_2.END alignment and a named font
        // on every text style, and it passes null where the other styles pass 20 or 30; its button
        // style leaves the first colour null and fills the second.
        videoCard = new CardUiModel("card-2",
                "Latest Clip. Lorem Ipsum is simply dummy text of the printing Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type specimen book.",
                "Watch our newest video.",
                new CardBackgroundModel(e_2.VIDEO,
                "https://media.cdn.example/assets/pages/77ce2779-df33-2dab-9803-3a173492f876/c14d3341-99ac-6ef2-1927-3a173492fc9b/asset.mp4",
                "https://media.cdn.example/assets/pages/1e0648f7-b5b1-3abd-8d6d-3a173494bebe/4d525cdf-c574-def8-5919-3a173494d3ad/AssetImage.jpg"),
                wideRatio, false,
                new Action(com.torsano.domain.settings.entities.b_2.STORY, null, null, null, null, null, null,
                "39da9c41-e7d7-2999-02bd-3a19061a9871", 7933),
                new CardThemeModel(new CardBehaviorModel(true, true),
                new CardStyleModel(truncateMode, q_2.END, 12, 16, null,
                new CardTextStyleModel("Verdana-Italic", 22, 28, defaultCase, 0, null, "#000000"),
                new CardTextStyleModel("Verdana-Italic", 16, 21, defaultCase, 0, null, "#666666"),
                new CardButtonStyleModel(
                new CardTextStyleModel("Verdana-Italic", 14, 18, defaultCase, 0, centerAlignment, "#007AFF"),
                null, "#007AFF", 2, 12))),
                "Tap To Start", new CardInteractionStatus(false, false));
        // storytellerCard repeats latestClipCard's background URLs, ratio and title and
        // description style values, and adds a button style that fills every argument, including
        // both colour slots.
        storytellerCard = new CardUiModel("card-2", "Storyteller Card",
                "Use Cards to build and publish engaging content to your app.",
                new CardBackgroundModel(imageType, "https://example.com/video.mp4", "https://example.com/thumbnail.jpg"),
                wideRatio, false,
                new Action(webActionType, null, null, null, null, null, null, null, 8189),
                new CardThemeModel(new CardBehaviorModel(true, true),
                new CardStyleModel(truncateMode, startAlignment, 12, 16, 20,
                new CardTextStyleModel(null, 22, 28, upperCase, 0, null, "#000000"),
                new CardTextStyleModel(null, 16, 21, defaultCase, 0, null, "#666666"),
                new CardButtonStyleModel(
                new CardTextStyleModel(null, 18, 22, defaultCase, 0, centerAlignment, "#FFFFFF"),
                "#FF6B35", "#FF8C61", 3, 24))),
                "Tap To Start", new CardInteractionStatus(false, false));
    }
}
