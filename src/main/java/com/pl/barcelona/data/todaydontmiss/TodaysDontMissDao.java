/*
 * Declares recording a seen item as a Completable and streaming every seen item as a Flowable
 * list.
 */
package com.pl.barcelona.data.todaydontmiss;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

public interface TodaysDontMissDao {

    Completable hasSeenTodaysDontMissItem(TodaysDontMissEntity todaysDontMiss);

    Flowable<List<TodaysDontMissEntity>> getSeenTodaysDontMissItems();
}
