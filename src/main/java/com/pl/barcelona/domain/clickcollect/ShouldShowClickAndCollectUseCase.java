package com.pl.barcelona.domain.clickcollect;

import app.adapter2.DelegatingHolder;

import androidx.lifecycle.Y_2;

import com.pl.barcelona.data.reactions.ReactionsSwitchFunction;

import io.reactivex.Observable;

import app.model.FootballIdProvider2;

import promo.data.PromoFlowProvider;

public final class ShouldShowClickAndCollectUseCase {
    public final DelegatingHolder configRepository;
    public final PromoFlowProvider locationRepository;
    public final FootballIdProvider2 storeRepository;

    public ShouldShowClickAndCollectUseCase(DelegatingHolder holder, PromoFlowProvider locationRepo, Y_2 lifecycleOwner, FootballIdProvider2 storeRepo) {
        this.configRepository = holder;
        this.locationRepository = locationRepo;
        this.storeRepository = storeRepo;
    }

    /**
     * Works out the haversine distance in metres from the given position to a fixed point, then
     * chains the steps below on the result.
     */
    public final Observable invoke(double latitude, double longitude) {
        double targetLat = 41.380977982108675;
        double targetLng = 2.1228677817751134;
        // Haversine distance in metres between the given position and the fixed target point
        double dLat = Math.toRadians(targetLat - latitude);
        double dLon = Math.toRadians(targetLng - longitude);
        double haversine = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                Math.cos(Math.toRadians(latitude)) * Math.cos(Math.toRadians(targetLat)) *
                Math.sin(dLon / 2) * Math.sin(dLon / 2);
        // Gives the central angle in radians. Identical points give 0.
        double centralAngle = 2 * Math.atan2(Math.sqrt(haversine), Math.sqrt(1 - haversine));
        // 6371 is the Earth radius in km, and ×1000 converts to metres. For example, an angle of
        // 0.0001 rad gives 6371 × 0.0001 × 1000 ≈ 637 m.
        double distance = 6371 * centralAngle * 1000;
        // The added term is zero, so this equals distance.
        double totalDistance = Math.sqrt(Math.pow(distance, 2) + Math.pow(0, 2));
        // The comparison is strict, so exactly 500 m counts as out of range.
        Observable inRange = o_2.i(totalDistance < 500.0)
                .g(new ReactionsSwitchFunction(28, new ShouldShowClickAndCollectUseCase$invoke$1(this)));
        // Each stage wraps the previous one, so the stages run in this order.
        io.reactivex.internal.operators.observable.o_2 mapped = new io.reactivex.internal.operators.observable.o_2(inRange,
                new ReactionsSwitchFunction(29, ShouldShowClickAndCollectUseCase$invoke$2.INSTANCE), 7);
        Observable combined = new io.reactivex.internal.operators.observable.o_2(mapped,
                new RxLambdaWrapper(0, new ShouldShowClickAndCollectUseCase$invoke$3(this)), 8);
        return combined.g(new RxLambdaWrapper(1, new ShouldShowClickAndCollectUseCase$invoke$4(this)));
    }
}
