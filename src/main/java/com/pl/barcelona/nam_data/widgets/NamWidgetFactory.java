/*
 * Pairs an int type with one widget kind: createWidget wraps a NamWidgetEntity, together with
 * DefaultWidget.INSTANCE, in the entity class for that type, and loadData takes such an entity
 * back and returns a flow that runs the matching loader. Both switches use the case numbers 0 to 6
 * with a shared default, so one factory instance handles entities of its own kind. The factory
 * holds no state besides type.
 */
package com.pl.barcelona.nam_data.widgets;

import app.collections.WidgetBase;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import api.response.Outcome;
import api.response.Success;

import com.pl.library.cms.content.domain.entity.DefaultWidget;
import com.pl.library.cms.content.domain.entity.NamWidgetEntity;
import com.pl.library.cms.content.domain.entity.WidgetEntity;

/**
 * One factory serves eight widget kinds, chosen by type. createEntity and createLoader must keep
 * the same numbering, or the casts in createLoader fail.
 */
public final class NamWidgetFactory extends WidgetBase {
    /**
     * Fixed at construction; 0 to 6 pick a specific kind, and any other value, negatives included,
     * falls to CategoriesWidgetData.
     */
    public final int type;

    public NamWidgetFactory(int type) {
        this.type = type;
    }

    @Override // app.collections.WidgetBase
    public final WidgetEntity createWidget(NamWidgetEntity widgetEntity) {
        // Example: type 3 wraps the input as BenefitWidgetData, while type 9 or -1 wraps it as
        // CategoriesWidgetData.
        switch (this.type) {
            case 0:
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
    public final Flow loadData(WidgetEntity widgetEntity) {
        // Each case casts to the class that createEntity builds for the same type. An entity from
        // a factory with a different type throws ClassCastException.
        switch (this.type) {
            // The cast runs when loadData is called, before any collection, so a mismatched entity
            // fails here rather than inside the flow.
            case 0:
                final IconUrlWidgetData iconUrlWidgetData = (IconUrlWidgetData) widgetEntity;
                // flow builds a cold flow: the lambda, given the collector c and the continuation
                // k, calls the loader each time the flow is collected.
                return FlowKt.<Outcome<?>>flow((c, k) -> AvatarGridIconNamWidgetLoadDataKt.avatarGridIconNamWidgetLoadData(c, k));
            case 1:
                final PlayOffWidgetData playOffWidgetData = (PlayOffWidgetData) widgetEntity;
                // This case hands the entity itself to its loader, captured by the lambda.
                return FlowKt.<Outcome<?>>flow((c, k) -> ChampionsLeagueBracketPathNamWidgetLoadDataKt.championsLeagueBracketPathNamWidgetLoadData(c, playOffWidgetData, k));
            case 2:
                final SocioTextWidgetData socioTextWidgetData = (SocioTextWidgetData) widgetEntity;
                return FlowKt.<Outcome<?>>flow((c, k) -> CustomGreetingNamWidgetLoadDataKt.customGreetingNamWidgetLoadData(c, k));
            case 3:
                final BenefitWidgetData benefitWidgetData = (BenefitWidgetData) widgetEntity;
                return FlowKt.<Outcome<?>>flow((c, k) -> MembershipBenefitNamWidgetLoadDataKt.membershipBenefitNamWidgetLoadData(c, k));
            case 4:
                ButtonWidgetData buttonWidgetData = (ButtonWidgetData) widgetEntity;
                return FlowKt.<Outcome<?>>flow((c, k) -> SliderMenuButtonNamWidgetLoadDataKt.sliderMenuButtonNamWidgetLoadData(c, k));
            case 5:
                final TitleWidgetData2 titleWidgetData2 = (TitleWidgetData2) widgetEntity;
                return FlowKt.<Outcome<?>>flow((c, k) -> StorytellerCardNamWidgetLoadDataKt.storytellerCardNamWidgetLoadData(c, k));
            case 6:
                final CollectionWidgetData collectionWidgetData = (CollectionWidgetData) widgetEntity;
                // The element type here is Object, and Success<String> in the default, not Outcome
                // as in the other cases, so callers reading elements cannot rely on one type.
                return FlowKt.<Object>flow((c, k) -> StorytellerClipsNamWidgetLoadDataKt.storytellerClipsLoadData(c, k));
            // The default covers every type outside 0 to 6, matching the fallback in
            // createEntity.
            default:
                CategoriesWidgetData categoriesWidgetData = (CategoriesWidgetData) widgetEntity;
                return FlowKt.<Success<String>>flow((c, k) -> StorytellerStoriesNamWidgetLoadDataKt.storytellerStoriesLoadData(c, k));
        }
    }
}
