package com.pl.barcelona.nam_data.widgets;

import app.collections.WidgetBase;

import kotlinx.coroutines.flow.I_2;

import com.pl.library.cms.content.domain.entity.DefaultWidget;
import com.pl.library.cms.content.domain.entity.NamWidgetEntity;
import com.pl.library.cms.content.domain.entity.WidgetEntity;

/**
 * One factory serves eight widget kinds, chosen by $type. createEntity and createLoader must keep
 * the same numbering, or the casts in createLoader fail.
 */
public final class NamWidgetFactory extends WidgetBase {
    public final int $type;

    public NamWidgetFactory(int i) {
        this.$type = i;
    }

    @Override // app.collections.WidgetBase
    public final WidgetEntity createEntity(NamWidgetEntity widgetEntity) {
        // Values 0 to 6 each pick one data class. Any other value, including a negative one, falls
        // to CategoriesWidgetData.
        switch (this.$type) {
            case 0:
                // Every entity is built from the incoming widget plus DefaultWidget.INSTANCE.
                return new IconUrlWidgetData(widgetEntity, DefaultWidget.INSTANCE);
            case 1:
                return new PlayOffWidgetData(widgetEntity, DefaultWidget.INSTANCE);
            case 2:
                return new SocioTextWidgetData(widgetEntity, DefaultWidget.INSTANCE);
            case 3:
                return new BenefitWidgetData(widgetEntity, DefaultWidget.INSTANCE);
            case 4:
                return new ButtonWidgetData(widgetEntity, DefaultWidget.INSTANCE);
            case 5:
                return new TitleWidgetData2(widgetEntity, DefaultWidget.INSTANCE);
            case 6:
                return new CollectionWidgetData(widgetEntity, DefaultWidget.INSTANCE);
            default:
                return new CategoriesWidgetData(widgetEntity, DefaultWidget.INSTANCE);
        }
    }

    @Override // app.collections.WidgetBase
    public final I_2 createLoader(WidgetEntity widgetEntity) {
        int i = this.$type;
        int i2 = 2;
        AvatarGridIconNamWidget$loadData$2 avatarGridIconNamWidget$loadData$2 = null;
        // Each case casts to the class that createEntity builds for the same $type. An entity from
        // a factory with a different $type throws ClassCastException.
        switch (i) {
            case 0:
                final IconUrlWidgetData iconUrlWidgetData = (IconUrlWidgetData) widgetEntity;
                return new I_2(new AvatarGridIconNamWidget$loadData$2(i2, avatarGridIconNamWidget$loadData$2));
            case 1:
                final PlayOffWidgetData playOffWidgetData = (PlayOffWidgetData) widgetEntity;
                // The play-off loader is built from the cast widget data itself.
                return new I_2(new ChampionsLeagueBracketPathNamWidget$loadData$2(playOffWidgetData, null));
            case 2:
                final SocioTextWidgetData socioTextWidgetData = (SocioTextWidgetData) widgetEntity;
                return new I_2(new CustomGreetingNamWidget$loadData$2(i2, avatarGridIconNamWidget$loadData$2));
            case 3:
                final BenefitWidgetData benefitWidgetData = (BenefitWidgetData) widgetEntity;
                return new I_2(new MembershipBenefitNamWidget$loadData$2(i2, avatarGridIconNamWidget$loadData$2));
            case 4:
                ButtonWidgetData buttonWidgetData = (ButtonWidgetData) widgetEntity;
                return new I_2(new SliderMenuButtonNamWidget$loadData$2(i2, avatarGridIconNamWidget$loadData$2));
            case 5:
                final TitleWidgetData2 titleWidgetData2 = (TitleWidgetData2) widgetEntity;
                return new I_2(new StorytellerCardNamWidget$loadData$2(i2, avatarGridIconNamWidget$loadData$2));
            case 6:
                final CollectionWidgetData collectionWidgetData = (CollectionWidgetData) widgetEntity;
                return new I_2(new StorytellerClipsNamWidget$loadData$2(i2, avatarGridIconNamWidget$loadData$2));
            // The default covers every $type outside 0 to 6, matching the fallback in
            // createEntity.
            default:
                CategoriesWidgetData categoriesWidgetData = (CategoriesWidgetData) widgetEntity;
                return new I_2(new StorytellerStoriesNamWidget$loadData$2(i2, avatarGridIconNamWidget$loadData$2));
        }
    }
}
