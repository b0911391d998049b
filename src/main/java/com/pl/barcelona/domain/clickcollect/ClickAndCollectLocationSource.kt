package com.pl.barcelona.domain.clickcollect

import app.config2.AppConfig
import io.reactivex.Observable

/**
 * The click & collect promo for the position the app config names: the use case measures it
 * against the club's ground (invoke). A config without a click & collect position offers nothing.
 */
@Suppress("UNCHECKED_CAST")
fun ShouldShowClickAndCollectUseCase.getClickAndCollect(appConfig: AppConfig): Observable<ClickAndCollectEntity> =
    Observable.fromIterable(listOfNotNull(appConfig.clickAndCollect))
        .flatMap { invoke(it.latitude, it.longitude) as Observable<ClickAndCollectEntity> }
