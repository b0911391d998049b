/*
 * Uses the great-circle distance from a given position to one fixed point to decide whether to
 * load click-and-collect content, then passes whether that distance is under 500 metres down an
 * RxJava chain. ClickAndCollectMatchesLoader flat-maps that boolean,
 * ClickAndCollectMatchesSuccessFilter filters it, ClickAndCollectMatchPicker maps it and
 * ClickAndCollectPromoLoader flat-maps it. Every stage except the filter receives this instance.
 */
package com.pl.barcelona.domain.clickcollect;

import app.model.MatchUseCase;

import com.google.gson.Gson;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

import com.pl.barcelona.data.common.FootballIdProvider;

import promo.data.PromoFlowProvider;

public final class ShouldShowClickAndCollectUseCase {
    public final MatchUseCase configRepository;
    public final PromoFlowProvider locationRepository;
    public final FootballIdProvider storeRepository;

    public ShouldShowClickAndCollectUseCase(MatchUseCase holder, PromoFlowProvider locationRepo, Gson lifecycleOwner, FootballIdProvider storeRepo) {
        this.configRepository = holder;
        this.locationRepository = locationRepo;
        this.storeRepository = storeRepo;
    }

    public final Observable invoke(double latitude, double longitude) {
        // The fixed target is in decimal degrees, and the input is expected in the same form.
        double targetLat = 41.380977982108675;
        double targetLng = 2.1228677817751134;
        // Haversine distance in metres between the given position and the fixed target point
        double dLat = Math.toRadians(targetLat - latitude);
        double dLon = Math.toRadians(targetLng - longitude);
        double haversine = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                Math.cos(Math.toRadians(latitude)) * Math.cos(Math.toRadians(targetLat)) *
                Math.sin(dLon / 2) * Math.sin(dLon / 2);
        double centralAngle = 2 * Math.atan2(Math.sqrt(haversine), Math.sqrt(1 - haversine));
        // 6371 is the Earth's mean radius in kilometres, and multiplying by 1000 gives metres.
        double distance = 6371 * centralAngle * 1000;
        // Adding 0 squared leaves a non-negative distance unchanged.
        double totalDistance = Math.sqrt(Math.pow(distance, 2) + Math.pow(0, 2));
        // A point 0.01 degree of latitude from the target gives about 0.000174533 radians, or
        // about 1112 m, so false is emitted. The target itself gives 0 m and true.
        Observable inRange = ((Observable) Observable.just(totalDistance < 500.0))
                .flatMap(new RxLambdaWrapper(0, (Function1) new ClickAndCollectMatchesLoader(this)));
        Observable mapped = inRange.filter(
                new RxLambdaWrapper(0, (Function1) ClickAndCollectMatchesSuccessFilter.INSTANCE));
        Observable combined = mapped.map(
                new RxLambdaWrapper(0, (Function1) new ClickAndCollectMatchPicker(this)));
        return combined.flatMap(new RxLambdaWrapper(1, (Function1) new ClickAndCollectPromoLoader(this)));
    }
}
