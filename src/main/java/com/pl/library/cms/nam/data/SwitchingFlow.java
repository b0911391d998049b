/*
 * Wraps an upstream flow so that, when it is collected, values pass through one of five collectors
 * chosen by kind before they reach the downstream collector. The two extra arguments go unchanged
 * to that collector: a NamRepository and a NamEntity for kind 0, otherwise a StoriesAdsController
 * and a list. Kinds other than 0 also need the upstream flow to be the concrete type it is cast to
 * in collect.
 */
package com.pl.library.cms.nam.data;

import app.ads2.AdBundleCollector;
import app.ads2.PageChangeCollector;
import app.ads2.PageResultCollector;
import app.ads2.StoriesAdsController;
import app.ads2.StoryRequestCollector;

import app.clips.DispatchFlow;

import app.clip.feed.ClipMappedFlow;

import com.pl.library.cms.content.domain.entity.NamEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.C_2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SwitchingFlow implements Flow {
    /**
     * Kinds 0 to 3 pick the entity, ad bundle, page change and page result collectors, and any
     * other value falls to the story request collector.
     */
    public final int kind;
    public final Flow flow;
    public final Object first;
    public final Object second;

    public SwitchingFlow(Flow flow, Object first, Object second, int kind) {
        this.kind = kind;
        this.flow = flow;
        this.first = first;
        this.second = second;
    }

    // Each kind collects the upstream flow through a different collector.
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (kind) {
            case 0:
                {
                    // A mismatch between kind and the actual flow or argument types shows up as a
                    // ClassCastException at collect time, not at construction.
                    NamEntityCollector entityCollector = new NamEntityCollector(collector, (NamRepository) first, (NamEntity) second);
                    Object result = flow.collect(entityCollector, continuation);
                    // When upstream collection suspends, the suspended marker is passed back so
                    // the caller resumes later; otherwise collection has finished and Unit is
                    // returned.
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 1:
                {
                    AdBundleCollector adBundleCollector = new AdBundleCollector(collector, (StoriesAdsController) first, (List) second);
                    Object result = ((ClipMappedFlow) flow).collect(adBundleCollector, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 2:
                {
                    PageChangeCollector pageChangeCollector = new PageChangeCollector(collector, (StoriesAdsController) first, (List) second);
                    Object result = ((ClipMappedFlow) flow).collect(pageChangeCollector, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 3:
                {
                    PageResultCollector pageResultCollector = new PageResultCollector(collector, (StoriesAdsController) first, (List) second);
                    Object result = ((C_2) flow).collect(pageResultCollector, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            default:
                {
                    StoryRequestCollector storyRequestCollector = new StoryRequestCollector(collector, (StoriesAdsController) first, (List) second);
                    Object result = ((DispatchFlow) flow).collect(storyRequestCollector, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
        }
    }
}
